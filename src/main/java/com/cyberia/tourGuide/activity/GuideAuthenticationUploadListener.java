/*
 * Progress and result callback for the card-image upload through the Qiniu SDK. A result that
 * still carries an exception counts as a failure. Otherwise the returned key becomes the form
 * parameter for the later submission, and the local image file is shown in the card view.
 */
package com.cyberia.tourGuide.activity;

import android.graphics.BitmapFactory;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.util.Logger;

import java.util.HashMap;
import java.util.Map;

class GuideAuthenticationUploadListener extends CallBack {

    final GuideAuthenticationActivity activity;

    GuideAuthenticationUploadListener(GuideAuthenticationActivity guideauthenticationactivity) {
        activity = guideauthenticationactivity;
    }

    public void onProcess(long l, long l1) {
        // Percent is 100 * done / total in long arithmetic before the cast; for example, 512 of
        // 2048 bytes logs 25.
        Logger.debug("Upload percent %d", Integer.valueOf((int) (100L * l / l1)));
    }

    public void onSuccess(UploadCallRet uploadcallret) {

        if (uploadcallret.getException() != null) {
            Logger.error(uploadcallret.getException(), "Upload error");
            activity.showUploadError();

        } else {
            final String img_name = uploadcallret.getKey();
            android.graphics.Bitmap bitmap = null;
            // formParams is replaced by a new one-entry map under fontside each time, so only the
            // latest upload's key is kept.
            Map params = new HashMap();
            params.put("fontside", img_name);
            activity.formParams = params;
            // The preview is decoded from the local file path, not downloaded from the upload.
            bitmap = BitmapFactory.decodeFile(activity.cardImage.imagePath
                    .getPath());
            activity.cardImageView.setImageBitmap(bitmap);


            Logger.error(uploadcallret.getException(), "img Upload success");

        }

    }

    public void onFailure(CallRet callret) {
        Logger.info("Error uploading image:%s", new Object[]{callret.getResponse()});
        activity.showUploadError();
    }

}
