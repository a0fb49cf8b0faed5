package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一个能自动创建ViewGroup子导游时间标签的自定义View 这个属于是一个比较肤浅的自定义View .
 * This layout implements a word wrapping view group where each row displays as many child views
 * as it can fit, wrapping to the next row as needed.
 */
public class WordWrapView2 extends ViewGroup {
    // 间隔像素
    private static final int GAP = 15;
    // 最大行数
    private int maxLines = 100;
    // 显示子view的最大个数
    private int maxChildren = 100;
    // 是否显示不完子视图
    private boolean isTruncated = false;
    // tag 左侧的空白
    private static final int PADDING_LEFT = 35;
    // tag 顶部和底部的空白
    private static final int PADDING_VERTICAL = 5;
    // tag 右侧的空白
    private static final int SPACING = 15;
    // tag id
    public int idBase = 100;
    OnItemSelectedListener listener;

    private static final int ZERO_OFFSET = 0;

    // 子View点击的回调接口
    public interface OnItemSelectedListener {
        public void onItemSelected(int id);
    }

    public WordWrapView2(Context context) {
        super(context);
    }

    public WordWrapView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int width = r-l;
        int xpos = ZERO_OFFSET;
        int ypos = ZERO_OFFSET;
        int row = 1;
        // Loop over the children
        for (int i = 0; i < childCount; i++) {
            final View child = this.getChildAt(i);
            // Ids are idBase plus the child index, so with idBase 100 the third child gets id 102;
            // reordering children changes their ids.
            child.setId(idBase+i);
            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();
            // childw + GAP 是子布局占用的横向像素
            xpos += childw + GAP;

            // 右侧像素不够时换行.
            if (xpos > width) {
                // After wrapping, the child starts at x 0, so xpos becomes its width plus GAP,
                // matching the GAP subtracted again in layout.
                xpos = childw + GAP + ZERO_OFFSET;
                row++;
            }

            // Row height uses the current child's height, so all rows are assumed to share one
            // child height.
            ypos = row * (childh+GAP);
            child.layout(xpos - childw-GAP + ZERO_OFFSET, ypos - childh, xpos-GAP, ypos);
            // 设置事件点击监听
            child.setOnClickListener(new ChildClickListener(this));

            // Layout stops past maxLines, leaving later children unplaced; isTruncated is never
            // reset, so it only trips once per view instance.
            if (row > maxLines && !isTruncated) {
                isTruncated = true;
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureW = MeasureSpec.getSize(widthMeasureSpec)+ZERO_OFFSET;
        int count = getChildCount();
        int xLeft = ZERO_OFFSET;
        int xRow = 1;
        int mh = 0;  // total height
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // 设置可以点击子View的Padding
            v.setPadding(PADDING_LEFT ,PADDING_VERTICAL ,SPACING ,PADDING_VERTICAL );
            // Measuring with spec 0 (UNSPECIFIED) gives each child its natural size, ignoring the
            // parent's width.
            v.measure(ZERO_OFFSET , ZERO_OFFSET); // get child independent size
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            // 累加子View宽度和间隔, 超出父布局宽度则换行
            xLeft += w+GAP;
            if (xLeft > measureW) {
                xLeft = w + ZERO_OFFSET;
                xRow++;
            }
            //可能超出父类的高度了,所以这样设置
            mh = xRow * (h+GAP);

            // hide extra rows if out of bounds
            if (xRow > maxLines) {
                v.setVisibility(View.GONE);
                break;
            } else {
                v.setVisibility(View.VISIBLE);
            }

            // hide chips if greater than max
            if (i>maxChildren) {
                v.setVisibility(View.GONE);
                break;
            } else {
                v.setVisibility(View.VISIBLE);
            }

        }
        setMeasuredDimension(measureW, mh);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMaxChildren() {
        return maxChildren;
    }

    public void setMaxChildren(int maxChildren) {
        this.maxChildren = maxChildren;
    }

}
