/*
 * Edits the current user's display name and sends it to the server. onCreate reads the starting
 * text and flags from the intent and the current user from UserStore. The action bar's back button
 * and right text view get their own listeners. submit trims the typed text and posts it, with the
 * stored user's gender, through updateUser.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

public class GuideNickNameEditActivity extends GuideBaseActivity {
	public static final String KEY_TITLE = "key_title";
	public static final String KEY_TEXT = "key_text";
	public static final String KEY_GENDER = "key_gender";
	public static final String KEY_CAN_EMPTY = "key_can_empty";
	public static final String KEY_USER = "key_user";
	public static final String AVATAR_TEMP = "avatar_temp";
	EditText nickNameEditText;
	TextView saveButton;
	Context context;
	String initialText;
	String trimmedText;
	private int gender;
	private String extraText;
	boolean canEmpty;
	User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		setContentView(R.layout.activity_nickname_edit);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		initActionBar();
		initialText = getIntent().getStringExtra(KEY_TEXT);
		// Falls back to 0 when the intent carries no gender extra.
		gender = getIntent().getIntExtra(KEY_GENDER, 0);
		user = UserStore.getCurrentUser(activity);
		canEmpty = getIntent().getBooleanExtra(KEY_CAN_EMPTY, false);
		nickNameEditText = (EditText) findViewById(R.id.et_text);
		// The watcher is added before setText, so it also receives the initial text.
		nickNameEditText.addTextChangedListener(new NickNameTextWatcher(this));
		nickNameEditText.setText(initialText);
	}

	private void initActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setTitleText(getResources().getString(R.string.modify_name));
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(new NickNameCancelClickListener(this));
		actionBar.setRightButtonVisible(true);
		saveButton = actionBar.getRightTextView();
		saveButton.setText(R.string.finish);
		saveButton.setOnClickListener(new NickNameSaveClickListener(this));
	}

	protected void submit() {
		trimmedText = nickNameEditText.getText().toString().trim();
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", trimmedText);
		// Gender comes from the user loaded in onCreate, so this needs UserStore to have returned
		// a user.
		map.put("gender", user.gender + "");
		updateUser(map);
	}

	@Override
	public void onBackPressed() {
		// Back goes straight to finish(), which the base class overrides to play the fade
		// transition.
		finish();
	}

	private void updateUser(Map<String, String> map) {
		String url = ServerAPI.User.getUpdateUserUrl();
		// Tagged "user_self" rather than requestTag, so the base class cancelling by class name in
		// onStop leaves this update running.
		RequestManager.getInstance().requestWithMethod(Request.Method.POST, url, PlaceholderModel.class,
				null, new NickNameUpdateResponseListener(this),
				new NickNameUpdateErrorListener(this), true, map, "user_self",
				true);
	}
}
