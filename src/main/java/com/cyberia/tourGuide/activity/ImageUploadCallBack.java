/*
 * Receives the result of uploading one image through the Qiniu SDK for AddRouteActivity2. Progress
 * is only logged. A successful upload adds the image to the image grid of the schedule item at
 * index in spotViews, and any error makes the activity show its publish error.
 */
package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.util.Logger;

class ImageUploadCallBack extends CallBack {
    final AddRouteActivity2 activity;
    final Image image;
    final int index;

    ImageUploadCallBack(AddRouteActivity2 activity2, int index, Image image) {
        this.activity = activity2;
        this.index = index;
        this.image = image;
    }

    @Override
    public void onProcess(long current, long total) {
        // current times 100 is divided by total in long arithmetic before the cast, so 512 of 2048
        // bytes logs 25.
        int percent = (int) (current * 100 / total);
        Logger.debug("Upload percent %d", percent);
    }

    @Override
    public void onSuccess(UploadCallRet ret) {
        // An upload can reach onSuccess with an exception set, and that case is handled like a
        // failure.
        if (ret.getException() != null) {
            Logger.error(ret.getException(), "Upload error");
            activity.showPublishError();
        } else {
            // The returned key becomes new_str_img_url on the first image in the adapter's list
            // after this image is added.
            String url = ret.getKey();
            View scheduleItem = activity.spotViews.get(this.index);
            RecyclerView imageRecycler = (RecyclerView) scheduleItem
                    .findViewById(R.id.item_recyclerview);
            ((ImageGridAdapter) imageRecycler.getAdapter()).addImage(this.image);
            ((ImageGridAdapter) imageRecycler.getAdapter()).getImages().get(0).new_str_img_url = url;
        }
    }

    @Override
    public void onFailure(CallRet callRet) {
        Logger.error("Error uploading image:%s", callRet.getResponse());
        activity.showPublishError();
    }
}
