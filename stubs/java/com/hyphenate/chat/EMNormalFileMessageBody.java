// Stand-in for the Hyphenate chat SDK's file body: the local path of a sent file.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMNormalFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    @Override
    public String toString() {
        return new File(localUrl).getName();
    }
}
