// Stand-in for the Qiniu upload SDK: extra parameters sent along with an upload.
package com.qiniu.rs;

import java.util.Map;

public class PutExtra {

    public Map<String, String> params;
}
