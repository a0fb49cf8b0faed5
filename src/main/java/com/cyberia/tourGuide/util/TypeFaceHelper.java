package com.cyberia.tourGuide.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * FontManager's font under older method names: init loads it, the apply methods set it. Until it
 * is loaded, every apply method returns without touching any view.
 */
public class TypeFaceHelper {
    private static TypeFaceHelper mTypeFaceHelper = new TypeFaceHelper();

    private TypeFaceHelper() {

    }

    /**
     * Loads the asset font into FontManager, so one call affects every later apply from any
     * caller. Call it before any dialog builds its views.
     */
    public void init(Context context) {
        FontManager.getInstance().loadFont(context);
    }

    public static TypeFaceHelper getInstance() {
        return mTypeFaceHelper;
    }

    /**
     * Walks the view tree depth-first and sets the font on every TextView leaf. A subtree whose
     * root id is action_bar is skipped whole.
     */
    public void applyFontForViewGroup(View rootView) {
        FontManager.getInstance().applyFont(rootView);
    }


    /**
     * Null text views and an unloaded font are both ignored silently.
     */
    public void applyFontForTextVew(TextView textView) {
        FontManager.getInstance().applyFont(textView);
    }


}
