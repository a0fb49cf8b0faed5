/*
 * Clips its drawn content to an oval that fills the view and is rebuilt whenever the size changes;
 * a non-square view shows an ellipse.
 */
package com.cyberia.tourGuide.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside an oval, as the avatars and category icons are shown.
 */
public class RoundedImageView extends ImageView {
    private final Path clip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset clears the oval of the old size before the new one is added.
        clip.reset();
        clip.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clip);
        // Only what onDraw draws is clipped. View draws the background before onDraw, so a
        // background stays rectangular.
        super.onDraw(canvas);
        canvas.restore();
    }
}
