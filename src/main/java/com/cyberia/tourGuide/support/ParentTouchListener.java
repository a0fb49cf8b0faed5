/*
 * While a touch moves over the view, this asks its parent not to intercept, so the view keeps the
 * gesture. On up or cancel it hands interception back. It returns false, so the view still handles
 * every event.
 */
package com.cyberia.tourGuide.support;

import android.view.MotionEvent;
import android.view.View;

public class ParentTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        return false;
    }
}
