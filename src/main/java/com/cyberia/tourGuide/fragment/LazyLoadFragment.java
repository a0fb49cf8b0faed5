/*
 * Base for fragments that put off work until they are shown in a pager: setUserVisibleHint turns
 * each visibility change into one of three hooks. The first visible call runs onFirstVisible and
 * clears firstLoad, later visible calls run onVisible, and every hidden call runs onInvisible.
 * activityCreated records whether onActivityCreated has run, because the visibility hint can
 * arrive before that, so subclasses can check it before loading.
 */
package com.cyberia.tourGuide.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载
 */
public abstract class LazyLoadFragment extends BaseFragment {
    protected boolean visible;
    protected boolean firstLoad = true;
    protected boolean activityCreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            // firstLoad is cleared even when a subclass skips its load inside onFirstVisible, so
            // every later show goes to onVisible and onFirstVisible never runs twice.
            if (firstLoad) {
                onFirstVisible();
                firstLoad = false;
            } else {
                onVisible();
            }
        } else {
            onInvisible();
        }
    }

    protected abstract void onFirstVisible();

    protected abstract void onVisible();

    protected abstract void onInvisible();
}
