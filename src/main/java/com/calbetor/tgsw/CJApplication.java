/*
 * Application subclass that, after the parent's own setup, initialises the master SDK with a
 * landscape configuration and then logs that this ran.
 */
package com.calbetor.tgsw;

import com.calbetor.sdk.BGGLog;
import com.cs.master.entity.CSMasterConfig;
import com.lib.csmaster.sdk.CSMasterApplication;
import com.lib.csmaster.sdk.CSMasterSDK;

public class CJApplication extends CSMasterApplication{
	@Override
	public void onCreate() {
		super.onCreate();
		//sdk初始化
    	CSMasterConfig csMasterConfig = new CSMasterConfig();
    	csMasterConfig.setLandscape(true);//是否横屏
    	CSMasterSDK.getInstance().initApplication(this, csMasterConfig);
		BGGLog.getInstance().d("CJApplication Init--");
	}
}
