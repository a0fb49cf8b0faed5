package com.cyberia.tourGuide.widget;

/**
 * A dialog that picks one value from a list; SinglePickerDialog is one.
 */
public interface ValuePicker {

    /**
     * Receives the chosen value together with its index.
     */
    interface OnSelectListener {
        void onSelect(String value, int index);
    }
}
