/*
 * Stand-in for the analytics SDK's custom events: logs, under the tag "TeaAgent", each event and
 * its values instead of sending them.
 */
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("TeaAgent", "event " + event + " " + params);
    }
}
