package com.dorretro.vacation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBwApplicationTest {

    @Test
    public void theManifestsApplicationStartsAndKeepsItself() {
        AppBwApplication app = (AppBwApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppBwApplication.getInstance());
        assertNotNull(AppBwApplication.getAppContext());
    }
}
