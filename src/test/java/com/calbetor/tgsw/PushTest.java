/*
 * Sends push broadcasts the way the push library's receiver gets them and checks what the game
 * side does with them, plus several channel calls the game makes directly: exit, gift code,
 * channel id, waiting dialog and toast.
 */
package com.calbetor.tgsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calbetor.sdk.AndroidSharedWXInfo;
import com.calbetor.sdk.ChannelCS9377;
import com.calbetor.sdk.SdkManager;
import com.calbetor.sdk.plugins.JPush;
import com.dorleren.com.cs9377.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends GameTestBase {
	private void push(Intent intent) {
		// The broadcast is delivered on the main looper, so idle runs the receivers before the
		// test asserts.
		app.sendBroadcast(intent);
		idle();
	}

	@Test
	public void registrationIdReachesTheRegisteredPlugins() {
		// The id is stored in the JPush plugin that SdkManager holds, which shows PluginFactory
		// ran at startup.
		push(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "rid-1"));
		assertEquals("rid-1", ((JPush) SdkManager.getInstance().getPlugin("JPush")).getRegistrationId());
		assertTrue(SdkManager.getInstance().getPlugin("AndroidSharedWXInfo") instanceof AndroidSharedWXInfo);
	}

	@Test
	public void openedNotificationStartsTheGameWithTheExtras() {
		push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"gift\":\"7\"}"));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
		// The exact flag set is checked, so an added or missing flag fails; the extra is passed on
		// unchanged and its JSON is logged as key - value pairs.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
		assertEquals("{\"gift\":\"7\"}", started.getStringExtra("cn.jpush.android.EXTRA"));
		assertTrue(logged("JPush", "value: [gift - 7]"));
	}

	@Test
	public void otherPushesAreLoggedAndOnesWithoutExtrasDropped() {
		push(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "hello"));
		push(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 42));
		push(new Intent("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK").putExtra("cn.jpush.android.EXTRA", "{}"));
		push(new Intent("cn.jpush.android.intent.CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
		assertTrue(logged("JPush", "自定义消息: hello"));
		assertTrue(logged("JPush", "通知的ID: 42"));
		assertTrue(logged("JPush", "RICH PUSH CALLBACK: {}"));
		assertTrue(logged("JPush", "connected state change to true"));

		// Five broadcasts but four onReceive logs: the opened notification with no extra is
		// dropped before logging and starts no activity.
		push(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
		assertEquals(4, countLogs("JPush", "onReceive"));
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void exitAsksTheGame() {
		// Exit only sends an empty ShowExitGameMsgBox message to the game; the activity keeps
		// running.
		ChannelCS9377.getInstance().exitGame();
		assertEquals("", gameMessage("ShowExitGameMsgBox"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void giftCodeReachesTheMasterSdk() {
		ChannelCS9377.getInstance().submitGiftCode("GIFT-2018");
		assertTrue(logged("CSMaster", "submitGiftCode GIFT-2018"));
	}

	@Test
	public void channelWaitingAndTipsForTheGame() {
		ChannelCS9377 channel = ChannelCS9377.getInstance();
		// The channel id is "300", the same value sent as channelid in PayTest's switch request.
		assertEquals("300", channel.getCurrChannel());
		channel.startWaiting("请稍候", false);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("请稍候", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tgsw_waiting_dialog_tv)).getText().toString());
		// stopWaiting dismisses the latest dialog, the one startWaiting showed with the given
		// message.
		channel.stopWaiting();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		channel.showToastTips("升级成功");
		assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
	}
}
