package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round seek bar; callers only name it and its progress listener.
 */
public class CircularSeekBar extends View {

    public CircularSeekBar(Context context) {
        super(context);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands over the bar that changed together with its new int progress.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, int progress);
    }
}
