package com.cyberia.tourGuide.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyberia.tourGuide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomTabTest {
    private BottomTab bottomTab;
    private final List<Integer> heard = new ArrayList<Integer>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(R.layout.activity_index);
        bottomTab = (BottomTab) activity.findViewById(R.id.bottom_tab);
    }

    @Test
    public void theMainScreenHearsOfTheHomeTabWhenItSetsItsListener() {
        bottomTab.setOnTabListener(new BottomTab.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                heard.add(position);
            }
        });

        assertEquals(1, heard.size());
        assertEquals(0, (int) heard.get(0));
        assertTrue(bottomTab.getChildAt(0).isSelected());
    }

    @Test
    public void aTappedTabIsSelectedBeforeTheListenerHearsOfIt() {
        bottomTab.setOnTabListener(new BottomTab.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // The tab shows as selected, and no other, when the listener switches content.
                assertTrue(bottomTab.getChildAt(position).isSelected());
                heard.add(position);
            }
        });

        bottomTab.getChildAt(2).performClick();

        assertEquals(2, (int) heard.get(heard.size() - 1));
        assertFalse(bottomTab.getChildAt(0).isSelected());
    }
}
