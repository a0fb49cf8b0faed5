// Stand-in for the Qiniu upload SDK: a finished upload with the key the file is stored under.
package com.qiniu.rs;

public class UploadCallRet extends CallRet {

    private final String key;

    public UploadCallRet(String response, String key) {
        super(response, null);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
