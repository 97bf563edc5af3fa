/*
 * Checks what a launch sets up and how the game activity passes lifecycle, battery, metadata and
 * input on: to the Unity player, the channel, the master SDK and the activity's own state. Most
 * checks read log lines, so they prove a call happened rather than what it changed.
 */
package com.calbetor.tgsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.calbetor.sdk.AndroidSharedWXInfo;
import com.calbetor.sdk.ChannelCS9377;
import com.calbetor.sdk.SdkManager;
import com.calbetor.sdk.plugins.JPush;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class StartTest extends GameTestBase {
	/**
	 * The checks follow startup in order: application, launch intent, channel creation, master SDK
	 * setup, plugin registration, the player view as first child of the content view, and the
	 * battery values 1 and 80 from the sticky 40 of 50 that GameTestBase sent.
	 */
	@Test
	public void startSetsUpSdksPluginsPlayerAndBattery() {
		assertTrue(app instanceof CJApplication);
		assertTrue(logged("CSMaster", "initApplication landscape=true"));
		assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(logged("tgsw", "SdkFactory CreateSdk ChannelCS9377"));
		assertNotNull(ChannelCS9377.getInstance());
		assertTrue(logged("CSMaster", "initGameActivity UnityPlayerActivity"));
		assertTrue(logged("CSMaster", "setFloatViewSwitchAccountListener"));
		assertTrue(logged("tgsw", "InitSdk #5"));
		assertTrue(SdkManager.getInstance().getPlugin("JPush") instanceof JPush);
		assertTrue(SdkManager.getInstance().getPlugin("AndroidSharedWXInfo") instanceof AndroidSharedWXInfo);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertEquals(1, activity.getBatteryState());
		assertEquals(80, activity.getBatteryPercent());
		assertTrue(logged("tgsw", "UnityPlayerActivity #10"));
	}

	@Test
	public void lifecycleReachesPlayerChannelAndMasterSdk() {
		assertTrue(logged("Unity", "resume"));
		assertTrue(logged("tgsw", "ChannelCS9377 onResume"));
		assertTrue(logged("CSMaster", "onResume"));
		// A wake lock is held while resumed and released on pause, then held again once the
		// restart chain reaches resume.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		controller.pause();
		assertTrue(logged("Unity", "pause"));
		assertTrue(logged("tgsw", "ChannelCS9377 onPause"));
		assertTrue(logged("CSMaster", "onPause"));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		controller.stop().restart().start().resume();
		assertTrue(logged("CSMaster", "onStop"));
		assertTrue(logged("CSMaster", "onRestart"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		activity.onConfigurationChanged(new Configuration());
		// Each call is checked against the player, the master SDK or both; onActivityResult and
		// onConfigurationChanged are called directly on the activity rather than through the
		// controller.
		controller.saveInstanceState(new Bundle()).newIntent(new Intent()).windowFocusChanged(false);
		activity.onActivityResult(1, 0, null);
		assertTrue(logged("Unity", "configurationChanged"));
		assertTrue(logged("CSMaster", "onConfigurationChanged"));
		assertTrue(logged("CSMaster", "onSaveInstanceState"));
		assertTrue(logged("CSMaster", "onNewIntent"));
		assertTrue(logged("CSMaster", "onActivityResult"));
		assertTrue(logged("Unity", "windowFocusChanged false"));

		// Once the activity is destroyed, the player logs quit and the master SDK logs onDestroy.
		controller.pause().stop().destroy();
		assertTrue(logged("Unity", "quit"));
		assertTrue(logged("CSMaster", "onDestroy"));
	}

	@Test
	public void batteryStateAndPercentFollowTheBroadcast() {
		// Discharging counts as state 0 and 7 of 10 gives 70; full counts as 1 even though it is
		// not charging.
		sendBattery(BatteryManager.BATTERY_STATUS_DISCHARGING, 7, 10);
		idle();
		assertEquals(0, activity.getBatteryState());
		assertEquals(70, activity.getBatteryPercent());

		sendBattery(BatteryManager.BATTERY_STATUS_FULL, 100, 100);
		idle();
		assertEquals(1, activity.getBatteryState());
		assertEquals(100, activity.getBatteryPercent());
	}

	@Test
	public void channelChecksReadMetaDataAndPackage() throws Exception {
		assertFalse(activity.isYSDKChannel());
		assertFalse(activity.isUCChannel());
		assertFalse(activity.isOppo());
		assertFalse(activity.isYSDKGeneral());
		assertEquals("com.dorleren.com.cs9377", activity.getPackageName());

		// The flag is read on each call, so changing the metadata turns the check on without a
		// restart.
		putMetaData("IS_YSDK_CHANNEL", 1);
		assertTrue(activity.isYSDKChannel());
	}

	@Test
	public void deviceIdIsTheSerial() {
		// The device id is Build.SERIAL itself; the test only requires the MAC to be non-null, and
		// Tools returns an empty string when there is none.
		assertEquals(Build.SERIAL, activity.GetDeviceId());
		assertNotNull(activity.getMacAddr());
	}

	@Test
	public void inputEventsReachThePlayer() {
		long now = SystemClock.uptimeMillis();
		// This constructor makes an ACTION_MULTIPLE event with a character string; together with
		// down, up, touch and hover, the player gets five injected events.
		activity.dispatchKeyEvent(new KeyEvent(now, "x", 0, 0));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
		assertEquals(5, countLogs("Unity", "injectEvent"));
		assertTrue(logged("Unity", "ACTION_MULTIPLE"));
	}
}
