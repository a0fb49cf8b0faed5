package com.cyberia.tourGuide.data;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.model.PageResult;

/**
 * Loads a paged list from a URL, a page of pageSize items at a time (query offset and limit):
 * mode 1 appends the next page, mode 2 starts again from the first. After the last page a
 * load-more answers null without a request.
 */
public class DataLoader<T> {
    public static final int MODE_LOAD_MORE = 1 ;
    public static final int MODE_REFRESH = 2 ;

    final Object tag;
    final Class<T> clazz;
    private String url;
    private int pageSize = 10;
    private boolean useCache = true;
    private final Paging paging = new Paging();
    private Status status = Status.IDLE;
    private Request<T> request;

    public DataLoader(Object tag, Class<T> clazz) {
        this.tag = tag;
        this.clazz = clazz;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setCacheEnabled(boolean enabled) {
        setUseCache(enabled);
    }

    public void setCacheFirst(boolean cacheFirst) {
        setUseCache(cacheFirst);
    }

    public void setIgnoreCache(boolean ignoreCache) {
        setUseCache(!ignoreCache);
    }

    /** A refreshing loader goes to the server, not the cache. */
    public void setRefresh(boolean refresh) {
        setIgnoreCache(refresh);
    }

    /** Kept for the callers that set it; neither paging nor loading depends on it. */
    public void setFlag(boolean flag) {
    }

    public Paging getPaging() {
        return paging;
    }

    public Paging getPageInfo() {
        return getPaging();
    }

    public Paging getPager() {
        return getPaging();
    }

    public Paging getPaginator() {
        return getPaging();
    }

    public Paging getPage() {
        return getPaging();
    }

    public Status getStatus() {
        return status;
    }

    public void load(DataLoaderCallback<T> callback, int mode, boolean reload) {
        loadMoreData(callback, mode, reload);
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     *
     * @param mode  MODE_REFRESH = 2;  MODE_LOAD_MORE = 1 ;
     * @param reload  true 重新加载数据;   false 数据增量加载
     */
    public void loadMoreData(final DataLoaderCallback<T> callback, final int mode, boolean reload) {
        cancel();
        if (mode != MODE_REFRESH && !paging.hasMore()) {
            // the last page is in: nothing more to load
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoadFinished(null, mode);
                }
            });
            return;
        }
        final int offset = mode == MODE_REFRESH ? 0 : paging.nextOffset;
        String pageUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("offset", String.valueOf(offset))
                .appendQueryParameter("limit", String.valueOf(pageSize))
                .build().toString();
        status = Status.LOADING;
        request = RequestManager.getInstance().sendGsonRequest(Request.Method.GET, pageUrl, clazz, null,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T data) {
                        request = null;
                        status = Status.SUCCESS;
                        paging.update(offset, data);
                        callback.onLoadFinished(data, mode);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        request = null;
                        status = Status.ERROR;
                        callback.onLoadError(mode, error);
                    }
                }, useCache && !reload, null, tag, true);
    }

    /**
     * 页面destory时的处理
     */
    public void onLoaderDestory() {
        cancel();
    }

    /**
     * Where the loader stands in the list: the offset of the next page and whether there is one.
     */
    public static class Paging {
        int nextOffset;
        boolean more = true;

        public boolean hasMore() {
            return more;
        }

        void update(int offset, Object data) {
            int count = 0;
            int total = -1;
            if (data instanceof PageResult) {
                PageResult<?> page = (PageResult<?>) data;
                count = page.list == null ? 0 : page.list.size();
                if (page.pagination != null) {
                    offset = page.pagination.offset;
                    total = page.pagination.total;
                }
            }
            nextOffset = offset + count;
            more = count > 0 && nextOffset < total;
        }
    }

    public enum Status {
        IDLE, LOADING, SUCCESS, ERROR;

        public boolean isSuccess() {
            return this == SUCCESS;
        }
    }

    /**
     * Both callbacks carry the mode back, so the caller can tell an appended page from a refresh.
     */
    public interface DataLoaderCallback<T> {
        void onLoadFinished(T data, int mode);

        void onLoadError(int mode, VolleyError error);
    }

}
