package com.cyberia.tourGuide.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.cyberia.tourGuide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    @Test
    public void eachPartReportsTheIdThatScreensSwitchOn() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.activity_about);
        ActionBar actionBar = (ActionBar) activity.findViewById(R.id.action_bar);
        final List<Integer> clicked = new ArrayList<Integer>();
        View.OnClickListener screen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v.getId());
            }
        };
        // Wired the way the screens wire their bars.
        actionBar.getLeftButton().setOnClickListener(screen);
        actionBar.getLeftTextView().setOnClickListener(screen);
        actionBar.getRightButton().setOnClickListener(screen);
        actionBar.setRightTextVisible(true);
        actionBar.getRightTextView().setOnClickListener(screen);

        actionBar.getLeftView().performClick();
        actionBar.getLeftTextView().performClick();
        actionBar.getRightButton().performClick();
        actionBar.getRightText().performClick();

        assertEquals(Arrays.asList(R.id.action_bar_left, R.id.action_bar_left_text,
                R.id.action_bar_right, R.id.action_bar_right_text), clicked);
    }
}
