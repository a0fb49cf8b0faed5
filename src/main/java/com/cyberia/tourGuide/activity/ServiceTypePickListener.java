/*
 * Applies a pick from the SinglePickerDialog to SelectServiceActivity: it sets peopleNum, updates
 * the header text, drops the old loader and rows, and loads again.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SinglePickerDialog;

class ServiceTypePickListener implements SinglePickerDialog.OnSelectListener {
    final SelectServiceActivity activity;

    ServiceTypePickListener(SelectServiceActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSelect(String text, int itemId) {
        if (text == null) {
            activity.peopleNum = activity.chosenPeople;
        } else {
            activity.peopleNum = text;
        }

        activity.adapter.setHeaderText(activity.peopleNum + "出行");
        // The loader is cleared and the rows emptied before loadData runs, so no rows from the
        // previous choice remain.
        activity.dataLoader = null;

        activity.adapter.setDataItems(null);
        activity.guideList.clear();

        activity.loadData();
    }
}
