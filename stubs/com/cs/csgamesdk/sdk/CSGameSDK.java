/*
 * Stand-in for the channel's sign-in and billing SDK, whose service is not rebuilt here. It signs
 * in only an account that a caller set with setAccount (none: the login fails), and it answers
 * every payment unpaid unless a test's own call to setPaid(true) made it pay. Calls are logged
 * under the tag "CSGameSDK".
 */
package com.cs.csgamesdk.sdk;

import android.content.Context;
import android.util.Log;

import com.cs.csgamesdk.entity.CSGamePayInfo;
import com.cs.csgamesdk.entity.Entrydata;
import com.cs.csgamesdk.entity.GameParams;
import com.cs.csgamesdk.http.response.LoginResponse;
import com.cs.csgamesdk.ui.AccountManagerFragment;
import com.cs.csgamesdk.util.ToutiaoSDKUtil;

import java.util.UUID;

public class CSGameSDK {
    private static final String TAG = "CSGameSDK";
    private static CSGameSDK sdk;
    private String account;
    private boolean paid;
    private LoginResponse session;
    private LogoutListener logoutListener;

    public interface LogoutListener {
        void onLogout();
    }

    public static synchronized CSGameSDK defaultSDK() {
        if (sdk == null) {
            sdk = new CSGameSDK();
        }
        return sdk;
    }

    /** The account that the next login signs in, or null for none. */
    public void setAccount(String username) {
        account = username;
    }

    /** Whether payments succeed; false until a test sets it. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void init(Context context, GameParams params) {
        Log.i(TAG, "init gameId=" + params.getGameId() + " game=" + params.getGame());
        ToutiaoSDKUtil.initToutiao(context, params.getReferer());
    }

    public void setOnLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void login(Context context, CSCallback<LoginResponse> callback) {
        if (account == null) {
            Log.i(TAG, "login: no account");
            callback.onFailure();
            return;
        }
        String sessionId = UUID.randomUUID().toString();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token = UUID.nameUUIDFromBytes((account + sessionId + timestamp).getBytes()).toString();
        session = new LoginResponse(account, sessionId, token, timestamp);
        Log.i(TAG, "login " + account + " session=" + sessionId);
        ToutiaoSDKUtil.collectToutiaoLogin("9377");
        callback.onSuccess(200, session);
    }

    public void doPay(Context context, CSGamePayInfo info, CSCallback<String> callback) {
        Log.i(TAG, "doPay " + info.getUserName() + " " + info.getBody() + " fee=" + info.getTotal_fee() + " paid=" + paid);
        if (!paid) {
            callback.onFailure();
            return;
        }
        callback.onSuccess(200, info.getGameID() + "-" + info.getServer() + "-" + info.getExtra_info() + "-" + System.currentTimeMillis());
    }

    public void enterdata(Context context, Entrydata data) {
        Log.i(TAG, "enterdata username=" + data.getUsername() + " server=" + data.getServer());
    }

    public void logout(Context context, AccountManagerFragment.AccountManagerListener listener) {
        Log.i(TAG, "logout " + (session == null ? null : session.getUsername()));
        session = null;
        listener.onLogoutListener();
        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }

    public void onResume(Context context) {
        ToutiaoSDKUtil.toutiaoResume(context);
    }

    public void onPause(Context context) {
        ToutiaoSDKUtil.toutiaoPause(context);
    }
}
