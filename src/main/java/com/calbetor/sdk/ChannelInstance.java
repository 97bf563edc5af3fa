package com.calbetor.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Base of the channel SDKs. SdkManager forwards the game activity's lifecycle to these hooks;
 * a channel overrides the ones it needs.
 */
public class ChannelInstance {
	protected Context mContext;

	public void init(Context context) {
		mContext = context;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroyBeforeGame() {
	}

	public void onDestroyAfterGame() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	protected void onSaveInstanceState(Bundle outState) {
	}

	public void onWindowFocusChanged() {
	}

	public void onNewIntent(Intent newIntent) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
