/*
 * Binds the views of InformationInputActivity2 to its fields by resource id, and clears them
 * again. inject looks up each id in source through the finder. It stores the row containers as
 * plain View fields and casts the typed ones (ActionBar, Button, LinearLayout) with castView.
 * reset sets the same eighteen fields back to null. Every id must exist in the inflated layout,
 * because each lookup goes through findRequiredView.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class InformationInputActivity2$$ViewInjector<T extends com.cyberia.tourGuide.activity.InformationInputActivity2>
		implements ButterKnife.Injector<T> {
	// Runs when the activity calls ButterKnife.inject(this) after setContentView, so source is the
	// activity and its layout must already be set. The quoted field names only feed the error
	// message when an id is missing or has the wrong type.
	@Override
	public void inject(final ButterKnife.Finder finder, T target, Object source) {
		// One scratch variable serves every lookup, and each result is stored in its field before
		// the next lookup overwrites it.
		View view;
		view = finder.findRequiredView(source, R.id.action_bar,
				"field 'mActionBar'");
		target.mActionBar = (ActionBar) finder.castView(view, R.id.action_bar,
				"field 'mActionBar'");
		view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
		// Row containers such as this one are kept untyped; the activity later finds title_tv,
		// input_et, show_tv and other child views inside them.
		target.real_name = view;
		view = finder.findRequiredView(source, R.id.identity_code, "field 'identity_code'");
		target.identity_code = view;
		view = finder.findRequiredView(source, R.id.phone_number, "field 'phone_number'");
		target.phone_number = view;
		view = finder
				.findRequiredView(source, R.id.dentifying_code, "field 'dentifying_code'");
		target.dentifying_code = view;
		view = finder.findRequiredView(source, R.id.service_city, "field 'service_city'");
		target.service_city = view;
		view = finder.findRequiredView(source, R.id.service_language,
				"field 'service_language'");
		target.service_language = view;
		view = finder.findRequiredView(source, R.id.is_guider, "field 'is_guider'");
		target.is_guider = view;
		view = finder.findRequiredView(source, R.id.guder_certificate_id, "field 'guder_certificate_id'");
		target.guder_certificate_id = view;
		view = finder.findRequiredView(source, R.id.guder_card_id, "field 'guder_card_id'");
		target.guder_card_id = view;
		view = finder.findRequiredView(source, R.id.invitor_id, "field 'invitor_id'");
		target.invitor_id = view;
		view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
		// castView checks the found view against the field type, so a non-Button view at
		// R.id.commit fails here rather than later.
		target.commit = (Button) finder.castView(view, R.id.commit, "field 'commit'");
		view = finder.findRequiredView(source, R.id.have_car, "field 'have_car'");
		target.have_car = view;
		view = finder.findRequiredView(source, R.id.car_brand, "field 'car_brand'");
		target.car_brand = view;
		view = finder.findRequiredView(source, R.id.car_type, "field 'car_type'");
		target.car_type = view;
		view = finder.findRequiredView(source, R.id.car_seat_num, "field 'car_seat_num'");
		target.car_seat_num = view;
		
		view = finder.findRequiredView(source, R.id.car_lay, "field 'car_lay'");
        // The two layout groups are typed as LinearLayout, so their ids must point at LinearLayout
        // views in the layout.
        target.car_lay = (LinearLayout) finder.castView(view, R.id.car_lay, "field 'car_lay'");
        
        view = finder.findRequiredView(source, R.id.guider_lay, "field 'guider_lay'");
        target.guider_lay = (LinearLayout) finder.castView(view, R.id.guider_lay, "field 'guider_lay'");
	}

	// Nulls every field that inject set, covering the same eighteen fields, so the activity drops
	// its view references.
	@Override
	public void reset(T target) {
		target.mActionBar = null;
		target.real_name = null;
		target.identity_code = null;
		target.phone_number = null;
		target.dentifying_code = null;
		target.service_city = null;
		target.service_language = null;
		target.is_guider = null;
		target.guder_certificate_id = null;
		target.guder_card_id = null;
		target.invitor_id = null;
		target.commit = null;
		target.have_car = null;
		target.car_brand = null;
		target.car_type = null;
		target.car_seat_num = null;
		target.car_lay = null;
		target.guider_lay = null;
	}
}
