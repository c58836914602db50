/*
 * Drives the place picker. On start it lists places around its location. The search box opens the
 * search screen for a result, a typed keyword lists matching places, and the tapped one is
 * returned with its coordinates so the picker lists places there. The second test drags the map:
 * the list empties at once, and send does nothing until places for the new centre arrive, after
 * which it closes the picker.
 */
package com.dorretro.vacation.bdmap.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorretro.vacation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.dorretro.vacation.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The place picker's search: a keyword lists places, the tapped one moves the picker's map and list there. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    /**
     * Inflates row 0 through the adapter instead of reading a laid-out child, so it works whether
     * or not the ListView has drawn, and returns that row's address text.
     */
    private static String firstRow(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_poi_address)).getText().toString();
    }

    @Test
    public void searchesAPlaceAndShowsItInThePicker() {
        Application app = RuntimeEnvironment.getApplication();
        LocationActivity.start(app);
        // start only queues an intent on the application, so the picker is built from that intent.
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        final ListView list = picker.findViewById(R.id.lv_location_position);
        until(() -> list.getCount() > 0);
        assertEquals("北京市东城区东长安街", firstRow(list));

        picker.findViewById(R.id.fl_search).performClick();
        // The search screen is started for a result, and the returned request intent is kept
        // because receiveResult needs it later.
        ShadowActivity.IntentForResult forResult = shadowOf(picker).getNextStartedActivityForResult();
        MapSearchActivity search = Robolectric.buildActivity(MapSearchActivity.class, forResult.intent).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        final RecyclerView results = search.findViewById(R.id.rv_search);
        // Setting the text alone starts the search, with no button press; exactly one result is
        // expected for this keyword.
        keyword.setText("外滩");
        until(() -> results.getChildCount() == 1);
        assertEquals("上海市黄浦区外滩", ((TextView) results.getChildAt(0).findViewById(R.id.im_bigtv)).getText().toString());

        results.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        Intent data = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Only the longitude is compared here, within 1e-6.
        assertEquals(121.4967, data.getDoubleExtra("MAP_SEARCH_LONGITUDE", 0), 1e-6);
        // The result is delivered to the picker by hand, as the test itself passes it from the
        // finished search screen.
        shadowOf(picker).receiveResult(forResult.intent, Activity.RESULT_OK, data);
        until(() -> "上海市黄浦区中山东一路".equals(firstRow(list)));
    }

    @Test
    public void aDragEmptiesTheListAndSendWaitsForItsPlaces() {
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        final ListView list = picker.findViewById(R.id.lv_location_position);
        until(() -> list.getCount() > 0);

        View map = picker.findViewById(R.id.bmapView);
        long t = SystemClock.uptimeMillis();
        // A down at (100, 100) followed 50 ms later by a move 60 right and 40 down is dispatched
        // to the map view as a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 160, 140, 0));
        assertEquals(0, list.getCount());    // the list view is told of the emptied list at once
        // Send is pressed while the list is still empty.
        picker.findViewById(R.id.tv_send).performClick();
        assertFalse(picker.isFinishing());   // no place yet

        // Once the places for the new centre have loaded, send finishes the picker.
        until(() -> list.getCount() > 0);
        picker.findViewById(R.id.tv_send).performClick();
        assertTrue(picker.isFinishing());
    }
}
