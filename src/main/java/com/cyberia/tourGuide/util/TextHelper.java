package com.cyberia.tourGuide.util;

import android.text.Html;
import android.widget.TextView;

/**
 * Shows text that carries simple HTML markup (colours, bold) in a TextView.
 */
public class TextHelper {
    private static TextHelper instance = new TextHelper();

    private TextHelper() {
    }

    public static TextHelper getInstance() {
        return instance;
    }

    public void setFormattedText(TextView view, String text) {
        // Null shows as empty text; plain text still passes through Html.fromHtml, so entities
        // such as &amp; are decoded.
        view.setText(text == null ? "" : Html.fromHtml(text));
    }
}
