/*
 * An EditText that adds nothing; its two constructors let it be built in code or inflated from
 * layout XML.
 */
package com.cyberia.tourGuide.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field of the password screen.
 */
public class ExEditText extends EditText {

    public ExEditText(Context context) {
        super(context);
    }

    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
