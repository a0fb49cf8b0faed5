/*
 * Ties each view field of OrderSettingActivity to a view in its layout, and clears those fields
 * again. inject looks up each resource id in the source through the finder and casts the result to
 * the field's type. findRequiredView fails if the id is not in the layout. reset sets the same
 * twelve fields back to null, so the activity stops holding the views.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ItemView;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

public class OrderSettingActivity$$ViewInjector<T extends OrderSettingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field description appears only in the error message when the view is missing
        // or has the wrong type. The id is passed twice so that castView can name the view in its
        // own error.
        target.actionBar = (ActionBar) finder.castView((View)finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'"), R.id.action_bar, "field 'actionBar'");
        target.title = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.departure_date = (ItemView) finder.castView((View)finder.findRequiredView(source, R.id.departure_date, "field 'departure_date'"), R.id.departure_date, "field 'departure_date'");
        target.people_number = (ItemView) finder.castView((View)finder.findRequiredView(source, R.id.people_number, "field 'people_number'"), R.id.people_number, "field 'people_number'");
        target.appointment_price = (ItemView) finder.castView((View)finder.findRequiredView(source, R.id.appointment_price, "field 'appointment_price'"), R.id.appointment_price, "field 'appointment_price'");
        target.name = (ItemView) finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.phone_number = (ItemView) finder.castView((View)finder.findRequiredView(source, R.id.phone_number, "field 'phone_number'"), R.id.phone_number, "field 'phone_number'");
        target.coupon = (ItemView) finder.castView((View)finder.findRequiredView(source, R.id.coupon, "field 'coupon'"), R.id.coupon, "field 'coupon'");
        // The field name appointIv differs from the id it is bound to, which is appoint_btn;
        // onClick switches on R.id.appoint_btn, not on the field name.
        target.appointIv = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.appoint_btn, "field 'appointIv'"), R.id.appoint_btn, "field 'appointIv'");
        target.total_price = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.total_price, "field 'total_price'"), R.id.total_price, "field 'total_price'");
        target.change_other = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.change_other, "field 'change_other'"), R.id.change_other, "field 'change_other'");
        // The progress bar is bound like the other views; the activity shows it only once an order
        // request is about to be sent.
        target.loading_progress = (CircularProgressBar) finder.castView((View)finder.findRequiredView(source, R.id.loading_progress, "field 'loading_progress'"), R.id.loading_progress, "field 'loading_progress'");
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is cleared here, one for one. Any field added to inject must
        // also be added here.
        target.actionBar = null;
        target.title = null;
        target.departure_date = null;
        target.people_number = null;
        target.appointment_price = null;
        target.name = null;
        target.phone_number = null;
        target.coupon = null;
        target.appointIv = null;
        target.total_price = null;
        target.change_other = null;
        target.loading_progress = null;
    }
}
