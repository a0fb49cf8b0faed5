/*
 * Turns a failed Volley request into feedback on the given Activity. Four login-related server
 * codes open a dialog that sends the user to log in again. Every other code shows a toast with the
 * text ConstTools gives for that code. The code is read from the error twice, once for the switch
 * and once for the toast.
 */
package com.cyberia.tourGuide.data;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.CommonDialog;

public class MyErrorListener implements Response.ErrorListener {
    private Activity mactivity;

    public MyErrorListener(Activity activity) {
        super();
        mactivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (ResponseError.codeOf(error)) {
            // login / token errors: ask the user to log in again
            case 20304:
            case 20305:
            case 20330:
            case 20331:
                showServerErrTipsDialog("登陆失败，请重新登陆！");
                break;

            default:
                String tips = ConstTools.getServerErrorInfo(ResponseError.codeOf(error));
                ToastUtils.show(mactivity,tips);
                break;
        }

    }


    private void showServerErrTipsDialog(String content) {
        CommonDialog tipDialog = new CommonDialog(mactivity);
        tipDialog.setTitleText(R.string.tips_titles);
        tipDialog.getDialog().setCancelable(true);
        tipDialog.getDialog().setCanceledOnTouchOutside(true);
        tipDialog.setContentText(content);
        // Only the left button acts, because the right one is hidden after the dialog shows.
        // Closing it with back or an outside touch skips the relogin.
        tipDialog.setOnDialogViewClickListener(new CommonDialog.OnDialogViewClickListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                ConstTools.reLogin(mactivity,1);
            }
        });
        tipDialog.showDialog();
        tipDialog.setRigthBtnVisible(false);
    }
}
