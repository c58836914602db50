package com.dorretro.vacation.util;

import com.dalvirio.lib.utils.DateUtils;

/**
 * 日期格式化：沿用库里的 DateUtils（formatDate、DATE_FORMAT 等）
 */
public class DateUtil extends DateUtils {
}
