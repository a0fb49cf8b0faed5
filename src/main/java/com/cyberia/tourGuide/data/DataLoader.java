package com.cyberia.tourGuide.data;

import com.android.volley.VolleyError;

public interface DataLoader<T> {
    public static final int MODE_LOAD_MORE = 1 ;
    public static final int MODE_REFRESH = 2 ;

    /**
     *
     * @param mode  MODE_REFRESH = 2;  MODE_LOAD_MORE = 1 ;
     * @param reload  true 重新加载数据;   false 数据增量加载
     */
    void loadMoreData(DataLoaderCallback<T> callback, int mode, boolean reload);

    /**
     * 页面destory时的处理
     */
    void onLoaderDestory();

    /**
     * Both callbacks carry the mode back, so the caller can tell an appended page from a refresh.
     */
    public interface DataLoaderCallback<T> {
        void onLoadFinished(T data, int mode);

        void onLoadError(int mode, VolleyError error);
    }

}
