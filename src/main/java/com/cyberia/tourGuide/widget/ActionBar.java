/*
 * A custom title bar that inflates its own layout into itself, looks up its six child views once
 * and hands them out through getters, several of which are other names for the same view. Setters
 * change the title text and switch single children between visible and gone.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

/**
 * The title bar that every screen draws itself: a left image (back), an optional left text, the
 * title, a right image, a right text, a progress spinner and a bottom divider. Its children carry
 * the action_bar_* ids that the screens' click handlers switch on.
 */
public class ActionBar extends RelativeLayout {
    /**
     * Set once in init and never replaced, so every getter returns the same view instance for the
     * bar's whole lifetime.
     */
    private ImageView leftButton;
    private TextView leftText;
    private TextView titleView;
    private ImageView rightButton;
    private TextView rightText;
    private View divider;

    public ActionBar(Context context) {
        super(context);
        init(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this bar makes the layout's children its own, so the findViewById calls
        // below search only this bar's views.
        LayoutInflater.from(context).inflate(R.layout.layout_action_bar, this, true);
        leftButton = (ImageView) findViewById(R.id.action_bar_left);
        leftText = (TextView) findViewById(R.id.action_bar_left_text);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        rightButton = (ImageView) findViewById(R.id.action_bar_right);
        rightText = (TextView) findViewById(R.id.action_bar_right_text);
        divider = findViewById(R.id.action_bar_divide);
        // Screens fade the bar through getBackground(), so it always has one.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public ImageView getLeftButton() {
        return leftButton;
    }

    /**
     * getLeftView, getLeftImage, getLeftImageView and getBackButton all return the same left image
     * as getLeftButton.
     */
    public ImageView getLeftView() {
        return getLeftButton();
    }

    public ImageView getLeftImage() {
        return getLeftButton();
    }

    public ImageView getLeftImageView() {
        return getLeftButton();
    }

    public ImageView getBackButton() {
        return getLeftButton();
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getTitleTextView() {
        return getTitleView();
    }

    public TextView getTitleText() {
        return getTitleView();
    }

    public ImageView getRightButton() {
        return rightButton;
    }

    /**
     * The share button is the right image itself, not a view of its own.
     */
    public ImageView getShareButton() {
        return getRightButton();
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public TextView getRightText() {
        return getRightTextView();
    }

    public TextView getRightView() {
        return getRightTextView();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setTitleRes(int resId) {
        // getText keeps any styling in the string resource, which getString would drop.
        setTitle(getResources().getText(resId));
    }

    public void setRightTextVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden child frees its space and the relative layout
        // can move its neighbours.
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showRightText(boolean visible) {
        setRightTextVisible(visible);
    }

    /**
     * setRightVisible, showRightText and setRightButtonVisible all switch the right text, not the
     * right image; the right image has no visibility setter here.
     */
    public void setRightVisible(boolean visible) {
        setRightTextVisible(visible);
    }

    public void setRightButtonVisible(boolean visible) {
        setRightTextVisible(visible);
    }

    public void setRightEnabled(boolean enabled) {
        // Only the right text is enabled or disabled; the right image keeps its state.
        rightText.setEnabled(enabled);
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
