/*
 * Looks up five required views on a RouteDetailActivity by id and casts each into its field: the
 * action bar, the content pager, the price text, the go button and the content layout.
 * findRequiredView fails when an id is missing from the layout. reset sets every injected field to
 * null, so the activity no longer keeps the views after release.
 */
package com.cyberia.tourGuide.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.RouteDetailActionbar;

public class RouteDetailActivity$$ViewInjector<T extends RouteDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'contentVp'");
    target.contentVp = finder.castView(view, R.id.vp_content, "field 'contentVp'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.tv_money, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.tv_route_go, "field 'routeGoTv'");
    target.routeGoTv = finder.castView(view, R.id.tv_route_go, "field 'routeGoTv'");
    view = finder.findRequiredView(source, R.id.ll_conetnt, "field 'conetntLL'");
    target.conetntLL = finder.castView(view, R.id.ll_conetnt, "field 'conetntLL'");
  }

  @Override public void reset(T target) {
    target.actionBar = null;
    target.contentVp = null;
    target.moneyTv = null;
    target.routeGoTv = null;
    target.conetntLL = null;
  }
}
