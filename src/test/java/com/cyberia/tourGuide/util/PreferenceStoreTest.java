package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void voucherCountWrittenByPreferenceUtilsIsReadByPreferencesUtils() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putInt(context, "key_user_voucher_count_42", 3);

        assertEquals(3, PreferencesUtils.getInt(context, "key_user_voucher_count_42", 0));
        assertEquals(0, PreferencesUtils.getInt(context, "key_user_voucher_count", 0));
    }
}
