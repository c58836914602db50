/*
 * Exercises the comment list AtyPinlun: it opens the list from a detail screen, writes a comment
 * through AtyPublishDiss, and deletes comments through the confirm dialog, each time waiting for
 * the list to reload. comments() counts an activity's comments directly in the Store, so the
 * server's state is checked separately from what the screen shows.
 */
package com.dorretro.vacation.activity;

import com.dorretro.vacation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import server.Store;

import static com.dorretro.vacation.StartApp.until;
import static com.dorretro.vacation.StartApp.click;
import static com.dorretro.vacation.activity.DetailScreens.next;
import static com.dorretro.vacation.activity.DetailScreens.shown;
import static com.dorretro.vacation.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Comments of an activity, opened from its detail, logged in as seed user 1. */
@RunWith(RobolectricTestRunner.class)
public class AtyPinlunTest {

    @Before
    public void setUp() {
        DetailScreens.login();
    }

    /**
     * Walks every comment in the Store and counts those of the given activity; it returns 0 when
     * there are none.
     */
    private static int comments(int activityId) {
        int n = 0;
        for (Store.Comment c : ApiServer.store().comments) if (c.activityId == activityId) n++;
        return n;
    }

    @Test
    public void listsWritesAndDeletesAComment() {
        AtyDetail detail = AtyDetailTest.open(1);
        click(detail.imageViewPinlun);
        final AtyPinlun pinlun = next(detail, AtyPinlun.class);
        // The list is loaded once a seeded comment of activity 1 appears anywhere in the window.
        until(() -> texts(pinlun.getWindow().getDecorView()).contains("去年去过，风景很好！"));

        click(pinlun.buttonSubmitpl);
        final AtyPublishDiss write = next(pinlun, AtyPublishDiss.class);
        write.autoCompleteTextViewComment.setText("一起去！");
        click(write.buttonSubmit);
        until(write::isFinishing);
        // Activity 1 starts with two comments, so one posted comment makes 3.
        assertEquals(3, comments(1));
        until(() -> texts(pinlun.getWindow().getDecorView()).contains("一起去！"));

        // only the comments of user 1 show a delete icon; delete "一起去！" (the newest, first row)
        click(shown(pinlun.xrecyclerviewPinlunlist, R.id.imageView_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // The server count going back from 3 to 2 confirms the delete before the screen is
        // checked.
        until(() -> comments(1) == 2);
        until(() -> !texts(pinlun.getWindow().getDecorView()).contains("一起去！"));
        // Deleting a comment must leave the activity itself in place.
        assertNotNull(ApiServer.store().activity(1));
    }

    @Test
    public void deletingTheLastCommentEmptiesTheList() {
        // Activity 3's comment list is opened directly through its start helper, without a detail
        // screen.
        AtyPinlun.start(RuntimeEnvironment.getApplication(), 3);
        final AtyPinlun pinlun = Robolectric.buildActivity(AtyPinlun.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        until(() -> texts(pinlun.getWindow().getDecorView()).contains("孩子5岁可以参加吗"));
        click(shown(pinlun.xrecyclerviewPinlunlist, R.id.imageView_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // Once the last comment is deleted, the empty-list message textViewMessage appears.
        until(pinlun.textViewMessage::isShown);
        assertFalse(texts(pinlun.getWindow().getDecorView()).contains("孩子5岁可以参加吗"));
    }
}
