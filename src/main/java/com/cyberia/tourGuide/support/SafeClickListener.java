/*
 * Calls onValidClick only when ClickUtils.isFastDoubleClick says the click is not a fast repeat.
 * Otherwise the click is dropped silently.
 */
package com.cyberia.tourGuide.support;

import android.view.View;

import com.cyberia.tourGuide.util.ClickUtils;

/**
 * 防抖动的点击监听事件
 */
public abstract class SafeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastDoubleClick()) {
            onValidClick(v);
        }
    }

    abstract public void onValidClick(View v);

}
