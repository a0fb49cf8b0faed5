/*
 * Lets a child view keep a drag from its scrolling parent: while the finger moves the parent is
 * told not to intercept touches, and on release or cancel interception is allowed again.
 */
package com.cyberia.tourGuide.support;

import android.view.MotionEvent;
import android.view.View;

public class ScrollViewInnerViewOnTouchListener implements
		View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			v.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			v.getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
