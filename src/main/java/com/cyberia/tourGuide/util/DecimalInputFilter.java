package com.cyberia.tourGuide.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would leave more than two characters after the decimal point.
 */
class DecimalInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit. Typing "1" after "3.14" gives "3.141",
        // which is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS) {
            // Returning the span being replaced keeps the old text; null accepts the edit as
            // typed.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
