package com.cyberia.tourGuide.presenter;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;

class LikeListener implements Response.Listener {

    final RouteDetailPresenter presenter;

    LikeListener(RouteDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        onLiked((PlaceholderModel) response);
    }

    /**
     * Adds one to the local count rather than reloading it. If detail has not loaded yet, the
     * count is left to the detail response.
     */
    public void onLiked(PlaceholderModel model){
        if (presenter.detail == null) return;
        presenter.detail.like++;
        presenter.view.onProgress(presenter.detail.like);
    }
}
