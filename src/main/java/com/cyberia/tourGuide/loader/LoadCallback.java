package com.cyberia.tourGuide.loader;

/**
 * Answer of a background load: the result, or the empty result when nothing was found.
 */
public interface LoadCallback<T> {

    void onLoaded(T result);

    /**
     * Called instead of onLoaded when nothing was found; it still receives the empty result.
     */
    void onEmpty(T result);
}
