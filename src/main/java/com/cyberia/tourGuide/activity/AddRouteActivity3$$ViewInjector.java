/*
 * Fills the view fields of the route-editing screen from its inflated layout, and clears them
 * again. inject looks up each id with findRequiredView, so the layout must contain all fourteen
 * ids. Fields typed as a plain View take the found view directly, while typed fields pass through
 * castView to their declared widget type. The host screen calls ButterKnife.inject right after
 * setContentView, which reaches this class, and reset sets the same fourteen fields back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class AddRouteActivity3$$ViewInjector<T extends com.cyberia.tourGuide.activity.AddRouteActivity3> implements ButterKnife.Injector<T> {
  /**
   * The description passed with each lookup names the target field, so a failure message points at
   * the field to check.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    // castView converts the view to the field's declared type, so a layout element of a different
    // type fails here when inject runs.
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    view = finder.findRequiredView(source, R.id.route_live, "field 'route_live'");
    target.route_live = finder.castView(view, R.id.route_live, "field 'route_live'");
    view = finder.findRequiredView(source, R.id.spoiler_alert, "field 'spoiler_alert'");
    target.spoiler_alert = finder.castView(view, R.id.spoiler_alert, "field 'spoiler_alert'");
    view = finder.findRequiredView(source, R.id.destination_choice, "field 'destination_choice'");
    target.destination_choice = finder.castView(view, R.id.destination_choice, "field 'destination_choice'");
    view = finder.findRequiredView(source, R.id.destination_name, "field 'destination_name'");
    target.destination_name = finder.castView(view, R.id.destination_name, "field 'destination_name'");
    view = finder.findRequiredView(source, R.id.add_spot_btn, "field 'add_spot_btn'");
    target.add_spot_btn = finder.castView(view, R.id.add_spot_btn, "field 'add_spot_btn'");
    view = finder.findRequiredView(source, R.id.all_spots_lay, "field 'all_spots_lay'");
    target.all_spots_lay = finder.castView(view, R.id.all_spots_lay, "field 'all_spots_lay'");
    // The field image_recyclerview is bound to the id recyclerview, not to an id of the same name,
    // and renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'image_recyclerview'");
    target.image_recyclerview = finder.castView(view, R.id.recyclerview, "field 'image_recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_loading_view, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.route_introduce, "field 'route_introduce'");
    target.route_introduce = view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = view;
  }

  /**
   * Nulls every field that inject set, and it makes no calls on the finder.
   */
  @Override public void reset(T target) {
    target.mRootView = null;
    target.mActionBar = null;
    target.title_name = null;
    target.introduction = null;
    target.route_live = null;
    target.spoiler_alert = null;
    target.destination_choice = null;
    target.destination_name = null;
    target.add_spot_btn = null;
    target.all_spots_lay = null;
    target.image_recyclerview = null;
    target.mLoadingView = null;
    target.route_introduce = null;
    target.mScrollview = null;
  }
}
