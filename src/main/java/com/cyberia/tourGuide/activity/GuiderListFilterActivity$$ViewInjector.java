/*
 * Binds the views of GuiderListFilterActivity to its fields and wires the click handlers of its
 * layouts. inject looks up each id through the finder, casts the view and stores it on the target.
 * Three layouts that also have fields get click listeners at the same time, and the start-date
 * layout gets only a listener. reset clears the fields again.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class GuiderListFilterActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.GuiderListFilterActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so the string passed with it names the field or method that needs
   * that id. The listener objects get both this injector and the target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_start_date, "field 'star_date_tv'");
    target.star_date_tv = finder.castView(view, R.id.filter_start_date, "field 'star_date_tv'");
    view = finder.findRequiredView(source, R.id.filter_end_date, "field 'end_date_tv'");
    target.end_date_tv = finder.castView(view, R.id.filter_end_date, "field 'end_date_tv'");
    view = finder.findRequiredView(source, R.id.filter_bussiness, "field 'bussiness_tv'");
    target.bussiness_tv = finder.castView(view, R.id.filter_bussiness, "field 'bussiness_tv'");
    view = finder.findRequiredView(source, R.id.filter_language, "field 'language_tv'");
    target.language_tv = finder.castView(view, R.id.filter_language, "field 'language_tv'");
    view = finder.findRequiredView(source, R.id.sexual_lay, "field 'sexual_lay'");
    target.sexual_lay = finder.castView(view, R.id.sexual_lay, "field 'sexual_lay'");
    view = finder.findRequiredView(source, R.id.filter_end_date_lay, "field 'end_date_lay' and method 'clickEnddate'");
    target.end_date_lay = finder.castView(view, R.id.filter_end_date_lay, "field 'end_date_lay'");
    view.setOnClickListener(new GuiderListFilterEndDateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.filter_bussiness_lay, "field 'bussiness_lay' and method 'clickBussiness'");
    target.bussiness_lay = finder.castView(view, R.id.filter_bussiness_lay, "field 'bussiness_lay'");
    view.setOnClickListener(new GuiderListFilterBusinessClickListener(this, target));
    view = finder.findRequiredView(source, R.id.filter_language_lay, "field 'language_lay' and method 'clickLanguage'");
    target.language_lay = finder.castView(view, R.id.filter_language_lay, "field 'language_lay'");
    view.setOnClickListener(new GuiderListFilterLanguageClickListener(this, target));
    // The start-date layout has no field on the target and is looked up only so its click listener
    // can be attached.
    view = finder.findRequiredView(source, R.id.filter_start_date_lay, "method 'clickStardate'");
    view.setOnClickListener(new GuiderListFilterStartDateClickListener(this, target));
  }

  /**
   * Clears only the eight injected fields and leaves the click listeners on the views in place.
   */
  @Override public void reset(T target) {
    target.star_date_tv = null;
    target.end_date_tv = null;
    target.bussiness_tv = null;
    target.language_tv = null;
    target.sexual_lay = null;
    target.end_date_lay = null;
    target.bussiness_lay = null;
    target.language_lay = null;
  }
}
