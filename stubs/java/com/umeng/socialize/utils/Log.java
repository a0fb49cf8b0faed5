// Stand-in for the Umeng social SDK's log switch.
package com.umeng.socialize.utils;

public final class Log {

    public static boolean LOG = true;

    private Log() {
    }
}
