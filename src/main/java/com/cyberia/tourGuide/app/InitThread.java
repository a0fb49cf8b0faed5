/*
 * Background thread that StartUpHelper.startInitThread creates, passing itself in as the helper.
 */
package com.cyberia.tourGuide.app;

class InitThread extends Thread {
    final StartUpHelper helper;

    InitThread(StartUpHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {

    }
}
