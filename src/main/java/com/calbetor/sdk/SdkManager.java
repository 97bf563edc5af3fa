/*
 * Keeps one process-wide manager that holds the current channel and a name-to-plugin map.
 * SdkFactory.CreateSdk sets the channel and PluginFactory fills the map; init then hands the
 * activity to the channel as its context, so setChannel has to run before init or the channel
 * never gets one. Each lifecycle method passes its arguments unchanged to the channel after a null
 * check, so calls made before setChannel are dropped without error.
 */
package com.calbetor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the channel that SdkFactory made and the plugins by name, and forwards the game
 * activity's lifecycle to the channel. Builds that make no channel here forward nothing.
 */
public class SdkManager {
	/**
	 * Created lazily under the class lock in getInstance, so every caller shares the same channel
	 * and plugins.
	 */
	private static SdkManager mInstance;
	private ChannelInstance mChannel;
	/**
	 * A name registered twice keeps only the last plugin; getPlugin returns null for a name never
	 * registered.
	 */
	private final Map<String, PluginInstance> mPlugins = new HashMap<String, PluginInstance>();

	public static synchronized SdkManager getInstance() {
		if (mInstance == null) {
			mInstance = new SdkManager();
		}
		return mInstance;
	}

	public void setChannel(ChannelInstance channel) {
		mChannel = channel;
	}

	public void registerPlugin(String name, PluginInstance plugin) {
		mPlugins.put(name, plugin);
	}

	public PluginInstance getPlugin(String name) {
		return mPlugins.get(name);
	}

	public void init(Activity activity) {
		if (mChannel != null) {
			mChannel.init(activity);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mChannel != null) {
			mChannel.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onStart() {
		if (mChannel != null) {
			mChannel.onStart();
		}
	}

	public void onRestart() {
		if (mChannel != null) {
			mChannel.onRestart();
		}
	}

	public void onResume() {
		if (mChannel != null) {
			mChannel.onResume();
		}
	}

	public void onPause() {
		if (mChannel != null) {
			mChannel.onPause();
		}
	}

	public void onStop() {
		if (mChannel != null) {
			mChannel.onStop();
		}
	}

	public void onDestroyBeforeGame() {
		if (mChannel != null) {
			mChannel.onDestroyBeforeGame();
		}
	}

	public void onDestroyAfterGame() {
		if (mChannel != null) {
			mChannel.onDestroyAfterGame();
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (mChannel != null) {
			mChannel.onConfigurationChanged(newConfig);
		}
	}

	/**
	 * ChannelInstance declares this hook protected; the call compiles because both classes share a
	 * package.
	 */
	public void onSaveInstanceState(Bundle outState) {
		if (mChannel != null) {
			mChannel.onSaveInstanceState(outState);
		}
	}

	public void onWindowFocusChanged() {
		if (mChannel != null) {
			mChannel.onWindowFocusChanged();
		}
	}

	public void onNewIntent(Intent newIntent) {
		if (mChannel != null) {
			mChannel.onNewIntent(newIntent);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (mChannel != null) {
			mChannel.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
