/*
 * Shows a confirmation dialog with a contact's name and number, and places the call if the user
 * confirms. Everything happens inside the constructor, which inflates dialog_call_phone, wraps it
 * in a DialogView and shows it.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TypeFaceHelper;

public class CallPhoneDialog {
	private  Context mContext;
	private  String mNickName;
	private  String mNumber;

	/**
	 * 
	 * @param context
	 * @param nickName 昵称
	 * @param number 电话号码
	 */
	public  CallPhoneDialog(final Context context, final String nickName,final String number) {
		mContext = context;
		mNickName = nickName;
		mNumber = number;
		showCallPhoneDialog();
	}

	private void showCallPhoneDialog() {
		// 布局view
		View view = View.inflate(mContext, R.layout.dialog_call_phone, null);
		TypeFaceHelper.getInstance().applyFontForViewGroup(view);

		// 控件
		TextView tv_phone_no = (TextView) view
				.findViewById(R.id.view_dialog_tv_content);
		Button btn_cancel = (Button) view
				.findViewById(R.id.view_dialog_button_cancel);
		Button btn_call = (Button) view
				.findViewById(R.id.view_dialog_button_ok);

		// With a null number no dialog is shown at all. A null nickname shows only the number;
		// otherwise the line reads nickname, a colon, then the number.
		if(mNumber != null){
			final String contact;
			if(null == mNickName){
				contact = mNumber;
			}else{
				contact = mNickName + " : " + mNumber;
			}
			
			tv_phone_no.setText(contact);

			final DialogView dialogView = new DialogView(mContext, view);
			// 监听器
			btn_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogView.dismissDialog();
				}
			});

			btn_call.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					callPhone();
					dialogView.dismissDialog();
				}
			});

			dialogView.showDialog();
		}
	}
	
	private void callPhone(){
		// ACTION_CALL dials at once instead of opening the dialer, and Android only permits it
		// when the app holds the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL);
		Uri data = Uri.parse("tel:" + mNumber);
		intent.setData(data);
		mContext.startActivity(intent);
	}
}
