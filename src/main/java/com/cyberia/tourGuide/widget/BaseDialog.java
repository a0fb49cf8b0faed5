/*
 * Wraps an Android Dialog around a content view, either inflated from a layout id or passed in,
 * with centered gravity, a window animation, and cancel on back press or outside touch. Each
 * public constructor stores the context, sets contentView and then calls createDialog, so
 * contentView exists before the dialog is built. Subclasses can hook onContentInflated, which sees
 * the view right after inflation and before the dialog exists. show and dismiss check the current
 * showing state, so repeated calls do nothing.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

public class BaseDialog {
	protected Context context;
	
	protected Dialog dialog;
	protected View contentView;
	
	/**
	 * Leaves context, dialog and contentView null; a subclass using it must set them itself before
	 * calling any method that touches dialog.
	 */
	protected BaseDialog(Context context) {
	}
	
	public BaseDialog(Context context, int layoutId) {
		this.context = context;

		contentView = inflateContent(layoutId);
		createDialog();
	}

	public BaseDialog (Context context, int layoutId, String title) {
		this.context = context;
		// The title lookup that follows needs the layout to hold a TextView with id title; unlike
		// setTitle, it does not check for null.
		contentView = inflateContent(layoutId);
		((TextView) contentView.findViewById(R.id.title)).setText(title);

		createDialog();
	}
	public void setTitle(String title) {
		TextView titleView = (TextView) contentView.findViewById(R.id.title);
		if (titleView != null){
			titleView.setText(title);
		}

	}

	/**
	 * Inflates with a null parent, then lets onContentInflated see the view before it is returned
	 * and stored.
	 */
	private View inflateContent(int layoutId) {
		View contentView = LayoutInflater.from(context).inflate(layoutId, null);
		onContentInflated(contentView);
		return contentView;
	}
	
	public BaseDialog(Context context, View contentView) {
		this.context = context;
		this.contentView = contentView;
		createDialog();
	}
	
	protected void onContentInflated(View contentView) {
		
	}

	/**
	 * Reads contentView, so each constructor sets it before this call.
	 */
	protected void createDialog() {
		dialog = new Dialog(context, R.style.dialog_transparent);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setWindowAnimations(R.style.dialog_view_animation);
		dialog.setCancelable(true); // 目前返回键可以消失
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(contentView);
	}

	/**
	 * Replaces the CENTER gravity set in createDialog; dialog must already exist.
	 */
	public void setGravity2(int gravity) {
		dialog.getWindow().setGravity(gravity);
	}
	
	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
	
	public void dismiss() {
		if (dialog!=null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Acts only when fullWidth is true; false leaves the current width and height as they are.
	 */
	public void setFullWidth(boolean fullWidth) {

		if (fullWidth && dialog != null) {
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}
	}

	public void setCancelableOnTouchOutside(boolean cancel){
		dialog.setCanceledOnTouchOutside(cancel);
	}
}
