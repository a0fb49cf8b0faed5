/*
 * Connects the login screen's views to GuideLoginActivity. inject looks up each required view in
 * the source, stores it in the matching field of the target, and attaches a text watcher or click
 * listener to it. reset clears the stored fields. ButterKnife finds this class by its
 * $$ViewInjector name when the activity calls ButterKnife.inject, so the ids and field names here
 * must match the activity's annotations.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

/**
 * The generic bound lets one injector serve GuideLoginActivity or any subclass of it.
 */
public class GuideLoginActivity$$ViewInjector<T extends GuideLoginActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every view looked up below must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.et_login_phone_num, "field 'phoneEditText' and method 'onPhoneChanged'");
        target.phoneEditText = finder.castView(view, R.id.et_login_phone_num, "field 'phoneEditText'");
        ((TextView) view).addTextChangedListener(new LoginPhoneTextWatcher(this,target));
        view = finder.findRequiredView(source, R.id.et_login_password_login, "field 'passwordEditText' and method 'onConfirmCodeChanged'");
        target.passwordEditText = finder.castView(view, R.id.et_login_password_login, "field 'passwordEditText'");
        ((TextView) view).addTextChangedListener(new ConfirmCodeTextWatcher2(this,target));
        view = finder.findRequiredView(source, R.id.tv_login, "field 'activiteButton' and method 'login'");
        target.activiteButton = finder.castView(view, R.id.tv_login, "field 'activiteButton'");
        view.setOnClickListener(new LoginClickListener(this,target));
        view = finder.findRequiredView(source, R.id.register, "field 'Register' and method 'Register'");
        target.Register = finder.castView(view, R.id.register, "field 'Register'");
        view.setOnClickListener(new RegisterClickListener(this,target));
        view = finder.findRequiredView(source, R.id.retrieve_password, "field 'Password' and method 'Password'");
        target.Password = finder.castView(view, R.id.retrieve_password, "field 'Password'");
        view.setOnClickListener(new PasswordClickListener(this,target));
        view = finder.findRequiredView(source, R.id.email_error, "field 'email_error'");
        target.email_error = finder.castView(view, R.id.email_error, "field 'email_error'");
        // The back, first-show and three social-login views only get click listeners and are not
        // stored in any field, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.action_bar_left, "method 'onBackClick'");
        view.setOnClickListener(new BackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.first_show, "method 'onFirstShowClick'");
        view.setOnClickListener(new FirstShowClickListener(this,target));
        view = finder.findRequiredView(source, R.id.qq, "method 'qq'");
        view.setOnClickListener(new QqLoginClickListener(this,target));
        view = finder.findRequiredView(source, R.id.weixin, "method 'weixin'");
        view.setOnClickListener(new WeixinLoginClickListener(this,target));;
        view = finder.findRequiredView(source, R.id.weibo, "method 'weibo'");
        view.setOnClickListener(new LoginWeiboClickListener(this,target));
    }

    /**
     * Nulls only the six stored fields; the listeners attached in inject stay on their views.
     */
    @Override public void reset(T target) {
        target.phoneEditText = null;
        target.passwordEditText = null;
        target.activiteButton = null;
        target.Register = null;
        target.Password = null;
        target.email_error = null;
    }

}
