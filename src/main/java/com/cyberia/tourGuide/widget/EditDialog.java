/*
 * A Dialog with a text field and OK and Cancel buttons, built from add_new_food_type_dialog when
 * onCreate runs. The constructors only store the message, listeners, initial text and whether a
 * single button is used. Views are looked up in initViews, so setButtonTexts must be called before
 * the dialog is first created, and getInputText, resetContent and setHint need onCreate to have
 * run. In single-button mode Cancel is hidden and OK gets the caller's listener or, without one, a
 * DismissClickListener.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;

public class EditDialog extends Dialog {
    private Context context;
    private EditText contentEdit;
    private Button okButton;
    private Button cancelButton;
    private View.OnClickListener okListener = null;
    private View.OnClickListener cancelListener = null;
    private String message = null;
    private String okText = null;
    private String cancelText = null;
    private boolean singleButton = false;
    /**
     * Text written into the field by resetContent; the first two constructors leave it null.
     */
    private String initialContent;

    /**
     * One-button form: with no listener given, OK falls back to a DismissClickListener and Cancel
     * is hidden.
     */
    public EditDialog(Context context, String message) {
        super(context, R.style.dialog);
        this.message = message;
        this.singleButton = true;
    }

    /**
     * Two-button form; a null cancelListener falls back to a CancelClickListener in initViews.
     */
    public EditDialog(Context context, String message, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context, R.style.dialog);
        this.message = message;
        this.singleButton = false;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    public EditDialog(Context context, String message, String initialContent, View.OnClickListener okListener, boolean singleButton) {
        super(context, R.style.dialog);
        this.message = message;
        this.initialContent = initialContent;
        this.singleButton = singleButton;
        this.okListener = okListener;
   }

    /**
     * Takes effect only if called before onCreate, because initViews reads these values once when
     * it looks up the buttons.
     */
    public void setButtonTexts(String okText, String cancelText) {
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_food_type_dialog);
        FontManager.getInstance().applyFont(getWindow().getDecorView());

        initViews();
        // Runs after initViews so that contentEdit exists; fills the field with initialContent.
        resetContent();
    }

    public String getInputText() {
        return contentEdit.getText().toString();
    }

    public void resetContent() {
        contentEdit.setText(initialContent);
    }

    public void setHint(String hint) {
        contentEdit.setHint(hint);
    }

    private void initViews() {
        okButton = (Button) findViewById(R.id.view_dialog_button_ok);
        if (okText != null) {
            okButton.setText(okText);
        }
        cancelButton = (Button) findViewById(R.id.view_dialog_button_cancel);
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        contentEdit = (EditText) findViewById(R.id.view_dialog_tv_content);

        if (singleButton) {
            if (okListener != null) {
                okButton.setOnClickListener(okListener);
            } else {
                okButton.setOnClickListener(new DismissClickListener(this));
            }
            okButton.setBackgroundResource(R.drawable.view_dialog_ok_shape_all);
        } else {
            // In two-button mode OK gets okListener exactly as given, with no dismissing fallback.
            okButton.setOnClickListener(okListener);
        }

        if (singleButton) {
            cancelButton.setVisibility(View.GONE);
        } else {
            if (cancelListener != null) {
                cancelButton.setOnClickListener(cancelListener);
            } else {
                cancelButton.setOnClickListener(new CancelClickListener(this));
            }
        }
    }
}
