/*
 * Wraps an android.app.Dialog around a content view, either inflated from a layout id or passed
 * in, and gives it one fixed setup: a themed, centred, animated dialog that back or an outside
 * touch can cancel. Each public constructor sets context and contentView first and then calls
 * setupDialog, which needs contentView. Subclasses read the shared protected fields and can hook
 * into inflation through onContentInflated. Several pairs of public methods are aliases that
 * forward to one implementation, so overriding the target changes both.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

public class BaseDialog2 {
    protected Context context;
    protected Dialog dialog;
    protected View contentView;

    /**
     * Assigns nothing, so context, dialog and contentView stay null. show and dismiss then do
     * nothing, and other methods that touch dialog or contentView need the subclass to assign
     * those fields first.
     */
    protected BaseDialog2(Context context) {}

    public BaseDialog2(Context context, int layoutResId) {
        this.context = context;
        this.contentView = inflateContent(layoutResId);
        setupDialog();
    }

    public BaseDialog2(Context context, int layoutResId, String title) {
        this.context = context;
        this.contentView = inflateContent(layoutResId);
        ((TextView)contentView.findViewById(R.id.title)).setText(title);
        setupDialog();
    }

    public void setTitle(String title) {
        TextView tv = (TextView) contentView.findViewById(R.id.title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    private View inflateContent(int layoutResId) {
        // Inflated with no parent, so layout parameters declared on the layout's root view are not
        // applied.
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        // The hook runs inside this class's constructor, before any subclass field initializer or
        // constructor body, so an override cannot rely on subclass fields.
        onContentInflated(view);
        return view;
    }

    public BaseDialog2(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
        setupDialog();
    }


    protected void onContentInflated(View contentView) {}

    protected void setupDialog() {
        // Replaces any previous dialog. Cancel by back and by outside touch both start as true and
        // can be changed later through the setters below.
        dialog = new Dialog(context, R.style.dialog_view_theme);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.dialog_view_animation);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
    }

    // 支持子类覆盖展示逻辑
    public void setGravity3(int gravity) {
        // setGravity forwards here, so an override changes both entry points. The dialog must
        // already exist.
        dialog.getWindow().setGravity(gravity);
    }

    public void show() {
        // Showing a visible dialog or dismissing a hidden one does nothing, and a null dialog is
        // ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void setGravity(int gravity) {
        setGravity3(gravity);
    }

    public void setDialogCancelable(boolean cancelable) {
        // No null check, so only call this after setupDialog has created the dialog.
        dialog.setCancelable(cancelable);
    }

    public void setCancelable(boolean cancelable) {
        setDialogCancelable(cancelable);
    }

    // The tip layouts show their text in the title view.
    public void setTipText(String text) {
        setTitle(text);
    }

    public void setTips(String text) {
        setTitle(text);
    }

    public void setMessage(String text) {
        setTitle(text);
    }
    /**
     * 设置弹出框大小 ,全屏宽度
     */
    public void setFullWidth(boolean fullScreenWidth) {
        // Only edits the attributes object the window returns. A false flag or a null dialog
        // leaves the size untouched.
        if (fullScreenWidth == true && dialog != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow()
                    .getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 对话框整个大小由内部的布局大小撑住
     */
    public void setWrapContent(){
        // A null dialog is ignored. Unlike setFullWidth, there is no flag to skip the change.
        if (dialog != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow()
                    .getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 触摸外部是否取消对话框
     * @param cancelable
     */
    public void setCanceledOnOutsideTouch(boolean cancelable){
        // Same precondition as setDialogCancelable: dialog must be non-null.
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        setCanceledOnOutsideTouch(cancelable);
    }
}
