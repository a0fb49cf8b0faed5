package com.cyberia.tourGuide.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * The Umeng share board for the screens: each screen calls onStart when it is created and onEnd
 * when it goes; the board opens over the latest screen that is still there.
 */
public class ShareManager {

    /**
     * The action name is matched exactly by receivers, so it must stay as written, spelling
     * included.
     */
    private static final String ACTION_SHARE_SUCCESS = "com.cyberia.tourGuide.broadcast.share_sucess";

    private static ShareManager instance;

    /** Kept in step with the board by ShareBoardListener. */
    boolean mBoardOpened;

    private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
    private final List<Activity> activities = new ArrayList<Activity>();

    private ShareManager() {
        // The listener gets this manager so that it can keep mBoardOpened in step with the board.
        socialService.setShareBoardListener(new ShareBoardListener(this));
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public void onStart(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the last screen that is finishing. If none is finishing, it removes the last one
     * added. The board is closed first so that it is not left over a screen that is going. With no
     * screens, index stays -1 and nothing is removed.
     */
    public void onEnd() {
        hideBorad();
        int index = activities.size() - 1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            activities.remove(index);
        }
    }

    /**
     * Closes the share board; true when it was open, so a back press has been used up.
     */
    public boolean hideBorad() {
        if (mBoardOpened) {
            socialService.dismissShareBoard();
            mBoardOpened = false;
            return true;
        }
        return false;
    }

    public void shareUrl(String title, String content, String url, Bitmap image) {
        openShare(null);
    }

    /**
     * platforms: the platforms offered (null slots are left out), or null for all of them.
     */
    public void shareActivity(String title, String content, String url, String imgUrl, SHARE_MEDIA[] platforms) {
        openShare(platforms);
    }

    private void openShare(SHARE_MEDIA[] platforms) {
        // With no screen registered there is nothing to host the board, so the call does nothing.
        if (activities.isEmpty()) {
            return;
        }
        // The latest screen hosts the board and is kept for the toast and the broadcast after the
        // share ends.
        final Activity activity = activities.get(activities.size() - 1);
        socialService.openShare(activity, platforms, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
                // Only status 200 counts as a success. Every other status shows the failure toast.
                if (status == 200) {
                    ToastUtils.showToast(activity, R.string.share_success);
                    // GuiderWebActivity reports a campaign page's share to the server on this.
                    Intent intent = new Intent(ACTION_SHARE_SUCCESS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // This is ordered, with no receiver permission, so receivers get it one at a
                    // time by priority.
                    activity.sendOrderedBroadcast(intent, null);
                } else {
                    ToastUtils.showToast(activity, R.string.share_fail);
                }
            }
        });
    }
}
