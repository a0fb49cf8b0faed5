/*
 * Sizes an ImageView to a fixed height-to-width ratio after normal measuring; with no positive
 * ratio it measures like a plain ImageView.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height is its width times the ratio (1.0 makes a square cell).
 */
public class RatioImageView extends ImageView {
    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Remeasures so a new ratio takes effect on a view already shown.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // The height spec is ignored; a width of 300 with ratio 0.75 gives a height of 225.
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
