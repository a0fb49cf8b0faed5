/*
 * When the animation ends, hides the first view and shows the other, which ViewAnimations then
 * slides into place.
 */
package com.cyberia.tourGuide.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class SlideSwapEndListener extends AnimatorListenerAdapter {

	final View view;
	final View otherView;

	SlideSwapEndListener(View view, View otherView) {
		this.view = view;
		this.otherView = otherView;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		view.setVisibility(View.GONE);
		otherView.setVisibility(View.VISIBLE);
	}
}
