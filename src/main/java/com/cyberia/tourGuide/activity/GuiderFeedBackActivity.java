/*
 * Collects free-text feedback and contact details and posts them to the feedback endpoint.
 * onCreate records a Umeng analytics event, binds the two inputs and sets up the action bar. Its
 * back image finishes the screen, and its send text validates both fields and then calls
 * submitFeedback.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.FeedbackResponse;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

public class GuiderFeedBackActivity extends GuideBaseActivity implements View.OnClickListener {

	private ActionBar actionBar;
	CircularProgressBar progressBar;
	private EditText contentEdit,contactEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guider_feedback);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		// Records the "me_more_feedback" event with Umeng each time the screen is created.
		com.umeng.analytics.MobclickAgent.onEvent(activity, "me_more_feedback");
		progressBar = (CircularProgressBar) findViewById(R.id.action_bar_progress);
		contentEdit = (EditText) findViewById(R.id.content);
		contactEdit = (EditText) findViewById(R.id.contact);
		initActionBar();
	}
	
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftImageView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftImageView().setOnClickListener(this);
		actionBar.getTitleTextView().setTextColor(getApplicationContext().getResources()
						.getColor(R.color.black));
		actionBar.showRightText(true);
		actionBar.getRightTextView().setText(getResources().getString(R.string.send_out));
		actionBar.getRightTextView().setOnClickListener(this);
		actionBar.setTitle(getResources().getString(R.string.settings_item_feedback));
	}

	@Override
	public void onClick(View v) {
		// Clicks that ClickUtils flags as fast repeats are ignored.
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.action_bar_right_text:
			// Checks length only, so text of a single space passes. Content is checked first, and
			// an empty content stops there with its own toast before contact is looked at.
			if(contentEdit.getText().toString().length()<1){
				ToastUtils.showToast(activity,
						getResources().getString(R.string.context_not_null));
				return;
			}
			// Reached only when content is non-empty. An empty contact shows the second toast and
			// sends nothing.
			if(contactEdit.getText().toString().length() < 1){
				ToastUtils.showToast(activity,
						getResources().getString(R.string.information_not_null));
				return;
				
			}
			submitFeedback(contentEdit.getText().toString(), contactEdit.getText().toString());
			
			break;
		default:
			break;
		}

	}
	
	
	/**
	 * Plain holder pairing feedback content with contact details.
	 */
	public class FeedBackInfo{
		public String content;
		public String contact;
		
		public FeedBackInfo(String content,String contact){			
			this.content = content;
			this.contact = contact;
		}
	}

	private void submitFeedback(String content,String contact){
		// Shows the spinner before the POST, and this class does not hide it again.
		progressBar.setVisibility(View.VISIBLE);
		String url = ServerAPI.ApiPaths.feedbackUrl;
		
			// The form body comes from ServerAPI.ApiPaths.feedbackParams built from the two
			// strings. The reply is parsed as FeedbackResponse and handed to the success or error
			// listener, each built with this activity.
			RequestManager.getInstance().sendPostRequest(url,
					FeedbackResponse.class,
					new GuiderFeedBackSuccessListener(this),
					new GuiderFeedBackErrorListener(this), false,
					ServerAPI.ApiPaths.feedbackParams(activity, content, contact), requestTag);
	
		
	}
	
	
}
