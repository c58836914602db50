/*
 * Checks the sign-up form on its own: it opens AtyConfirm for activity 3 through its start helper,
 * waits for the title to load, steps the head count with the add and remove buttons, then confirms
 * with required fields missing. Each refusal is a local toast, and the Store afterwards holds no
 * sign-up by user 1 for activity 3.
 */
package com.dorretro.vacation.activity;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static com.dorretro.vacation.StartApp.until;
import static com.dorretro.vacation.StartApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up form's own rules: head count steps, name and phone required. */
@RunWith(RobolectricTestRunner.class)
public class AtyConfirmTest {

    @Before
    public void setUp() {
        DetailScreens.login();
    }

    @Test
    public void countsHeadsAndRefusesWithoutNameOrPhone() {
        Application app = RuntimeEnvironment.getApplication();
        AtyConfirm.start(app, 3);
        // start only hands the intent to the application, so the activity is built from the intent
        // the application's shadow recorded.
        final AtyConfirm confirm = Robolectric.buildActivity(AtyConfirm.class, shadowOf(app).getNextStartedActivity()).setup().get();
        until(() -> confirm.textViewActivitTitle.getText().length() > 0);
        assertEquals("亲子烘焙课堂", confirm.textViewActivitTitle.getText().toString());

        click(confirm.imageViewAdd);
        click(confirm.imageViewAdd);
        click(confirm.imageViewDel);
        // Two adds and one remove leave 2, which means the count starts at 1.
        assertEquals("2", confirm.textViewNum.getText().toString());
        click(confirm.imageViewDel);
        click(confirm.imageViewDel);
        // Two more removes from 2 still leave 1, so the count never drops below 1.
        assertEquals("1", confirm.textViewNum.getText().toString());

        click(confirm.buttonConfirm);
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        confirm.editTextUserName.setText("李明");
        click(confirm.buttonConfirm);
        assertEquals("电话不能为空！", ShadowToast.getTextOfLatestToast());
        // No request was sent, so user 1 has no sign-up for activity 3.
        assertNull(ApiServer.store().signUp(1, 3));
    }
}
