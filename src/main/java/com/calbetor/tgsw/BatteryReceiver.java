/*
 * Turns each battery-changed broadcast into the game activity's battery state and percent,
 * ignoring it while no activity instance exists.
 */
package com.calbetor.tgsw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the game activity's battery state (1 charging or full, else 0) and percent up to date.
 */
public class BatteryReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		UnityPlayerActivity activity = UnityPlayerActivity.getInstance();
		if (activity == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			return;
		}
		// A missing status gives -1, which matches neither charging state, so the state becomes 0.
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
		activity.setBatteryState(charging ? 1 : 0);
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		// Skips the percent on a zero or negative scale to avoid dividing by zero; integer
		// division truncates, so level 7 of scale 10 gives 70 and 2 of 3 gives 66.
		if (scale > 0) {
			activity.setBatteryPercent(level * 100 / scale);
		}
		Logger.d(UnityPlayerActivity.LOG_TAG, "battery state=" + activity.getBatteryState() + " percent=" + activity.getBatteryPercent());
	}
}
