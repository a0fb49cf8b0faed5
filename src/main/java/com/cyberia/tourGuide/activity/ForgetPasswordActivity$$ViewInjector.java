/*
 * Binds the password-reset screen's views to fields of a ForgetPasswordActivity and wires their
 * listeners. inject looks up each view by resource id in the source, casts it into the matching
 * target field, then attaches a text watcher or click listener built from this injector and the
 * target. reset nulls the same seven fields so the activity keeps no view references, but it
 * leaves the listeners attached. inject has to run before any of these fields is read.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class ForgetPasswordActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.ForgetPasswordActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the source, and the quoted description
		// names the field and method in that failure message.
		view = finder.findRequiredView(source, R.id.action_bar_progress,
				"field 'progressBar'");
		target.progressBar = finder.castView(view, R.id.action_bar_progress,
				"field 'progressBar'");
		view = finder.findRequiredView(source, R.id.et_login_phone,
				"field 'phoneEditText' and method 'onPhoneChanged'");
		target.phoneEditText = finder
				.castView(view, R.id.et_login_phone, "field 'phoneEditText'");
		((TextView) view).addTextChangedListener(new ForgetPhoneTextWatcher(
				this, target));
		view = finder.findRequiredView(source, R.id.et_login_password,
				"field 'newpassword' and method 'onPasswordChanged'");
		target.newpassword = finder.castView(view, R.id.et_login_password,
				"field 'newpassword'");
		((TextView) view)
				.addTextChangedListener(new ForgetPasswordTextWatcher(this, target));
		view = finder.findRequiredView(source,
				R.id.et_login_confirm_password,
				"field 'confirm' and method 'onPassword1Changed'");
		target.confirm = finder.castView(view, R.id.et_login_confirm_password,
				"field 'confirm'");
		((TextView) view)
				.addTextChangedListener(new ForgetPassword1TextWatcher(this, target));
		view = finder.findRequiredView(source, R.id.tv_login_valid_code,
				"field 'sendValidCode' and method 'sendValidCode'");
		target.sendValidCode = finder.castView(view, R.id.tv_login_valid_code,
				"field 'sendValidCode'");
		view.setOnClickListener(new ForgetPasswordSendCodeClickListener(this, target));
		view = finder.findRequiredView(source, R.id.et_login_pwd,
				"field 'confirmCodeEditText' and method 'onConfirmCodeChanged'");
		target.confirmCodeEditText = finder.castView(view, R.id.et_login_pwd,
				"field 'confirmCodeEditText'");
		((TextView) view)
				.addTextChangedListener(new ConfirmCodeTextWatcher(this, target));
		view = finder.findRequiredView(source, R.id.tv_login,
				"field 'activiteButton' and method 'login'");
		target.activiteButton = finder.castView(view, R.id.tv_login,
				"field 'activiteButton'");
		view.setOnClickListener(new ForgetPasswordLoginClickListener(this, target));
		// The back button is looked up only to attach its click listener, so it has no field and
		// reset has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.action_bar_left,
				"method 'onBackClick'");
		view.setOnClickListener(new ForgetPasswordBackClickListener(this, target));
	}

	@Override
	public void reset(T target) {
		target.progressBar = null;
		target.phoneEditText = null;
		target.newpassword = null;
		target.confirm = null;
		target.sendValidCode = null;
		target.confirmCodeEditText = null;
		target.activiteButton = null;
	}
}
