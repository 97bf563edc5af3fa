/*
 * Stand-in for the master SDK framework's floating account button: it keeps the signed-in user
 * and logs, under the tag "CSMaster", instead of drawing anything.
 */
package com.cs.master.widget;

import android.app.Activity;
import android.util.Log;

import com.cs.master.entity.user.CSMasterGotUserInfo;

public class CSFloatViewManager {
    private static CSFloatViewManager instance;
    private CSMasterGotUserInfo userInfo;

    public static synchronized CSFloatViewManager getInstance() {
        if (instance == null) {
            instance = new CSFloatViewManager();
        }
        return instance;
    }

    public void setCSMasterGotUserInfo(CSMasterGotUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void showFloatView(Activity activity) {
        Log.i("CSMaster", "showFloatView user=" + (userInfo == null ? null : userInfo.getUserName()));
    }
}
