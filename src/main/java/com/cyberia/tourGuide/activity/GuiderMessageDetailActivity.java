/*
 * Shows one message passed in as a parcelable extra, filling in its date and content text. When
 * the message has a nonzero status, its id is posted to the mark-read endpoint. Both fillViews and
 * loadDetail do nothing when the extra is missing. The back arrow, guarded against fast clicks,
 * closes the screen.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.HomeRestuarantDetail;
import com.cyberia.tourGuide.model.Message;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

/** 导游消息详细信息界面
 * @filename GuiderMessageDetailActivity.java
 *
 */
public class GuiderMessageDetailActivity extends GuideBaseActivity implements
		View.OnClickListener {

	private TextView dateTv,contentTv;
	private TextView contentEt;
	private ActionBar actionBar;
	Message message;
	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.activity_guide_message_detail);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		// Null when the intent has no "extra_message" parcelable, which is why fillViews and
		// loadDetail check for it.
		message = getIntent().getParcelableExtra("extra_message");
		initActionBar();
		initViews();
		fillViews();
		loadDetail();
	}
	
	private void loadDetail() {
		// Only a present message with a nonzero status is posted. A status of 0 or a missing
		// message sends no request.
		if(message!=null){
			if(message.status==0){
				return;
			}
		}else{
			return;
		}
		String url = ServerAPI.ApiPaths.markReadUrl();
		Map<String, String> params = new HashMap<String, String>();
		// The numeric id is converted to a string by concatenation, since the params map takes
		// only strings.
		params.put("id", ""+message.id);
		// The reply is parsed as PlaceholderModel, and the outcome goes to SaveSuccessListener or
		// SaveErrorListener.
		RequestManager.getInstance().request(Request.Method.POST, url, PlaceholderModel.class, null, new SaveSuccessListener(this),
				new SaveErrorListener(this), false, params, mRequestTag, true);
	}

	private void initViews() {
		contentEt = (EditText)findViewById(R.id.textcontent);
		dateTv = (TextView)findViewById(R.id.date);
		contentTv = (TextView)findViewById(R.id.content);
	}
	
	private void fillViews(){
		if(message!=null){
			dateTv.setText(message.create_time);
			contentTv.setText(message.content);
		}
	}



	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(
				this.getApplicationContext().getResources()
						.getColor(R.color.black));
		actionBar
				.setTitle(getResources().getString(
						R.string.information_details));
	}

	@Override
	public void onClick(View v) {
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.action_bar_left:// 返回
			finish();
			break;

		default:
			break;
		}

	}
	private void loadRestaurantDetail(){
		// A GET to the shared restaurant-detail path, parsed as HomeRestuarantDetail. The error
		// listener also receives the URL.
		String url = ServerAPI.ApiPaths.restaurantDetail;
		RequestManager.getInstance().request(Request.Method.GET, url, HomeRestuarantDetail.class, null,
				new DetailLoadListener(this), new MessageDetailErrorListener(this, url), true, mRequestTag, true);
	}

}
