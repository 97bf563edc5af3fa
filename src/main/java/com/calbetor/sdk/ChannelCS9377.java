/*
 * Connects the Unity game to the CSMaster SDK for login, account switching, role reporting,
 * payment and gift codes, and passes the activity's lifecycle on to that SDK. init must run first,
 * because it stores the activity and static instance and creates the SDK handle and waiting dialog
 * that later calls use. Login and switch callbacks record mUserId, message the Unity object
 * GameManagerObject, then report a login through submitExtraData. A payment runs pay, then
 * requestPayParams, then cs9377Pay. The waiting dialog's 15-second time-out can also start
 * cs9377Pay, and mPayTimedOut stops the server reply from paying a second time.
 */
package com.calbetor.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.calbetor.sdk.plugins.JsonParser;
import com.calbetor.tgsw.ChannelConst;
import com.calbetor.tgsw.UnityPlayerActivity;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.CSMasterSDK;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dorleren.com.cs9377.R;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 9377SDK实现类
 */

public class ChannelCS9377 extends ChannelInstance {

	public static final String LOCAL_ACTION = "com.calbetor.tgsw";
	public static final String LOG_TAG = "tgsw";	
	
	/**
	 * Set only in init; getInstance returns null until then, and the UI runnables and dialog
	 * listener reach shared state through it.
	 */
	private static ChannelCS9377 mInstance;
	private Activity mActivity;
	private static String TAG = "tgsw";
	private AsyncHttpClient mHttpClient;
	private CSMasterSDK masterSDK;
	private WaitingDialog mWaitingDialog;
	private String mRoleId = null;
	private String mUserId = null;
	private String mOrderId = null;
	/**
	 * Order JSON from the latest pay call, kept so the server reply, its failure or the dialog
	 * time-out can each start cs9377Pay with it.
	 */
	private JSONObject mCurrentPayInfo = null;
	/**
	 * Read from the order in cs9377Pay and sent back to Unity when the SDK reports a successful
	 * payment.
	 */
	private String mCurrentProductId;
	/**
	 * Reset to false by pay and set to true when the pay-flagged waiting dialog times out; after
	 * that the HTTP callbacks skip their own call to cs9377Pay.
	 */
	private boolean mPayTimedOut = false;
	/**
	 * 获取实例
	 * @return
	 */
	public static ChannelCS9377 getInstance() {
		return mInstance;
	}

	
	/**
	 * 初始化
	 * @param context
	 */
	public void init(Context context) {
		super.init(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		mActivity = (Activity) context;
		mInstance = this;

		BGGLog.getInstance().d("ChannelCS9377 init #1");
		InitSdk();
		BGGLog.getInstance().d("ChannelCS9377 init #2");

	}
	
	private void InitSdk() {
		BGGLog.getInstance().d("InitSdk #1");
		// Every lifecycle forwarder, login, logout, pay and gift-code call dereferences masterSDK,
		// so none of them may run before init.
		masterSDK = CSMasterSDK.getInstance();
		masterSDK.initGameActivity(mActivity);
		masterSDK.onCreate(mActivity);
		// Account switches started from the SDK's floating view are reported to switchCallback.
		masterSDK.setFloatViewSwitchAccountListener(this.mActivity, this.switchCallback);
		BGGLog.getInstance().d("InitSdk #2");
		
		
		BGGLog.getInstance().d("InitSdk #3");

		mWaitingDialog = new WaitingDialog(this.mActivity);
		mWaitingDialog.setCancelable(false);
		// After 15000 ms the dialog calls this listener; if it was opened for a payment and an
		// order is stored, payment goes ahead without waiting for the server's switch reply.
		mWaitingDialog.setDismissListener(15000, new WaitingDialog.MyDialogDismissListener() {
			@Override
			public void onTimeOutDismiss() {
				if (getInstance().mWaitingDialog !=null)
				{
					getInstance().mWaitingDialog.dismiss();
				}
				
				if (getInstance().mWaitingDialog.IsPay() && getInstance().mCurrentPayInfo!=null)
				{
					BGGLog.getInstance().d("onTimeOutDismiss cs9377Pay");
					// Set before cs9377Pay so a later requestPayParams callback sees it and does
					// not pay the same order again.
					getInstance().mPayTimedOut = true;
					cs9377Pay(getInstance().mCurrentPayInfo);
				}
			}
		});
		BGGLog.getInstance().d("InitSdk #5");
	}
	
	public void startWaiting(final String msg, final boolean bIsPay)
	{
		if(mActivity!=null) {
			// Dialog work is posted to the UI thread, and nothing happens if init has not yet
			// stored the activity.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.d(LOG_TAG, "startWaiting");
					if (getInstance().mWaitingDialog != null) {
						// The dialog is dismissed before the new pay flag and message are applied,
						// so a dialog that is already open is reshown with the new settings.
						getInstance().mWaitingDialog.dismiss();
						getInstance().mWaitingDialog.SetIsPay(bIsPay);
						getInstance().mWaitingDialog.setMessage(msg);
			        	getInstance().mWaitingDialog.show();
					}
				}
			});
		}
	}
	
	public void stopWaiting()
	{
		if(mActivity!=null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.d(LOG_TAG, "stopWaiting");
					if (getInstance().mWaitingDialog != null) {
						getInstance().mWaitingDialog.dismiss();
					}
				}
			});
		}
	}

	public void showToastTips(String tips)
	{
		Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		BGGLog.getInstance().d("ChannelCS9377 onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Each forwarder passes the stored activity along with the event's own arguments to the
		// matching SDK method.
		this.masterSDK.onActivityResult(this.mActivity, requestCode, resultCode, data);
	}
	
	@Override
	public void onRestart() {
		BGGLog.getInstance().d("ChannelCS9377 onRestart");
		super.onRestart();
		this.masterSDK.onRestart(this.mActivity);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {
		BGGLog.getInstance().d("ChannelCS9377 onResume");
		// Resume and pause call the SDK before the superclass, while restart, configuration and
		// intent events call the superclass first.
		this.masterSDK.onResume(this.mActivity);
		super.onResume();
	}

	@Override
	public void onPause() {
		BGGLog.getInstance().d("ChannelCS9377 onPause");
		this.masterSDK.onPause(this.mActivity);
		super.onPause();
	}

	@Override
	public void onStop() {
		BGGLog.getInstance().d("ChannelCS9377 onStop");
		this.masterSDK.onStop(this.mActivity);
		super.onStop();
	}

	
	public void exitGame()
	{
		// When the SDK provides its own quit screen, exit goes through it; otherwise Unity is
		// asked to show the game's own exit box.
		if (this.masterSDK.hadPlatformQuitUI())
		{
			this.masterSDK.quit(this.mActivity, new CSMasterQuitCallBack() {
				@Override
				public void quit() {
					// The SDK is destroyed before the activity finishes; cancelling the quit
					// screen leaves the game running.
					ChannelCS9377.this.masterSDK.destroySDK(ChannelCS9377.this.mActivity);
					ChannelCS9377.this.mActivity.finish();
				}
				  
				@Override
				public void cancel() {
					
				}
			});
		}
		else
		{
			UnityPlayer.UnitySendMessage("GameManagerObject","ShowExitGameMsgBox",  "");
		}
	}
	
	@Override
	public void onDestroyBeforeGame() {
		super.onDestroyBeforeGame();
	}
	
	@Override
	public void onDestroyAfterGame() {
		BGGLog.getInstance().d("ChannelCS9377 onDestroyAfterGame");
		if(mWaitingDialog !=null)
		{
			mWaitingDialog.destroy();
		}
		// The dialog is destroyed before the SDK's onDestroy and before the superclass teardown.
		this.masterSDK.onDestroy(this.mActivity);
		super.onDestroyAfterGame();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		BGGLog.getInstance().d("ChannelCS9377 onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
		this.masterSDK.onConfigurationChanged(this.mActivity, newConfig);
	}
	
	protected void onSaveInstanceState(Bundle outState) {
		BGGLog.getInstance().d("ChannelCS9377 onSaveInstanceState");
		super.onSaveInstanceState(outState);
		this.masterSDK.onSaveInstanceState(this.mActivity, outState);
	}

	@Override
	public void onWindowFocusChanged() {
		super.onWindowFocusChanged();
	}
	

	@Override
	public void onNewIntent(Intent newIntent) {
		BGGLog.getInstance().d("ChannelCS9377 onNewIntent");
		super.onNewIntent(newIntent);
		this.masterSDK.onNewIntent(this.mActivity, newIntent);
	}
	
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
	}

	/**
	 * Runs when the player switches account from the floating view.
	 */
	private CSMasterCallBack<CSMasterGotUserInfo> switchCallback = new CSMasterCallBack<CSMasterGotUserInfo>() {
		public void onSuccess(CSMasterGotUserInfo userInfo)
		{
			BGGLog.getInstance().d("switchCallback onSuccess:" + userInfo.getUserName());
			// mUserId is updated before the login report below, because submitExtraData puts it in
			// the role info as the user name.
			ChannelCS9377.this.mUserId = userInfo.getUserName();
			UnityPlayer.UnitySendMessage("GameManagerObject","AndroidBackToLogin",  "");	
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("dataType", ChannelConst.DT_LoginSuccess);
				submitExtraData(jsonObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
				BGGLog.getInstance().d("switchCallback error:"+e.getMessage());
			}
		}
		
		public void onFailed(CSMasterErrorInfo errorInfo)
		{
			BGGLog.getInstance().d("switchCallback failed:"+errorInfo.getErrorMsg());
			// Only error code -1000103 returns the game to login; any other failure is only
			// logged.
			switch (errorInfo.getErrorCode())
			{
				case -1000103:
					UnityPlayer.UnitySendMessage("GameManagerObject","AndroidBackToLogin",  "");
					break;
				default:
					break;
			}
			
		}
	};
	
	public void onFinishLoaded(long userDataId) {
		
	}

	/**
	 * Passed to masterSDK.login; on success it sends the login fields to Unity as JSON through
	 * SDKLoginSuccess and then reports the login to the SDK.
	 */
	private CSMasterCallBack<CSMasterGotUserInfo> loginCallBack = new CSMasterCallBack<CSMasterGotUserInfo>() {
		public void onSuccess(CSMasterGotUserInfo userInfo) {
			
			BGGLog.getInstance().d("login success:"+userInfo.getUserName());
			ChannelCS9377.this.mUserId = userInfo.getUserName();
			// The SDK user name goes in as userId, while userName is always sent empty.
			HashMap<String,String> loginInfo=new HashMap<>();
			loginInfo.put("userId", ChannelCS9377.this.mUserId);
			loginInfo.put("userName", "");
			loginInfo.put("token", userInfo.getToken());
			loginInfo.put("time", userInfo.getTimestamp());
			BGGLog.getInstance().d("login success");
			String sendStr = JsonParser.simpleMapToJsonStr(loginInfo);
			UnityPlayer.UnitySendMessage("GameManagerObject","SDKLoginSuccess",  sendStr);
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("dataType", ChannelConst.DT_LoginSuccess);
				submitExtraData(jsonObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
				BGGLog.getInstance().d("loginCallBack error:"+e.getMessage());
			}
		}

		public void onFailed(CSMasterErrorInfo masterErrorInfo)
		{
			BGGLog.getInstance().d("login fail:"+masterErrorInfo.getErrorMsg());

			// Unity gets an empty string here, so failure details appear only in the log.
			UnityPlayer.UnitySendMessage("GameManagerObject","SDKLoginFail",  "");
		}
	};
	
	/**
	 * Results of manualLogout are only logged; Unity is not told.
	 */
	private CSMasterCallBack<String> logoutCallBack = new CSMasterCallBack<String>() {
		public void onSuccess(String result) {
			BGGLog.getInstance().d("注销成功");
		}

		public void onFailed(CSMasterErrorInfo errorInfo) {
			BGGLog.getInstance().d("注销失败");
		}
	};

	public void manualLogout()
	{
		masterSDK.logout(this.mActivity, this.logoutCallBack);
	}

	public String login() {
		// The result arrives later through loginCallBack, so this method always returns null.
		masterSDK.login(this.mActivity, this.loginCallBack);
		return null;
	}

	public void onSaved(String uId, String userName, String roleId, String roleName, int level, int gender, int age, String gameServer) {
		
	}
	
	public void submitExtraData(String jsonData) {
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			BGGLog.getInstance().d("submitExtraData="+jsonData);
			// Input without dataType is ignored. A dataType with no case below also returns early,
			// and nothing reaches the SDK.
			if(jsonObject.has("dataType"))
			{
				int dataType = jsonObject.getInt("dataType");
				
				// LEVEL_UP is only an initial value; every case that reaches the submission
				// assigns the action itself.
				CSMasterGameAction action = CSMasterGameAction.LEVEL_UP;
				switch (dataType) {
					case ChannelConst.DT_SelectServer:
						action = CSMasterGameAction.ENTER_SERVER;
						break;
					case ChannelConst.DT_CreateRole:
						action = CSMasterGameAction.CREATE_ROLE;
						break;
					case ChannelConst.DT_LoginSuccess:
						action = CSMasterGameAction.LOGIN;
						break;
					case ChannelConst.DT_Logout:
						action = CSMasterGameAction.ROLE_LOGOUT;
						break;
					case ChannelConst.DT_LevelUp:
						action = CSMasterGameAction.LEVEL_UP;
						break;
					default:
						return;
				}
				
				// Each string field falls back to the "无" placeholder when it is absent or empty,
				// and vip falls back to "0". Example: {dataType: DT_CreateRole, roleName: ""}
				// gives action CREATE_ROLE, roleName "无", vip "0", partyId 0 and roleCreateTime 0.
				String roleID = "无";
				if (jsonObject.has("roleID")) {
					roleID = jsonObject.getString("roleID");
					if (StringUtils.isEmpty(roleID))
						roleID = "无";
				}
				
				String roleName = "无";
				if (jsonObject.has("roleName")) {
					roleName = jsonObject.getString("roleName");
					if (StringUtils.isEmpty(roleName))
						roleName = "无";
				}
				
				String roleLevel = "无";
				if (jsonObject.has("roleLevel")) {
					roleLevel = jsonObject.getString("roleLevel");
					if (StringUtils.isEmpty(roleLevel))
						roleLevel = "无";
				}
				
				String serverID = "无";
				if (jsonObject.has("serverID")) {
					serverID = jsonObject.getString("serverID");
					if (StringUtils.isEmpty(serverID))
						serverID = "无";
				}
				
				String serverName = "无";
				if (jsonObject.has("serverName")) {
					serverName = jsonObject.getString("serverName");
					if (StringUtils.isEmpty(serverName))
						serverName = "无";
				}
				
				String vip = "0";
				if (jsonObject.has("vip")) {
					vip = jsonObject.getString("vip");
					if (StringUtils.isEmpty(vip))
						vip = "0";
				}
				
				String partyName = "无";
				if (jsonObject.has("partyName")) {
					partyName = jsonObject.getString("partyName");
					if (StringUtils.isEmpty(partyName))
						partyName = "无";
				}
				
				// Numeric fields default to 0 and negative values are clamped to 0. A key holding
				// a non-numeric value makes getInt or getLong throw JSONException, which the outer
				// catch handles by dropping the whole report.
				int partyId = 0;
				if (jsonObject.has("partyId")) {
					partyId = jsonObject.getInt("partyId");
					if (partyId < 0)
						partyId = 0;
				}
				
				int partyTitleId = 0;
				if (jsonObject.has("partyTitleId")) {
					partyTitleId = jsonObject.getInt("partyTitleId");
					if (partyTitleId < 0)
						partyTitleId = 0;
				}
				
				String partyTitleName = "无";
				if (jsonObject.has("partyTitleName")) {
					partyTitleName = jsonObject.getString("partyTitleName");
					if (StringUtils.isEmpty(partyTitleName))
						partyTitleName = "无";
				}
				
				long roleCreateTime = 0;
				if (jsonObject.has("roleCreateTime")) {
					roleCreateTime = jsonObject.getLong("roleCreateTime");
					if (roleCreateTime < 0)
						roleCreateTime = 0;
				}
				
				// Gender is never read from the input; it always goes to the SDK as the
				// placeholder.
				String gender = "无";
				
				// combatValue is read as a string and parsed separately. For example, "12345"
				// becomes 12345, while "abc" or "99999999999" leaves it at 0 without failing the
				// report.
				int nPower = 0;
				if (jsonObject.has("combatValue")) {
					String combatValue = jsonObject.getString("combatValue");
					try {
						nPower = Integer.valueOf(combatValue);
					} catch (NumberFormatException e) {
						// not a number within int range: nPower stays 0
					}
					if (nPower < 0)
						nPower = 0;
				}
				
				int professionId = 0;
				if (jsonObject.has("professionId")) {
					professionId = jsonObject.getInt("professionId");
					if (professionId < 0)
						professionId = 0;
				}
				
				String profession = "无";
				if (jsonObject.has("profession")) {
					profession = jsonObject.getString("profession");
					if (StringUtils.isEmpty(profession))
						profession = "无";
				}
				
				CSMasterPlatformSubUserInfo.Builder info = new CSMasterPlatformSubUserInfo.Builder();
				info.setPower(nPower)
				.setProfessionId(professionId)
				.setProfession(profession)
				.setGuildName(partyName)
				.setGuildId(partyId)
				.setGuildTitleId(partyTitleId)
				.setGuildTitleName(partyTitleName)
				.setGender(gender)
				.setUserName(mUserId)
				.setRoleName(roleName)
				.setRoleId(roleID)
				.setGameLevel(roleLevel)
				.setZoneId(serverID)
				.setZoneName(serverName)
				.setRoleCTime(roleCreateTime)
				.setVipLevel(vip);
		
				// The friends list is always submitted as null.
				info.setFriendsList(null);
				
				// The string built here is used only for the debug log; it puts each name=value
				// pair next to the last without separators.
				StringBuilder sb = new StringBuilder();
				sb.append("action=").append(action)
				.append("nPower=").append(nPower)
				.append("professionId=").append(professionId)
				.append("profession=").append(profession)
				.append("partyName=").append(partyName)
				.append("partyId=").append(partyId)
				.append("partyTitleId=").append(partyTitleId)
				.append("partyTitleName=").append(partyTitleName)
				.append("gender=").append(gender)
				.append("mUserId=").append(mUserId)
				.append("roleName=").append(roleName)
				.append("roleId=").append(roleID)
				.append("roleLevel=").append(roleLevel)
				.append("zoneId=").append(serverID)
				.append("zoneName=").append(serverName)
				.append("roleCreateTime=").append(roleCreateTime)
				.append("Vip=").append(vip);
				BGGLog.getInstance().d("params="+sb.toString());
				// The role info goes to the SDK with the action chosen from dataType above.
				masterSDK.submitUserInfo(mActivity, action, info.build());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			BGGLog.getInstance().d(e.getMessage());
		}
	}
	
	public void onBeginPlay() {
		
	}
	
	public void onChargeCallBack(String chargeId, String packageID, int payAmoun, String virCurrencyID, double virCurrencyAmount, String payChannel, int state) {
		
	}

	public void onSelectRole(String roleName) {
		
	}
	
	/**
	 * 获取当前渠道ID
	 * 
	 * @return
	 */
	public String getCurrChannel() {
		// The channel id is a constant, also sent as channelid when asking the server about the
		// payment switch.
		return String.valueOf(ChannelConst.CHAN_ID_9377);
	}
	
	public String pay(String orderData) {
		try {
			// A malformed order string is caught below and only its stack trace is printed; the
			// stored order and time-out flag are not reset, and no request is made.
			mCurrentPayInfo = new JSONObject(orderData);
			mPayTimedOut = false;
			// The actual SDK payment starts only from the request's callbacks or from the dialog
			// time-out.
			requestPayParams();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private void cs9377Pay(JSONObject jsonObject) {
		try {
			// Every key read here is required; if any is missing, JSONException skips the payment,
			// and Unity gets no message.
			String productName = jsonObject.getString("productName");
			mCurrentProductId = jsonObject.getString("productId");
			int productCount = jsonObject.getInt("productCount");
			int price = jsonObject.getInt("price");
			String productDesc = jsonObject.getString("productDesc");
			int leftCoinCount = jsonObject.getInt("leftCoinCount");
			String roleId = jsonObject.getString("roleId");
			int roleLevel = jsonObject.getInt("roleLevel");
			String roleName = jsonObject.getString("roleName");
			String serverId = jsonObject.getString("serverId");
			String serverName = jsonObject.getString("serverName");
			String vipLevel = jsonObject.getString("vipLevel");
			CSMasterCpPayInfo payInfo = new CSMasterCpPayInfo();
			
			CSMasterCpUserInfo.Builder userBuild = new CSMasterCpUserInfo.Builder();
			userBuild.setRoleName(roleName)
			.setRoleId(roleId)
			.setUserName(mUserId)
			.setGameLevel(roleLevel+"")
			.setVipLevel(vipLevel)
			.setBalance("0");
			payInfo.setCpUserInfo(userBuild.build());
			payInfo.setDeveloperUrl("http://api.payment.example:9132/cs9377recharge");
			// The amount is the order's integer price as a string, with a currency ratio of 1.
			payInfo.setAmount(price+"");
			payInfo.setRatio(1);
			payInfo.setProductName(productName);
			payInfo.setProductId(mCurrentProductId);
			payInfo.setAppName(mActivity.getString(R.string.app_name));
			payInfo.setZoneId(serverId);
			payInfo.setZoneName(serverName);
			payInfo.setTerminalId(UnityPlayerActivity.getInstance().getSn());
			// The role id is passed as the payment's extra data.
			payInfo.setExtraData(roleId);
			// Every run of digits is removed from the product name. For example, "100 Gems"
			// becomes " Gems".
			String productNameNoCount = productName.replaceAll("\\d+", "");
			BGGLog.getInstance().d("productNameNoCount="+productNameNoCount);
			payInfo.setProductNameNoCount(productNameNoCount);
			payInfo.setCount(productCount);
			// Success sends the product id to Unity through OnPayCallBack and shows a success
			// toast; failure shows a toast and logs the SDK's error message.
			masterSDK.doPayBySDK(mActivity, payInfo, new CSMasterCallBack<Bundle>() {
				@Override
				public void onSuccess(Bundle bundle) {
					// mCurrentProductId is the value stored by the latest cs9377Pay call.
					if (mCurrentPayInfo != null) {
						UnityPlayer.UnitySendMessage("GameManagerObject","OnPayCallBack",  mCurrentProductId);
					}
					Toast.makeText(mContext, "购买成功", Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFailed(CSMasterErrorInfo masterErrorInfo) {
					Toast.makeText(mActivity, "支付失败:"+masterErrorInfo.getErrorMsg(), Toast.LENGTH_LONG).show();
					BGGLog.getInstance().d("支付失败:"+masterErrorInfo.getErrorMsg());
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void requestPayParams() {
		String url = "http://clientapi.gameserver.example:8849/channelswitch";
		MyHttpClient asyncHttpClient = new MyHttpClient(mActivity);
		RequestParams params = new RequestParams();
		// The request asks whether billing is switched on for this channel; switchtype is always
		// "1".
		params.put("channelid", getCurrChannel());
		params.put("switchtype", "1");
		asyncHttpClient.post(url, params, new MyAsyncResponseHandler() {
			@Override
			public void onStart() {
				// The waiting dialog is opened with the pay flag set, so its 15-second time-out
				// falls back to paying.
				startWaiting("正在请求支付参数", true);
			}
			@Override
			public void onSuccess(int statusCode, String content) {
				stopWaiting();
				Log.d(LOG_TAG, "requestPayParams success: " + content);
				// Only a reply that comes before the time-out can start payment from here.
				if (mPayTimedOut) {
					return; // the time-out already went on to pay
				}
				try {
					JSONObject jsonObject = new JSONObject(content);
					String switchStatus = jsonObject.getString("switchStatus");
					// Payment goes ahead only when switchStatus equals "1"; any other value shows
					// the billing-closed toast instead.
					if (switchStatus!=null && switchStatus.equals("1")) {
						cs9377Pay(mCurrentPayInfo);
					} else {
						showToastTips("该渠道已关闭计费");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A reply that is not JSON, or that has no switchStatus, still goes on to pay.
					cs9377Pay(mCurrentPayInfo);
				}
			}
			
			@Override
			public void onFailure(int statusCode, Throwable error, String content) {
				Log.d(LOG_TAG, "requestPayParams failed #1: " + content);
				// A failed request still goes on to pay unless the time-out has already done so;
				// the dialog is closed afterwards.
				if (!mPayTimedOut) {
					cs9377Pay(mCurrentPayInfo);
				}
				Log.d(LOG_TAG, "requestPayParams failed #2: ");
				stopWaiting();
				Log.d(LOG_TAG, "requestPayParams failed #3: ");
			}
		});
	}
	
	public void onDestroy() {
		
	}
	
	public void submitGiftCode(String giftCode)
	{
		BGGLog.getInstance().d("submitGiftCode giftCode="+giftCode);
		// The gift code is passed to the SDK unchanged with the stored activity.
		masterSDK.submitGiftCode(mActivity, giftCode);
	}
}
