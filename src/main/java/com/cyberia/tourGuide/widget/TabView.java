/*
 * A checkable text view that, when checked, draws a straight indicator line in a fixed colour near
 * its bottom edge. Depending on indicatorMode, the line spans the full width or is centred at
 * indicatorWidth.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.cyberia.tourGuide.util.DisplayUtils;

/**
 * tab widget
 */
public class TabView extends CheckedTextView
{
	private Paint linePaint;
	private int indicatorWidth;
	private float bottomOffset;
	private int indicatorMode;

	private final int defaultStrokeWidth = 3;
	private final int defaultOffset = 0;
	private final int lineColor = 0xff2196F3;

	/**
	 * These are compile-time constants, so onDraw can use them as case labels, and the constructor
	 * picks modeFull.
	 */
	private final int modeFull = 1;
	private final int modeCentered = 2;

	public TabView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(DisplayUtils.dipToPxSize(context, defaultStrokeWidth));

		bottomOffset = DisplayUtils.dipToPx(context, defaultOffset);

		indicatorMode = modeFull;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (isChecked())
		{
			// Subtracting half the stroke keeps the whole line inside the view: height 100 px,
			// stroke 9 px and offset 0 give 95.5, cast to 95.
			int y = (int) (getHeight() - linePaint.getStrokeWidth() / 2 - bottomOffset);

			switch (indicatorMode)
			{
				case modeFull:
					canvas.drawLine(0, y, getWidth(), y, linePaint);
					break;

				case modeCentered:
					int x = (getWidth() - indicatorWidth) / 2;
					canvas.drawLine(x, y, x + indicatorWidth, y, linePaint);
					break;
			}

		}
	}
}
