package com.dorretro.vacation.dao.net.respone;

/**
 * ==========================================
 * describe:  接口 my/integralgain（GET，OrderPresenter） 的 data
 * ===========================================
 */
public class NewsResponse {
}
