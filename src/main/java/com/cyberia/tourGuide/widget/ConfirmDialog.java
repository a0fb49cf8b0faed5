/*
 * Two-button confirmation dialog built on BaseDialog2. The superclass constructor inflates the
 * layout and builds the dialog, then initViews looks up the title, message and two button views by
 * id and routes button clicks here. A click is ignored if ClickUtils reports a fast click.
 * Otherwise the left button calls onCancel, the right one calls onConfirm, and the dialog is
 * dismissed. Many setters are aliases, and the Callback overload adapts left and right callbacks
 * onto the same ConfirmListener.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ClickUtils;

/**
 * 确认提示弹窗
 */
public class ConfirmDialog extends BaseDialog2 implements View.OnClickListener {
    private TextView contentView2;
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleView;
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        this(context, R.layout.layout_dialog);
    }

    // 支持自定义布局
    public ConfirmDialog(Context context, int layoutResId) {
        // The superclass constructor runs the empty onContentInflated hook, so views are looked up
        // only afterwards, in initViews.
        super(context, layoutResId);
        initViews();
    }

    @Override
    protected void onContentInflated(View contentView) {
    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        contentView2 = (TextView) contentView.findViewById(R.id.tv_dialog_content);
        leftButton = (TextView) contentView.findViewById(R.id.btn_dialog_left);
        rightButton = (TextView) contentView.findViewById(R.id.btn_dialog_right);
        // Only the click wiring tolerates a layout without these ids. The text setters below
        // dereference their views directly, so a custom layout must provide every view whose
        // setter is used.
        if (leftButton != null) {
            leftButton.setOnClickListener(this);
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(this);
        }
    }

    public void setContent(String message) {
        contentView2.setText(message);
    }

    public void setContentRes(int messageResId) {
        contentView2.setText(messageResId);
    }

    public void setLeftText(String text) {
        leftButton.setText(text);
    }

    public void setRightText(String text) {
        rightButton.setText(text);
    }

    public void setLeftTextRes(int resId) {
        leftButton.setText(resId);
    }

    public void setRightTextRes(int resId) {
        rightButton.setText(resId);
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    public void setTitle3(String title) {
        titleView.setText(title);
    }

    /**
     * Overloads the inherited setTitle(String), which writes to R.id.title. This overload writes
     * to tv_dialog_title instead.
     */
    public void setTitle(int resId) {
        setTitleRes(resId);
    }

    /**
     * Overrides the base setMessage, which writes to the title view, so here the message goes to
     * the content view.
     */
    public void setMessage(String message) {
        setContent(message);
    }

    public void setMessage(int messageResId) {
        setContentRes(messageResId);
    }

    /**
     * Not an override, because the base inflateContent is private. This public method only sets
     * the message text from a resource.
     */
    public void inflateContent(int messageResId) {
        setContentRes(messageResId);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_dialog_left:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_dialog_right:
                if (listener != null ) {
                    listener.onConfirm();
                }
                break;
        }
        // Reached after either button, whether or not a listener is set. A fast click returns
        // earlier and skips the dismiss too.
        dismiss();
    }

    // getter 方法
    public View getView() {return contentView;}
    public Dialog getDialog() {return dialog;}
    /**
     * Returns the message TextView, not the root layout. getView returns the root.
     */
    public TextView getContentView() {return contentView2;}
    public TextView getLeftButton() {return leftButton;}
    public TextView getRightButton() {return rightButton;}
    /**
     * Return the same views as getLeftButton and getRightButton.
     */
    public TextView getCancelButton() {return leftButton;}
    public TextView getConfirmButton() {return rightButton;}
    public void setRightVisible(boolean visible) {
        if (rightButton != null) {
            // Uses GONE, so a hidden button also gives up its space in the layout.
            rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        setListener(listener);
    }

    // The left button answers onLeftClick, the right one onRightClick.
    public void setListener(final Callback callback) {
        setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                callback.onRightClick();
            }

            @Override
            public void onCancel() {
                callback.onLeftClick();
            }
        });
    }

    //region 确认回调接口
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    public interface Callback {
        void onLeftClick();
        void onRightClick();
    }
    //endregion
}
