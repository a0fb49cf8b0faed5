/*
 * On animation end the first view is set GONE and the second VISIBLE, so only the second stays in
 * the layout.
 */
package com.cyberia.tourGuide.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class SwapEndListener extends AnimatorListenerAdapter {

	final View view;
	final View otherView;

	SwapEndListener(View view, View otherView) {
		this.view = view;
		this.otherView = otherView;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
		otherView.setVisibility(View.VISIBLE);
	}
}
