package com.cyberia.tourGuide.data;

/**
 * DataLoader under the name the home and message screens use.
 */
public class UrlListLoader<T> extends DataLoader<T> {

    public UrlListLoader(Object tag, Class<T> clazz) {
        super(tag, clazz);
    }
}
