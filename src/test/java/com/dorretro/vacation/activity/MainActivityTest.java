/*
 * Launches the main screen through StartApp and covers three areas. The tab bar switches among the
 * four tab fragments, each showing data from the fake server's store. A location given by a system
 * property becomes the home city, and the city picker can replace it. The launch dialog has links
 * that start a web page, a cancel that finishes the screen and a tv_giveup button that closes it
 * so it is not shown on the next launch. Each test sets controller, and close() destroys it and
 * clears the location property and the session user so the next test starts clean.
 */
package com.dorretro.vacation.activity;

import static com.dorretro.vacation.StartApp.click;
import static com.dorretro.vacation.StartApp.texts;
import static com.dorretro.vacation.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.StartApp;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.fragment.BaseFragment;
import com.dorretro.vacation.fragment.HomeFragment;
import com.dorretro.vacation.fragment.PointMallFragment;
import com.dorretro.vacation.fragment.RecommendFragment;
import com.dorretro.vacation.fragment.UserFragment;
import com.dorretro.vacation.session.UserSession;
import com.dorretro.vacation.util.LocationUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.ApiServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The launched main screen; a test that relaunches assigns a new controller after destroying
     * the old one.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        // Only the location test sets this property; clearing it keeps later launches from getting
        // the same city.
        System.clearProperty("baidu.location");
        UserSession.setUser(null);
    }

    /** The one fragment of the tab bar that is shown (Glide adds a fragment of its own). */
    private Fragment shown() {
        // Walks every fragment the manager holds and counts only BaseFragment subclasses that are
        // not hidden.
        Fragment shown = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                // Fails the test if two tab fragments are visible at once, so a switch that
                // forgets to hide the old tab is caught.
                assertTrue(shown == null);
                shown = f;
            }
        }
        // Null when no tab fragment is visible.
        return shown;
    }

    @Test
    public void startShowsHomeAndTheTabBarSwitchesToRecommendMallAndMe() {
        User user = new User();
        user.setAccessToken("seed-token-1");
        UserSession.setUser(user);
        controller = StartApp.launch();
        MainActivity main = controller.get();
        Store store = ApiServer.store();
        // Home is the tab shown right after launch, before any click.
        assertTrue(shown() instanceof HomeFragment);
        // The list loads asynchronously, so the test waits for at least one store title to appear;
        // the assertion below repeats the condition as an explicit failure point.
        until(() -> shownTitles() > 0);
        assertTrue(shownTitles() > 0);

        click(main.findViewById(R.id.tab_recommend));
        assertTrue(shown() instanceof RecommendFragment);
        until(() -> shownTitles() > 0);
        assertTrue(shownTitles() > 0);

        click(main.findViewById(R.id.tab_mall));
        assertTrue(shown() instanceof PointMallFragment);
        // The mall lists goods by name; the first good in the store is the one looked for.
        until(() -> texts(shown().getView()).contains(store.goods.get(0).name));
        assertTrue(texts(shown().getView()).contains(store.goods.get(0).name));

        click(main.findViewById(R.id.tab_me));
        assertTrue(shown() instanceof UserFragment);
        // The session holds seed-token-1, so the me tab shows store user 1's nickname.
        until(() -> texts(shown().getView()).contains(store.user(1).nickname));

        // Switching back checks the bar in the other direction; only the fragment's type is
        // checked, not whether it is the same instance.
        click(main.findViewById(R.id.tab_home));
        assertTrue(shown() instanceof HomeFragment);
    }

    /** Activity titles the shown tab lists, as far as they are on screen. */
    private int shownTitles() {
        // Counts the store's activity titles that appear among the texts of the shown tab. Rows
        // scrolled off screen are not counted, so callers only test for more than zero.
        int n = 0;
        List<String> texts = texts(shown().getView());
        for (Store.Activity a : ApiServer.store().activities) {
            if (texts.contains(a.title)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void theFixGivesHomeItsCityAndAPickedCityShows() {
        // A latitude,longitude pair set before launch, so the screen's first location reading
        // already uses it.
        System.setProperty("baidu.location", "31.2455,121.4967");
        controller = StartApp.launch();
        MainActivity main = controller.get();
        assertEquals("上海市", MainActivity.currentCity);
        // The location is saved in preferences under keys that end in a space, which must match
        // exactly. The longitude is read through getString rather than readPref.
        assertEquals("上海市", LocationUtil.readPref(main, "city "));
        assertEquals("31.2455", LocationUtil.readPref(main, "latitude "));
        assertEquals("121.4967", LocationUtil.getString(main, "longitude "));
        final TextView city = main.findViewById(R.id.textView_bd_location);
        // The home address label is filled asynchronously, so the test waits for it.
        until(() -> "上海市".equals(city.getText().toString()));
        assertEquals("上海市", city.getText().toString());
        // the address bar locates again and opens the city picker; the picked city shows
        click(main.findViewById(R.id.ll_homeadress));
        // Clicking the address bar opens the picker as an AlertDialog, and its first item is the
        // located city.
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("上海市", picker.getListView().getAdapter().getItem(0));
        // The index is counted from the end of the item list, so adding or removing cities near
        // the end moves the expected entry.
        int hangzhou = shadowOf(picker).getItems().length - 6;
        assertEquals("杭州市", picker.getListView().getAdapter().getItem(hangzhou));
        // Choosing an item sets the label at once, so no wait is needed before the check.
        shadowOf(picker).clickOnItem(hangzhou);
        assertEquals("杭州市", city.getText().toString());
    }

    @Test
    public void agreementDialogUntilAgreedLinksOpenThePagesAndDisagreeLeaves() {
        controller = StartApp.launch();
        // The launch dialog is shown as the latest dialog right after launch.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The user-agreement link starts the web page on top of the main screen.
        click(dialog.findViewById(R.id.yonghuxieyi));
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AtyWebView.class.getName(), page.getComponent().getClassName());
        // The default of 0 in getIntExtra makes sure the extra was really set to -1.
        assertEquals(-1, page.getIntExtra(AtyWebView.EXTRA_WEB_ID, 0));
        // Cancel finishes the main screen itself.
        click(dialog.findViewById(R.id.tv_cancel));
        assertTrue(controller.get().isFinishing());

        // After a cancel, the next launch shows the dialog again, and this time tv_giveup is used.
        controller.pause().stop().destroy();
        controller = StartApp.launch();
        dialog = ShadowDialog.getLatestDialog();
        // tv_giveup closes the dialog and leaves the main screen running.
        click(dialog.findViewById(R.id.tv_giveup));
        assertFalse(dialog.isShowing());
        assertFalse(controller.get().isFinishing());

        controller.pause().stop().destroy();
        controller = StartApp.launch();
        // No new dialog was created on this launch, so the latest dialog is still the one closed
        // above.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
