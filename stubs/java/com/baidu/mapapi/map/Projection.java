/* Stand-in for the Baidu map SDK's projection (com.baidu.mapapi.map.Projection): screen points to coordinates and back, around the map's centre. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /** Degrees per pixel at a zoom level (256-pixel world at zoom 0). */
    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double dpp = degreesPerPixel(status.zoom);
        return new LatLng(status.target.latitude - (point.y - status.targetScreen.y) * dpp,
                status.target.longitude + (point.x - status.targetScreen.x) * dpp);
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double dpp = degreesPerPixel(status.zoom);
        return new Point((int) Math.round(status.targetScreen.x + (latLng.longitude - status.target.longitude) / dpp),
                (int) Math.round(status.targetScreen.y - (latLng.latitude - status.target.latitude) / dpp));
    }
}
