package com.cyberia.tourGuide.widget;

/**
 * A dialog whose confirm button runs an action; WarnDialog is one.
 */
public interface ActionDialog {

    /**
     * The action that a confirming dialog runs.
     */
    interface OnConfirmListener {
        void onConfirm();
    }
}
