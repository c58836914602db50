/*
 * Opens AtyDetail either through its start helper or by tapping a home-list row, waits for the
 * title and the sign-up list to load, and compares what is shown with the ApiServer's Store: the
 * author, images, sign-ups, like state and delete icon. The other tests drive the like toggle, the
 * sign-up that the agreement box gates through AtyConfirm, deleting the user's own activity, and
 * the place on the Baidu map. open() is shared with AtyPinlunTest.
 */
package com.dorretro.vacation.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.dorretro.vacation.R;
import com.dorretro.vacation.StartApp;
import com.dorretro.vacation.bdmap.activity.LocateBDActivity;
import com.dorretro.vacation.fragment.FragmentSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import server.Store;

import static com.dorretro.vacation.StartApp.click;
import static com.dorretro.vacation.StartApp.texts;
import static com.dorretro.vacation.StartApp.until;
import static com.dorretro.vacation.activity.DetailScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen against the server stand-in, logged in as seed user 1. */
@RunWith(RobolectricTestRunner.class)
public class AtyDetailTest {

    @Before
    public void setUp() {
        DetailScreens.login();
    }

    /** Opens the detail of an activity the way the home list's adapter does, and waits for it. */
    static AtyDetail open(int id) {
        Application app = RuntimeEnvironment.getApplication();
        AtyDetail.start(app, id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // start queues the intent on the application rather than on an activity, so the intent is
        // taken from the application's shadow.
        final AtyDetail detail = Robolectric.buildActivity(AtyDetail.class, intent).setup().get();
        // Loading counts as done either when the title and at least one sign-up are shown, or when
        // textView_noOne is visible for an activity that has no sign-ups; && binds tighter than
        // ||.
        until(() -> detail.textViewTitle.getText().length() > 0 && detail.recyclerviewSubmitlist.getAdapter().getItemCount() > 0
                || detail.textView_noOne.isShown());
        return detail;
    }

    @Test
    public void opensFromTheHomeListWithItsImagesAndSignUps() {
        MainActivity main = StartApp.launch().get();
        final RecyclerView list = (RecyclerView) FragmentSwitcher.getInstance(main, 0).homeFragment.getView()
                .findViewById(R.id.xrecyclerview_homt_hot);
        // Waits until more than two rows exist and row 1 has been laid out, so that its view
        // holder can be read.
        until(() -> list.getAdapter().getItemCount() > 2 && list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        final String title = ((TextView) row.findViewById(R.id.textView_gamename)).getText().toString();
        click(row);
        final AtyDetail detail = Robolectric.buildActivity(AtyDetail.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Store store = ApiServer.store();
        // The first Store activity whose title matches the tapped row is the one compared against
        // the screen.
        final Store.Activity shown = store.activities.stream().filter(a -> a.title.equals(title)).findFirst().get();
        final long signs = store.signUps.stream().filter(x -> x.activityId == shown.id).count();
        // The number of rows must equal the Store's count for that activity, so 3 sign-ups there
        // means exactly 3 rows.
        until(() -> title.equals(detail.textViewTitle.getText().toString())
                && detail.recyclerviewSubmitlist.getAdapter().getItemCount() == signs);
        assertEquals(store.user(shown.uid).nickname, detail.textViewAuthor.getText().toString());
        assertEquals(shown.pictureGroup.size(), detail.recyclerImageslist.getAdapter().getItemCount());
        for (Store.SignUp x : store.signUps) {
            if (x.activityId == shown.id) assertTrue(texts(detail.recyclerviewSubmitlist).contains(x.realname));
        }
        // The like state and the delete icon both depend on the viewer being user 1.
        assertEquals(store.liked(1, shown.id), detail.imageViewLike.isSelected());
        assertEquals(shown.uid == 1, detail.imageViewDel.isShown());
        // the organizer's profile
        click(detail.imageViewUser);
        assertEquals(AtyFriendInfo.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likesAndUnlikes() {
        final AtyDetail detail = open(2);
        assertFalse(detail.imageViewLike.isSelected());
        click(detail.imageViewLike);
        // The click returns before the server answers; until waits for the icon to flip, and after
        // that the Store must agree.
        until(detail.imageViewLike::isSelected);
        assertTrue(ApiServer.store().liked(1, 2));
        click(detail.imageViewLike);
        until(() -> !detail.imageViewLike.isSelected());
        assertFalse(ApiServer.store().liked(1, 2));
    }

    @Test
    public void signsUpBehindTheAgreement() {
        final AtyDetail detail = open(2);
        click(detail.textViewSubmit);
        // Without the agreement box ticked, submitting starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail.textViewagree);
        Intent agreement = shadowOf(detail).getNextStartedActivity();
        assertEquals(AtyWebView.class.getName(), agreement.getComponent().getClassName());
        // The agreement page must be opened with web id 0; -1 is only the fallback for a missing
        // extra.
        assertEquals(0, agreement.getIntExtra(AtyWebView.EXTRA_WEB_ID, -1));
        click(detail.checkBoxAgree);
        click(detail.textViewSubmit);
        final AtyConfirm confirm = next(detail, AtyConfirm.class);
        until(() -> confirm.textViewActivitTitle.getText().length() > 0);
        confirm.editTextUserName.setText("李明");
        confirm.editTextPhone.setText("13800000000");
        click(confirm.buttonConfirm);
        until(confirm::isFinishing);
        assertEquals("李明", ApiServer.store().signUp(1, 2).realname);
        // SIGN_SUCCESS reloads the detail: the new sign-up is listed
        until(() -> texts(detail.getWindow().getDecorView()).contains("李明"));
    }

    @Test
    public void deletesOwnActivity() {
        // Activity 4 belongs to user 1, so its delete icon is shown.
        final AtyDetail detail = open(4);
        assertTrue(detail.imageViewDel.isShown());
        click(detail.imageViewDel);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_confirm));
        until(detail::isFinishing);
        // After the confirmed delete, the Store no longer finds activity 4.
        assertNull(ApiServer.store().activity(4));
    }

    @Test
    public void showsThePlaceOnTheMap() {
        AtyDetail detail = open(1);
        click(detail.textViewlocation);
        LocateBDActivity map = next(detail, LocateBDActivity.class);
        assertEquals("北京市香山集合点", ((TextView) map.findViewById(R.id.toolbar_adress)).getText().toString());
        // the info window on the map, at the activity's coordinates
        MapView mapView = map.findViewById(R.id.am_map);
        assertTrue(texts(mapView).contains("北京市香山集合点"));
        // The map must be centred on the activity's latitude and longitude, to within 1e-9.
        assertEquals(39.99, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(116.19, mapView.getMap().getMapStatus().target.longitude, 1e-9);
    }
}
