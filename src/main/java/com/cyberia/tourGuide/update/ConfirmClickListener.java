/*
 * Positive-button handler of the update prompt. It closes the prompt and opens UpdateDialog's
 * progress dialog in its place; it starts no download thread itself.
 */
package com.cyberia.tourGuide.update;

import android.content.DialogInterface;

/**
 * 下载按钮的监听
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {

    final UpdateDialog owner;

    ConfirmClickListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        // 显示下载对话框
        owner.showProgressDialog();
    }
}
