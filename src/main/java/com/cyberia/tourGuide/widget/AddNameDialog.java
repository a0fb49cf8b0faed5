/*
 * Dialog with an editable text field, an OK button and an optional cancel button, themed with
 * R.style.dialog. The constructor fixes single- or two-button mode and the listeners, and
 * setBtnTxt may change the button labels. onCreate then inflates the layout, applies the shared
 * font, wires the buttons and fills the field with the content message. getEditContent and
 * setEditHint use the field, so they only work once onCreate has run, which happens when the
 * dialog is first shown.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TypeFaceHelper;

public class AddNameDialog extends Dialog {
    private EditText mContentTv;
    private Button btn_ok;//确定按钮
    private Button btn_cancel;//取消按钮
    private Context context;


    private String mTitleMsg;//提示内容
    private String mContentMsg;//提示内容

    private View.OnClickListener ok = null;
    private View.OnClickListener cancel = null;
    private String leftBtn = null;
    private String rightBtn = null;
    private boolean singleBtn = false;//是否只有一个按钮

    /**
     * 唯一操作的时候是确定按钮
     *
     * @param context
     * @param content
     */
    public AddNameDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.mTitleMsg = content;
        singleBtn = true;
    }

    public AddNameDialog(Context context, String content,
                         View.OnClickListener ok, View.OnClickListener cancel) {
        super(context, R.style.dialog);
        this.mTitleMsg = content;
        singleBtn = false;
        this.ok = ok;
        this.cancel = cancel;
    }

    public AddNameDialog(Context context, String content, String contentMsg,
                         View.OnClickListener listener, boolean isSingleBtn) {
        super(context, R.style.dialog);
        this.mTitleMsg = content;
        this.mContentMsg = contentMsg;
        singleBtn = isSingleBtn;
        ok = listener;
    }

    /**
     * The labels are read once in initView, so this must be called before the dialog is first
     * created. A null label keeps the layout's own text.
     */
    public void setBtnTxt(String leftBtn, String rightBtn) {
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the font pass and initView, because both look up its
        // views. setEditContent comes last because mContentTv is assigned in initView.
        setContentView(R.layout.add_new_food_type_dialog);
        TypeFaceHelper.getInstance().applyFontForViewGroup(getWindow().getDecorView());
        initView();
        setEditContent();
    }

    public String getEditContent() {
        return mContentTv.getText().toString();
    }

    public void setEditContent() {

        mContentTv.setText(mContentMsg);
    }

    public void setEditHint(String hint) {
        mContentTv.setHint(hint);
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initView() {
        btn_ok = (Button) this.findViewById(R.id.view_dialog_button_ok);
        if (leftBtn != null) {
            btn_ok.setText(leftBtn);
        }
        btn_cancel = (Button) this.findViewById(R.id.view_dialog_button_cancel);
        if (rightBtn != null) {
            btn_cancel.setText(rightBtn);
        }
        mContentTv = (EditText) this.findViewById(R.id.view_dialog_tv_content);


        // In single-button mode a null ok falls back to dismiss. In two-button mode ok is attached
        // as given, with no dismiss fallback, while a null cancel still falls back to dismiss.
        if (singleBtn) {
            if (ok != null) {
                btn_ok.setOnClickListener(ok);
            } else {
                btn_ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            btn_ok.setBackgroundResource(R.drawable.view_dialog_ok_shape_all);
        } else {
            btn_ok.setOnClickListener(ok);
        }
        if (singleBtn) {
            // The cancel button is hidden entirely, so no cancel listener is set.
            btn_cancel.setVisibility(View.GONE);
        } else {
            if (cancel != null) {
                btn_cancel.setOnClickListener(cancel);
            } else {
                btn_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }

}
