/*
 * Sets a view's height to startHeight minus the animated value while that value stays within
 * startHeight − endHeight, and pins it at endHeight once the value goes past.
 */
package com.cyberia.tourGuide.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class ShrinkHeightListener implements ValueAnimator.AnimatorUpdateListener {

	final int startHeight;
	final int endHeight;
	final View view;

	ShrinkHeightListener(int startHeight, int endHeight, View view) {
		this.startHeight = startHeight;
		this.endHeight = endHeight;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float value = (Float) valueAnimator.getAnimatedValue();
		// With start 400 and end 150, a value of 100 gives 300, and any value above 250 gives 150.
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
