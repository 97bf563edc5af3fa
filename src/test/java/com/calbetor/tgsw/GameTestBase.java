/*
 * Gives each test a started game: startApp brings the app up before every test and resetSdks
 * clears SDK state after it, while the helpers read results from Robolectric's captured log, where
 * the messages sent to the game also land under the tag "Unity".
 */
package com.calbetor.tgsw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.cs.csgamesdk.sdk.CSGameSDK;
import com.lib.csmaster.sdk.CSMasterSDK;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as Android does: Robolectric makes the manifest's application, the device
 * reports its battery, and the launcher intent starts the game activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected Application app;
	protected Intent launch;
	protected ActivityController<UnityPlayerActivity> controller;
	protected UnityPlayerActivity activity;
	/**
	 * The JVM-wide handler found before a test, put back in resetSdks so a handler set during one
	 * test does not reach the next.
	 */
	private Thread.UncaughtExceptionHandler savedHandler;

	@Before
	public void startApp() {
		savedHandler = Thread.getDefaultUncaughtExceptionHandler();
		app = RuntimeEnvironment.getApplication();
		// Sent sticky before the activity starts, so its battery receiver gets charging at 40 of
		// 50 at once and StartTest sees state 1 and 80 percent.
		sendBattery(BatteryManager.BATTERY_STATUS_CHARGING, 40, 50);
		launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
		activity = controller.get();
		idle();
	}

	@After
	public void resetSdks() {
		// The SDK singletons outlive a test; the next test's application makes them anew.
		ReflectionHelpers.setStaticField(CSMasterSDK.class, "masterSDK", null);
		CSGameSDK.defaultSDK().setAccount(null);
		CSGameSDK.defaultSDK().setPaid(false);
		Thread.setDefaultUncaughtExceptionHandler(savedHandler);
	}

	protected void sendBattery(int status, int level, int scale) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
	}

	protected void putMetaData(String key, int value) {
		// Edits the installed package's application metadata in place, so code that reads it
		// later, such as a newly built activity, sees the new value.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putInt(key, value);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for callbacks from other threads. */
	protected static void await(Callable<Boolean> condition) throws Exception {
		// A 20-second limit; each pass idles the main looper and sleeps 10 ms so work from other
		// threads can post back.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			idle();
			Thread.sleep(10);
		}
	}

	protected static int countLogs(String tag, String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// A substring match, so one log line can count for several texts, and the count is of
			// lines, not of occurrences.
			if (item.msg.contains(text)) {
				count++;
			}
		}
		return count;
	}

	protected static boolean logged(String tag, String text) {
		return countLogs(tag, text) > 0;
	}

	/** The last message the game object got for the method, or null. */
	protected static String gameMessage(String method) {
		String prefix = "UnitySendMessage GameManagerObject." + method + "(";
		String message = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith(prefix)) {
				// Strips the prefix and the closing parenthesis; a later match overwrites an
				// earlier one, so "UnitySendMessage GameManagerObject.OnPayCallBack(p60)" gives
				// "p60" while an empty argument gives "".
				message = item.msg.substring(prefix.length(), item.msg.length() - 1);
			}
		}
		return message;
	}
}
