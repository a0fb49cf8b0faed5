/*
 * Binds OrderStatisticsActivity's action bar and seven section containers by resource id, and
 * clears them again. Only the action bar is cast; the other fields are plain View containers. The
 * activity later searches inside them for its text views and buttons. reset nulls the same eight
 * fields.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class OrderStatisticsActivity$$ViewInjector<T extends OrderStatisticsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mActionBar = (ActionBar) finder.castView((View)finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'"), R.id.action_bar, "field 'mActionBar'");
        // No castView step is needed here, because the field type is View itself.
        target.order_title = (View) finder.findRequiredView(source, R.id.order_title, "field 'order_title'");
        target.route_commission_title = (View) finder.findRequiredView(source, R.id.route_commission_title, "field 'route_commission_title'");
        target.share_commission_title = (View) finder.findRequiredView(source, R.id.share_commission_title, "field 'share_commission_title'");
        target.order_content = (View) finder.findRequiredView(source, R.id.order_content, "field 'order_content'");
        target.route_commission_content = (View) finder.findRequiredView(source, R.id.route_commission_content, "field 'route_commission_content'");
        target.share_commission_content = (View) finder.findRequiredView(source, R.id.share_commission_content, "field 'share_commission_content'");
        target.total_price = (View) finder.findRequiredView(source, R.id.total_price, "field 'total_price'");
    }

    @Override
    public void reset(T target) {
        // Each field set in inject is cleared here, so inject and reset must list the same fields.
        target.mActionBar = null;
        target.order_title = null;
        target.route_commission_title = null;
        target.share_commission_title = null;
        target.order_content = null;
        target.route_commission_content = null;
        target.share_commission_content = null;
        target.total_price = null;
    }
}
