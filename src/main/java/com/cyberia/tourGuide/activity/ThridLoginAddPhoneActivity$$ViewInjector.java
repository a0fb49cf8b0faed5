/*
 * Wires the phone-binding login screen's views to its fields and handlers in the form of a
 * ButterKnife injector: inject finds each required view by id in the source, casts it into the
 * matching field of the target, and attaches listeners that call the target's methods; reset
 * clears those four fields again.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class ThridLoginAddPhoneActivity$$ViewInjector<T extends ThridLoginAddPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only serves the failure message raised when the id is missing from
    // the source.
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'et_phone_number' and method 'onPhoneChanged'");
    target.et_phone_number = finder.castView(view, R.id.et_login_phone, "field 'et_phone_number'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only afterTextChanged forwards, once per edit after the text is updated; the other two
      // callbacks are required by TextWatcher but do nothing.
      @Override public void afterTextChanged(Editable p0) {
        target.onPhoneChanged();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'et_password' and method 'onPasswordChanged'");
    target.et_password = finder.castView(view, R.id.et_login_password, "field 'et_password'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
        target.onPasswordChanged();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'activiteButton' and method 'login'");
    target.activiteButton = finder.castView(view, R.id.tv_login, "field 'activiteButton'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.email_error, "field 'email_error'");
    target.email_error = finder.castView(view, R.id.email_error, "field 'email_error'");
    // The back button is bound only for its click; no field holds it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.action_bar_left, "method 'onBackClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
  }

  /**
   * Listeners stay attached to the views; reset only drops the target's references to them.
   */
  @Override public void reset(T target) {
    target.et_phone_number = null;
    target.et_password = null;
    target.activiteButton = null;
    target.email_error = null;
  }
}
