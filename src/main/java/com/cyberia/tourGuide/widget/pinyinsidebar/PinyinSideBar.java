/*
 * Draws 27 labels, A to Z then #, in equal rows over its height and maps a touch's Y to a row.
 * Down and move events report a letter and highlight it only when the touched row changes. Any
 * other action clears the highlight.
 */
package com.cyberia.tourGuide.widget.pinyinsidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter strip beside a city list: touching or sliding over a letter reports that letter.
 */
public class PinyinSideBar extends View {
    private static final int TOUCHED_COLOR = Color.parseColor("#2F80ED");
    private static final int LETTER_COLOR = Color.parseColor("#666666");
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener listener;
    /**
     * Row index currently highlighted; -1 means none.
     */
    private int touched = -1;

    public PinyinSideBar(Context context) {
        super(context);
    }

    public PinyinSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) LETTERS.length;
        paint.setTextAlign(Paint.Align.CENTER);
        // Example: a height of 540 gives 20 px rows and 16 px text if the width is at least 20.
        paint.setTextSize(Math.min(rowHeight * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? TOUCHED_COLOR : LETTER_COLOR);
            // Centered horizontally; the baseline is lifted by the descent so each letter sits
            // inside its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y 100 on a height of 540 gives 5.0, the letter F.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touched && index >= 0 && index < LETTERS.length) {
                    touched = index;
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            default:
                touched = -1;
                invalidate();
                break;
        }
        // Returning true keeps the later move and up events of the gesture coming to this view.
        return true;
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }
}
