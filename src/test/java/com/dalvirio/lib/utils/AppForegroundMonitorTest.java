/*
 * Checks under Robolectric that AppForegroundMonitor, registered as activity lifecycle callbacks,
 * tells its listeners when the last started activity stops and when one starts again. It must stay
 * silent when one activity hands over to another. A second listener removes itself inside
 * onBackground, and delivery to the first listener must still go through.
 */
package com.dalvirio.lib.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppForegroundMonitorTest {

    @Test
    public void tellsListenersOfBackgroundAndForegroundButNotOfSwitches() {
        Application app = RuntimeEnvironment.getApplication();
        AppForegroundMonitor monitor = AppForegroundMonitor.getInstance();
        // The monitor only sees lifecycle events after this registration; both the registration
        // and the listener are undone at the end, so later tests start without them.
        app.registerActivityLifecycleCallbacks(monitor);
        final List<String> events = new ArrayList<>();
        AppForegroundMonitor.ForegroundListener listener = new AppForegroundMonitor.ForegroundListener() {
            @Override
            public void onBackground() {
                events.add("background");
            }

            @Override
            public void onForeground() {
                events.add("foreground");
            }
        };
        monitor.addListener(app, listener);
        // a listener that removes itself while the others are told
        monitor.addListener(app, new AppForegroundMonitor.ForegroundListener() {
            @Override
            public void onBackground() {
                monitor.removeListener(app, this);
            }

            @Override
            public void onForeground() {
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // switching activities: the second starts before the first stops
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // second is already started when first stops, so at least one activity stays started and
        // no event may fire.
        first.pause().stop();
        assertEquals(new ArrayList<String>(), events);

        // Stopping the only started activity reports background, and starting it again reports
        // foreground, in that order.
        second.pause().stop();
        second.start();
        assertEquals(Arrays.asList("background", "foreground"), events);

        second.stop();
        monitor.removeListener(app, listener);
        app.unregisterActivityLifecycleCallbacks(monitor);
    }
}
