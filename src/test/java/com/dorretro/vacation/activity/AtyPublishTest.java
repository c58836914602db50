/*
 * Publishes an activity end to end: the main screen's publish tab opens AtyPublish, and fill()
 * completes every field, including a cover chosen in PickPhotoActivity, three dates from dialogs
 * and a place sent from LocationActivity. setUp logs in as seed user 1 and writes an 8x8 cover.png
 * into the folder named by the picture.folder property; tearDown destroys the main screen and
 * clears that property. The tests check the stored activity and its place in the nearby list, the
 * refusal of an empty title, the login redirect when logged out, and the payment page when points
 * are short.
 */
package com.dorretro.vacation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.dorretro.vacation.R;
import com.dorretro.vacation.StartApp;
import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.bdmap.activity.LocationActivity;
import com.dorretro.vacation.session.UserSession;
import com.mellarix.pickphotoview.PickPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.ApiServer;
import server.Store;

import static com.dorretro.vacation.StartApp.click;
import static com.dorretro.vacation.StartApp.texts;
import static com.dorretro.vacation.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing from the main screen's publish entry, logged in as seed user 1, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AtyPublishTest {
    /**
     * Set by open() and replaced in the first test; tearDown destroys whichever controller is
     * current, so a test that never calls open() fails there with a NullPointerException.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        User user = new User();
        user.setAccessToken("seed-token-1");
        UserSession.setUser(user);
        // The picture goes into the app's cache dir, under a pictures folder that mkdirs creates
        // if it is missing.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "cover.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("picture.folder", folder.getPath());
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        System.clearProperty("picture.folder");
    }

    /** The publish screen as the main screen's publish entry opens it, its types and points loaded. */
    private AtyPublish open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tab_publish));
        final AtyPublish publish = next(main.get(), AtyPublish.class);
        // Waiting for both the spinner's types and the points toast makes sure both loads have
        // been handled before the form is filled.
        until(() -> publish.spinnerType.getCount() > 0 && "发布活动需要10积分".equals(ShadowToast.getTextOfLatestToast()));
        return publish;
    }

    /** Fills the form: texts, the cover from the picker, the three dates and the place sent from the map screen. */
    private static void fill(final AtyPublish publish, String title) throws Exception {
        publish.editTextActivityTitle.setText(title);
        publish.editTextActivityPublishname.setText("小李");
        publish.editTextActivityContractphone.setText("13800000000");
        publish.editTextActivityNumber.setText("20");
        publish.editTextActivityCost.setText("30");

        click(publish.imageViewActivity);
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        // The picker's launch is also queued as a plain started activity; taking it off here lets
        // next() find LocationActivity later.
        shadowOf(publish).getNextStartedActivity();
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, pick.intent).setup().get();
        // the picker's bar (title, confirm) over its grid of pictures
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) screen.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) screen.getChildAt(0)).getChildAt(1).performClick();
        // The result is passed back by hand with RESULT_OK, because the picker was built
        // separately from the publish screen.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        for (int row : new int[]{R.id.ll_activity_date, R.id.ll_activity_enddate, R.id.ll_activity_signdate}) {
            // Each date row opens a dialog whose positive button accepts the date shown, and the
            // wait for it to close ensures getLatestDialog points at the next row's dialog.
            click(publish.findViewById(row));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            until(() -> !ShadowDialog.getLatestDialog().isShowing());
        }

        click(publish.llTextadress);
        final LocationActivity map = next(publish, LocationActivity.class);
        // Sends only after the map screen has listed at least one place.
        until(() -> ((ListView) map.findViewById(R.id.lv_location_position)).getCount() > 0);
        map.findViewById(R.id.tv_send).performClick();
        // Sending closes the map screen, and the place then appears on the publish form, as the
        // first test checks.
        assertTrue(map.isFinishing());
        click(publish.checkBoxAgree);
    }

    /** Builds the screen that {@code from} has just started; it must be of the given class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void publishesWithCoverDatesAndMapPlaceThenShowsInTheHomeList() throws Exception {
        final AtyPublish publish = open();
        fill(publish, "周日湖边野餐");
        // The address shown is the place that the map screen sent.
        assertEquals("北京市东城区东长安街", publish.textActivityAdressdea.getText().toString());
        click(publish.tvTitleRight);
        final Store store = ApiServer.store();
        until(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Store.Activity a = store.activities.get(store.activities.size() - 1);
        assertEquals("周日湖边野餐", a.title);
        // The stored start must be exactly the text that the start-date row displays.
        assertEquals(publish.textActivityDate.getText().toString(), a.activityStart);
        // The stored latitude must be the latitude of the place sent from the map.
        assertEquals(39.9151, a.lat, 1e-6);
        assertNotNull(a.activityGraph);

        main.pause().stop().destroy();
        // A fresh main screen makes the home lists load again, so that they include the new
        // activity.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // the home tab's "nearby" list: the new activity is at the device's place
        click(main.get().findViewById(R.id.tv_fujin));
        until(() -> texts(main.get().getWindow().getDecorView()).contains("周日湖边野餐"));
    }

    @Test
    public void refusesAnEmptyTitleAndOpensLoginWhenLoggedOut() throws Exception {
        AtyPublish publish = open();
        int before = ApiServer.store().activities.size();
        click(publish.tvTitleRight);
        assertEquals("请输入活动标题", ShadowToast.getTextOfLatestToast());
        // The empty title is refused before any request; settle() runs pending work so that a
        // stray request would show up in the count.
        StartApp.settle();
        assertEquals(before, ApiServer.store().activities.size());
        assertFalse(publish.isFinishing());

        UserSession.logout();
        Application app = RuntimeEnvironment.getApplication();
        // After logout, the start helper opens AtyLogin instead of the publish screen.
        AtyPublish.start(app);
        assertEquals(AtyLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReleaseWithoutEnoughPointsOpensThePaymentPage() throws Exception {
        // The first Store user is given 5 points, fewer than the 10 that the points toast names,
        // so the release is refused.
        ApiServer.store().users.get(0).integral = 5;
        AtyPublish publish = open();
        fill(publish, "付费活动");
        int before = ApiServer.store().activities.size();
        click(publish.tvTitleRight);
        final ShadowActivity shadow = shadowOf(publish);
        // Waits for any started activity, because the payment page opens only after the server
        // answers.
        until(() -> shadow.peekNextStartedActivity() != null);
        AtyFree free = next(publish, AtyFree.class);
        assertTrue(shadowOf(free.webViewDetail).getLastLoadDataWithBaseURL().data.contains("发布活动需要10积分"));
        // The refused release stores no activity.
        assertEquals(before, ApiServer.store().activities.size());
    }
}
