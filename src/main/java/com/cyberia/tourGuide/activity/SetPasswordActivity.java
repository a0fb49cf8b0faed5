/*
 * Form that sets a new password. A submit click reads both fields, then checks in order that they
 * match, that neither is empty, and that the password has at least six characters, showing a tip
 * dialog for the first check that fails. When all checks pass, submitPassword posts the password
 * to the modify-password URL through RequestManager. The success and error listeners receive this
 * activity.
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
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends GuideBaseActivity implements
		View.OnClickListener {

	private EditText newPasswordView;
	private EditText confirmPasswordView;
	private String newPassword;
	private String confirmPassword;
	private TextView submitView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password);
		initViews();
		initActionBar();
	}
	
	private void initActionBar()
	{
		ActionBar mActionBar = (ActionBar)findViewById(R.id.action_bar);
		mActionBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
		mActionBar.setTitle(getResources().getString(R.string.password_set));
		mActionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftButton().setOnClickListener(this);
	}
    
	private void initViews()
	{
		newPasswordView = (EditText)findViewById(R.id.new_password_value);
		confirmPasswordView = (EditText)findViewById(R.id.sure_password_value);
		submitView = (TextView)findViewById(R.id.tv_login);
		submitView.setOnClickListener(this);
	}
	
	private void readInputs()
	{
		newPassword = newPasswordView.getText().toString();
		confirmPassword = confirmPasswordView.getText().toString();
	}
	
	@Override
	public void onClick(View v)
	{
		// The inputs are read before the switch, so the back button also reads them.
		readInputs();
		switch(v.getId()){
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.tv_login:
			HashMap<String, String> map = new HashMap<String, String>();
			// The match test comes first, so two empty fields pass it and are caught by the empty
			// check.
			if(!newPassword.equals(confirmPassword))
			{
				showTipDialog(getResources().getString(R.string.two_password_input_different));
			}
			else
			{
				if ((newPassword == null || newPassword.equals("")))
				{
					showTipDialog(getResources().getString(R.string.new_password_not_null));
				}
				else if (confirmPassword == null || confirmPassword.equals(""))
				{
					showTipDialog(getResources().getString(R.string.confirm_password_not_null));
				}
				else if (newPassword.length() < 6)
				{
					// For example "abc12" (five characters) is rejected here.
					showTipDialog(getResources().getString(R.string.password_not_less_than_six));
				}
				else{
					// 提交新密码服务器
					submitPassword(map);
				}
			}
		break;
		default:
			break;
		}
	}
	/**
	 * The inputs are read again before posting; the only form field sent is "password".
	 */
	private void submitPassword(Map<String, String> map)
	{
		readInputs();
		map.put("password", newPassword);
		String modify_password_url = ServerAPI.User.getModifyPasswordUrl();
		RequestManager.getInstance().request(Request.Method.POST, modify_password_url, PlaceholderModel.class,
				null, new SetPasswordSuccessListener(this),
				new SetPasswordErrorListener(this), true, map, null,
				true);
	}
}
