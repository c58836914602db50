/*
 * Shows CustomDatePicker's date-only dialog and reads its NumberPicker wheels from the view tree.
 * It checks the date each positive click hands to the listener. The cases are a preset birthday, a
 * placeholder text that preselects the range end with a day clamped to the month's length, and a
 * cancel that hands nothing on.
 */
package com.dorretro.vacation.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerTest {
    /**
     * Collects each string passed to the listener, in call order, across the three dialogs.
     */
    private final List<String> picked = new ArrayList<>();

    /**
     * Walks the views depth first, so the wheels come out in layout order; the test takes 0 as
     * year, 1 as month, 2 as day and 3 as the hidden time wheel.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private AlertDialog show(CustomDatePicker picker, String time) {
        picker.show(time);
        // The picker's dialog is fetched as the latest one Robolectric recorded, so each show must
        // come right before this call.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void handsTheChosenDateToTheListenerWithinItsRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                picked.add(time);
            }
        }, "1930-01-01 00:00", "2020-06-30 12:00");
        picker.showTime(false);
        picker.setLoop(false);

        // the birthday shown is preselected; the user turns the year and the month
        AlertDialog dialog = show(picker, "1990-05-06");
        List<NumberPicker> wheels = wheels(dialog.getWindow().getDecorView(), new ArrayList<NumberPicker>());
        assertEquals(View.GONE, wheels.get(3).getVisibility());
        wheels.get(0).setValue(1991);
        wheels.get(1).setValue(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The day 06 is kept from the preset date, and the time is 00:00 because the time wheel is
        // hidden.
        assertEquals("1991-02-06 00:00", picked.get(0));

        // no date yet ("请选择出生日期"): the end of the range is preselected; a day past the month's end is its last day
        dialog = show(picker, "请选择出生日期");
        wheels = wheels(dialog.getWindow().getDecorView(), new ArrayList<NumberPicker>());
        assertEquals(2020, wheels.get(0).getValue());
        wheels.get(0).setValue(2019);
        wheels.get(1).setValue(2);
        wheels.get(2).setValue(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Day 30 in February 2019 is clamped to 28; 12:00 comes from the range end.
        assertEquals("2019-02-28 12:00", picked.get(1));

        // cancel hands nothing on
        dialog = show(picker, "1990-05-06");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still 2, from the two earlier confirms.
        assertEquals(2, picked.size());
    }
}
