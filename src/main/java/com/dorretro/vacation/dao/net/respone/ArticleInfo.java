package com.dorretro.vacation.dao.net.respone;

/**
 * ==========================================
 * describe:  接口 home/advertising 的 data
 * ===========================================
 */
public class ArticleInfo {
}
