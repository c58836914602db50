/*
 * Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.BaiduMap), which no registry here serves.
 * No map engine: it keeps the camera (centre, zoom) it is given, tells the status listener of each change,
 * keeps the device position and info windows for its MapView to draw, and hands touches to the touch listener.
 */
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMapStatusChangeListener {
        /** A gesture moves the camera. */
        int REASON_GESTURE = 1;
        /** The app moves the camera. */
        int REASON_API_ANIMATION = 2;

        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    private final MapView view;
    private LatLng target = PlaceList.here();
    private float zoom = 12f;
    private int mapType = MAP_TYPE_NORMAL;
    private OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    MyLocationData myLocation;
    final List<InfoWindow> infoWindows = new ArrayList<>();
    private float lastX, lastY;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, new android.graphics.Point(view.getWidth() / 2, view.getHeight() / 2));
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Moves the camera at once (there is nothing to animate). */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.redraw();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.redraw();
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindows.add(window);
        view.addInfoWindow(window);
    }

    /** Removes what was put on the map (the info windows). */
    public void clear() {
        for (InfoWindow window : infoWindows) {
            view.removeView(window.view);
        }
        infoWindows.clear();
        view.redraw();
    }

    private void apply(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        view.redraw();
        if (statusListener != null) {
            MapStatus status = getMapStatus();
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_API_ANIMATION);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    /** A finger on the map: the touch listener hears it, a drag moves the centre. */
    void touch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(getMapStatus(), OnMapStatusChangeListener.REASON_GESTURE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double dpp = Projection.degreesPerPixel(zoom);
                target = new LatLng(target.latitude + (event.getY() - lastY) * dpp,
                        target.longitude - (event.getX() - lastX) * dpp);
                lastX = event.getX();
                lastY = event.getY();
                view.redraw();
                if (statusListener != null) {
                    statusListener.onMapStatusChange(getMapStatus());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (statusListener != null) {
                    statusListener.onMapStatusChangeFinish(getMapStatus());
                }
                break;
        }
    }
}
