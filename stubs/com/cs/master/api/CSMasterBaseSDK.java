/*
 * Stand-in for the master SDK framework's base class, which is not rebuilt here. It keeps the
 * config (landscape, and the manifest meta-data named by getConfigKeys), the game activity and
 * the pay throttle, builds the user info from the login parameters, and logs each lifecycle call
 * under the tag "CSMaster".
 */
package com.cs.master.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterConfig;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

import java.util.Map;

public abstract class CSMasterBaseSDK {
    private static final String TAG = "CSMaster";
    /** Pays closer together than this many milliseconds are dropped. */
    private static final long PAY_INTERVAL = 3000;

    protected static final Object objects = new Object();
    protected Activity mActivity;
    protected CSMasterConfig configInfo = new CSMasterConfig();
    protected long startTime;

    public void initApplication(Application application, CSMasterConfig config) {
        configInfo = config;
        try {
            Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            for (String key : getConfigKeys()) {
                if (metaData != null && metaData.get(key) != null) {
                    config.getSdkConfigMap().put(key, String.valueOf(metaData.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no meta-data: " + e);
        }
        Log.i(TAG, "initApplication landscape=" + config.isLandscape() + " config=" + config.getSdkConfigMap());
    }

    public void initGameActivity(Activity activity) {
        mActivity = activity;
        Log.i(TAG, "initGameActivity " + activity.getClass().getSimpleName());
    }

    /** Whether the pay throttle's interval has passed since start. */
    protected boolean timeOut(long start) {
        return System.currentTimeMillis() - start > PAY_INTERVAL;
    }

    protected void onGotUserInfo(Activity activity, String channelName, Map<String, String> params,
                                 CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        Log.i(TAG, "onGotUserInfo " + channelName + " " + params.get("username"));
        callBack.onSuccess(new CSMasterGotUserInfo(params.get("username"), params.get("token"), params.get("timestamp")));
    }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        Log.i(TAG, "setFloatViewSwitchAccountListener");
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        Log.i(TAG, "login");
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo cpPayInfo, CSMasterCallBack<Bundle> callBack) {
        startTime = System.currentTimeMillis();
        Log.i(TAG, "doPayBySDK " + cpPayInfo.getProductName() + " amount=" + cpPayInfo.getAmount());
    }

    public void quit(Activity activity, CSMasterQuitCallBack callBack) {
        Log.i(TAG, "quit");
        callBack.quit();
    }

    public void destroySDK(Activity activity) {
        Log.i(TAG, "destroySDK");
    }

    public void submitGiftCode(Activity activity, String giftCode) {
        Log.i(TAG, "submitGiftCode " + giftCode);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public abstract void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo info);

    public abstract boolean hadPlatformQuitUI();

    public abstract void logout(Context context, CSMasterCallBack<String> callBack);

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();
}
