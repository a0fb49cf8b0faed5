/*
 * Chains the two halves of a flip: when the first rotation ends, it hides the first view, starts
 * the second animator and reveals the other view.
 */
package com.cyberia.tourGuide.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

final class FlipEndListener extends AnimatorListenerAdapter {

	final View view;
	final ObjectAnimator animator;
	final View otherView;

	FlipEndListener(View view, ObjectAnimator animator, View otherView) {
		this.view = view;
		this.animator = animator;
		this.otherView = otherView;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
		animator.start();
		otherView.setVisibility(View.VISIBLE);
	}
}
