/*
 * Edits the guide's personal introduction. The text box is filled from the stored user, with the
 * cursor at the end. Saving checks the trimmed text, then posts it together with the user's
 * avatar, name and gender. Results of the update go to IntroSaveListener and
 * IntroSaveErrorListener, which receive this activity.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * GuiderMyIntroActivity 功能：个人介绍
 */

public class GuiderMyIntroActivity extends GuideBaseActivity implements
		View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_myinfo);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		// Read before initIntroText, which needs it to prefill the box.
		user = UserStore.getCurrentUser(activity);
		initActionBar();
		initIntroText();
		onInitFinished();
	}

	private void initIntroText() {
		introInput = (EditText) findViewById(R.id.textcontent);
		if (user != null) {
			introInput.setText(user.intro);
			// Moves the cursor after the existing text; the length check skips the call when the
			// intro is empty.
			if (user.intro.length() > 0)
				introInput.setSelection(user.intro.length());
		}
	}

	/**
	 * 初始化完成
	 */
	private void onInitFinished() {
	}

	/**
	 * 初始化ActionBar
	 */
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);

        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);

		actionBar.getLeftView().setOnClickListener(this);

		actionBar.getRightTextView().setText(getResources().getString(R.string.preservation));
		actionBar.getRightTextView().setOnClickListener(this);
        actionBar.showRightText(true);
		actionBar.getRightTextView().setTextColor(
				getResources().getColor(R.color.base_blue));
		actionBar.getRightTextView().setOnClickListener(this);

		actionBar.getTitleView().setTextColor(
				getApplicationContext().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.personal_introduction));
	}

	private ActionBar actionBar;
	private Button submitButton;
	/**
	 * ActionBar点击事件
	 */
	@Override
	public void onClick(View v) {
		// Ignores a repeated tap that ClickUtils judges too fast, so one save does not send two
		// requests.
		if (ClickUtils.isFastClick())
			return;
		switch (v.getId()) {
		case R.id.action_bar_left:
			GuiderMyIntroActivity.this.finish();
			break;
		case R.id.action_bar_right_text:
			String str = introInput.getText().toString();
			// Trimming first means text of only spaces counts as empty, and surrounding spaces do
			// not count toward the minimum.
			str = str.trim();
			if ("".equals(str)) {
				ToastUtils.showToast(
						activity,
						getResources().getString(R.string.context_not_null));
			} else if (str.length() < 20) {
				ToastUtils.showToast(
						activity,
						getResources().getString(
								R.string.minimum_input_20_words));
			} else if (!TourUtils.checkLoginOrRedirect(activity, 0)) {
				Map<String, String> map = new HashMap<String, String>();
				// The update carries the stored avatar, name and gender alongside the new intro,
				// so those fields are sent as they are stored.
				map.put("avatar", user.avatarUrl);
				map.put("name", user.name);
				map.put("gender", "" + user.gender);
				map.put("intro", str);
				submitIntro(map);
			}
			break;
		}
	}
	EditText introInput;
	User user;
	private void submitIntro(Map<String, String> map) {
		String requestUrl = ServerAPI.User.updateUrl();
		// Posts the map to the user update address under the "user_self" tag.
		RequestManager.getInstance().request(Request.Method.POST, requestUrl,
				PlaceholderModel.class, null, new IntroSaveListener(this),
				new IntroSaveErrorListener(this), true, map, "user_self", true);
	}
}
