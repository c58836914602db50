/*
 * Stand-in for the desmond city picker (com.desmond.citypicker.bin.CityPicker), which no registry here serves.
 * A plain list dialog over a small city list kept below: the located city first (when asked for), then the hot
 * cities among the given codes, then all cities; the pick reaches the callback.
 * Static setGpsCityByBaidu(name, code) sets the located city, with(activity) starts the options, open() shows the list.
 */
package com.desmond.citypicker.bin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.desmond.citypicker.bean.BaseCity;
import com.desmond.citypicker.callback.IOnCityPickerCheckedCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPicker {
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
    private IOnCityPickerCheckedCallBack listener;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    /** The city the device is in. */
    public static void setGpsCityByBaidu(String name, String code) {
        located = new BaseCity(code, name);
    }

    public static CityPicker with(Activity activity) {
        return new CityPicker(activity);
    }

    /** Whether the located city heads the list. */
    public CityPicker setUseGpsCity(boolean showLocated) {
        this.showLocated = showLocated;
        return this;
    }

    /** The codes of the hot cities, listed first. */
    public CityPicker setHotCitiesId(String... codes) {
        hotCodes = Arrays.asList(codes);
        return this;
    }

    /**
     * The library lists at most this many recently picked cities; the stand-in keeps no history and lists at most
     * this many hot cities instead.
     */
    public CityPicker setMaxHistory(int max) {
        maxHot = max;
        return this;
    }

    public CityPicker setOnCityPickerCallBack(IOnCityPickerCheckedCallBack listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the list. */
    public void open() {
        final List<BaseCity> rows = new ArrayList<>();
        if (showLocated && located != null && located.getCityName() != null) {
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
            names[i] = rows.get(i).getCityName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCityPickerChecked(rows.get(which));
                        }
                    }
                })
                .show();
    }
}
