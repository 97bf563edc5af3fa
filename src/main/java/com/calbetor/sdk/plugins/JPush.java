package com.calbetor.sdk.plugins;

import com.calbetor.sdk.BGGLog;
import com.calbetor.sdk.PluginInstance;

/**
 * Push plugin: keeps the registration id that the push receiver gets, for the game to read.
 */
public class JPush extends PluginInstance {
	private String mRegistrationId;

	public void setRegistrationId(String registrationId) {
		BGGLog.getInstance().d("JPush setRegistrationId " + registrationId);
		mRegistrationId = registrationId;
	}

	public String getRegistrationId() {
		return mRegistrationId;
	}
}
