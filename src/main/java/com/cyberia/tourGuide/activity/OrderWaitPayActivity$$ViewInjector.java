/*
 * Connects the pay screen's fields to their layout views: inject looks up each id in source and
 * assigns it to the matching field of target, casting it to the field's widget type, and reset
 * sets all ten fields back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class OrderWaitPayActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.OrderWaitPayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'mActionBar'");
    // aliPayView and weiChatPayView are plain View fields, so their lookups are assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.tv_order_ali_pay, "field 'aliPayView'");
    target.aliPayView = view;
    view = finder.findRequiredView(source, R.id.tv_order_route_name, "field 'orderNameTv'");
    target.orderNameTv = finder.<TextView>castView(view, R.id.tv_order_route_name, "field 'orderNameTv'");
    view = finder.findRequiredView(source, R.id.tv_order_need_pay, "field 'needPayTv'");
    target.needPayTv = finder.<TextView>castView(view, R.id.tv_order_need_pay, "field 'needPayTv'");
    view = finder.findRequiredView(source, R.id.tv_order_weichat_pay, "field 'weiChatPayView'");
    target.weiChatPayView = view;
    view = finder.findRequiredView(source, R.id.rb_order_ali_pay, "field 'aliPayRb'");
    target.aliPayRb = finder.<RadioButton>castView(view, R.id.rb_order_ali_pay, "field 'aliPayRb'");
    view = finder.findRequiredView(source, R.id.rb_order_weichat_pay, "field 'weiChatRb'");
    target.weiChatRb = finder.<RadioButton>castView(view, R.id.rb_order_weichat_pay, "field 'weiChatRb'");
    view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'payBtn'");
    target.payBtn = finder.<Button>castView(view, R.id.btn_order_pay, "field 'payBtn'");
    // Each lookup throws rather than returning null when the id is missing, and castView throws
    // when the view is not of the requested type.
    view = finder.findRequiredView(source, R.id.rg_order_pay, "field 'orderPayRg'");
    target.orderPayRg = finder.<RadioGroup>castView(view, R.id.rg_order_pay, "field 'orderPayRg'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_count_down_timer, "field 'countDownTv'");
    target.countDownTv = finder.<TextView>castView(view, R.id.tv_order_pay_count_down_timer, "field 'countDownTv'");
  }

  /**
   * Clears every injected reference so target no longer holds the views after reset.
   */
  @Override public void reset(T target) {
    target.mActionBar = null;
    target.aliPayView = null;
    target.orderNameTv = null;
    target.needPayTv = null;
    target.weiChatPayView = null;
    target.aliPayRb = null;
    target.weiChatRb = null;
    target.payBtn = null;
    target.orderPayRg = null;
    target.countDownTv = null;
  }
}
