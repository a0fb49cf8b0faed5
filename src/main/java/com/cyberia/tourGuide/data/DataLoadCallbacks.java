package com.cyberia.tourGuide.data;

/**
 * DataCallbacks under its other name.
 */
public interface DataLoadCallbacks {

    /**
     * Adds nothing. Implementers get the same default chain as DataCallbacks.DataListener.
     */
    interface DataListener<T> extends DataCallbacks.DataListener<T> {
    }
}
