// Stand-in for the Qiniu upload SDK: holds the upload token sent with each upload.
package com.qiniu.auth;

public class Authorizer {

    private String uploadToken;

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getUploadToken() {
        return uploadToken;
    }
}
