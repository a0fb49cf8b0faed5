/*
 * Receives the result of one Qiniu image upload for the route editor. On success, it records the
 * returned key in uploadedUrls and calls uploadImages again with the stored uploadTag. Any error,
 * whether reported as an exception inside the success result or as a failure, goes to
 * onUploadError.
 */
package com.cyberia.tourGuide.activity;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CompoundImage;
import com.cyberia.tourGuide.util.Logger;

import java.io.File;

class QiniuUploadCallback extends CallBack {
	final GuideEditRouteActivity activity;
	final String uploadTag;
	final File file;

	QiniuUploadCallback(final GuideEditRouteActivity activity, String uploadKey, File file) {
		this.activity = activity;
		this.uploadTag = uploadKey;
		this.file = file;
	}

	@Override
	public void onProcess(long current, long total) {
		// The percentage is computed in long before the cast, so large byte counts do not
		// overflow; 512 of 2048 bytes logs 25.
		Logger.logInfo("Upload percent %d", (int) (100L * current / total));
	}

	@Override
	public void onSuccess(UploadCallRet ret) {
		if (null != ret.getException()) {
			Logger.logError(ret.getException(), "Upload error");
			activity.onUploadError();
			return;
		}

		String largeImageUrl = ret.getKey();
		activity.uploadedUrls.add(largeImageUrl);
		CompoundImage image = new CompoundImage();
		image.largeImage = largeImageUrl;
		image.smallImage = ServerAPI.GuideAuthRequests.getSmallImage(largeImageUrl);
		activity.uploadImages(uploadTag);
		Logger.logInfo("Image %s uploaded to %s", file, image);
	}

	@Override
	public void onFailure(CallRet ret) {
		Logger.logWarn("Error uploading image:%s", ret.getResponse());
		activity.onUploadError();
	}
}
