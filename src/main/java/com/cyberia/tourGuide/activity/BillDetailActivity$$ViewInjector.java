/*
 * Binds the seven views of BillDetailActivity by id for ButterKnife: inject looks up each required
 * view in the source, casts it to the field's type and assigns it, and reset clears the same
 * fields.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class BillDetailActivity$$ViewInjector<T extends BillDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is absent from the source, naming the field in its message,
   * so a layout missing any of these ids fails at injection instead of later through a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_bill_submit_time, "field 'submitTimeTv'");
    target.submitTimeTv = finder.castView(view, R.id.tv_bill_submit_time, "field 'submitTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bill_predict_time, "field 'predictTimeTv'");
    target.predictTimeTv = finder.castView(view, R.id.tv_bill_predict_time, "field 'predictTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bill_over_time, "field 'overTimeTv'");
    target.overTimeTv = finder.castView(view, R.id.tv_bill_over_time, "field 'overTimeTv'");
    view = finder.findRequiredView(source, R.id.iv_bill_submit_icon, "field 'submitTimeIv'");
    target.submitTimeIv = finder.castView(view, R.id.iv_bill_submit_icon, "field 'submitTimeIv'");
    view = finder.findRequiredView(source, R.id.iv_bill_predict_icon, "field 'predictTimeIv'");
    target.predictTimeIv = finder.castView(view, R.id.iv_bill_predict_icon, "field 'predictTimeIv'");
    view = finder.findRequiredView(source, R.id.iv_bill_over_icon, "field 'overTimeIv'");
    target.overTimeIv = finder.castView(view, R.id.iv_bill_over_icon, "field 'overTimeIv'");
  }

  /**
   * Nulling each field drops the activity's references to its views; this list has to stay in step
   * with inject whenever a field is added.
   */
  @Override public void reset(T target) {
    target.mActionBar = null;
    target.submitTimeTv = null;
    target.predictTimeTv = null;
    target.overTimeTv = null;
    target.submitTimeIv = null;
    target.predictTimeIv = null;
    target.overTimeIv = null;
  }
}
