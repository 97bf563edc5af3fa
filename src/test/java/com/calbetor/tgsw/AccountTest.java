/*
 * Drives the channel's login, logout and role reports the way the game calls them, with the
 * account set on the game SDK first, and checks the outcome through messages sent to the game
 * object and log lines under several tags.
 */
package com.calbetor.tgsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbetor.sdk.ChannelCS9377;
import com.cs.csgamesdk.sdk.CSGameSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends GameTestBase {
	/**
	 * Sets the account the game SDK will hand back before asking the channel to log in, so the
	 * account decides success or failure.
	 */
	private void login(String account) {
		CSGameSDK.defaultSDK().setAccount(account);
		ChannelCS9377.getInstance().login();
	}

	@Test
	public void loginSendsTheUserToTheGameAndReportsIt() throws Exception {
		login("player1");
		JSONObject sent = new JSONObject(gameMessage("SDKLoginSuccess"));
		assertEquals("player1", sent.getString("userId"));
		assertEquals("", sent.getString("userName"));
		assertFalse(sent.getString("token").isEmpty());
		assertFalse(sent.getString("time").isEmpty());
		assertTrue(logged("CSMaster", "showFloatView user=player1"));
		assertTrue(logged("tgsw", "params=action=LOGIN"));
		assertTrue(logged("CSGameSDK", "enterdata username=player1 server=无"));
		assertTrue(logged("TeaAgent", "event login"));
	}

	@Test
	public void loginWithoutAccountFails() {
		login(null);
		assertEquals("", gameMessage("SDKLoginFail"));
		assertNull(gameMessage("SDKLoginSuccess"));
		assertTrue(logged("tgsw", "login fail:登陆取消"));
	}

	@Test
	public void logoutSendsTheGameBackToLogin() {
		login("player1");
		ChannelCS9377.getInstance().manualLogout();
		assertTrue(logged("tgsw", "注销成功"));
		assertTrue(logged("tgsw", "switchCallback failed:用户失效"));
		assertEquals("", gameMessage("AndroidBackToLogin"));
	}

	/**
	 * Data types 1, 2, 4 and 900 map to ENTER_SERVER, CREATE_ROLE, LEVEL_UP and ROLE_LOGOUT, and
	 * role fields left empty or absent are reported as 无. Type 3 adds a fifth action log, a combat
	 * value beyond int range is reported as power 0, and a new server id s2 starts its own
	 * enterdata count at 1.
	 */
	@Test
	public void roleReportsMapDataTypesToActions() {
		login("player1");
		ChannelCS9377 channel = ChannelCS9377.getInstance();
		channel.submitExtraData("{\"dataType\":1,\"serverID\":\"s1\"}");
		channel.submitExtraData("{\"dataType\":2,\"roleName\":\"Hero\",\"serverID\":\"s1\"}");
		channel.submitExtraData("{\"dataType\":4,\"roleLevel\":\"12\",\"serverID\":\"s1\"}");
		channel.submitExtraData("{\"dataType\":900,\"roleName\":\"\",\"serverID\":\"s1\"}");
		assertTrue(logged("tgsw", "params=action=ENTER_SERVER"));
		assertTrue(logged("tgsw", "params=action=CREATE_ROLE"));
		assertTrue(logged("TeaAgent", "event createRole {\"roleName\":\"Hero\"}"));
		assertTrue(logged("tgsw", "params=action=LEVEL_UP"));
		assertTrue(logged("TeaAgent", "event update_level level=12"));
		assertTrue(logged("tgsw", "params=action=ROLE_LOGOUT"));
		assertTrue(logged("tgsw", "roleName=无roleId=无roleLevel=无zoneId=s1zoneName=无roleCreateTime=0Vip=0"));
		assertEquals(4, countLogs("CSGameSDK", "enterdata username=player1 server=s1"));

		channel.submitExtraData("{\"dataType\":3,\"serverID\":\"s1\"}");
		assertEquals(5, countLogs("tgsw", "params=action="));

		channel.submitExtraData("{\"dataType\":4,\"combatValue\":\"99999999999\",\"serverID\":\"s2\"}");
		assertTrue(logged("tgsw", "params=action=LEVEL_UPnPower=0"));
		assertEquals(1, countLogs("CSGameSDK", "enterdata username=player1 server=s2"));
	}

	/**
	 * Before any login the report is refused with a log under the tag "tag", and nothing reaches
	 * the game SDK.
	 */
	@Test
	public void reportBeforeLoginSendsNothing() {
		ChannelCS9377.getInstance().submitExtraData("{\"dataType\":1,\"serverID\":\"s1\"}");
		assertTrue(logged("tag", "统计提交活跃数据失败"));
		assertFalse(logged("CSGameSDK", "enterdata"));
	}

	/**
	 * The metadata is changed before the second activity is built so that its startup sees a zero
	 * id; that activity then adds no resume, pause or login analytics logs, leaving each count at
	 * the first activity's one.
	 */
	@Test
	public void analyticsRunsOnlyWithANonZeroAdid() {
		assertTrue(logged("TeaAgent", "onResume UnityPlayerActivity"));
		controller.pause();
		assertTrue(logged("TeaAgent", "onPause UnityPlayerActivity"));

		putMetaData("APPGAME_ADID", 0);
		controller = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
		login("player2");
		controller.pause();
		assertEquals(1, countLogs("TeaAgent", "onResume"));
		assertEquals(1, countLogs("TeaAgent", "onPause"));
		assertFalse(logged("TeaAgent", "event login"));
	}
}
