package com.cyberia.tourGuide.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordWrapViewTest {

    @Test
    public void aTagThatDoesNotFitTheRowStartsTheNextRowAndReportsItsIndex() {
        // 400 px leave 370 for tags: three tags of 100 with their spacing fit, the fourth wraps.
        WordWrapView tags = laidOutTags(new WordWrapView(Robolectric.setupActivity(Activity.class)), 4, 100);
        final List<Integer> picked = new ArrayList<Integer>();
        tags.setOnIndexChangeListener(new WordWrapView.WordWrapViewListener() {
            @Override
            public void onIndexChanged(int index) {
                picked.add(index);
            }
        });

        View first = tags.getChildAt(0);
        View third = tags.getChildAt(2);
        View fourth = tags.getChildAt(3);
        assertEquals(first.getTop(), third.getTop());
        assertEquals(first.getLeft(), fourth.getLeft());
        assertEquals(first.getBottom() + 15, fourth.getTop());
        assertEquals(2 * (40 + 15), tags.getMeasuredHeight());

        fourth.performClick();
        assertEquals(3, (int) picked.get(0));
    }

    @Test
    public void theMeasuredHeightHoldsEveryRowThatTheLayoutUses() {
        // 370 px for tags: three of 108 with their spacing need 384, so the third wraps.
        WordWrapView tags = laidOutTags(new WordWrapView(Robolectric.setupActivity(Activity.class)), 3, 108);
        assertEquals(tags.getMeasuredHeight(), tags.getChildAt(2).getBottom());
    }

    @Test
    public void theUnpaddedTagsMeasureEveryRowThatTheLayoutUses() {
        // 400 px: the second tag of 190 wraps, and the third, with the spacing after the second, wraps again.
        WordWrapNoPaddingView tags = laidOutTags(new WordWrapNoPaddingView(Robolectric.setupActivity(Activity.class)), 3, 190);
        assertEquals(tags.getMeasuredHeight(), tags.getChildAt(2).getBottom());
    }

    /** Adds count tags of width by 40 px, measured in a 400 px wide row and laid out as measured. */
    private static <T extends ViewGroup> T laidOutTags(T tags, int count, int width) {
        for (int i = 0; i < count; i++) {
            View tag = new View(tags.getContext());
            tag.setMinimumWidth(width);
            tag.setMinimumHeight(40);
            tags.addView(tag);
        }
        tags.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, tags.getMeasuredWidth(), tags.getMeasuredHeight());
        return tags;
    }
}
