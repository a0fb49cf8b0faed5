/*
 * Draws a 270-degree arc whose start angle comes from the uptime clock, one full turn per second,
 * and redraws itself about every 16 ms while visible. Color and stroke width come from styled
 * attributes, read once in the constructor. The arc's bounds follow the view's size and padding.
 */
package com.cyberia.tourGuide.widget.circularprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.cyberia.tourGuide.R;

/**
 * Indeterminate loading spinner: an arc (cpb_color, cpb_stroke_width) that turns while shown.
 */
public class CircularProgressBar extends View {
    private static final long TURN_MS = 1000;
    private static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
        int color = a.getColor(R.styleable.CircularProgressBar_cpb_color, Color.parseColor("#2F80ED"));
        float strokeWidth = a.getDimension(R.styleable.CircularProgressBar_cpb_stroke_width,
                3 * getResources().getDisplayMetrics().density);
        // The TypedArray must be recycled once its values are read.
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insetting by half the stroke keeps the stroke's outer edge inside the padded area.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                w - getPaddingRight() - inset, h - getPaddingBottom() - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 250 ms into a turn the arc starts at 90 degrees; the angle follows the clock, not the
        // number of frames drawn.
        float start = 360f * (SystemClock.uptimeMillis() % TURN_MS) / TURN_MS;
        canvas.drawArc(bounds, start, SWEEP, false, paint);
        if (getVisibility() == VISIBLE) {
            // Schedules the next frame; the loop stops once the view is not visible.
            postInvalidateDelayed(16);
        }
    }
}
