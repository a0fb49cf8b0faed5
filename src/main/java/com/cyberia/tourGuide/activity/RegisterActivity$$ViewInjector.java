/*
 * Binds RegisterActivity's views and handlers. inject finds each required view in the source by
 * id, stores it in the matching field of the target, and attaches listeners that forward text
 * changes and clicks to the target's handler methods. reset only clears the stored fields; the
 * listeners stay on the views. inject must run after the target's layout exists, and the handlers
 * can fire only after it has run.
 */
package com.cyberia.tourGuide.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberia.tourGuide.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {

  /**
   * The local view is reused for each id in turn. Every listener captures the final target, so the
   * handlers always run on the activity that was injected.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'et_phone_number' and method 'onPhoneChanged'");
    target.et_phone_number = finder.castView(view, R.id.et_login_phone, "field 'et_phone_number'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Each edit, paste or setText on this field calls onPhoneChanged. The three watchers below
      // follow the same pattern with their own handlers.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneChanged();
      }
      // Only onTextChanged forwards the change; the before and after hooks are empty in all four
      // watchers.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'et_password' and method 'onPasswordChanged'");
    target.et_password = finder.castView(view, R.id.et_login_password, "field 'et_password'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_confirm_password, "field 'et_confirm_password' and method 'onConfirmPasswordChanged'");
    target.et_confirm_password = finder.castView(view, R.id.et_login_confirm_password, "field 'et_confirm_password'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onConfirmPasswordChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_confirm_invitation_code, "field 'et_confirm_invitation_code' and method 'onConfirmCodeChanged'");
    target.et_confirm_invitation_code = finder.castView(view, R.id.et_login_confirm_invitation_code, "field 'et_confirm_invitation_code'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onConfirmCodeChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'activiteButton' and method 'login'");
    target.activiteButton = finder.castView(view, R.id.tv_login, "field 'activiteButton'");
    // DebouncingOnClickListener calls doClick and filters out clicks that arrive in quick
    // succession, so rapid repeated taps do not each start login.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    // The error label gets a field only, with no listener.
    target.email_error = finder.castView(finder.findRequiredView(source, R.id.email_error, "field 'email_error'"), R.id.email_error, "field 'email_error'");
    // The back button is looked up only for its click handler and is stored in no field.
    view = finder.findRequiredView(source, R.id.action_bar_left, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
  }

  /**
   * Nulls the six fields that inject assigned. The back button has no field, so nothing is cleared
   * for it.
   */
  @Override public void reset(T target) {
    target.et_phone_number = null;
    target.et_password = null;
    target.et_confirm_password = null;
    target.et_confirm_invitation_code = null;
    target.activiteButton = null;
    target.email_error = null;
  }
}
