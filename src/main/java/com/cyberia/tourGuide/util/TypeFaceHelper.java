/*
 * Holds one app-wide typeface loaded from the app's assets and applies it to views. init must run
 * first. Until it does, mTf is null and both apply methods return without changing anything.
 * applyFontForViewGroup walks a view tree depth first and sets the typeface on every TextView it
 * reaches. applyFontForTextVew handles a single view.
 */
package com.cyberia.tourGuide.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

public class TypeFaceHelper {
    /**
     * Static, so the font loaded by init through the shared instance is seen by every caller of
     * getInstance.
     */
    private static Typeface mTf = null;

    private static TypeFaceHelper mTypeFaceHelper = new TypeFaceHelper();

    private TypeFaceHelper() {

    }

    public void init(Context context) {
        mTf = Typeface.createFromAsset(context.getAssets(),
                "font/ltxh.TTF");
    }

    public static TypeFaceHelper getInstance() {
        return mTypeFaceHelper;
    }

    /**
     * Skips the action bar and its whole subtree. TextView subclasses such as Button and EditText
     * also get the font. Each recursive call has its own try, so a failure on one child is logged
     * and its siblings are still processed.
     */
    public void applyFontForViewGroup(View rootView) {
        // 忽略actionbar设置字体
        if (mTf == null || rootView.getId() == R.id.action_bar)
            return;
        try {
            if (rootView instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) rootView;
                for (int i = 0; i < parent.getChildCount(); ++i) {

                    View child = parent.getChildAt(i);
                    applyFontForViewGroup(child);

                }
            } else if (rootView instanceof TextView) {


                ((TextView) rootView).setTypeface(mTf);

            }
        } catch (Exception e) {
            Log.e(TypeFaceHelper.class.getSimpleName(),
                    String.format(
                            "Error occured when trying to apply font for %s view",
                            rootView));
            e.printStackTrace();
            // ignore
        }
    }


    public void applyFontForTextVew(TextView textView) {
        if (mTf == null || textView == null)
            return;
        try {
            textView.setTypeface(mTf);
        } catch (Exception e) {
            Log.e(TypeFaceHelper.class.getSimpleName(),
                    String.format(
                            "Error occured when trying to apply font for %s view",
                            textView));
            e.printStackTrace();
            // ignore
        }
    }


}
