/*
 * Confirm-or-cancel dialog built on DialogView, using the dialog_order_choose_voucher layout and a
 * fixed header title. A click on either button that passes ExcessiveClickBlocker notifies the
 * optional OnDialogViewClickListener and then dismisses the dialog. popup slides the content in
 * from below.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ExcessiveClickBlocker;

public class ChooseVoucherDialog extends DialogView implements View.OnClickListener {
    private Button btn_commit, btn_cancel;
    private OnDialogViewClickListener dialogViewClick;
    private RelativeLayout mainView;
    private Context mContext;
    private TextView mTitle;

    public ChooseVoucherDialog(Context context) {
        this(context, R.layout.dialog_order_choose_voucher);
    }

    public ChooseVoucherDialog(Context context, int layout) {
        super(context, layout);
        this.mContext = context;
        init();
    }

    private void init() {
        mTitle = (TextView) view.findViewById(R.id.header_title);
        btn_commit = (Button) view.findViewById(R.id.sure);
        btn_cancel = (Button) view.findViewById(R.id.close);
        btn_commit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // The header starts with this fixed text, and setTitleText can replace it with a string
        // resource.
        mTitle.setText("选择优惠券");
    }

    @Override
    protected void onLoadLayout(View root) {

    }

    /**
     * 设置标题头后面的Text内容名称
     *
     * @param res 文本的res内容
     */
    public void setTitleText(int res) {
        mTitle.setText(res);
    }

    @Override
    public void onClick(View v) {
        if (!ExcessiveClickBlocker.isExcessiveClick()) {
            switch (v.getId()) {
                case R.id.close:
                    // The listener is optional, and the dialog is dismissed whether or not one is
                    // set.
                    if (dialogViewClick != null)
                        dialogViewClick.onCloseButtonClick();
                    dismissDialog();
                    break;
                case R.id.sure:
                    if (dialogViewClick != null)
                        dialogViewClick.onCommitButtonClick();
                    dismissDialog();
                    break;
                default:
                    break;
            }
        }
    }

    public void setClickListener(OnDialogViewClickListener dialogViewClick) {
        this.dialogViewClick = dialogViewClick;
    }

    public View getRootView() {
        return view;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Moves the whole root view from 600 pixels below into place over 300 ms. CalendarDialog, by
     * contrast, animates only an inner layout.
     */
    public void popup() {
        startAnimation(600, 0, true);
    }

    public void startAnimation(float starth, float endh, boolean isOpen) {
        // Clears any running animation first, so a new call replaces it.
        view.clearAnimation();
        TranslateAnimation trans = new TranslateAnimation(0, 0, starth, endh);
        trans.setDuration(300);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
        view.setAnimation(trans);
        trans.start();
    }

    /**
     * 设置dialog显示在窗体那个位置
     *
     * @param gravity
     */
    @Override
    public void setGravity(int gravity) {
        // Only delegates to DialogView.setGravity.
        super.setGravity(gravity);
    }

    public interface OnDialogViewClickListener {
        public void onCloseButtonClick();

        public void onCommitButtonClick();
    }

}
