// Stand-in for the Qiniu upload SDK: the outcome of an upload, its answer or its exception.
package com.qiniu.rs;

public class CallRet {

    private final String response;
    private final Exception exception;

    public CallRet(String response, Exception exception) {
        this.response = response;
        this.exception = exception;
    }

    public String getResponse() {
        return response;
    }

    public Exception getException() {
        return exception;
    }
}
