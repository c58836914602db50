package com.dorretro.vacation.dao.net.respone;

/**
 * ==========================================
 * describe:  接口 activity/releaseinit 的 data
 * ===========================================
 */
public class IntegralDeductionResponse {
}
