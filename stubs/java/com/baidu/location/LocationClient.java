/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which no registry here serves.
 * There is no positioning device: start() delivers, on the main thread, a fix at the place set by the system
 * property "baidu.location" ("latitude,longitude"; default in PlaceList), with the address parts of the nearest
 * known place when the option asks for them; with a scan span of 1000 ms or more it repeats until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation locate() {
        LatLng here = PlaceList.here();
        if (!option.needAddress) {
            return new BDLocation(here.latitude, here.longitude, 30f, null, null, null, null, null, null);
        }
        String[] place = PlaceList.nearest(here);
        return new BDLocation(here.latitude, here.longitude, 30f, place[PlaceList.ADDRESS], "中国",
                place[PlaceList.PROVINCE], place[PlaceList.CITY], place[PlaceList.DISTRICT], place[PlaceList.STREET]);
    }
}
