/*
 * Wraps the applog analytics library (TeaAgent, EventUtils, AppLogNewUtils) so the rest of the SDK
 * can report login, registration, payment, level-up and role-creation events, plus activity resume
 * and pause, with one-line static calls. initToutiao reads an integer app id from the manifest
 * meta-data. Only when that id is non-zero does it initialise TeaAgent and set the shared static
 * switch_sdk flag. Every other method checks that flag first and does nothing while it is false.
 * As a result, calls made before a successful initToutiao, or in an app without the meta-data
 * entry, are silently dropped, so initToutiao has to run before any reporting call.
 */
package com.cs.csgamesdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

import org.json.JSONObject;

public class ToutiaoSDKUtil {

    private static final String APPGAME_ADID = "APPGAME_ADID";
    /**
     * Shared gate for all reporting methods; it starts false and is set by each initToutiao call,
     * true for a non-zero id and false otherwise.
     */
    private static boolean switch_sdk = false;

    public static void initToutiao(Context context, String channel_no) {//初始化
        Log.e("tag", "version:" + AppLog.getSDKVersion());
        int adid = getAdid(context);
        // An id of 0 covers a missing or unreadable meta-data entry as well as an explicit 0, and
        // in each case the library is left uninitialised.
        if(adid == 0 ) {
            switch_sdk = false;
        }else {
            switch_sdk = true;
            if (switch_sdk) {
                Log.e("tag", "初始化头条");
                // The app name comes from DevicesUtil, the channel number is passed through
                // unchanged, and the manifest id becomes the library's aid.
                TeaConfigBuilder builder = TeaConfigBuilder.create(context)
                        .setAppName(DevicesUtil.getAppName(context))//自定义确定的appname,
                        .setChannel(channel_no)
                        .setAid(adid);
                TeaAgent.init(builder.createTeaConfig());
                TeaAgent.setDebug(false);//调试模式开关
            }
        }
    }

    /**
     *
     * @param type
     *
     * 统计登录
     */
    public static void collectToutiaoLogin(String type) {//统计登录；
        if (switch_sdk) {
            L.e("tag", "统计头条登录");
            EventUtils.setLogin(type, true);
        }
    }

    /**
     *  统计注册
     */
    public static void collectToutiaoRegister(String state) {//标准注册事件
        if (switch_sdk) {
            L.e("tag", "统计头条注册");
            EventUtils.setRegister(state, true);
        }
    }

    /**
     * 页面显示resume：
     */
    public static void toutiaoResume(Context context) {//必须在Activity中Onresume方法里加此代码
        if (switch_sdk) {
            L.e("tag", "头条onResume");
            TeaAgent.onResume(context);
        }
    }
    /**
     * 页面暂停pause：
     */
    public static void toutiaoPause(Context context) {//必须在Activity中Onpause方法里加此代码
        if (switch_sdk) {
            L.e("tag", "头条onPause");
            TeaAgent.onPause(context);
        }
    }

    /**
     * 支付统计
     */
    public static void collectToutiaoPay(boolean isSuccess, int amount) {//支付
        if (switch_sdk) {
            L.e("tag", "头条支付统计");
            // Only success and amount carry data, with the amount halved by integer division: 100
            // reports 50, and 101 also reports 50. The other fields go out as empty strings with a
            // count of 1.
            EventUtils.setPurchase("", "", "", 1, "", "", isSuccess, amount / 2);
        }
    }

    /**
     * 角色的更新
     * 参数：等级
     */
    public static void roleUpdate(int level) {
        if (switch_sdk) {
            EventUtils.setUpdateLevel(level);
        }
    }


    /**
     * 创角
     *
     * @param jo
     */
    public static void createRole(JSONObject jo) {
        if (switch_sdk) {
            // The JSON object is sent as the payload of a custom event named createRole.
            AppLogNewUtils.onEventV3("createRole", jo);
        }
    }
    /**
     * 从清单meta-data中读取APPGAME_ADID，读取失败时返回0
     */
    public static int getAdid(Context context) {
        int result = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is absent or not an int, and a package with no
            // meta-data leaves metaData null; the resulting exception is caught below, so the
            // method still returns 0.
            result = appInfo.metaData.getInt(APPGAME_ADID);
        } catch (Exception e) {

        }
        return result;
    }
}
