/*
 * Stand-in for the analytics SDK's AppLog, which can't be had here: only the version that
 * ToutiaoSDKUtil logs.
 */
package com.ss.android.common.applog;

public class AppLog {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
