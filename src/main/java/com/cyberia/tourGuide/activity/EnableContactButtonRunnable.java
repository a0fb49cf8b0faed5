/*
 * Re-enables the contact button and clears its pressed state; RouteJavaScriptBridge posts it via
 * runOnUiThread because views must be changed on the UI thread.
 */
package com.cyberia.tourGuide.activity;

class EnableContactButtonRunnable implements Runnable {
    final RouteJavaScriptBridge bridge;

    EnableContactButtonRunnable(RouteJavaScriptBridge bridge1) {
        this.bridge = bridge1;
    } 

    @Override 
    public void run() {
        bridge.activity.contactBtn.setEnabled(true);
        bridge.activity.contactBtn.setPressed(false);
    }
}
