package com.calbetor.sdk;

import android.util.Log;

/**
 * The SDK layer's log, written to logcat under the tag "tgsw".
 */
public class BGGLog {
	private static final String TAG = "tgsw";
	private static BGGLog mInstance;

	public static synchronized BGGLog getInstance() {
		if (mInstance == null) {
			mInstance = new BGGLog();
		}
		return mInstance;
	}

	public void d(String msg) {
		Log.d(TAG, msg);
	}
}
