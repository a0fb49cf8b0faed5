package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogTest {

    public static class Host extends Activity implements DatePickerDialog.DatePickerListener {
        String date;
        int requestCode = -1;
        double millis;

        @Override
        public void onDatePicked(String date, int requestCode, double millis) {
            this.date = date;
            this.requestCode = requestCode;
            this.millis = millis;
        }
    }

    @Test
    public void pickedMomentGoesToTheActivityWithItsRequestCode() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MAY, 6, 9, 30, 0);
        start.set(Calendar.MILLISECOND, 0);
        TextView endDate = new TextView(host);

        DatePickerDialog picker = new DatePickerDialog(host, "2024年05月06日 09:30", start.getTimeInMillis(), 0);
        picker.show(host, 1);
        picker.attachTo(endDate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, host.requestCode);
        assertEquals("2024年05月06日 09:30", host.date);
        assertEquals(start.getTimeInMillis(), host.millis, 0);
        assertEquals("2024年05月06日 09:30", endDate.getText().toString());
    }
}
