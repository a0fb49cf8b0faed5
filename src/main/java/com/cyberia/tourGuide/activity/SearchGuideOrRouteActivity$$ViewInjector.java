/*
 * Binds the search screen's input field, clear button and tag view to a SearchGuideOrRouteActivity
 * by id, casting each view to its field type; reset sets all three fields back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class SearchGuideOrRouteActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.SearchGuideOrRouteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_context, "field 'searchContentEt'");
    target.searchContentEt = finder.castView(view, R.id.et_search_context, "field 'searchContentEt'");
    view = finder.findRequiredView(source, R.id.btn_delete_content, "field 'deleteInputBtn'");
    target.deleteInputBtn = finder.castView(view, R.id.btn_delete_content, "field 'deleteInputBtn'");
    view = finder.findRequiredView(source, R.id.wv_search_tag, "field 'tagWv'");
    target.tagWv = finder.castView(view, R.id.wv_search_tag, "field 'tagWv'");
  }

  /**
   * Clears the three fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.searchContentEt = null;
    target.deleteInputBtn = null;
    target.tagWv = null;
  }
}
