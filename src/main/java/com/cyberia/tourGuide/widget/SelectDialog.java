package com.cyberia.tourGuide.widget;

import java.util.ArrayList;

/**
 * A dialog that picks names or one item from a list; SpotSelectDialog is one.
 */
public interface SelectDialog {

    /**
     * Receives either the chosen names or the index of the chosen item.
     */
    interface SelectListener {
        void onNamesSelected(ArrayList<String> names);

        void onItemSelected(int index);
    }
}
