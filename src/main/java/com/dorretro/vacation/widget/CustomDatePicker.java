/*
 * Builds a dialog of NumberPicker wheels for year, month, day, hour and minute, bounded by a start
 * and end time parsed in the constructor. show seeds selected, clamps it, creates the wheels and
 * calls fill. Every wheel change runs read and then fill, so selected is the one value the wheels
 * are redrawn from. On confirm, read runs once more and the listener gets selected formatted with
 * FORMAT. showTime and setLoop are read when show builds the wheels, so they need to be called
 * before show.
 */
package com.dorretro.vacation.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框：在 [startTime, endTime]（"yyyy-MM-dd HH:mm"）之间选年、月、日（及时、分），
 * 确定后以 "yyyy-MM-dd HH:mm" 交给 OnTimeSelectedListener
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    private final Context context;
    private final OnTimeSelectedListener listener;
    /**
     * start, end and selected are the only date state; the wheels are views of selected, never a
     * separate copy.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private NumberPicker year, month, day, hour, minute;
    private boolean showTime = true;
    private boolean loop = true;

    public CustomDatePicker(Context context, OnTimeSelectedListener listener, String startTime, String endTime) {
        this.context = context;
        this.listener = listener;
        // An unparseable or null start falls back to the epoch, and an unparseable or null end
        // falls back to the current time.
        start.setTime(parse(startTime, new Date(0)));
        end.setTime(parse(endTime, new Date()));
    }

    /** 是否显示时、分 */
    public void showTime(boolean show) {
        showTime = show;
    }

    /** 滚轮是否循环 */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** 弹出选择框，time 为初始选中的时间（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"），解析不了时选中结束时间 */
    public void show(String time) {
        // Falls back to end when time is null or fits neither format; clamp then pulls it into
        // [start, end] and zeroes the seconds, so the wheels never open out of range.
        selected.setTime(parse(time, end.getTime()));
        clamp();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Only the year wheel is bounded by start and end; month, day, hour and minute span their
        // full ranges, and out-of-range picks are pulled back by the clamp inside read.
        year = wheel(row, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        month = wheel(row, 1, 12);
        day = wheel(row, 1, 31);
        hour = wheel(row, 0, 23);
        minute = wheel(row, 0, 59);
        // Hidden wheels still exist and are read, so with showTime false the result keeps the hour
        // and minute of the initial or clamped selection.
        hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showTime ? View.VISIBLE : View.GONE);
        fill();
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // read recomputes and clamps selected from the wheels before formatting;
                        // the string always carries hour and minute, even when those wheels are
                        // hidden.
                        read();
                        listener.onTimeSelected(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout row, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(loop);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each change round-trips through selected, so fill can resize the day wheel and
                // overwrite wheels that clamp moved; for example, picking the last year can snap
                // the month and day back to end.
                read();
                fill();
            }
        });
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** 滚轮上的值读进 selected（日超出当月天数时取当月最后一天），并限制在起止时间内 */
    private void read() {
        // Day is set to 1 first so that changing year or month never rolls over: with day 31 kept
        // and month set to February, the lenient Calendar would land in March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, year.getValue());
        selected.set(Calendar.MONTH, month.getValue() - 1);
        // A day beyond the new month's length is cut to its last day; for example, March 31 moved
        // to April gives April 30.
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.set(Calendar.HOUR_OF_DAY, hour.getValue());
        selected.set(Calendar.MINUTE, minute.getValue());
        clamp();
    }

    /** selected 写回滚轮 */
    private void fill() {
        year.setValue(selected.get(Calendar.YEAR));
        month.setValue(selected.get(Calendar.MONTH) + 1);
        // The day wheel's maximum follows the selected month (28 to 31), and wrapping is set again
        // after the range changes so that the day wheel keeps following loop.
        day.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setWrapSelectorWheel(loop);
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hour.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minute.setValue(selected.get(Calendar.MINUTE));
    }

    private void clamp() {
        // Seconds and milliseconds are dropped so that comparing against start and end depends
        // only on the minute.
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
    }

    private static Date parse(String time, Date fallback) {
        // Tries the full format first, then the date-only one, so "2020-05-01" parses as midnight
        // of that day.
        for (String format : new String[]{FORMAT, "yyyy-MM-dd"}) {
            try {
                // A null time throws NullPointerException, which is caught like a parse failure
                // and leads to the fallback.
                return new SimpleDateFormat(format, Locale.CHINA).parse(time);
            } catch (ParseException | NullPointerException e) {
                // 换下一种格式
            }
        }
        return fallback;
    }
}
