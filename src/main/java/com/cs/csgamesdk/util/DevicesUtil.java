package com.cs.csgamesdk.util;

import android.content.Context;

public class DevicesUtil {
    /**
     * The application's label, as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
