/*
 * Date helpers built on SimpleDateFormat and GregorianCalendar: converting between strings and
 * Dates, shifting by units or months, distance checks, duration text and Chinese relative-time
 * labels. Parsing goes through parseDate, which returns null on failure, and output goes through
 * formatDate, which returns an empty string for null, so most string-to-string helpers give an
 * empty string for unparseable input. Unit arithmetic is shared through toMillisOfUnits, keyed by
 * the UNIT_ constants. Each call makes a new SimpleDateFormat rather than keeping one in a field.
 */
package com.dalvirio.lib.utils;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * 毫秒数 - 一天
     */
    public static final long ONE_DAY_MILLIS = 1 * 24 * 60 * 60 * 1000;

    /**
     * 一秒 = 1s
     */
    public static final int UNIT_SECOND = 1;

    /**
     * 一分 = 60s
     */
    public static final int UNIT_MINUTE = 2;

    /**
     * 一时 = 60m
     */
    public static final int UNIT_HOUR = 3;

    /**
     * 一天 = 24h
     */
    public static final int UNIT_DAY = 4;

    /**
     * 一年 = 365d
     */
    public static final int UNIT_YEAR = 5;

    /**
     * 毫秒数 - 一秒
     */
    public static final long MILLIS_PER_SECOND = 1000;
    /**
     * 毫秒数 - 一分钟
     */
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * 毫秒数 - 一时
     */
    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

    public static final String DATE_FORMAT_SLASH = "yyyy/MM/dd";

    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String DATE_FORMAT_CHINESE = "yyyy年MM月dd日";

    public static final String DATETIME_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    public static final String HOUR_FORMAT_CHINESE = "yy-MM-dd HH时";

    public static final String SHORT_DATETIME_MINUTE_FORMAT = "yy/MM/dd HH:mm";

    public static final String SHORT_DATE_DOT_FORMAT = "yy.MM.dd";

    public static final String DATETIME_FORMAT_COMPACT = "yyyyMMddHHmmss";

    public static final String DATETIME_FORMAT_SLASH = "yyyy/MM/dd HH:mm:ss";

    public static final String DATETIME_WEEK_FORMAT_SLASH = "yyyy/MM/dd HH:mm:ss E";

    public static final String DATETIME_WEEK_FORMAT_CHINESE = "yyyy年MM月dd日 HH:mm:ss E";

    public static final String DATE_FORMAT_COMPACT = "yyyyMMdd";

    public static final String DATETIME_MINUTE_COMPACT = "yyyyMMddHHmm";

    public static final String DATE_FORMAT_NUMERIC = "yyyyMMdd";

    public static final String TIME_FORMAT = "HH:mm:ss";

    public static final String DATETIME_UNDERSCORE_FORMAT = "yyyy-MM-dd_HH:mm:ss";

    /**
     * Only getDate, setDate and setNow read or write this; every other method takes its dates as
     * arguments.
     */
    private Date date;

    /**
     * DecimalFormat pattern used by formatHours: always three decimals and at least one integer
     * digit.
     */
    public static final String DECIMAL_FORMAT_HOURS = "0.000";

    /**
     * Set lazily by getInstance. Most helpers below create a fresh DateUtils instead of using it.
     */
    private static DateUtils instance;

    public DateUtils() {

    }


    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * 设置当前的日期
     */
    public void setNow() {
        this.date = new Date();
    }

    /**
     * 获取dateStr格式的时间 格式如：刚刚、30分钟前 、2小时前、昨天14:00
     *
     * @param dateStr
     * @return
     */
    public String getRelativeTime(String dateStr) {
        Date now = new Date();// 当前时间
        Date then = parseDate(dateStr, DATETIME_FORMAT);// 要分析的时间
        if (then == null) {
            return "";
        }
        // dateStr must match DATETIME_FORMAT, or the label is empty. diff is whole minutes,
        // truncated toward zero, so a time in the future also gives a value below 1 and the label
        // 刚刚.
        long diff = (now.getTime() - then.getTime()) / MILLIS_PER_MINUTE; // 分钟
        if (diff < 1) {
            return "刚刚";
        } else if (diff < 60 && diff >= 1) {
            return diff + "分钟前";
        } else if (diff < 24 * 60 && diff >= 60) {
            // Between 1 and 24 hours old, a match on day of month gives whole hours, e.g. 150
            // minutes gives 2小时前. Otherwise a gap of one calendar day gives 昨天 plus HH:mm.
            if (now.getDate() == then.getDate()) {
                return (diff / 60) + "小时前";
            } else if (isDayDifference(dateStr, 1)) {
                return "昨天" + new SimpleDateFormat("HH:mm").format(then);
            } else {
                if (now.getYear() == then.getYear()) {
                    return new SimpleDateFormat("MM-dd").format(then);
                } else {
                    return new SimpleDateFormat("yyyy-MM-dd").format(then);
                }
            }
        } else {
            // At 24 hours or more in the same year, a calendar-day gap of exactly one still reads
            // as 昨天, and anything else gets the full date. Example: 23:00 on the 9th seen at 01:00
            // on the 11th is 26 hours old but two calendar days apart, so it shows yyyy-MM-dd.
            if (now.getYear() == then.getYear()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (isDayDifference(dateStr, 1)) {
                    return "昨天" + new SimpleDateFormat("HH:mm").format(then);
                } else {
                    return sdf.format(then);
                }
            } else {
                return new SimpleDateFormat("yyyy-MM-dd").format(then);
            }
        }
    }

    /**
     * 按format格式化日期，date为空时返回空字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(Date date, String format) {
        // A null date gives an empty string instead of throwing. reformat, normalizeDate and the
        // other parseDate-based helpers turn parse failures into empty output this way.
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } else {
            return "";
        }
    }

    /**
     * 解析
     *
     * @param dateStr
     * @param format
     * @return
     */
    public Date parseDate(String dateStr, String format) {
        // Returns null when dateStr does not parse in format, so callers that format or compare
        // the result must allow for null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date parsed = null;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over: 2016-13-01
            // in DATE_FORMAT parses as 2017-01-01.
            parsed = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsed;
    }

    public int getDay(Date d) {
        // The field is read by formatting and parsing the digits back, e.g. 5 April with "dd"
        // gives "05" and so 5.
        String day = formatDate(d, "dd");
        if (!StringUtil.isEmpty(day)) {
            return Integer.parseInt(day);
        }
        return 0;
    }

    public int getMonth(Date d) {
        String month = formatDate(d, "MM");
        if (!StringUtil.isEmpty(month)) {
            return Integer.parseInt(month);
        }
        return 0;
    }

    public int getYear(Date d) {
        String year = formatDate(d, "yyyy");
        if (!StringUtil.isEmpty(year)) {
            return Integer.parseInt(year);
        }
        return 0;
    }

    public String formatTime(Date date) {
        return formatDate(date, "HH:mm:ss");
    }

    public String getCurrentTime() {
        return formatDate(new Date(), "HH:mm:ss");
    }

    /**
     * 得到几分钟前的时间
     *
     * @param amount
     * @param unit
     * @param date
     * @return
     */
    public String formatMinusTime(double amount, int unit, Date date) {
        // amount may be fractional, e.g. 1.5 with UNIT_HOUR shifts by 5,400,000 ms. Only the
        // HH:mm:ss part is returned, so the date itself is dropped.
        return formatTime(new Date(date.getTime() - toMillisOfUnits(amount, unit)));
    }

    public Date minusTime(double amount, int unit, Date date) {
        // Zero or negative amounts convert to 0 ms, so the date comes back unchanged and is not
        // shifted the other way.
        return new Date(date.getTime() - toMillisOfUnits(amount, unit));
    }

    public String formatPlusTime(double amount, int unit, Date date) {
        return formatTime(new Date(date.getTime() + toMillisOfUnits(amount, unit)));
    }

    public Date plusTime(double amount, int unit, Date date) {
        return new Date(date.getTime() + toMillisOfUnits(amount, unit));
    }

    /**
     * 在date基础上减去monthsNum 月
     *
     * @param monthsNum
     * @return
     */
    public Date minusMonths(int monthsNum, Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // GregorianCalendar is lenient by default, so a month below 0 rolls into the year before:
        // March minus 5 sets month -3, which reads as October of the previous year. A day missing
        // from the target month also rolls over, e.g. 31 March minus 1 month gives 3 March in a
        // non-leap year.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - monthsNum);

        return calendar.getTime();
    }

    /**
     * 在date基础上加monthsNum 月
     *
     * @param monthsNum
     * @return
     */
    public Date plusMonths(int monthsNum, Date date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // The same rollover works forward: November plus 3 gives February of the next year.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + monthsNum);
        return calendar.getTime();
    }

    /**
     * d1和d2的相差值是否在tolerance容忍范围内
     *
     * @param tolerance 差值
     * @param unit      容忍度单位
     * @param d1        开始日期
     * @param d2        结束日期
     * @return
     */
    public boolean isWithinTolerance(int tolerance, int unit, Date d1, Date d2) {
        long t1, t2;
        // A null date counts as 0 ms, the epoch.
        t1 = (d1 == null) ? 0 : d1.getTime();
        t2 = (d2 == null) ? 0 : d2.getTime();
        long toleranceMillis = toMillisOfUnits((double) tolerance, unit);
        // For UNIT_YEAR this branch compares whole-second timestamps against the tolerance in
        // seconds. Example: tolerance 1 gives 31,536,000 s, which passes when the dates lie less
        // than 365 days apart.
        if (unit == UNIT_YEAR/* 以年为单位，按秒比较 */
                && Math.abs((t1 / DateUtils.MILLIS_PER_SECOND)
                - (t2 / DateUtils.MILLIS_PER_SECOND)) < toleranceMillis / DateUtils.MILLIS_PER_SECOND) {
            return true;
        }
        // For other units, and for years when the seconds check fails, the raw gap in milliseconds
        // must be strictly below the tolerance. Example: 2 UNIT_MINUTE is 120,000 ms, so dates 119
        // s apart pass and dates 120 s apart do not. A tolerance of 0 or less, or an unknown unit,
        // never passes.
        return Math.abs(t1 - t2) < toleranceMillis;
    }

    /**
     * 计算当前日期与dateStr1的日期差是否为days
     *
     * @param dateStr1
     * @param days
     * @return
     */
    public boolean isDayDifference(String dateStr1, int days) {
        if (!StringUtil.isEmpty(dateStr1)) {
            // dateStr1 must match DATETIME_FORMAT.
            Date date1 = new DateUtils().parseDate(dateStr1, DATETIME_FORMAT);
            Date newDate = new Date();

            // Comparing only year, month and day drops the time of day, so 23:59 yesterday and
            // 00:01 today still count as one day apart.
            int day = getDay(newDate);
            int month = getMonth(newDate);
            int year = getYear(newDate);

            int day1 = getDay(date1);
            int month1 = getMonth(date1);
            int year1 = getYear(date1);

            // Counts calendar days, also across month and year ends: today the 2nd of January and
            // dateStr1 on the 31st of December gives delta 2.
            long delta = new GregorianCalendar(year, month - 1, day).getTimeInMillis()
                    - new GregorianCalendar(year1, month1 - 1, day1).getTimeInMillis();
            // Rounding absorbs 23- or 25-hour days at daylight-saving changes, which would
            // otherwise give a fractional day count. A dateStr1 in the future gives a negative
            // delta, so days -1 matches tomorrow.
            return Math.round((double) delta / ONE_DAY_MILLIS) == days;
        } else {
            return false;
        }
    }

    /**
     * 判断d1 d2 相差时间是否不大于distance
     *
     * @param distance 相差多少 不能输入负数
     * @param unit
     * @param d1       最新时间
     * @param d2       之前时间
     * @return
     */
    public boolean isWithinRange(int distance, int unit, Date d1, Date d2) {
        long t1 = d1.getTime();
        long t2 = d2.getTime();

        long distanceMillis = toMillisOfUnits((double) distance, unit);
        // Unlike isWithinTolerance, this bound is inclusive. A null d1 or d2 throws
        // NullPointerException at getTime above.
        if (Math.abs(t2 - t1) <= distanceMillis) {
            return true;
        } else {
            return false;
        }
    }

    public static DateUtils getInstance() {
        // The instance is created on the first call, without locking.
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    public Long toMillis(String date) {
        if (StringUtil.isEmpty(date)) {
            return 0L;
        }

        // Empty or unparseable text gives 0L.
        Date dTime = parseDate(date, DATETIME_FORMAT);
        if (dTime == null) {
            return 0L;
        }
        return dTime.getTime();
    }

    public Long toMillisMinute(String date) {
        if (StringUtil.isEmpty(date)) {
            return 0L;
        }

        Date dTime = parseDate(date, DATETIME_MINUTE_FORMAT);
        if (dTime == null) {
            return 0L;
        }
        return dTime.getTime();
    }

    public Long toMillisChinese(String date) {
        if (StringUtil.isEmpty(date)) {
            return 0L;
        }

        // HOUR_FORMAT_CHINESE stops at the hour, so minutes and seconds in the result are 0.
        Date dTime = parseDate(date, HOUR_FORMAT_CHINESE);
        if (dTime == null) {
            return 0L;
        }
        return dTime.getTime();
    }

    /**
     * 这个方法是把 yyyyMMddHHmmss 转成年月日时分
     *
     * @param time
     * @return
     */
    public static String formatCompactToMinute(String time) {
        // Unparseable input gives an empty string, because parseDate returns null.
        return formatDate(new DateUtils().parseDate(time, "yyyyMMddHHmmss"), "yyyy-MM-dd HH:mm");
    }

    /**
     * 日期类型格式化
     *
     * @param time
     * @return
     */
    public String normalizeDate(String time) {
        // Round-tripping through DATE_FORMAT normalises padding and rolled-over fields, e.g.
        // 2016-4-5 comes back as 2016-04-05.
        return formatDate(new DateUtils().parseDate(time, DATE_FORMAT), DATE_FORMAT);
    }

    /**
     * 日期类型格式化 20160425184201 to 20160425
     *
     * @param time
     * @return
     */
    public String toCompactDate(String time) {
        return formatDate(new DateUtils().parseDate(time, DATETIME_FORMAT_COMPACT), DATE_FORMAT_COMPACT);
    }

    /**
     * 2016-04-25 23:42 to 201604252342
     *
     * @param time
     * @return
     */
    public static String toCompactMinute(String time) {
        SimpleDateFormat minuteFormat = new SimpleDateFormat(DATETIME_MINUTE_FORMAT);
        SimpleDateFormat compactFormat = new SimpleDateFormat(DATETIME_MINUTE_COMPACT);
        try {
            // The parse runs directly on SimpleDateFormat, so a failure is caught here and gives
            // an empty string, matching the parseDate-based helpers.
            return compactFormat.format(minuteFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 通过源日期格式目标日期格式，转换日期字符串
     *
     * @param time
     * @param oldFormat
     * @param newFormat
     * @return
     */
    public static String reformat(String time, String oldFormat, String newFormat) {
        return formatDate(new DateUtils().parseDate(time, oldFormat), newFormat);
    }

    /**
     * 格式化时间长度
     *
     * @param time
     * @param unit
     * @return
     */
    public String formatDuration(long time, int unit) {
        // time is always in milliseconds; unit only chooses how it is shown.
        switch (unit) {
            case UNIT_SECOND:
                return formatSeconds(time);
            case UNIT_MINUTE:
                return formatMinutes(time);
            case UNIT_HOUR:
                return formatHours(time);
            case UNIT_DAY:
                return formatDays(time);
            // UNIT_YEAR and unknown units give an empty string.
            default:
                return "";
        }
    }

    public String formatSeconds(long time) {
        // Truncates to whole seconds and pads to two digits, e.g. 5,400 ms gives 05''. The two
        // single quotes mark seconds.
        long seconds = time / MILLIS_PER_SECOND;
        return (seconds > 9 ? String.valueOf(seconds) : "0" + seconds) + "''";
    }

    public long toSeconds(long time) {
        return time / MILLIS_PER_SECOND;
    }

    public String formatMinutes(long time) {
        long minutes = time / MILLIS_PER_MINUTE;
        String minutesText = minutes > 9 ? String.valueOf(minutes) : "0" + minutes;
        // Minutes are padded the same way, and the remainder below one minute goes to
        // formatSeconds: 125,000 ms gives 02'05''.
        return minutesText + "'" + formatSeconds(time % MILLIS_PER_MINUTE);
    }

    public String formatHours(float time) {
        DecimalFormat decimalFormat = new DecimalFormat(DECIMAL_FORMAT_HOURS);
        // Hours are fractional with three decimals, e.g. 5,400,000 ms gives 1.500.
        return decimalFormat.format(time / MILLIS_PER_HOUR);
    }

    /**
     * 格式化24小时 - 大于24小时的都以天计
     *
     * @param time
     * @return
     */
    public String formatDays(long time) {
        // Whole days are padded to two digits, followed by the leftover below one day as
        // fractional hours: 90,000,000 ms gives 01'1.000.
        long days = time / ONE_DAY_MILLIS;
        String daysText = days > 9 ? String.valueOf(days) : "0" + days;
        return daysText + "'" + formatHours(time % ONE_DAY_MILLIS);
    }

    /**
     * 格式化时间为xxx分钟前 s小时前 s天前 1年前
     *
     * @param dateString
     * @return
     */
    public String formatTimeAgo(String dateString) {
        String resultString = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATETIME_FORMAT);
        try {
            // 单位秒
            float seconds = (System.currentTimeMillis() - ((Date) simpleDateFormat.parseObject(dateString)).getTime()) / MILLIS_PER_SECOND;
            // 已过时间是否超过1分钟
            if (seconds <= 60) {
                resultString = "1分钟内";
            } else if (seconds > 60 && seconds <= 60 * 60) {
                resultString = (int) (seconds / 60) + "分钟前";
            } else if (seconds > 60 * 60 && seconds <= 60 * 60 * 24) {
                resultString = (int) (seconds / (60 * 60)) + "小时前";
            } else if (seconds > 60 * 60 * 24 && seconds <= 60 * 60 * 24 * 365) {
                resultString = (int) (seconds / (60 * 60 * 24)) + "天前";

            } else if (seconds > 60 * 60 * 24 * 365) {
                resultString = (int) (seconds / (60 * 60 * 24 * 365)) + "年前";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * 将某一单位的数转换成毫秒数
     */
    public int toMillisOfUnits(int num, int unit) {
        // Non-positive counts give 0. Units outside second to day, UNIT_YEAR included, give -1.
        // The arithmetic is done in int.
        if (num <= 0) {
            return 0;
        }

        switch (unit) {
            case DateUtils.UNIT_SECOND:
                return num * 1000;
            case DateUtils.UNIT_MINUTE:
                return num * 60 * 1000;
            case DateUtils.UNIT_HOUR:
                return num * 60 * 60 * 1000;
            case DateUtils.UNIT_DAY:
                return num * 24 * 60 * 60 * 1000;
        }
        return -1;
    }

    /**
     * 将某一单位的数转换成毫秒数(重载方法，支持取float)
     */
    public long toMillisOfUnits(double num, int unit) {
        // This is the version the shift and range helpers call. The multiplications happen in
        // double before the cast, e.g. 0.5 UNIT_MINUTE gives 30,000 ms. Unknown units give -1.
        if (num <= 0) {
            return 0;
        }

        switch (unit) {
            case DateUtils.UNIT_SECOND:
                return (long) (num * 1000);
            case DateUtils.UNIT_MINUTE:
                return (long) (num * 60 * 1000);
            case DateUtils.UNIT_HOUR:
                return (long) (num * 60 * 60 * 1000);
            case DateUtils.UNIT_DAY:
                return (long) (num * 24 * 60 * 60 * 1000);
            case DateUtils.UNIT_YEAR:
                // 1 year is 365 days: 31,536,000,000 ms.
                return (long) (num * 24 * 60 * 60 * 365 * 1000);
        }
        return -1;
    }

}
