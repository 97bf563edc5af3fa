/*
 * Hosts the Unity player as the activity's content and relays each lifecycle, result, permission
 * and configuration callback to the SdkManager singleton. onCreate fixes the start-up order: SDK
 * creation chosen by manifest meta-data and package name, then plugin registration,
 * SdkManager.init, the Unity view, crash reporting and a battery receiver. A screen wake lock is
 * held from onResume to onPause, and input events are injected into the Unity player.
 */
package com.calbetor.tgsw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.calbetor.sdk.BGGLog;
import com.calbetor.sdk.SdkFactory;
import com.calbetor.sdk.SdkManager;
import com.calbetor.sdk.plugins.PluginFactory;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity
{
	protected UnityPlayer mUnityPlayer;
	
    public final static String LOG_TAG = "tgsw";
    
    /**
     * Static, so the OPPO reward toast appears at most once per process, even when the activity is
     * recreated.
     */
    private static boolean mIsNotified = false;

    public static boolean mIsFromGameCenter = false;
    
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Set in onCreate and never cleared in onDestroy, so it is null only before the first onCreate
     * and otherwise refers to the most recently created activity.
     */
    private static UnityPlayerActivity mInstance;
    
    public static UnityPlayerActivity getInstance(){
    	return mInstance;
    }
    
    /**
     * Both battery fields are written only through their setters in this class and read 0 until
     * set.
     */
    private int mIsBatteryChargeState;
    
    public int getBatteryState() {
    	return mIsBatteryChargeState;
    }
    
    public void setBatteryState(int value) {
    	mIsBatteryChargeState = value;
    }
    
    private int mBatteryPercent;
    
    public int getBatteryPercent() {
    	return mBatteryPercent;
    }
    
    public void setBatteryPercent(int value) {
    	mBatteryPercent = value;
    }
    
    BatteryReceiver mReceiver;
    
    @Override
	protected void onCreate (Bundle savedInstanceState)
	{
	  	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInstance = this;

        Logger.d(LOG_TAG, "UnityPlayerActivity #1");
        
	  	getWindow().setFormat(PixelFormat.RGBX_8888);
	    Logger.d(LOG_TAG, "UnityPlayerActivity #2");
        Logger.d(LOG_TAG, "UnityPlayerActivity #3");
        // SDK creation happens before plugin registration and SdkManager.init.
        if (isYSDKChannel()) {
        	SdkFactory.CreateSdk(this);
        	
        } else {
        	// UC, OPPO and ChuJian toufang builds create their SDK elsewhere
        	if (!isUCChannel() && !isOppo() && !isChuJianTouFang()) {
        		Logger.d(LOG_TAG, "UnityPlayerActivity #3.5");
        		SdkFactory.CreateSdk(this);
        	}
        	if (isOppo()) {
        		// Runs on every onCreate of the OPPO package; ShowOppoRewardTips decides which
        		// toast appears.
        		ShowOppoRewardTips(this);
        	}
        }
        PluginFactory.RegisterPlugins();
        Logger.d(LOG_TAG, "UnityPlayerActivity #4");
        // SdkManager.init runs after plugin registration and before mUnityPlayer is assigned, so
        // mUnityPlayer is still null during it.
        SdkManager.getInstance().init(this);
        Logger.d(LOG_TAG, "UnityPlayerActivity #5");
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        Logger.d(LOG_TAG, "UnityPlayerActivity #6");
        mUnityPlayer.requestFocus();
        Logger.d(LOG_TAG, "UnityPlayerActivity #7");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        Logger.d(LOG_TAG, "UnityPlayerActivity #8");
        
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery status right away; the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);    
        mReceiver = new BatteryReceiver(); 
        Logger.d(LOG_TAG, "UnityPlayerActivity #9");
        registerReceiver(mReceiver, filter);
        Logger.d(LOG_TAG, "UnityPlayerActivity #10");
    }

	@Override
    protected void onDestroy ()
    {
    	// Teardown order is the SDK hook before the game, receiver removal, Unity quit, framework
    	// teardown, then the SDK hook after the game.
    	SdkManager.getInstance().onDestroyBeforeGame();
    	unregisterReceiver(mReceiver);
    	
    	mUnityPlayer.quit();
        super.onDestroy();
        SdkManager.getInstance().onDestroyAfterGame();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        BGGLog.getInstance().d("UnityPlayerActivity onActivityResult");
        SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        BGGLog.getInstance().d("UnityPlayerActivity onStart");
        SdkManager.getInstance().onStart();
    }
    
    @Override
    public void onNewIntent(Intent newIntent) {
    	super.onNewIntent(newIntent);
    	BGGLog.getInstance().d("UnityPlayerActivity onNewIntent");
        SdkManager.getInstance().onNewIntent(newIntent);
    }
    
    @Override
    public void onStop()
    {
        BGGLog.getInstance().d("UnityPlayerActivity onStop");
    	super.onStop();
        SdkManager.getInstance().onStop();
    }
    
    @Override
    public void onRestart()
    {
        BGGLog.getInstance().d("UnityPlayerActivity onRestart");
    	super.onRestart();
        SdkManager.getInstance().onRestart();
    }
    
    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	SdkManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    @Override
    protected void onPause()
    {
    	BGGLog.getInstance().d("UnityPlayerActivity onPause");
        super.onPause();
        // Unity pauses after the framework's onPause, and the wake lock is dropped on every pause,
        // so the screen is held on only while the activity is resumed.
        mUnityPlayer.pause();
        SdkManager.getInstance().onPause();
        
        releaseWakeLock();
    }
    
    @Override
    protected void onResume()
    {
    	BGGLog.getInstance().d("UnityPlayerActivity onResume");
        super.onResume();
        mUnityPlayer.resume();
        SdkManager.getInstance().onResume();
        acquireWakeLock();
    }

    @Override
	public void onConfigurationChanged(Configuration newConfig)
	{
        BGGLog.getInstance().d("UnityPlayerActivity onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        SdkManager.getInstance().onConfigurationChanged(newConfig);
    }
    
    @Override
	public void onSaveInstanceState(Bundle outState)
    {
        BGGLog.getInstance().d("UnityPlayerActivity onSaveInstanceState");
        super.onSaveInstanceState(outState);
        SdkManager.getInstance().onSaveInstanceState(outState);
    }
    
    @Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		BGGLog.getInstance().d("UnityPlayerActivity onWindowFocusChanged");
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
		SdkManager.getInstance().onWindowFocusChanged();
	}
    
    @Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
        // Only ACTION_MULTIPLE key events go straight to Unity; other key events take the normal
        // path into onKeyDown and onKeyUp, which also inject them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
        // super is never called, so the Activity's default key handling, such as back finishing
        // the activity, does not run; Unity's return value decides whether the event was consumed.
        return mUnityPlayer.injectEvent(event);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
        return mUnityPlayer.injectEvent(event);
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent event)
	{
        return mUnityPlayer.injectEvent(event);
    }
    
    /* API12 */
    @Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
        return mUnityPlayer.injectEvent(event);
    }
    
    private void acquireWakeLock() {
        // The null check keeps repeated calls to a single lock; releaseWakeLock discards it, so
        // each resume creates a new one.
        if (wakeLock == null) {
          PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
          wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "PostLocationService");
          if (wakeLock != null) {
            wakeLock.acquire();
          }
        }
    }
    
    private void releaseWakeLock() {
        if (wakeLock != null) {
          wakeLock.release();
          wakeLock = null;
        }
    }
    
    /**
     * 设备唯一标识，获取不到唯一标识时，会上报空字符串
     */
    public String GetDeviceId() {
    	// getSn is called twice, once for the log and once for the result, and returns an empty
    	// string if reading the serial throws.
    	BGGLog.getInstance().d("My DeviceId=" + getSn());
    	return getSn();
    }
    
    public boolean isYSDKChannel() {
    	boolean result = true;
    	try {
    		// The lookup uses the overridden getPackageName. A missing key reads as 0, so only
    		// exactly 1 gives true, and an unknown package also gives false.
    		ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
    		int value = appInfo.metaData.getInt("IS_YSDK_CHANNEL");
    		Log.d("Tag", "IS_YSDK_CHANNEL: " + value);
    		if (value == 1) {
    			result = true;
    		} else {
    			result = false;
    		}
    	} catch (PackageManager.NameNotFoundException e) {
    		e.printStackTrace();
    		result = false;
    	}
    	return result;
    }
    
    public boolean isYSDKGeneral() {
		return getPackageName().equals("com.tencent.tmgp.calbetor.tgsw");
	}
    public boolean isUCChannel() {
    	return getPackageName().equals("com.calbetor.tgsw.aligames");
    }
    
    public boolean isOppo() {
    	return getPackageName().equals("com.calbetor.tgsw.nearme.gamecenter");
    }
    
    public boolean isChuJianTouFang() {
    	// Constant false, so the onCreate check never skips SDK creation on this account.
    	return false;
    }
    
    public String getMacAddr()
	{
		return Tools.getAdresseMAC(this);
	}
	
	public String getSn()
	{
		String sn = "";
		try {
			sn = Build.SERIAL;
			BGGLog.getInstance().d("sn=" + sn);
		} catch (Exception ex) {
			sn = "";
		}
		return sn;
	}
	
	public static void ShowOppoRewardTips(Activity activity) {
		// Launched from the game centre, the reward toast shows once per process, guarded by
		// mIsNotified; otherwise the hint toast shows on every call.
		if(mIsFromGameCenter) {
			if(!mIsNotified) {
				mIsNotified = true;
	        	Toast.makeText(activity, "恭喜你，获得奖励启动礼包！",Toast.LENGTH_SHORT).show();
			}
		} else {
		  	Toast.makeText(activity, "从OPPO游戏中心启动游戏可获得奖励",Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public String getPackageName() {
		// Every getPackageName call on this activity, including the meta-data lookup and the
		// package-name checks, goes through Tools.getPackageName.
		return Tools.getPackageName(this);
	}
}
