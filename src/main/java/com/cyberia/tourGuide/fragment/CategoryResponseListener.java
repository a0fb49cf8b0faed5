/*
 * Receives the loaded route category list and gives its entries to the home adapter of
 * GuiderHomeFragment.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.facebook.stetho.common.LogUtil;

class CategoryResponseListener  implements Response.Listener {
    final GuiderHomeFragment fragment;

    CategoryResponseListener(GuiderHomeFragment guiderhomefragment) {
        fragment = guiderhomefragment;
    }

    @Override
    public void onResponse(Object obj) {
        // The cast depends on the request being registered with RouteCategoryList.class; any other
        // response type would throw ClassCastException.
        showCategories((com.cyberia.tourGuide.model.RouteCategoryList) obj);
    }

    public void showCategories(com.cyberia.tourGuide.model.RouteCategoryList model) {
        // getList is dereferenced for logging, so a null list fails here before reaching the
        // adapter.
        LogUtil.d("category :%s", model.getList().toString());
        fragment.adapter.setCategories(model.getList());
    }
}
