/*
 * Builds and immediately shows a confirmation dialog for a phone number, then places the call if
 * the user confirms. The constructor does all the work, so creating an instance is enough. Both
 * button listeners close the BaseDialog2, and only the confirm listener calls back into callPhone.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;

/**
 * 拨号弹窗
 */
public class CallPhoneDialogBuilder {
    private Context context;
    private String title;
    private String phoneNumber;

    public CallPhoneDialogBuilder(Context context, String title, String phoneNumber) {
        this.context = context;
        this.title = title;
        this.phoneNumber = phoneNumber;
        buildDialog();
    }

    private void buildDialog() {
        View customView = View.inflate(context, R.layout.dialog_call_phone, null);
        FontManager.getInstance().applyFont(customView);
        TextView tvContent = customView.findViewById(R.id.view_dialog_tv_content);
        Button cancel = customView.findViewById(R.id.view_dialog_button_cancel);
        Button confirm = customView.findViewById(R.id.view_dialog_button_ok);
        // With a null phoneNumber, no dialog is created or shown, and the buttons get no
        // listeners.
        if (phoneNumber != null) {
            // A null title shows only the number. Otherwise the text is the title, then " : ",
            // then the number.
            tvContent.setText(title == null ? phoneNumber : (title + " : " + phoneNumber));
            BaseDialog2 dialog = new BaseDialog2(context, customView);
            cancel.setOnClickListener(new CancelCallListener(this, dialog));
            confirm.setOnClickListener(new ConfirmCallListener(this, dialog));
            dialog.show();
        }
    }

    final void callPhone() {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission. Without it,
        // startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }
}
