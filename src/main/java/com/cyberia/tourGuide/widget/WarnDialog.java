/*
 * Builds a centered confirm-or-cancel dialog from dialog_warn, with a width given in dp and a
 * height in pixels or one of the layout constants below. Confirm calls the confirm listener and
 * then dismisses; Cancel only dismisses. The title view carries all text, so setMessage writes
 * into the same view as setTitle. The dialog is built in the constructor but appears only when
 * show is called, and show and dismiss check the current state, so repeated calls do nothing.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;

public class WarnDialog implements ActionDialog, View.OnClickListener{
	/**
	 * These let callers pass wrap or match as the height argument.
	 */
	public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
	public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

	private Context context;
	/**
	 * Width is in dp and converted with dpToPx; height goes into the layout params unconverted.
	 */
	private float width;
	private int height;

	private Dialog dialog;
	private OnConfirmListener listener;
	private TextView titleView; 	
	
	public WarnDialog(Context context, float width, int height){
		this.context = context;
		this.width = width;
		this.height = height;
		
		initDialog();
	}

	private void initDialog() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_warn, null);
		FontManager.getInstance().applyFont(contentView);
		titleView = ((TextView)contentView.findViewById(R.id.tv_warn_title));
		contentView.findViewById(R.id.btn_warn_cancel).setOnClickListener(this);
		contentView.findViewById(R.id.btn_warn_confirm).setOnClickListener(this);
		
		dialog = new Dialog(context, R.style.dialog_view_theme);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setWindowAnimations(R.style.dialog_view_animation);
		dialog.setCancelable(true); // 目前返回键可以消失
		dialog.setCanceledOnTouchOutside(true);
		
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.dpToPx(context, width), height);
		dialog.setContentView(contentView, params);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_warn_cancel:
			dismiss();
			break;
		case R.id.btn_warn_confirm:
			// The listener must be set before Confirm is pressed.
			listener.onConfirm();
			dismiss();
			break;
		}
	}
	
	public void setTitle(CharSequence title){
		titleView.setText(title);
	}

	public void setMessage(String message){
		setTitle(message);
	}
	
	public void setOnConfirmListener(OnConfirmListener listener){
		this.listener = listener;
	}
	
	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
	
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
}
