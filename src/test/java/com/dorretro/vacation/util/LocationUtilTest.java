package com.dorretro.vacation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorretro.vacation.constant.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    @Test
    public void valuesWrittenUnderOneNameAreReadUnderTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        // nothing stored yet: the readers give an empty text, the 3-argument ones their default
        assertEquals("", LocationUtil.readPref(context, PrefKeys.LATITUDE));
        assertEquals("", LocationUtil.getString(context, PrefKeys.LONGITUDE));
        assertFalse(LocationUtil.getBoolean(context, "ISREMEMBER", false));

        // MainActivity's fix, read by the home fragments (keys with the trailing space)
        LocationUtil.putString(context, PrefKeys.LATITUDE, "39.9151");
        LocationUtil.putString(context, PrefKeys.LONGITUDE, "116.404");
        assertEquals("39.9151", LocationUtil.readPref(context, "latitude "));
        assertEquals("116.404", LocationUtil.getString(context, "longitude "));
        assertEquals("", LocationUtil.readPref(context, "latitude"));

        // LoginPresenter's account, read back by AtyLogin; the token cleared by UserFragment and AtySetting
        LocationUtil.put(context, PrefKeys.USERNAME, "13800000000");
        LocationUtil.put(context, PrefKeys.ACCESS_TOKEN, "token-1");
        LocationUtil.putBoolean(context, "ISREMEMBER", true);
        assertEquals("13800000000", LocationUtil.getString(context, "username", ""));
        assertEquals("token-1", LocationUtil.getString(context, "access_token"));
        assertTrue(LocationUtil.getBoolean(context, "ISREMEMBER", false));
        LocationUtil.saveValue(context, "access_token", "");
        assertEquals("", LocationUtil.getString(context, PrefKeys.ACCESS_TOKEN, "none"));
        LocationUtil.putString(context, "access_token", "token-2");
        assertEquals("token-2", LocationUtil.readPref(context, PrefKeys.ACCESS_TOKEN));
    }
}
