/*
 * Stand-in for the diycoder region picker (com.diycoder.citypick.widget.CityPickerPopWindow), which no registry
 * here serves. showPopupWindow(textView) opens plain list dialogs over a small region list kept below: province,
 * then city, then district; the pick reaches the CityPickListener set with setCityPickListener.
 */
package com.diycoder.citypick.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.diycoder.citypick.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

public class CityPickerPopWindow {
    public interface CityPickListener {
        void pickValue(AddressModel address);
    }

    /** province|city|district,district,... */
    private static final String[] REGIONS = {
            "北京市|北京市|东城区,西城区,朝阳区,海淀区",
            "上海市|上海市|黄浦区,徐汇区,浦东新区",
            "天津市|天津市|和平区,河西区,南开区",
            "浙江省|杭州市|上城区,西湖区,滨江区",
            "浙江省|宁波市|海曙区,江北区,鄞州区",
            "广东省|广州市|越秀区,海珠区,天河区",
            "广东省|深圳市|福田区,罗湖区,南山区",
            "江苏省|南京市|玄武区,秦淮区,鼓楼区",
            "江苏省|苏州市|姑苏区,吴中区,虎丘区",
            "四川省|成都市|锦江区,青羊区,武侯区",
    };

    private final Context context;
    private CityPickListener listener;

    public CityPickerPopWindow(Context context) {
        this.context = context;
    }

    public void setCityPickListener(CityPickListener listener) {
        this.listener = listener;
    }

    /** Opens the picker (the text view shows the current region; it is left to the listener to change). */
    public void showPopupWindow(TextView textView) {
        List<String> provinces = new ArrayList<>();
        for (String region : REGIONS) {
            String province = region.split("\\|")[0];
            if (!provinces.contains(province)) {
                provinces.add(province);
            }
        }
        choose("省份", provinces, new Chosen() {
            @Override
            public void on(final String province) {
                List<String> cities = new ArrayList<>();
                for (String region : REGIONS) {
                    if (region.split("\\|")[0].equals(province)) {
                        cities.add(region.split("\\|")[1]);
                    }
                }
                choose("城市", cities, new Chosen() {
                    @Override
                    public void on(final String city) {
                        List<String> districts = new ArrayList<>();
                        for (String region : REGIONS) {
                            String[] parts = region.split("\\|");
                            if (parts[0].equals(province) && parts[1].equals(city)) {
                                for (String district : parts[2].split(",")) {
                                    districts.add(district);
                                }
                            }
                        }
                        choose("区县", districts, new Chosen() {
                            @Override
                            public void on(String district) {
                                if (listener != null) {
                                    listener.pickValue(new AddressModel(province, city, district));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Chosen {
        void on(String item);
    }

    private void choose(String title, final List<String> items, final Chosen chosen) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen.on(items.get(which));
                    }
                })
                .show();
    }
}
