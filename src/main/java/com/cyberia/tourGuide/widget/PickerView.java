/*
 * Draws a scrolling list of strings around a selected index. onDraw places each row by its
 * distance from the middle plus scrollOffset, and onTouchEvent moves that offset and shifts the
 * index each time the offset passes half a row. On release a shared timer posts a message every 10
 * ms to the FlingHandler, and onScrollStopped reports the middle value.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A wheel of text values: the selected value sits in the middle row, its neighbours above and
 * below. Dragging turns the wheel; on release it settles on the nearest value and reports it.
 */
public class PickerView extends View {
    private static final int DEFAULT_ROWS = 5;
    private static final int ROW_DP = 40;
    private static final int SELECTED_COLOR = Color.parseColor("#222222");
    private static final int OTHER_COLOR = Color.parseColor("#999999");
    // One timer thread serves every wheel.
    private static final Timer TIMER = new Timer(true);

    private final List<String> data = new ArrayList<String>();
    private int selected;
    /**
     * A float, so a fractional row count is allowed; it sets both the default height and the
     * height of each row.
     */
    private float rows = DEFAULT_ROWS;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FlingHandler handler = new FlingHandler(this);
    private OnValueChangeListener listener;

    /**
     * Pixels the middle row is shifted from the centre, positive downward; it stays within half a
     * row except while dragging past the first or last value.
     */
    float scrollOffset;
    TimerTask scrollTask;

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> values) {
        data.clear();
        data.addAll(values);
        // The selection goes back to the first value without telling the listener; the values are
        // copied into the view's own list.
        selected = 0;
        invalidate();
    }

    /**
     * The wheel shows this many rows; the text is sized to fit a row.
     */
    public void setTextSize(float rows) {
        if (rows > 0) {
            this.rows = rows;
            // The measured height depends on rows, so a new layout pass is needed as well as a
            // redraw.
            requestLayout();
            invalidate();
        }
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            scrollOffset = 0;
            invalidate();
            // Unlike setData, this reports the value at once; an index outside the list, such as
            // -1 from setSelectedItem with an unknown string, is ignored.
            onScrollStopped();
        }
    }

    public void setSelectedItem(String item) {
        setSelectedIndex(data.indexOf(item));
    }

    public void setSelected(String item) {
        setSelectedItem(item);
    }

    public void setSelected(int index) {
        setSelectedIndex(index);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called once the wheel stands still: reports the value in the middle row.
     */
    void onScrollStopped() {
        if (listener != null && selected < data.size()) {
            listener.onValueChanged(this, data.get(selected));
        }
    }

    private float rowHeight() {
        return getHeight() / rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows at 40 dp on a density 2 screen give 400 px; an EXACTLY spec overrides this,
        // and the rows are then stretched to fit.
        int height = (int) (rows * ROW_DP * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        // With 5 rows reach is 3, so up to seven values are drawn, one more on each side than
        // fits, and a row sliding in during a drag is already drawn.
        int reach = (int) (rows / 2) + 1;
        for (int i = selected - reach; i <= selected + reach; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + (i - selected) * row + scrollOffset;
            // distance is 0 in the middle and 1 at the top or bottom edge; at the edge the text is
            // 0.35 of a row high with alpha 102, against 0.5 and 255 in the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(row * (0.5f - 0.15f * distance));
            paint.setColor(i == selected ? SELECTED_COLOR : OTHER_COLOR);
            paint.setAlpha((int) (255 * (1 - 0.6f * distance)));
            canvas.drawText(data.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finger landing stops any settling in progress, so the wheel follows the touch
                // from where it is.
                cancelScrollTask();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with 80 px rows: a 100 px drag down from offset 0 gives 100, above 40,
                // so the value above is selected and the offset drops to 20.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // A drag past half a row moves the selection one value, up to the list's ends.
                while (scrollOffset > row / 2 && selected > 0) {
                    selected--;
                    scrollOffset -= row;
                }
                while (scrollOffset < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    scrollOffset += row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startScrollTask();
                break;
            default:
                break;
        }
        return true;
    }

    // Settles the wheel: the handler moves the offset back to 0 a little on each tick.
    private void startScrollTask() {
        // Cancelling first keeps one settling task per wheel; the timer thread only posts messages
        // and never touches the offset itself.
        cancelScrollTask();
        scrollTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendMessage(handler.obtainMessage());
            }
        };
        TIMER.schedule(scrollTask, 0, 10);
    }

    private void cancelScrollTask() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    public interface OnValueChangeListener {
        void onValueChanged(View view, String value);
    }
}
