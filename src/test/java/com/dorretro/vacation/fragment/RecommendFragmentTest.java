/*
 * Drives the recommend tab of MainActivity against the ApiServer store. The list must show exactly
 * the recommended activities and narrow to one type picked in a popup. Once the store holds more,
 * it pages ten rows at a time, and a failed refresh is reported by a toast. The helpers read the
 * fragment's recycler view, turn the store into the expected set of titles and fake a pull
 * gesture. The steps must run in order, because later ones change the shared store and restart the
 * server.
 */
package com.dorretro.vacation.fragment;

import static com.dorretro.vacation.StartApp.click;
import static com.dorretro.vacation.StartApp.field;
import static com.dorretro.vacation.StartApp.texts;
import static com.dorretro.vacation.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.StartApp;
import com.dorretro.vacation.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import server.ApiServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // Runs after the test and tears the activity down in lifecycle order; controller is
        // assigned inside the test, so a launch failure leaves it null here.
        controller.pause().stop().destroy();
    }

    private static RecyclerView list(RecommendFragment recommend) {
        return recommend.getView().findViewById(R.id.xrecyclerview_homt_hot);
    }

    private static int rows(RecommendFragment recommend) {
        // The adapter count minus two gives the activity rows, so two adapter positions are not
        // activities; the first title is read from position 1 below.
        return list(recommend).getAdapter().getItemCount() - 2;
    }

    private static void pull(RecyclerView list) {
        // Sends a down at y 10 and an up at y 400 with no move events, a 390-pixel downward drag
        // that the list takes as pull-to-refresh.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static Set<String> titles(Store store, int cid) {
        Set<String> out = new HashSet<>();
        for (Store.Activity a : store.activities) {
            // A cid of 0 stands for every type, matching the popup's first entry; only rows with
            // isRecommend 1 count.
            if (a.isRecommend == 1 && (cid == 0 || a.cid == cid)) {
                out.add(a.title);
            }
        }
        return out;
    }

    @Test
    public void recommendListsRecommendedFiltersByTypeAndPages() {
        controller = StartApp.launch();
        click(controller.get().findViewById(R.id.tab_recommend));
        RecommendFragment found = null;
        // Keeps the last RecommendFragment found; if none is attached, recommend stays null and
        // the test fails with a NullPointerException at the next assertion.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) {
                found = (RecommendFragment) f;
            }
        }
        final RecommendFragment recommend = found;
        final Store store = ApiServer.store();
        assertFalse(recommend.isHidden());
        until(() -> rows(recommend) == titles(store, 0).size());
        String first = ((TextView) list(recommend).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.textVie_tjtitle)).getText().toString().trim();
        assertTrue(titles(store, 0).contains(first));

        // the type popup: "全部" and the server's types; one type narrows the list
        click(recommend.getView().findViewById(R.id.llmore));
        // Reads the fragment's private popupWindow field, because the popup is not reachable
        // through the view tree.
        PopupWindow popup = field(recommend, "popupWindow");
        ListView types = popup.getContentView().findViewById(R.id.popwin_supplier_list_lv);
        // The extra entry is "全部", which sits ahead of the server's types.
        assertEquals(store.types.size() + 1, types.getAdapter().getCount());
        // Position 1 is the first server type, which is why the expected cid comes from
        // types.get(0).
        types.performItemClick(null, 1, 1);
        final int cid = store.types.get(0).id;
        until(() -> rows(recommend) == titles(store, cid).size());

        // more recommended than a page: pull to refresh gives the first page, the end of the list the next
        for (Store.Activity a : store.activities) {
            // Makes every activity recommended and of the chosen type, so the filtered result is
            // larger than one page.
            a.isRecommend = 1;
            a.cid = cid;
        }
        pull(list(recommend));
        until(() -> rows(recommend) == 10);
        // Scrolls to the last row of the first page and lets the main looper settle; reporting an
        // idle scroll state then triggers the load of the next page.
        list(recommend).scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list(recommend).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        until(() -> rows(recommend) == store.activities.size());
        // Scrolls past the last row so that the footer with its end-of-list text is laid out.
        list(recommend).scrollToPosition(store.activities.size() + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(texts(recommend.getView()).contains("没有更多了"));

        // a failed pull is told, and the next pull goes through
        ApiServer.stop();
        // Returns to the top first, so the drag is taken as a refresh and not as a scroll.
        list(recommend).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        pull(list(recommend));
        until(() -> "网络错误,连接服务器失败!".equals(ShadowToast.getTextOfLatestToast()));
        ApiServer.start();
        pull(list(recommend));
        // Reads ApiServer.store() again after the restart instead of the local store that was
        // changed above.
        until(() -> rows(recommend) == titles(ApiServer.store(), cid).size());
    }
}
