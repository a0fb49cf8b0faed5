/*
 * Injects the pay success screen's action bar and its two text buttons, check_order and confirm,
 * into target by id, casting each to its declared type; reset clears all three fields.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class PaySuccessActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.PaySuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type makes the lookup throw instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.check_order, "field 'check_order'");
    target.check_order = finder.<TextView>castView(view, R.id.check_order, "field 'check_order'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.<TextView>castView(view, R.id.confirm, "field 'confirm'");
  }

  @Override public void reset(T target) {
    target.mActionBar = null;
    target.check_order = null;
    target.confirm = null;
  }
}
