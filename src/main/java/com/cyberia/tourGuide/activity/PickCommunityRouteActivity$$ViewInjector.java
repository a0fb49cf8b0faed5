/*
 * Generated ButterKnife binder for PickCommunityRouteActivity: inject looks up each annotated view
 * by its id in the given source and stores it in the matching package-private field of the
 * activity, and reset sets every one of those fields back to null. The activity calls
 * ButterKnife.inject(this) right after setContentView, and ButterKnife then finds this class
 * through the "$$ViewInjector" suffix on the target's class name. Adding, renaming or retyping an
 * @InjectView field in the activity requires this binder to match, because it writes to the fields
 * by name.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

/**
 * The type parameter allows subclasses of the activity to reuse the same binder, because every
 * write goes through the shared field names.
 */
public class PickCommunityRouteActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.PickCommunityRouteActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is missing from
   * the inflated layout, so one missing view stops the whole injection. castView then casts to the
   * declared field type, so a layout widget of the wrong class also fails here instead of later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBat'");
    target.mActionBat = finder.castView(view, R.id.action_bar, "field 'mActionBat'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'routeTitleTv'");
    target.routeTitleTv = finder.castView(view, R.id.item_title, "field 'routeTitleTv'");
    view = finder.findRequiredView(source, R.id.wv_tag, "field 'tagWv'");
    target.tagWv = finder.castView(view, R.id.wv_tag, "field 'tagWv'");
    view = finder.findRequiredView(source, R.id.suggest_price, "field 'suggestPriceTv'");
    target.suggestPriceTv = finder.castView(view, R.id.suggest_price, "field 'suggestPriceTv'");
    view = finder.findRequiredView(source, R.id.et_per_people_price, "field 'perPeoplePriceEt'");
    target.perPeoplePriceEt = finder.castView(view, R.id.et_per_people_price, "field 'perPeoplePriceEt'");
    view = finder.findRequiredView(source, R.id.et_long_time, "field 'durationEt'");
    target.durationEt = finder.castView(view, R.id.et_long_time, "field 'durationEt'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'startTimeView'");
    // startTimeView is declared as a plain View, so the lookup result is stored without a cast;
    // meetTimeView and loadingView below are handled the same way.
    target.startTimeView = view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'startTimeTv'");
    target.startTimeTv = finder.castView(view, R.id.tv_start_time, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.et_min_people_count, "field 'minPeopleCountEt'");
    target.minPeopleCountEt = finder.castView(view, R.id.et_min_people_count, "field 'minPeopleCountEt'");
    view = finder.findRequiredView(source, R.id.et_max_people_count, "field 'maxPeopleCountEt'");
    target.maxPeopleCountEt = finder.castView(view, R.id.et_max_people_count, "field 'maxPeopleCountEt'");
    view = finder.findRequiredView(source, R.id.tv_see_you_time, "field 'seeYouTimeEt'");
    target.seeYouTimeEt = finder.castView(view, R.id.tv_see_you_time, "field 'seeYouTimeEt'");
    view = finder.findRequiredView(source, R.id.rl_meet_time, "field 'meetTimeView'");
    target.meetTimeView = view;
    view = finder.findRequiredView(source, R.id.et_see_you_place, "field 'seeYouPlaceEt'");
    target.seeYouPlaceEt = finder.castView(view, R.id.et_see_you_place, "field 'seeYouPlaceEt'");
    view = finder.findRequiredView(source, R.id.btn_get_position, "field 'getPositionBtn'");
    target.getPositionBtn = finder.castView(view, R.id.btn_get_position, "field 'getPositionBtn'");
    view = finder.findRequiredView(source, R.id.cost_fuwu, "field 'fuwufei'");
    target.fuwufei = finder.castView(view, R.id.cost_fuwu, "field 'fuwufei'");
    view = finder.findRequiredView(source, R.id.cost_ticket, "field 'menpiaofei'");
    target.menpiaofei = finder.castView(view, R.id.cost_ticket, "field 'menpiaofei'");
    view = finder.findRequiredView(source, R.id.cost_eat, "field 'taocanfei'");
    target.taocanfei = finder.castView(view, R.id.cost_eat, "field 'taocanfei'");
    view = finder.findRequiredView(source, R.id.cost_live, "field 'zhusufei'");
    target.zhusufei = finder.castView(view, R.id.cost_live, "field 'zhusufei'");
    view = finder.findRequiredView(source, R.id.cost_car, "field 'chefei'");
    target.chefei = finder.castView(view, R.id.cost_car, "field 'chefei'");
    view = finder.findRequiredView(source, R.id.cost_other, "field 'qitafei'");
    target.qitafei = finder.castView(view, R.id.cost_other, "field 'qitafei'");
    view = finder.findRequiredView(source, R.id.btn_fetch_community_route, "field 'fetchCommunityRouteBtn'");
    target.fetchCommunityRouteBtn = finder.castView(view, R.id.btn_fetch_community_route, "field 'fetchCommunityRouteBtn'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mainSv'");
    target.mainSv = finder.castView(view, R.id.sv_content, "field 'mainSv'");
  }

  /**
   * Clears exactly the 23 fields that inject sets, in the same order, so the activity keeps no
   * view references after a reset.
   */
  @Override public void reset(T target) {
    target.mActionBat = null;
    target.routeTitleTv = null;
    target.tagWv = null;
    target.suggestPriceTv = null;
    target.perPeoplePriceEt = null;
    target.durationEt = null;
    target.startTimeView = null;
    target.startTimeTv = null;
    target.minPeopleCountEt = null;
    target.maxPeopleCountEt = null;
    target.seeYouTimeEt = null;
    target.meetTimeView = null;
    target.seeYouPlaceEt = null;
    target.getPositionBtn = null;
    target.fuwufei = null;
    target.menpiaofei = null;
    target.taocanfei = null;
    target.zhusufei = null;
    target.chefei = null;
    target.qitafei = null;
    target.fetchCommunityRouteBtn = null;
    target.loadingView = null;
    target.mainSv = null;
  }
}
