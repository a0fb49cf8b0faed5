package com.cyberia.tourGuide.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class ViewAnimations {

	private static final long DEFAULT_DURATION = 500;

	/**
	 * Flips between 2 views that are on top of each other, with starting view / ensuing view explicitly specified (for example, which view is startingView is
	 * recto, which is verso)
	 * 
	 * @param startingView
	 *            The starting state of the view
	 * @param finishingView
	 *            The ending state of the view
	 */
	public static void flipViews(View startingView, View finishingView) {
		flipViews(startingView, finishingView, DEFAULT_DURATION, new AccelerateInterpolator(), new DecelerateInterpolator());
	}

	/**
	 * The first view turns edge-on, 0 to 90 degrees. FlipEndListener then hides it, shows the
	 * second view and turns that one from -90 to 0, so the whole flip takes twice the duration.
	 */
	public static void flipViews(View startingView, View finishingView, long duration, Interpolator startingInterpolator, Interpolator finishingInterpolator) {
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(startingView, "rotationY", 0f, 90f);
		anim1.setDuration(duration);
		anim1.setInterpolator(startingInterpolator);

		ObjectAnimator anim2 = ObjectAnimator.ofFloat(finishingView, "rotationY", -90f, 0f);
		anim2.setDuration(duration);
		anim2.setInterpolator(finishingInterpolator);

		anim1.addListener(new FlipEndListener(startingView, anim2, finishingView));
		anim1.start();
	}

	/**
	 * Slides the view out leftwards
	 * 
	 * @param viewToSlide
	 *            The View that should be slid out
	 */
	public static void slideOutLeft(View viewToSlide) {
		slideOutLeft(viewToSlide, DEFAULT_DURATION, new AccelerateInterpolator());
	}

	/**
	 * Slides the view out leftwards
	 * 
	 * @param viewToSlide
	 *            The View that should be slid out
	 */
	public static void slideOutLeft(View viewToSlide, long duration, Interpolator interpolator) {
		// Uses the absolute "X" property, starting from 0 and not from the view's current
		// position. The width is read now, so a view that has not been laid out yet (width 0) only
		// fades.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(viewToSlide, "X", 0, 0 - viewToSlide.getWidth());
		anim1.setDuration(duration);
		anim1.setInterpolator(interpolator);

		ValueAnimator anim2 = ObjectAnimator.ofFloat(viewToSlide, "alpha", 1, 0);
		anim2.setDuration(duration);
		anim2.setInterpolator(interpolator);

		// The two animators are started one after the other without an AnimatorSet, so they run in
		// parallel.
		anim1.start();
		anim2.start();
	}

	/**
	 * Animates a view changing height over time
	 * 
	 * @param viewToAnimate
	 *            The view to animate
	 * @param endingHeightPx
	 *            The final height for the view (in px)
	 */
	public static void animateHeight(View viewToAnimate, int endingHeightPx) {
		animateHeight(viewToAnimate, endingHeightPx, DEFAULT_DURATION, new AccelerateInterpolator());
	}

	public static void animateHeight(View viewToAnimate, int endingHeightPx, long duration, Interpolator interpolator) {
		// The start height is captured now from getHeight(), which is 0 before layout.
		HeightAnimation heightAnimation = new HeightAnimation(viewToAnimate, endingHeightPx);
		heightAnimation.setDuration(duration);
		heightAnimation.setInterpolator(interpolator);

		viewToAnimate.startAnimation(heightAnimation);
	}

	/**
	 * Swaps the position of two views: the starting view slides down, then the ending view slides up into place
	 * 
	 * @param startingView
	 *            The starting state of one view
	 * @param endingView
	 *            the ending state of the second view
	 * @param heightOfViewPx
	 *            The distance both views slide (in px)
	 */
	public static void slideSwap(View startingView, View endingView, int heightOfViewPx) {
		slideSwap(startingView, heightOfViewPx, endingView, heightOfViewPx);
	}

	/**
	 * Swaps the position of two views: the starting view slides down, then the ending view slides up into place
	 * 
	 * @param startingView
	 *            The starting state of one view
	 * @param endingView
	 *            the ending state of the second view
	 * @param startingViewHeightPx
	 *            The distance the starting view slides down (in px)
	 * @param endingViewHeightPx
	 *            The distance the ending view slides up (in px)
	 */
	public static void slideSwap(View startingView, int startingViewHeightPx, View endingView, int endingViewHeightPx) {
		// The two animators run one after the other at a fixed 500 ms each. Only the view whose
		// travel distance is larger gets a listener that resizes it, so that both reach the same
		// height.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(startingView, "translationY", 0, startingViewHeightPx);
		anim1.setInterpolator(new AccelerateInterpolator());
		anim1.setDuration(500);
		anim1.addListener(new SlideSwapEndListener(startingView, endingView));
		if (startingViewHeightPx > endingViewHeightPx) {
			anim1.addUpdateListener(new ShrinkHeightListener(startingViewHeightPx, endingViewHeightPx, startingView));
		}

		ObjectAnimator anim2 = ObjectAnimator.ofFloat(endingView, "translationY", endingViewHeightPx, 0);
		anim2.setInterpolator(new DecelerateInterpolator());
		anim2.setDuration(500);
		if (startingViewHeightPx < endingViewHeightPx) {
			anim2.addUpdateListener(new GrowHeightListener(endingViewHeightPx, startingViewHeightPx, endingView));
		}

		AnimatorSet set = new AnimatorSet();
		set.play(anim1);
		// anim2 runs after anim1 ends. SlideSwapEndListener, attached to anim1, makes the ending
		// view visible before anim2 starts.
		set.play(anim2).after(anim1);
		set.start();
	}

	/**
	 * Shifts the starting view down by its height, then shifts the ending view up into place
	 * 
	 * @param startingView
	 *            The view at the start of the state
	 * @param endingView
	 *            The view at the end of the state
	 */
	public static void slideDownSwap(View startingView, View endingView) {
		// Both distances are read from getHeight() at call time, so views that have not been laid
		// out move 0 px.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(startingView, "translationY", 0, startingView.getHeight());
		anim1.setInterpolator(new AccelerateInterpolator());
		anim1.setDuration(500);
		anim1.addListener(new SwapEndListener(startingView, endingView));

		ObjectAnimator anim2 = ObjectAnimator.ofFloat(endingView, "translationY", endingView.getHeight(), 0);
		anim2.setInterpolator(new DecelerateInterpolator());
		anim2.setDuration(500);

		AnimatorSet set = new AnimatorSet();
		set.play(anim1);
		set.play(anim2).after(anim1);
		set.start();
	}

	public static void pulse(View view) {
		// Configure scaling
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.3f, 1f);
		scaleX.setDuration(500);

		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.3f, 1f);
		scaleY.setDuration(500);

		// Configure alpha
		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 0.2f, 1f);
		alpha.setDuration(500);

		// Play in sync
		AnimatorSet set = new AnimatorSet();
		// A single interpolator on the set applies to all three child animators.
		set.setInterpolator(new LinearInterpolator());
		set.playTogether(scaleX, scaleY, alpha);
		set.start();
	}

	/**
	 * Changes layout height, not a transform, so the parent lays the view out again on every
	 * frame.
	 */
	static class HeightAnimation extends Animation {

		private final View view;
		private final int startHeight;
		private final int heightDelta;

		public HeightAnimation(View view, int destinationHeight) {
			this.view = view;
			this.startHeight = view.getHeight();
			this.heightDelta = destinationHeight - this.startHeight;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			final ViewGroup.LayoutParams newLayoutParams = view.getLayoutParams();
			// For example, going from 100 px to 40 px at time 0.5 gives 100 + (-60 * 0.5) = 70 px.
			newLayoutParams.height = (int) (startHeight + heightDelta * interpolatedTime);
			view.setLayoutParams(newLayoutParams);
		}
	}
}
