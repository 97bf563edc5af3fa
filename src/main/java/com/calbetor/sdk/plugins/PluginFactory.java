/*
 * Registers the two plugins under the names the game looks them up by; a second call replaces both
 * with new instances.
 */
package com.calbetor.sdk.plugins;

import com.calbetor.sdk.AndroidSharedWXInfo;
import com.calbetor.sdk.SdkManager;

public class PluginFactory {
	public static void RegisterPlugins() {
		SdkManager.getInstance().registerPlugin("JPush", new JPush());
		SdkManager.getInstance().registerPlugin("AndroidSharedWXInfo", new AndroidSharedWXInfo());
	}
}
