/*
 * Voucher choice dialog built on BaseDialog2, with a title and sure and close buttons. The
 * superclass constructor inflates and builds the dialog, then initViews wires both buttons to
 * onClick and sets a fixed title. A click that is not a fast click notifies the VoucherListener,
 * if one is set, and dismisses the dialog. slideUp animates the whole content view upward into
 * place.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ClickUtils;

/**
 * 优惠卷 dialog
 *
 */
public class VoucherDialog extends BaseDialog2 implements View.OnClickListener {
    private Context context3;
    private TextView titleView;
    private Button sureButton;
    private Button closeButton;
    private VoucherListener listener;
    private RelativeLayout contentLayout;

    public VoucherDialog(Context context) {
        this(context, R.layout.dialog_order_choose_voucher);
    }

    public VoucherDialog(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context3 = context;
        initViews();
    }

    @Override
    protected void onContentInflated(View contentView) {
    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.header_title);
        sureButton = (Button) contentView.findViewById(R.id.sure);
        closeButton = (Button) contentView.findViewById(R.id.close);

        // Both buttons must exist in the layout, because their listeners are set without null
        // checks.
        sureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // setTitleRes can replace this text after construction.
        titleView.setText("选择优惠券");
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.sure:
                if (listener != null) {
                    listener.onSure();
                }
                dismiss();
                break;
            case R.id.close:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
        }
    }

    public void setListener(VoucherListener listener) {
        this.listener = listener;
    }

    public void slideUp() {
        animateSlide(600, 0, true);
    }

    public void animateSlide(float start, float end, boolean isStartAnim) {
        // Animates contentView itself, from 600 pixels below up to its place over 300 ms, after
        // clearing any animation still running on it.
        contentView.clearAnimation();
        TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, start, end);
        translate.setDuration(300);
        translate.setAnimationListener(new VoucherSlideListener(this));
        contentView.setAnimation(translate);
        translate.start();
    }

    @Override
    public void setGravity3(int gravity) {
        // Only forwards, so setGravity and setGravity3 behave as in BaseDialog2.
        super.setGravity3(gravity);
    }

    // getter 方法
    public View getContentView() {
        return contentView;
    }

    public Dialog getDialog() {
        return dialog;
    }

    //region 弹窗回调接口
    public interface VoucherListener {
        void onSure();
        void onClose();
    }
    //endregion
}
