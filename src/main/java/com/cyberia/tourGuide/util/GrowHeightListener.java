/*
 * Drives a view's height from an animator's value: the height is startHeight minus the value until
 * the value passes startHeight − endHeight, and after that it is pinned at endHeight.
 */
package com.cyberia.tourGuide.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class GrowHeightListener implements ValueAnimator.AnimatorUpdateListener {

	final int startHeight;
	final int endHeight;
	final View view;

	GrowHeightListener(int startHeight, int endHeight, View view) {
		this.startHeight = startHeight;
		this.endHeight = endHeight;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {

		float value = (Float) valueAnimator.getAnimatedValue();
		// With start 300 and end 100, a value of 50 gives 250, and any value above 200 gives 100.
		if (value <= startHeight - endHeight) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			lp.height = (int) (startHeight - value);
			view.setLayoutParams(lp);
		} else {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			lp.height = endHeight;
			view.setLayoutParams(lp);
		}
	}
}
