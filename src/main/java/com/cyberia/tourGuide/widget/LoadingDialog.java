/*
 * A BaseDialog2 built from a content layout, activity_loading_dialog unless another id is given.
 * It offers setters for title and message text, getters for the inherited contentView and dialog,
 * and a vertical slide of its content layout. hide() slides from 600 to 0 through slideAnimation,
 * whose end is handled by a LoadingAnimationListener tied to this dialog.
 */
package com.cyberia.tourGuide.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ClickUtils;

public class LoadingDialog extends BaseDialog2 implements View.OnClickListener {

	private TextView titleView;
	private TextView subtitleView;
	private Button cancelButton;
	private Button confirmButton;
	private TextView messageView;
	private ImageButton backButton;
	private ImageButton closeButton;
	private CalendarView calendarView;
	private RelativeLayout contentLayout;

	public LoadingDialog(Context context) {
		this(context, R.layout.activity_loading_dialog);
	}


	public LoadingDialog(Context context, int contentLayoutId) {
		super(context, contentLayoutId);
		initViews();
	}

	private void initViews() {

	}

	@Override
	protected void onContentInflated(View view) {

	}

	public void setMessage(String msg){
		messageView.setText(msg);
	}

	public void inflateContent(int layoutId) {
		// TextView.setText(int) looks the argument up as a string resource, so it must be a string
		// id.
		messageView.setText(layoutId);

	}

	public void setTitleRes(int layoutId) {
		titleView.setText(layoutId);
	}

	public TextView getMessageView() {
		return messageView;
	}
	@Override
	public void onClick(View v) {
		// Ignores a click that ClickUtils reports as too soon after the last one, before any id
		// handling.
		if(ClickUtils.isFastClick()){
			return;
		}
		final int id = v.getId();
		switch (id) {

			default:
				break;
		}
	}
	public View getContentView(){
		return contentView;
	}
	public Dialog getDialog(){
		return dialog;
	}
	public void hide(){
		slideAnimation(600,0, true);
	}
	public void slideAnimation(float startY, float endY, boolean dismissOnEnd) {
		// Drops any slide still running first; the new one moves only along Y for 300 ms, e.g.
		// hide() goes from 600 px below the layout position up to 0.
		contentLayout.clearAnimation();
		TranslateAnimation ta = new TranslateAnimation(0, 0, startY, endY);
		ta.setDuration(300);
		ta.setAnimationListener(new LoadingAnimationListener(this));
		contentLayout.setAnimation(ta);
		ta.start();
	}
}
