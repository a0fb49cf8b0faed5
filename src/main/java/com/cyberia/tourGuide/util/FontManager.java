/*
 * Holds one shared Typeface loaded from an app asset and applies it to TextViews, walking a
 * ViewGroup tree recursively. Until loadFont has run the typeface is null, and every applyFont
 * call does nothing.
 */
package com.cyberia.tourGuide.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

public class FontManager {
	private static FontManager instance = new FontManager();

	private static Typeface typeface;

	private FontManager() {
	}

	public void loadFont(Context context) {
		typeface = Typeface.createFromAsset(context.getAssets(), "font/ltxh.TTF");
	}

	public static FontManager getInstance() {
		return instance;
	}

	public void applyFont(View view) {
		// A view whose id is the action bar is skipped, along with its whole subtree.
		if (typeface != null && view.getId() != R.id.action_bar) {
			try {
				if (view instanceof ViewGroup) {
					ViewGroup vg = (ViewGroup) view;
					for (int i = 0; i < vg.getChildCount(); i++) {
						applyFont(vg.getChildAt(i));
					}
				} else if (view instanceof TextView) {
					((TextView) view).setTypeface(typeface);
				}
			} catch (Exception e) {
				// Each recursive call catches its own exception, so a failing child is logged and
				// its siblings still get the font.
				Logger.error(FontManager.class.getSimpleName(), String.format("Error occured when trying to apply font for %s view", view));
				e.printStackTrace();
			}
		}
	}
	
	public void applyFont(TextView view) {
		if (typeface != null && view != null) {
			try {
				view.setTypeface(typeface);
			} catch (Exception e) {
				Logger.error(FontManager.class.getSimpleName(), String.format("Error occured when trying to apply font for %s view", view));
				e.printStackTrace();
			}
		}
	}
}
