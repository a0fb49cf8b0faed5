/*
 * Umeng share-board listener that keeps ShareManager.mBoardOpened true while the board is shown
 * and false once it is dismissed.
 */
package com.cyberia.tourGuide.app;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareBoardListener implements SocializeListeners.UMShareBoardListener {
    final ShareManager shareManager;

    ShareBoardListener(ShareManager mgr) {
        shareManager = mgr;
    }

    @Override
    public void onShow() {
        shareManager.mBoardOpened = true;
    }

    @Override
    public void onDismiss() {
        shareManager.mBoardOpened = false;
    }
}
