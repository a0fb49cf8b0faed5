package com.cyberia.tourGuide.util;

/**
 * FontManager under another class name.
 */
public class FontUtil {

    /**
     * The same instance that FontManager.getInstance returns.
     */
    public static FontManager getInstance() {
        return FontManager.getInstance();
    }
}
