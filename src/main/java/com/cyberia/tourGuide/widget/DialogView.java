package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.View;

/**
 * BaseDialog2 under the name that the newer dialogs use: {@code view} is the content view and
 * {@link #onLoadLayout} is the hook run on the inflated layout.
 */
public class DialogView extends BaseDialog2 {
    protected View view;

    public DialogView(Context context, View contentView) {
        super(context, contentView);
        // view is assigned only after the base constructor returns; before that, use the root
        // passed to onLoadLayout.
        view = this.contentView;
    }

    public DialogView(Context context, int layoutResId) {
        super(context, layoutResId);
        view = this.contentView;
    }

    @Override
    protected void onContentInflated(View contentView) {
        onLoadLayout(contentView);
    }

    /**
     * Empty by default; subclasses override it to find their views.
     */
    protected void onLoadLayout(View root) {
    }
}
