/*
 * Shows a rating as five equal square stars. Each star is an ImageView whose drawable is rebuilt
 * in the fill or empty color whenever the rating is set. The editable flag and listener are kept
 * in package-private fields that the click listeners given to each star in init can reach.
 * setRating itself only redraws and does not call the listener. Several setters and getters are
 * aliases for the same rating and editable flag.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; the first rating stars are filled. While editable, tapping a star sets the
 * rating to that star.
 */
public class RatingBarView extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int STAR_DP = 24;
    private static final int FILL_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    /**
     * Package-private so other classes of this package can read it.
     */
    boolean ratingEnabled;
    OnRatingListener ratingListener;
    private int rating;

    public RatingBarView(Context context) {
        super(context);
        init(context);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Star side in pixels is 24 dp times density, e.g. 48 px at density 2.
        int size = (int) (STAR_DP * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setOnClickListener(new RatingClickListener(this));
            addView(star, new LayoutParams(size, size));
        }
        // Gives every star its empty drawable; until then the stars have no image.
        setRating(0);
    }

    public void setRating(int rating) {
        // Stored as given. Stars with an index below it are filled, so 0 or less fills none and 5
        // or more fills all five.
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ShapeDrawable star = new ShapeDrawable(new PathShape(starPath(), 1f, 1f));
            // An ImageView draws nothing of a drawable without an intrinsic size.
            star.setIntrinsicWidth(getChildAt(i).getLayoutParams().width);
            star.setIntrinsicHeight(getChildAt(i).getLayoutParams().height);
            star.getPaint().setColor(i < rating ? FILL_COLOR : EMPTY_COLOR);
            ((ImageView) getChildAt(i)).setImageDrawable(star);
        }
    }

    public void setStar(int rating) {
        setRating(rating);
    }

    public void setStars(int rating) {
        setRating(rating);
    }

    public int getStar() {
        return rating;
    }

    public int getScore() {
        return getStar();
    }

    public int getSelectStarCount() {
        return getStar();
    }

    public void setEditable(boolean editable) {
        ratingEnabled = editable;
    }

    public void setTouchable(boolean touchable) {
        setEditable(touchable);
    }

    public void setmClickable(boolean clickable) {
        setEditable(clickable);
    }

    // A five-pointed star in the unit square.
    private static Path starPath() {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up; even points lie on the outer
            // radius 0.5 and odd ones on the inner radius 0.2. Point 0 is (0.5, 0), the top of the
            // unit square, which PathShape scales to the drawable's bounds.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            double radius = i % 2 == 0 ? 0.5 : 0.2;
            float x = (float) (0.5 + radius * Math.cos(angle));
            float y = (float) (0.5 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    public interface OnRatingListener {
        void onRatingChanged(RatingBarView ratingBar, int rating);
    }
}
