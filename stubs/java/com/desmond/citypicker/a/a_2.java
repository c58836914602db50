/*
 * Stand-in for the desmond city picker (com.desmond.citypicker, its builder obfuscated as a.a_2), which no registry
 * here serves. A plain list dialog over a small city list kept below: the located city first (when asked for),
 * then the hot cities among the given codes, then all cities; the pick reaches the listener.
 * Static a(name, code) sets the located city, a(activity) starts a builder, a() shows the list.
 */
package com.desmond.citypicker.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.desmond.citypicker.bean.BaseCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_2 {
    /** code, name */
    private static final String[][] CITIES = {
            {"1", "北京市"}, {"2", "上海市"}, {"3", "天津市"}, {"4", "重庆市"}, {"5", "广州市"}, {"6", "深圳市"},
            {"7", "杭州市"}, {"8", "南京市"}, {"9", "苏州市"}, {"10", "成都市"}, {"11", "武汉市"}, {"12", "西安市"},
    };
    private static BaseCity located;

    private final Activity activity;
    private boolean showLocated;
    private List<String> hotCodes = new ArrayList<>();
    private int maxHot = Integer.MAX_VALUE;
    private com.desmond.citypicker.b.a_2 listener;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    /** The city the device is in. */
    public static void a(String name, String code) {
        located = new BaseCity(code, name);
    }

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    /** Whether the located city heads the list. */
    public a_2 a(boolean showLocated) {
        this.showLocated = showLocated;
        return this;
    }

    /** The codes of the hot cities, listed first. */
    public a_2 a(String... codes) {
        hotCodes = Arrays.asList(codes);
        return this;
    }

    /** At most this many hot cities are listed. */
    public a_2 a(int maxHot) {
        this.maxHot = maxHot;
        return this;
    }

    public a_2 a(com.desmond.citypicker.b.a_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the list. */
    public void a() {
        final List<BaseCity> rows = new ArrayList<>();
        if (showLocated && located != null && located.f() != null) {
            rows.add(located);
        }
        int hot = 0;
        for (String[] city : CITIES) {
            if (hotCodes.contains(city[0]) && hot++ < maxHot) {
                rows.add(new BaseCity(city[0], city[1]));
            }
        }
        for (String[] city : CITIES) {
            rows.add(new BaseCity(city[0], city[1]));
        }
        String[] names = new String[rows.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = rows.get(i).f();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.a(rows.get(which));
                        }
                    }
                })
                .show();
    }
}
