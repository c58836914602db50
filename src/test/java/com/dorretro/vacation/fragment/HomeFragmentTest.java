/*
 * Checks the home tab of the launched main screen against the fake server's store. It covers the
 * hot list in pages of ten with load-more and pull-to-refresh, the nearby and follow lists, the
 * type filter popup and a tap opening a detail. It then checks the banner: the first ad opens a
 * web page with its rich text, the second opens its link, and the agreement page uses id 0. Rows
 * are read by scrolling the RecyclerView to an adapter position and running the main looper 20 ms
 * so a holder is bound there.
 */
package com.dorretro.vacation.fragment;

import static com.dorretro.vacation.StartApp.click;
import static com.dorretro.vacation.StartApp.field;
import static com.dorretro.vacation.StartApp.texts;
import static com.dorretro.vacation.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.StartApp;
import com.dorretro.vacation.activity.AtyDetail;
import com.dorretro.vacation.activity.AtyWebView;
import com.dorretro.vacation.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import server.ApiServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        // Only the first test sets the location property; it is cleared so later launches do not
        // inherit it.
        System.clearProperty("baidu.location");
    }

    private static RecyclerView list(HomeFragment home) {
        return home.getView().findViewById(R.id.xrecyclerview_homt_hot);
    }

    /** Rows of the home grid (the banner header and the status line aside). */
    private static int rows(HomeFragment home) {
        // The adapter holds two items besides the rows, so with ten activities loaded getItemCount
        // is 12 and this returns 10.
        return list(home).getAdapter().getItemCount() - 2;
    }

    private static String title(HomeFragment home, int row) {
        // Row r is at adapter position r + 1 because the banner header is position 0.
        list(home).scrollToPosition(row + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Null when the scroll has not yet bound a holder at that position.
        RecyclerView.ViewHolder holder = list(home).findViewHolderForAdapterPosition(row + 1);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.textView_gamename)).getText().toString();
    }

    @Test
    public void homeListsHotNearbyFollowPagedFilteredAndOpensDetail() {
        System.setProperty("baidu.location", "31.2455,121.4967");
        controller = StartApp.launch();
        // The home fragment is read through the FragmentSwitcher of this main screen at index 0.
        final HomeFragment home = FragmentSwitcher.getInstance(controller.get(), 0).homeFragment;
        Store store = ApiServer.store();
        // hot: hottest first, first page of 10 of 12, the rest on load-more
        until(() -> rows(home) == 10);
        // Computes the expected first row as the activity with the highest likes plus joins. Only
        // a strictly greater sum replaces the current pick, so on a tie, say 3 + 2 against 4 + 1,
        // the earlier activity in the store list is kept.
        Store.Activity hottest = store.activities.get(0);
        for (Store.Activity a : store.activities) {
            if (store.likeCount(a.id) + store.joined(a.id) > store.likeCount(hottest.id) + store.joined(hottest.id)) {
                hottest = a;
            }
        }
        assertEquals(hottest.title, title(home, 0));
        // Scrolling to position 10 and reporting an idle scroll state makes the list ask for the
        // next page, bringing the remaining two of twelve.
        list(home).scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list(home).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        until(() -> rows(home) == 12);
        // With twelve rows at positions 1 to 12, position 13 is the footer, which reads 没有更多了 once
        // every page is loaded.
        list(home).scrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(texts(home.getView()).contains("没有更多了"));
        // a pull that starts on a row reloads the first page
        list(home).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View row = list(home).findViewHolderForAdapterPosition(1).itemView;
        // Six touch events 20 ms apart (down, four moves, up) start inside row 1, each 60 px lower
        // than the last, dragging 300 px down from the top of the list.
        for (int step = 0; step <= 5; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list(home).dispatchTouchEvent(MotionEvent.obtain(0, step * 20, action, row.getLeft() + 5, row.getTop() + 5 + step * 60, 0));
        }
        // The refresh drops the load-more page, so rows returns to ten.
        until(() -> rows(home) == 10);
        // nearby: nearest to the fix (Shanghai) first
        click(home.getView().findViewById(R.id.tv_fujin));
        until(() -> rows(home) == 10 && "外滩西餐品鉴会".equals(title(home, 0)));
        // follow: without a login, the activities of publishers that someone follows
        click(home.getView().findViewById(R.id.tv_hguanzhu));
        // Only the set of titles is checked, not their order: the list's size must match and its
        // first title must be one of them.
        final Set<String> followed = new HashSet<>();
        for (Store.Activity a : store.activities) {
            if (store.followerCount(a.uid) > 0) {
                followed.add(a.title);
            }
        }
        until(() -> rows(home) == followed.size() && followed.contains(title(home, 0)));

        // the type filter narrows the hot list to one type
        click(home.getView().findViewById(R.id.tv_hot));
        until(() -> rows(home) == 10);
        click(home.getView().findViewById(R.id.llmore));
        // field reads the fragment's filterPopup by its field name.
        PopupWindow popup = field(home, "filterPopup");
        assertTrue(popup.isShowing());
        ListView types = popup.getContentView().findViewById(R.id.popwin_supplier_list_lv);
        // The list has one entry more than the store's types, and position 2 is expected to select
        // store.types.get(1), so entries are offset by one from the type list.
        assertEquals(store.types.size() + 1, types.getAdapter().getCount());
        types.performItemClick(null, 2, 2);
        final Set<String> ofType = new HashSet<>();
        for (Store.Activity a : store.activities) {
            if (a.cid == store.types.get(1).id) {
                ofType.add(a.title);
            }
        }
        until(() -> rows(home) == ofType.size());
        // Each shown row must belong to the chosen type; the test does not check that the rows are
        // distinct.
        for (int i = 0; i < ofType.size(); i++) {
            assertTrue(ofType.contains(title(home, i)));
        }

        // a tap on an item opens its detail
        list(home).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AtyDetail.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void bannerTapOpensTheAdPageOrItsLink() {
        controller = StartApp.launch();
        final HomeFragment home = FragmentSwitcher.getInstance(controller.get(), 0).homeFragment;
        Store store = ApiServer.store();
        final View banner = home.getView().findViewById(R.id.banner);
        // bannerItems is static on HomeFragment and stays null until the ads have loaded.
        until(() -> HomeFragment.bannerItems != null);
        assertEquals(store.ads.size(), HomeFragment.bannerItems.size());
        // ad 1 has a page and no link
        banner.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AtyWebView.class.getName(), page.getComponent().getClassName());
        final AtyWebView web = Robolectric.buildActivity(AtyWebView.class, page).setup().get();
        final WebView webView = web.findViewById(R.id.reward_webview);
        until(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals(store.ads.get(0).richText, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // ad 2 has a link, shown after the banner moved on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        banner.performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebView linked = Robolectric.buildActivity(AtyWebView.class, link).setup().get().findViewById(R.id.reward_webview);
        assertEquals(store.ads.get(1).link, shadowOf(linked).getLastLoadedUrl());
        // the agreement case (id 0)
        AtyWebView.start(web, 0, "");
        WebView agreement = Robolectric.buildActivity(AtyWebView.class, shadowOf(web).getNextStartedActivity())
                .setup().get().findViewById(R.id.reward_webview);
        until(() -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        assertEquals(store.agreement, shadowOf(agreement).getLastLoadDataWithBaseURL().data);
    }
}
