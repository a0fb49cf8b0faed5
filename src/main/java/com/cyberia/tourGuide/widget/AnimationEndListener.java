/*
 * Listens to a SpotSelectDialog slide animation and, when it ends, cancels the dialog only if
 * dismissOnEnd is false; start and repeat events do nothing.
 */
package com.cyberia.tourGuide.widget;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final SpotSelectDialog dialog;
	final boolean dismissOnEnd;

	AnimationEndListener(SpotSelectDialog dialog, boolean dismissOnEnd) {
		this.dialog = dialog;
		this.dismissOnEnd = dismissOnEnd;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// not used
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!dismissOnEnd) {
			dialog.cancel();
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// not used
	}
}
