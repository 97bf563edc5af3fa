/*
 * Stand-in for the analytics SDK's standard events: logs, under the tag "TeaAgent", each event and
 * its values instead of sending them.
 */
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {
    private static final String TAG = "TeaAgent";

    public static void setLogin(String method, boolean isSuccess) {
        Log.i(TAG, "event login method=" + method + " success=" + isSuccess);
    }

    public static void setRegister(String method, boolean isSuccess) {
        Log.i(TAG, "event register method=" + method + " success=" + isSuccess);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i(TAG, "event purchase type=" + contentType + " name=" + contentName + " id=" + contentId
                + " number=" + contentNumber + " channel=" + paymentChannel + " currency=" + currency
                + " success=" + isSuccess + " amount=" + currencyAmount);
    }

    public static void setUpdateLevel(int level) {
        Log.i(TAG, "event update_level level=" + level);
    }
}
