/*
 * Connects a route row holder to its eight views and releases them again. inject looks up each id
 * in the source with findRequiredView, and castView converts the found view to the target field's
 * type. The quoted field name only labels the error raised when a view is missing. reset nulls the
 * same eight fields, so inject must run again before the holder's views are used.
 */
package com.cyberia.tourGuide.adapter;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class HomeRouteItemHelper2$RouteItemViewHolder$$ViewInjector<T extends HomeRouteItemHelper2.RouteItemViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup stands alone, so the order of these assignments does not matter. A layout that
   * lacks any one of these ids makes the whole call fail.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.routeCoverIv = finder.castView(finder.findRequiredView(source, R.id.iv_route_pic, "field 'routeCoverIv'"), R.id.iv_route_pic, "field 'routeCoverIv'");
    target.routeActivityIv = finder.castView(finder.findRequiredView(source, R.id.iv_route_activity, "field 'routeActivityIv'"), R.id.iv_route_activity, "field 'routeActivityIv'");
    target.guiderAvatarIv1 = finder.castView(finder.findRequiredView(source, R.id.riv_guide_avatar1, "field 'guiderAvatarIv1'"), R.id.riv_guide_avatar1, "field 'guiderAvatarIv1'");
    target.guiderAvatarIv2 = finder.castView(finder.findRequiredView(source, R.id.riv_guide_avatar2, "field 'guiderAvatarIv2'"), R.id.riv_guide_avatar2, "field 'guiderAvatarIv2'");
    target.guiderAvatarIv3 = finder.castView(finder.findRequiredView(source, R.id.riv_guide_avatar3, "field 'guiderAvatarIv3'"), R.id.riv_guide_avatar3, "field 'guiderAvatarIv3'");
    target.routeNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_route_name, "field 'routeNameTv'"), R.id.tv_route_name, "field 'routeNameTv'");
    target.priceTv = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'priceTv'"), R.id.tv_price, "field 'priceTv'");
    target.experience_number = finder.castView(finder.findRequiredView(source, R.id.experience_number, "field 'experience_number'"), R.id.experience_number, "field 'experience_number'");
  }

  /**
   * Mirrors inject field for field, so any field added there needs a matching null here.
   */
  @Override public void reset(T target) {
    target.routeCoverIv = null;
    target.routeActivityIv = null;
    target.guiderAvatarIv1 = null;
    target.guiderAvatarIv2 = null;
    target.guiderAvatarIv3 = null;
    target.routeNameTv = null;
    target.priceTv = null;
    target.experience_number = null;
  }
}
