/*
 * Pins DateUtils behavior under Robolectric. Formatting, parsing, compact conversions, durations,
 * relative times and calendar arithmetic are checked on one fixed timestamp, then bad input is
 * shown to degrade to null, empty strings or zero. Relative-time inputs are built from the current
 * time, so those checks do not depend on the day the test runs.
 */
package com.dalvirio.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    private final DateUtils dates = DateUtils.getInstance();

    @Test
    public void formatsParsesReformatsAndTellsRelativeTime() {
        Date d = dates.parseDate("2016-04-25 18:42:01", DateUtils.DATETIME_FORMAT);
        assertEquals("2016/04/25", DateUtils.formatDate(d, DateUtils.DATE_FORMAT_SLASH));
        assertEquals(25, dates.getDay(d));
        // Adding 1.5 hours to 18:42:01 gives 20:12:01, so fractional amounts are accepted.
        assertEquals("20:12:01", dates.formatPlusTime(1.5, DateUtils.UNIT_HOUR, d));
        // Expected to keep only the first eight digits of a yyyyMMddHHmmss string.
        assertEquals("20160425", dates.toCompactDate("20160425184201"));
        assertEquals("201604252342", DateUtils.toCompactMinute("2016-04-25 23:42"));
        assertEquals("2016-04-25 18:42", DateUtils.formatCompactToMinute("20160425184201"));
        assertEquals("25/04/2016", DateUtils.reformat("2016-04-25", DateUtils.DATE_FORMAT, "dd/MM/yyyy"));
        // 125000 ms is 2 minutes 5 seconds, written 02'05'' when the unit is minutes.
        assertEquals("02'05''", dates.formatDuration(125000, DateUtils.UNIT_MINUTE));
        // 90000000 ms is 25 hours, one day and one hour, expected as 01'1.000 with day as the
        // unit.
        assertEquals("01'1.000", dates.formatDuration(90000000L, DateUtils.UNIT_DAY));
        // Three days is 3 × 86400000 = 259200000 ms.
        assertEquals(259200000, dates.toMillisOfUnits(3, DateUtils.UNIT_DAY));

        Date now = new Date();
        String fiveMinutesAgo = DateUtils.formatDate(dates.minusTime(5, DateUtils.UNIT_MINUTE, now), DateUtils.DATETIME_FORMAT);
        // A time equal to now reads 刚刚, and five minutes back reads 5分钟前 through both
        // relative-time methods.
        assertEquals("刚刚", dates.getRelativeTime(DateUtils.formatDate(now, DateUtils.DATETIME_FORMAT)));
        assertEquals("5分钟前", dates.getRelativeTime(fiveMinutesAgo));
        assertEquals("5分钟前", dates.formatTimeAgo(fiveMinutesAgo));
        assertEquals("3天前", dates.formatTimeAgo(DateUtils.formatDate(dates.minusTime(3, DateUtils.UNIT_DAY, now), DateUtils.DATETIME_FORMAT)));
        assertTrue(dates.isWithinRange(10, DateUtils.UNIT_MINUTE, now, dates.plusTime(10, DateUtils.UNIT_MINUTE, now)));
        // Three months after April 25 lands on July 25.
        assertEquals("2016-07-25", DateUtils.formatDate(dates.plusMonths(3, d), DateUtils.DATE_FORMAT));
        assertEquals("2017-04-25", DateUtils.formatDate(dates.plusTime(1, DateUtils.UNIT_YEAR, d), DateUtils.DATE_FORMAT));
        // 40 days back always lies in an earlier month
        assertTrue(dates.isDayDifference(DateUtils.formatDate(dates.minusTime(40, DateUtils.UNIT_DAY, now), DateUtils.DATETIME_FORMAT), 40));
    }

    @Test
    public void badInputGivesEmptyResultsAndYearsCompareInSeconds() {
        // Unparseable input gives null here, "" from the methods that return strings, and 0 from
        // toMillis.
        assertNull(dates.parseDate("bad", DateUtils.DATETIME_FORMAT));
        assertEquals("", dates.getRelativeTime("bad"));
        assertEquals(Long.valueOf(0), dates.toMillis(""));
        assertEquals(Long.valueOf(0), dates.toMillis("bad"));
        assertEquals("", DateUtils.reformat("bad", DateUtils.DATE_FORMAT, DateUtils.DATE_FORMAT_SLASH));
        assertEquals("", DateUtils.toCompactMinute("bad"));
        assertEquals(0, dates.getDay(null));
        // Year is not accepted as a unit by formatDuration, and the result is expected to be
        // empty.
        assertEquals("", dates.formatDuration(1000, DateUtils.UNIT_YEAR));

        Date d = new Date();
        // A year is compared as a fixed length between 364 and 366 days, so the 364-day gap passes
        // and the 366-day gap fails.
        assertTrue(dates.isWithinTolerance(1, DateUtils.UNIT_YEAR, d, dates.plusTime(364, DateUtils.UNIT_DAY, d)));
        assertFalse(dates.isWithinTolerance(1, DateUtils.UNIT_YEAR, d, dates.plusTime(366, DateUtils.UNIT_DAY, d)));
    }
}
