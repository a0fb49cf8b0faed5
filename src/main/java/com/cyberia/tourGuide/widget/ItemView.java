/*
 * Lays out a horizontal row of a text label followed by a FrameLayout that takes the remaining
 * width and holds views passed to addContent. The constructor reads text, size and color from the
 * ItemView styleable attributes, falls back to black and 17 when they are absent, then applies the
 * shared font to the whole row.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;

public class ItemView extends LinearLayout {
    private ColorStateList textColor;
    private String text;
    private int textSize;

    TextView label;
    FrameLayout container;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ItemView, 0, 0);
        for (int i = 0, n = a.getIndexCount(); i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
            // Cases are positions within the R.styleable.ItemView array, so they follow that
            // array's attribute order.
            case 0:
                text = a.getString(i);
                break;
            case 1:
                // Read in pixels; setLabelSize converts it back to scaled units.
                textSize = a.getDimensionPixelSize(attr, (int) textSize);
                break;
            case 2:
                textColor = a.getColorStateList(attr);
                break;
            }
        }

        // Makes the whole row respond to clicks, not just its children.
        setClickable(true);
        label = new TextView(context);
        LayoutParams paramLabel = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 0 keeps the label at its text width while the container's weight 1 takes the
        // remaining space.
        paramLabel.weight = 0;
        paramLabel.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(paramLabel);
        label.setText(text);

        setLabelColor(textColor != null ? textColor : ColorStateList
                .valueOf(Color.BLACK));

        // The fallback 17 is also treated as pixels, e.g. at scaledDensity 2 it becomes 8.5 sp.
        setLabelSize(textSize != 0 ? textSize : 17);

        container = new FrameLayout(context);
        LayoutParams paramContent = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramContent.weight = 1;
        paramContent.gravity = Gravity.CENTER_VERTICAL;
        container.setLayoutParams(paramContent);

        addView(label);
        addView(container);
        FontManager.getInstance().applyFont(this);
    }

    public TextView getLabel() {
        return label;
    }

    /**
     * Only the list's default color is applied, so state-specific colors such as pressed are not
     * shown.
     */
    public void setLabelColor(ColorStateList color) {
        label.setTextColor(color.getDefaultColor());
    }

    /**
     * TextView.setTextSize(float) takes sp, so the pixel size is divided by scaledDensity, e.g. 34
     * px at 2 gives 17 sp.
     */
    public void setLabelSize(float size) {
        Context c = getContext();
        // Falls back to system resources when no context is available.
        Resources r = c != null ? c.getResources() : Resources.getSystem();
        float actualSize = size / r.getDisplayMetrics().scaledDensity;
        label.setTextSize(actualSize);
    }

    public void addContent(View content) {
        container.addView(content);
    }
}
