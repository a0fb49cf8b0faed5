/*
 * Deletes an itinerary item that was swiped or dragged away.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.dragsortlistview.DragSortListView;

class ItineraryEditRemoveListener implements DragSortListView.RemoveListener {
    final ItineraryEditStepOneActivityGuide guide;

    ItineraryEditRemoveListener(ItineraryEditStepOneActivityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void remove(int which) {
        // The item is fetched by position and then removed as an object from the adapter.
        guide.adapter.remove(guide.adapter.getItem(which));
    }
}
