/*
 * A thin layer over ConfirmDialog that renames its setters and adapts a left/right button listener
 * onto its confirm/cancel listener.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;

/**
 * ConfirmDialog under the names that the tip dialogs use: a title, a text and a left and a right
 * button.
 */
public class CommonDialog extends ConfirmDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public void setTitleText(int resId) {
        setTitleRes(resId);
    }

    /**
     * The String form goes to setTitle3, while the resource form goes to setTitleRes.
     */
    public void setTitleText(String title) {
        setTitle3(title);
    }

    public void setContentText(String content) {
        setContent(content);
    }

    public void setRigthBtnVisible(boolean visible) {
        setRightVisible(visible);
    }

    public void setOnDialogViewClickListener(final OnDialogViewClickListener listener) {
        // Confirm is the right button and cancel the left; the listener is called without a null
        // check, so it must not be null.
        setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onRightButtonClick();
            }

            @Override
            public void onCancel() {
                listener.onLeftButtonClick();
            }
        });
    }

    public interface OnDialogViewClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}
