/*
 * Opens the sign-up list of activity 1 from its detail screen as logged-in seed user 1, waits for
 * the signed-up names to show, then taps the one visible cancel button. It then checks the
 * server's store: entry (1, 1) must be gone while entry (3, 1) stays, and the list must drop the
 * cancelled row. DetailScreens supplies the login, the hop to the started screen and the search
 * for a visible view.
 */
package com.dorretro.vacation.activity;

import com.dorretro.vacation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static com.dorretro.vacation.StartApp.until;
import static com.dorretro.vacation.StartApp.click;
import static com.dorretro.vacation.activity.DetailScreens.next;
import static com.dorretro.vacation.activity.DetailScreens.shown;
import static com.dorretro.vacation.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The sign-up list of activity 1, where seed user 1 has signed up. */
@RunWith(RobolectricTestRunner.class)
public class AtySubmitListTest {

    @Before
    public void setUp() {
        // Restarts the fake server with fresh data before each test, so a cancel in one run cannot
        // change the store seen by the next.
        DetailScreens.login();
    }

    @Test
    public void listsAndCancelsOwnSignUp() {
        AtyDetail detail = AtyDetailTest.open(1);
        assertEquals("报名名单", detail.textViewSubmit.getText().toString());
        // The detail screen only records the started intent; next checks that it targets
        // AtySubmitList before building the screen from it.
        click(detail.textViewSubmit);
        final AtySubmitList list = next(detail, AtySubmitList.class);
        until(() -> texts(list.getWindow().getDecorView()).contains("王强"));
        // the cancel shows on the own row only
        click(shown(list.xrecyclerviewPaylist, R.id.textView_cancle));
        // Polled because the cancel reaches the store asynchronously; the next line then checks
        // that only this one sign-up entry was removed.
        until(() -> ApiServer.store().signUp(1, 1) == null);
        assertNotNull(ApiServer.store().signUp(3, 1));
        until(() -> !texts(list.getWindow().getDecorView()).contains("李明"));
    }
}
