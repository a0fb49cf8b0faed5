/*
 * Checks, under Robolectric, that the people counter on the order form's row keeps its value
 * between one and the maximum it is given. The test inflates the row layout and clicks the
 * counter's add and subtract buttons. It then reads the counter's value and the values its change
 * listener reported.
 */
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberAdjustmentTest {

    @Test
    public void thePeopleCountStaysBetweenOneAndTheFreePlaces() {
        // The order form's people row, set up as the form sets it.
        Activity activity = Robolectric.setupActivity(Activity.class);
        View row = View.inflate(activity, R.layout.order_setting_item_right_view, null);
        NumberAdjustmentRectWidget count = (NumberAdjustmentRectWidget) row.findViewById(R.id.number_control);
        count.setPriceText("1");
        count.setMaxValue(2);
        // Collects each value the listener reports, in order. The anonymous class can only append
        // to it because the list is final.
        final List<String> heard = new ArrayList<String>();
        count.setOnValueChangedListener(new NumberAdjustmentRectWidget.OnValueChangedListener() {
            @Override
            public void onValueChanged(String newValue) {
                heard.add(newValue);
            }
        });
        View add = count.findViewById(R.id.btn_add);
        View subtract = count.findViewById(R.id.btn_subtract);

        add.performClick();
        add.performClick();
        // Two adds end on the maximum of 2 set above.
        assertEquals("2", count.getValue());

        subtract.performClick();
        subtract.performClick();
        // Two subtracts end on the lower bound of 1.
        assertEquals("1", count.getValue());

        // Only the first notification is checked, and it must carry "2". Values reported by the
        // later clicks are not checked.
        assertEquals("2", heard.get(0));
    }
}
