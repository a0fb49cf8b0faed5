// Stand-in for the Qiniu upload SDK: bytes to upload.
package com.qiniu.utils;

public class InputStreamAt {

    private final byte[] bytes;

    private InputStreamAt(byte[] bytes) {
        this.bytes = bytes;
    }

    public static InputStreamAt fromByte(byte[] bytes) {
        return new InputStreamAt(bytes);
    }
}
