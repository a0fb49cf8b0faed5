package com.cyberia.tourGuide.data;

import com.android.volley.VolleyError;

/**
 * The answers of a DataLoader. Screens implement them under several names; each name's default
 * passes the call on to the next, so the one a screen overrides receives it. A DataLoader calls
 * onLoadFinished and onLoadError.
 */
public interface DataCallbacks<T> {

    /**
     * The call chain runs onLoadFinished → onDataLoaded → onLoaded → onSuccess → onSpotsLoaded →
     * onLoadSuccess. Overriding one stops the call from reaching the later ones unless the
     * override calls DataListener.super. Errors follow the same pattern, from onLoadError to
     * onSpotsError.
     */
    interface DataListener<T> extends DataLoader.DataLoaderCallback<T> {

        @Override
        default void onLoadFinished(T data, int mode) {
            onDataLoaded(data, mode);
        }

        default void onDataLoaded(T data, int mode) {
            onLoaded(data, mode);
        }

        default void onLoaded(T data, int mode) {
            onSuccess(data, mode);
        }

        default void onSuccess(T data, int mode) {
            onSpotsLoaded(data, mode);
        }

        default void onSpotsLoaded(T data, int mode) {
            onLoadSuccess(data, mode);
        }

        /**
         * The end of the success chain. The default does nothing.
         */
        default void onLoadSuccess(T data, int mode) {
        }

        @Override
        default void onLoadError(int mode, VolleyError error) {
            onDataError(mode, error);
        }

        default void onDataError(int mode, VolleyError error) {
            onLoadFailed(mode, error);
        }

        default void onLoadFailed(int mode, VolleyError error) {
            onError(mode, error);
        }

        default void onError(int mode, VolleyError error) {
            onSpotsError(mode, error);
        }

        /**
         * The end of the error chain. The default does nothing.
         */
        default void onSpotsError(int mode, VolleyError error) {
        }
    }

    /**
     * Adds nothing; the chain is the same as DataListener's.
     */
    interface Listener<T> extends DataListener<T> {
    }
}
