/*
 * Switches SearchGRResultActivity between route results (resultType 0) and guide results
 * (resultType 1) when the radio selection changes. Rows already in the matching adapter are shown
 * directly. An empty adapter shows the loading view and starts a full reload through
 * requestSearchResults with refresh type 2.
 */
package com.cyberia.tourGuide.activity;

import android.widget.RadioGroup;

import com.cyberia.tourGuide.R;

class ResultModeCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final SearchGRResultActivity activity;

    ResultModeCheckListener(SearchGRResultActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both loaders are cancelled first, because each load listener installs its own adapter
        // when a page arrives, so a response for the mode being left could take over the list.
        activity.routeLoader.cancel();
        activity.guiderRouteLoader.cancel();

        // result type 0: routes, 1: guides
        switch (checkedId) {
            case R.id.rb_result_route:
                activity.resultType = 0;
                break;
            case R.id.rb_result_guide:
                activity.resultType = 1;
                break;
        }

        // If checkedId matches neither button, resultType keeps its old value and that mode is
        // shown again.
        if (activity.resultType == 0) {
            if (activity.routeAdapter.getDataItems() != null
                    && activity.routeAdapter.getDataItems().size() > 0) {
                activity.mRecyclerView.setAdapter(activity.routeAdapter);// 设置全部adapter
                activity.showOnlyView(activity.mPullView);

            } else {
                activity.showOnlyView(activity.mLoadingView);

                SearchGRResultActivity.requestSearchResults(activity, activity.resultType, 2);
            }
        } else {
            // The guide side also needs a non-null first row before its rows count as loaded.
            if (activity.guideAdapter.getDataItems() != null
                    && activity.guideAdapter.getDataItems().size() > 0
                    && activity.guideAdapter.getDataItems().get(0) != null) {
                activity.mRecyclerView.setAdapter(activity.guideAdapter);// 设置接收全部adapter
                activity.showOnlyView(activity.mPullView);
            } else {
                activity.showOnlyView(activity.mLoadingView);

                SearchGRResultActivity.requestSearchResults(activity, activity.resultType, 2);
            }
        }
    }
}
