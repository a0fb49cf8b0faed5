/*
 * Binds the route detail screen's ten view fields to the views with matching ids in its layout,
 * and clears them again. inject looks up each id with findRequiredView, which throws with the
 * quoted field description when the id is absent, and castView then converts the view to the
 * field's declared type. reset sets the same ten fields back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class RouteDetailForWebActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.RouteDetailForWebActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through the finder against source, so the same code serves whatever object
   * the finder searches. The target's fields must not be private, or these direct assignments
   * would not compile.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.appoint_btn, "field 'appoint_btn'");
    target.appoint_btn = finder.castView(view, R.id.appoint_btn, "field 'appoint_btn'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'total_price'");
    target.total_price = finder.castView(view, R.id.total_price, "field 'total_price'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.action_bar_divide, "field 'action_bar_divide'");
    // The divider field is declared as a plain View, so the found view is assigned without
    // castView.
    target.action_bar_divide = view;
    view = finder.findRequiredView(source, R.id.old_total_price, "field 'old_total_price'");
    target.old_total_price = finder.castView(view, R.id.old_total_price, "field 'old_total_price'");
    view = finder.findRequiredView(source, R.id.discont_price, "field 'discont_price'");
    target.discont_price = finder.castView(view, R.id.discont_price, "field 'discont_price'");
    view = finder.findRequiredView(source, R.id.yuan_per_perion, "field 'yuan_per_perion'");
    target.yuan_per_perion = finder.castView(view, R.id.yuan_per_perion, "field 'yuan_per_perion'");
    view = finder.findRequiredView(source, R.id.btn_contact_support, "field 'contactSupportBtn'");
    target.contactSupportBtn = finder.castView(view, R.id.btn_contact_support, "field 'contactSupportBtn'");
    view = finder.findRequiredView(source, R.id.btn_route_comment, "field 'routeCommentBtn'");
    target.routeCommentBtn = finder.castView(view, R.id.btn_route_comment, "field 'routeCommentBtn'");
  }

  /**
   * Releases every view reference bound in inject. The target's view fields stay null until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.webview = null;
    target.appoint_btn = null;
    target.total_price = null;
    target.actionBar = null;
    target.action_bar_divide = null;
    target.old_total_price = null;
    target.discont_price = null;
    target.yuan_per_perion = null;
    target.contactSupportBtn = null;
    target.routeCommentBtn = null;
  }
}
