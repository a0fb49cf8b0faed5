/*
 * Reorders itinerary items after a drag.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.dragsortlistview.DragSortListView;

class ItineraryEditDropListener implements DragSortListView.DropListener {
    final ItineraryEditStepOneActivityGuide guide;

    ItineraryEditDropListener(ItineraryEditStepOneActivityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void drop(int from, int to) {
        String item = guide.adapter.getItem(from);
        // The item is removed before it is inserted, so to applies to the shortened list. Example:
        // [a,b,c,d] with from 0 and to 2 gives [b,c,d] and then [b,c,a,d].
        guide.adapter.remove(item);
        guide.adapter.insert(item, to);
    }
}
