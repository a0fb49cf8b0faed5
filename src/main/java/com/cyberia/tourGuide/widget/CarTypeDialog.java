/*
 * Shows a bottom-anchored dialog with three car-type buttons and reports the choice to a
 * CarTypeListener as a localized label plus a numeric code. The constructor inflates the layout,
 * wires the three buttons to this object's onClick and builds the dialog at the given size. show
 * and dismiss then just toggle it. A button click calls the listener first and dismisses the
 * dialog afterwards.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;

/**
 * CarTypeDialog
 */
public class CarTypeDialog implements View.OnClickListener {
    /**
     * Exposed so callers can pass these layout constants as the width or height constructor
     * argument.
     */
    public final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

    private Context context;
    private Dialog dialog;
    private CarTypeListener listener;
    /**
     * Stored as float but truncated to int when the layout params are built, so 540.9 becomes 540.
     */
    private float width;
    private int height;

    // 构造器
    public CarTypeDialog(Context context, float width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        initDialog();
    }

    /**
     * 初始化
     */
    private void initDialog() {
        View layOut = LayoutInflater.from(context).inflate(R.layout.dialog_car_type, null);
        FontManager.getInstance().applyFont(layOut);

        layOut.findViewById(R.id.car_type_low_btn).setOnClickListener(this);
        layOut.findViewById(R.id.car_type_mid_btn).setOnClickListener(this);
        layOut.findViewById(R.id.car_type_high_btn).setOnClickListener(this);

        dialog = new Dialog(context, R.style.dialog_view_theme);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_view_animation); // 添加动画
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // These params set the content view size. MATCH_PARENT and WRAP_CONTENT still work through
        // the float width because they are negative whole numbers that survive the int cast
        // unchanged.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) width, height);
        dialog.setContentView(layOut, params);
    }

    @Override
    public void onClick(View view) {
        // setListener must be called before any button is tapped, because the listener is used
        // without a null check. The codes are 0, 1 and 2 for the low, mid and high buttons.
        switch (view.getId()) {
            case R.id.car_type_low_btn:
                listener.onCarTypeSelected(context.getString(R.string.car_type_low), 0);
                dismiss();
                break;
            case R.id.car_type_mid_btn:
                listener.onCarTypeSelected(context.getString(R.string.car_type_mid), 1);
                dismiss();
                break;
            case R.id.car_type_high_btn:
                listener.onCarTypeSelected(context.getString(R.string.car_type_hight), 2);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // Shows only if the dialog exists and is not already visible. display is an alias for this
        // method.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void display() {
        show();
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //region 接口回调
    public void setListener(CarTypeListener listener) {
        this.listener = listener;
    }

    public void setItemListener(CarTypeListener listener) {
        setListener(listener);
    }

    public interface CarTypeListener{
        void onCarTypeSelected(String carType, int carTypeCode);
    }


    //endregion
}
