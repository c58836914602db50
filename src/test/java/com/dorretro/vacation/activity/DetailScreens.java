package com.dorretro.vacation.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorretro.vacation.bean.User;
import com.dorretro.vacation.session.UserSession;

import org.robolectric.Robolectric;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the detail-area tests: a logged-in seed user, following a started screen, a shown row button. */
class DetailScreens {

    /** Fresh server data and the seed user 1 (小李) logged in. */
    static void login() {
        ApiServer.start();
        User user = new User();
        user.setAccessToken("seed-token-1");
        UserSession.setUser(user);
    }

    /** Builds the screen that {@code from} has just started; it must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view with this id that is shown (rows hide the buttons not meant for the user). */
    static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
