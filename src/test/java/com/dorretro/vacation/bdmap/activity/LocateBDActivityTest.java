/*
 * Starts the map screen for a named place with latitude and longitude, then uses its navigation
 * popup. While the map app's package is not installed, choosing that app starts a market link for
 * the package. Once the package is registered with the shadow package manager, the same choice
 * starts an intent bound to that package, with the place name and coordinates in its data.
 */
package com.dorretro.vacation.bdmap.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.dorretro.vacation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Navigation from the map: an installed map app gets the address, a missing one sends to the market. */
@RunWith(RobolectricTestRunner.class)
public class LocateBDActivityTest {

    /**
     * Each call opens the navigation popup anew, taps the option with the given view id and
     * returns the intent the map screen started for it.
     */
    private static Intent choose(LocateBDActivity map, int app) {
        map.amDaohang.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(app).performClick();
        return shadowOf(map).getNextStartedActivity();
    }

    @Test
    public void handsOffToAMapAppOrTheMarket() {
        Application context = RuntimeEnvironment.getApplication();
        LocateBDActivity.start(context, "北京市香山集合点", "39.99", "116.19");
        LocateBDActivity map = Robolectric.buildActivity(LocateBDActivity.class, shadowOf(context).getNextStartedActivity()).setup().get();
        assertEquals("北京市香山集合点", map.toolbarAdress.getText().toString());

        assertEquals("market://details?id=com.autonavi.minimap", choose(map, R.id.tv_gaode).getDataString());

        // Registering the package in the shadow package manager is enough for the screen to treat
        // the app as installed.
        shadowOf(context.getPackageManager()).addPackage("com.autonavi.minimap");
        Intent amap = choose(map, R.id.tv_gaode);
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertEquals("androidamap://navi?sourceApplication=holiday&poiname=北京市香山集合点&lat=39.99&lon=116.19&dev=1&style=2",
                amap.getDataString());
    }
}
