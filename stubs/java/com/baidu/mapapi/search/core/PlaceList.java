/*
 * Part of the Baidu SDK stand-ins (no such class in the real SDK): the small list of places that the
 * stand-in location client, reverse geocoder and suggestion search answer from, and the place the
 * device is at, taken from the system property "baidu.location" ("latitude,longitude", bd09ll).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceList {
    /** name, address, province, city, district, street, latitude, longitude */
    private static final String[][] PLACES = {
            {"天安门广场", "北京市东城区东长安街", "北京市", "北京市", "东城区", "东长安街", "39.9151", "116.4040"},
            {"故宫博物院", "北京市东城区景山前街4号", "北京市", "北京市", "东城区", "景山前街", "39.9228", "116.4036"},
            {"王府井步行街", "北京市东城区王府井大街", "北京市", "北京市", "东城区", "王府井大街", "39.9185", "116.4170"},
            {"奥林匹克森林公园", "北京市朝阳区科荟路33号", "北京市", "北京市", "朝阳区", "科荟路", "40.0225", "116.3960"},
            {"外滩", "上海市黄浦区中山东一路", "上海市", "上海市", "黄浦区", "中山东一路", "31.2455", "121.4967"},
            {"人民广场", "上海市黄浦区人民大道", "上海市", "上海市", "黄浦区", "人民大道", "31.2389", "121.4817"},
            {"西湖风景名胜区", "浙江省杭州市西湖区龙井路1号", "浙江省", "杭州市", "西湖区", "龙井路", "30.2525", "120.1552"},
            {"广州塔", "广东省广州市海珠区阅江西路222号", "广东省", "广州市", "海珠区", "阅江西路", "23.1128", "113.3310"},
    };

    public static final int NAME = 0, ADDRESS = 1, PROVINCE = 2, CITY = 3, DISTRICT = 4, STREET = 5;

    /** Where the device is: the setting, else the first place of the list. */
    public static LatLng here() {
        String setting = System.getProperty("baidu.location", PLACES[0][6] + "," + PLACES[0][7]);
        String[] parts = setting.split(",");
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    /** The place nearest to the point. */
    public static String[] nearest(LatLng point) {
        return byDistance(point).get(0);
    }

    /** The places of the nearest place's city, nearest first. */
    public static List<PoiInfo> around(LatLng point) {
        String city = nearest(point)[CITY];
        List<PoiInfo> list = new ArrayList<>();
        for (String[] place : byDistance(point)) {
            if (place[CITY].equals(city)) {
                list.add(toPoi(place));
            }
        }
        return list;
    }

    /** The places whose name or address holds the keyword, those of the given city first. */
    public static List<String[]> matching(String keyword, final String city) {
        List<String[]> list = new ArrayList<>();
        for (String[] place : PLACES) {
            if (keyword != null && keyword.length() > 0
                    && (place[NAME].contains(keyword) || place[ADDRESS].contains(keyword))) {
                list.add(place);
            }
        }
        Collections.sort(list, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return Boolean.compare(!a[CITY].equals(city), !b[CITY].equals(city));
            }
        });
        return list;
    }

    public static LatLng location(String[] place) {
        return new LatLng(Double.parseDouble(place[6]), Double.parseDouble(place[7]));
    }

    public static PoiInfo toPoi(String[] place) {
        PoiInfo poi = new PoiInfo();
        poi.name = place[NAME];
        poi.address = place[ADDRESS];
        poi.city = place[CITY];
        poi.location = location(place);
        return poi;
    }

    private static List<String[]> byDistance(final LatLng point) {
        List<String[]> list = new ArrayList<>();
        Collections.addAll(list, PLACES);
        Collections.sort(list, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return Double.compare(distance(point, location(a)), distance(point, location(b)));
            }
        });
        return list;
    }

    private static double distance(LatLng p, LatLng q) {
        double dLat = p.latitude - q.latitude;
        double dLng = (p.longitude - q.longitude) * Math.cos(Math.toRadians(p.latitude));
        return dLat * dLat + dLng * dLng;
    }
}
