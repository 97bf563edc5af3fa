package com.calbetor.sdk;

import android.app.Activity;

public class SdkFactory {
	/**
	 * Makes this build's channel and hands it to SdkManager, whose init starts it.
	 */
	public static void CreateSdk(Activity activity) {
		BGGLog.getInstance().d("SdkFactory CreateSdk ChannelCS9377");
		SdkManager.getInstance().setChannel(new ChannelCS9377());
	}
}
