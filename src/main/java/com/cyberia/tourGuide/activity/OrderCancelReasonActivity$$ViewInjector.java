/*
 * Binds OrderCancelReasonActivity's et_message field to the R.id.et_message EditText during
 * ButterKnife.inject, and clears it in reset. The bind fails if the id is missing.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class OrderCancelReasonActivity$$ViewInjector<T extends OrderCancelReasonActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_message, "field 'et_message'");
    target.et_message = (EditText) finder.castView(view, R.id.et_message, "field 'et_message'");
  }

  @Override public void reset(T target) {
    target.et_message = null;
  }
}
