/*
 * Adapts a channel game SDK to the CSMasterBaseSDK interface: the game calls one set of methods
 * and this class forwards each to CSGameSDK.defaultSDK(). initGameActivity must run first, because
 * it initialises the channel SDK with the gameId and gameName config values and keeps the activity
 * that later calls use. login stores the username and session id, then passes the channel's login
 * data to the base class's onGotUserInfo to fetch user info; doPayBySDK and submitUserInfo reuse
 * the stored username. A channel logout reaches the game through the callback saved by
 * setFloatViewSwitchAccountListener, reported as a failure.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cs.csgamesdk.entity.CSGamePayInfo;
import com.cs.csgamesdk.entity.Entrydata;
import com.cs.csgamesdk.entity.GameParams;
import com.cs.csgamesdk.http.response.LoginResponse;
import com.cs.csgamesdk.sdk.CSCallback;
import com.cs.csgamesdk.sdk.CSGameSDK;
import com.cs.csgamesdk.ui.AccountManagerFragment;
import com.cs.csgamesdk.util.ToutiaoSDKUtil;
import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.widget.CSFloatViewManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 9377渠道SDK接入
 */

public class CSMasterSDK extends CSMasterBaseSDK {

    /**
     * Returned by getChannelName and passed to onGotUserInfo to mark which channel the login data
     * came from.
     */
    private final String CHANNEL_NAME = "9377";


    /**
     * Shared instance handed out by getInstance and created on its first call.
     */
    private static CSMasterSDK masterSDK;

    /* 登录返回的 */
    private String userName;
    /**
     * userName and sessionId are overwritten on each successful login; userName is read again by
     * doPayBySDK and submitUserInfo, so it is null there until a login succeeds.
     */
    private String sessionId;
    /**
     * The activity given to initGameActivity; onGotUserInfo and enterdata receive it instead of
     * the Context passed to login or submitUserInfo.
     */
    private Activity sdkActivity;
    /* 切换账号回调，退出账号时回调失败 */
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;


    public CSMasterSDK() {
    }

    /**
     * 单例
     */
    public static CSMasterSDK getInstance() {
        // Only a call that sees null creates the instance; later calls return the same object.
        if (masterSDK == null) {
            synchronized (objects) {
                masterSDK = new CSMasterSDK();
            }
        }
        return masterSDK;
    }


    @Override
    public void initGameActivity(Activity activity) {
        super.initGameActivity(activity);
        this.sdkActivity = activity;
        Log.e("tag", "sdk版本:" + getPlatformVersion());
        GameParams gameParams = new GameParams(); //参数变量
        // The gameId and gameName entries come from the config map whose keys getConfigKeys lists;
        // a missing key yields null here.
        gameParams.setGameId((String) configInfo.getSdkConfigMap().get("gameId")); //游戏id
        gameParams.setGame((String) configInfo.getSdkConfigMap().get("gameName")); //游戏名
        Log.e("tag", "gameid:" + configInfo.getSdkConfigMap().get("gameId"));
        gameParams.setReferer(""); //渠道代码，这里留空
        // The channel SDK is initialised with this activity before the logout listener is
        // registered on it.
        CSGameSDK.defaultSDK().init(activity, gameParams);//初始化SDK
        //1.退出账号监听
        CSGameSDK.defaultSDK().setOnLogoutListener(new CSGameSDK.LogoutListener() {
            @Override
            public void onLogout() {
                // A logout is reported to the game as a switch-account failure with code -1000103;
                // if setFloatViewSwitchAccountListener was never called, the logout goes
                // unreported.
                if (switchCallBack != null) {
                    switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
                    Log.e("tag", "退出账号");
                }
            }
        });
    }

    @Override
    public void setFloatViewSwitchAccountListener(final Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.setFloatViewSwitchAccountListener(context, callBack);
        // Kept so the logout listener registered in initGameActivity can reach the game.
        this.switchCallBack = callBack;//这里切换是退出账号
    }

    @Override
    public void login(final Context context, final CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.login(context, callBack);
        //2.登录
        CSGameSDK.defaultSDK().login(context, new CSCallback<LoginResponse>() {

            @Override
            public void onSuccess(int statusCode, LoginResponse loginData) {   //登录成功返回的信息
                // These values are stored before the user-info request, so later payment and role
                // reports use this login's username.
                userName = loginData.getUsername();//用户名
                sessionId = loginData.getSessionId();//sessionid
                String token = loginData.getToken();//token
                String timestamp = loginData.getTimestamp();//时间戳
                //登录成功，获取用户信息
                Map<String, String> params = new HashMap<String, String>();
                // The four login values go to onGotUserInfo under these exact keys, each holding
                // the value the channel returned.
                params.put("username", userName);
                params.put("session_id", sessionId);
                params.put("token", token);
                params.put("timestamp", timestamp);
                onGotUserInfo(sdkActivity, getChannelName(), params, new CSMasterCallBack<CSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(CSMasterGotUserInfo masterGotUserInfo) {
                        Log.e("tag", "Get user information success");
                        // On success the floating view gets the user info and is shown on
                        // mActivity before the game's callback runs.
                        CSFloatViewManager.getInstance().setCSMasterGotUserInfo(masterGotUserInfo);
                        CSFloatViewManager.getInstance().showFloatView(mActivity);
                        callBack.onSuccess(masterGotUserInfo);
                    }

                    @Override
                    public void onFailed(CSMasterErrorInfo masterErrorInfo) {
                        Log.e("tag", "Get user information faile");
                        callBack.onFailed(masterErrorInfo);
                    }

                });


            }

            @Override
            public void onFailure() {
                Log.e("tag", "login cancel");
                // Any channel login failure reaches the game as a cancel with code -100101.
                callBack.onFailed(new CSMasterErrorInfo(-100101, "登陆取消"));
            }
        });

    }


    @Override
    public void doPayBySDK(Context context, CSMasterCpPayInfo cpPayInfo, final CSMasterCallBack<Bundle> masterPayCallBack) {
        // When timeOut(startTime) is false the request is dropped after logging, and
        // masterPayCallBack gets neither success nor failure.
        if (!timeOut(startTime)) {
            Log.e("libMaster", "支付操作频繁");
            return;
        } else {
            super.doPayBySDK(context, cpPayInfo, masterPayCallBack);
            final String total_fee = cpPayInfo.getAmount();//支付金额
            final String body = cpPayInfo.getProductName();//商品名
            // The username from the latest login; before any login it is null.
            final String username = userName;//游戏玩家username
            final String server = cpPayInfo.getZoneId();//服务区id /名
            String game = (String) configInfo.getSdkConfigMap().get("gameName");//游戏名
            String gameID = (String) configInfo.getSdkConfigMap().get("gameId");//游戏id
            Log.e("tag", game + "/" + gameID + "服务区id:" + server);
            final String extra_info = cpPayInfo.getExtraData();//透传参数
            Log.e("tag", "  server" + server);
            CSGamePayInfo payInfo = new CSGamePayInfo();
            payInfo.setTotal_fee(total_fee);
            payInfo.setBody(body);
            payInfo.setUserName(username);
            payInfo.setServer(server);
            payInfo.setGame(game);
            payInfo.setGameID(gameID);
            payInfo.setExtra_info(extra_info);
            // The channel's result is mapped onto the master callback: success passes its message
            // string as the order id, and failure gives code -100201.
            CSGameSDK.defaultSDK().doPay(context, payInfo, new CSCallback<String>() {

                @Override
                public void onSuccess(int statusCode, String message) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", message);
                    // After the game is told, the amount string is parsed as an integer for the
                    // statistics call; for example "6" reports 6.
                    masterPayCallBack.onSuccess(bundle);
                    //统计头条sdk数据
                    ToutiaoSDKUtil.collectToutiaoPay(true, Integer.valueOf(cpPayInfo.getAmount()));

                }

                @Override
                public void onFailure() {
                    masterPayCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
                    //统计头条sdk数据
                    ToutiaoSDKUtil.collectToutiaoPay(false, Integer.valueOf(cpPayInfo.getAmount()));

                }
            });


        }
    }

    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo masterPlatformSubUserInfo) {
        Log.i("tag", "action:" + action);
        // Nothing is reported unless a login has set userName and the role info carries a zone id;
        // otherwise only an error is logged.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(masterPlatformSubUserInfo.getZoneId())) {

            // Entry data goes to the channel on every accepted call, whatever the action; only
            // CREATE_ROLE and LEVEL_UP add a statistics report.
            CSGameSDK.defaultSDK().enterdata(sdkActivity, new Entrydata(userName, masterPlatformSubUserInfo.getZoneId()));
            if (action == CSMasterGameAction.CREATE_ROLE) {
                //创建角色时上报角色名
                JSONObject param = new JSONObject();
                try {
                    // Only the role name is sent, as a one-key JSON object.
                    param.put("roleName", masterPlatformSubUserInfo.getRoleName());
                    ToutiaoSDKUtil.createRole(param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (action == CSMasterGameAction.LEVEL_UP) {
                // A game level that does not parse as an integer (the "无" of a missing one) is not reported.
                try {
                    // For example, a game level of "35" reports 35.
                    ToutiaoSDKUtil.roleUpdate(Integer.valueOf(masterPlatformSubUserInfo.getGameLevel()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Log.e("tag", "统计提交活跃数据失败");
        }
    }


    @Override
    public boolean hadPlatformQuitUI() {
        // Always false for this channel, so the adapter reports no quit screen of the channel's
        // own.
        return false;
    }

    @Override
    public void logout(Context context, final CSMasterCallBack<String> callBack) {
        // The game's callback runs only when the channel's logout listener fires, always with the
        // same fixed message; there is no failure path.
        CSGameSDK.defaultSDK().logout(context, new AccountManagerFragment.AccountManagerListener() {
            @Override
            public void onLogoutListener() {
                callBack.onSuccess("注销成功");
            }
        });
    }

    @Override
    public String[] getConfigKeys() {
        // Keys read from the SDK config map; initGameActivity and doPayBySDK use gameName and
        // gameId, while appName is not read in this class.
        return new String[]{"gameName", "appName", "gameId"};
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }


    @Override
    public String getPlatformVersion() {
        // A fixed version string, which initGameActivity also logs.
        return "v2.0.9.7";
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // Lifecycle calls go to the base class first and then to the channel SDK.
        CSGameSDK.defaultSDK().onResume(context);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        // Same order as onResume: the base class first, then the channel SDK.
        CSGameSDK.defaultSDK().onPause(context);
    }
}
