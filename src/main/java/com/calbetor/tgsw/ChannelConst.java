/*
 * Holds two groups of int constants with no behaviour: numeric channel IDs and numeric event-type
 * codes with the DT_ prefix. As static final primitives set from literals they are compile-time
 * constants, which Java copies into every class that reads them, so a changed value here takes
 * effect in those classes only after they are recompiled.
 */
package com.calbetor.tgsw;

public class ChannelConst {
	/**
	 * Channel IDs are neither ascending nor contiguous (49 is declared after 91, and 301 before
	 * 300), so code must match them by exact value, not by range or position.
	 */
	public final static int CHAN_ID_CHUJIAN_TEST      = 4;
	public final static int CHAN_ID_CHUJIAN           = 6;
	public final static int CHAN_ID_UC                = 10;
	public final static int CHAN_ID_BAIDU             = 12;
	public static final int CHAN_ID_360               = 16;
	public static final int CHAN_ID_XIAOMI            = 17;
	public static final int CHAN_ID_4399              = 18;
	public static final int CHAN_ID_OPPO              = 19;
	public static final int CHAN_ID_VIVO              = 20;
	public static final int CHAN_ID_LENOVO            = 23;
	public static final int CHAN_ID_MEIZU             = 31;
	public static final int CHAN_ID_KUPAI             = 32;
	public static final int CHAN_ID_JINLI             = 34;
	
	public final static int CHAN_ID_WUFAN             = 58;	
	public final static int CHAN_ID_SANXING           = 91;
	public final static int CHAN_ID_IQIYI             = 49;	
	public final static int CHAN_ID_YSDK              = 51;
	
	public final static int CHAN_ID_HUAWEI            = 114; //华为
	public final static int CHAN_ID_YUEWEN            = 120;
	public final static int CHAN_ID_BStation          = 132; //bilibili 
	public final static int CHAN_ID_QIYU              = 301; //七娱
	public static final int CHAN_ID_9377              = 300; //9377
	
	public final static int CHAN_ID_IOS               = 215;
	
	public final static int CHAN_ID_IOS_MAJIA_1       = 216;
	public final static int CHAN_ID_IOS_MAJIA_2       = 217;
	public final static int CHAN_ID_IOS_MAJIA_3       = 218;
	
	public final static int CHAN_ID_CHUJIAN_TOUFANG_A   = 200;
	public final static int CHAN_ID_CHUJIAN_TOUFANG_B   = 201;
	public final static int CHAN_ID_CHUJIAN_TOUFANG_TUNXING   = 202;
	
	
	public final static int CHAN_ID_YSDK_TOUFANG_A    = 203;
	public final static int CHAN_ID_YSDK_SWITCH_PAY   = 204;
	
	/**
	 * Event codes fall in three bands, 1 to 5, 100 to 104 and 900, with nothing in between.
	 */
	public final static int DT_SelectServer = 1;
	public final static int DT_CreateRole = 2;
	public final static int DT_EnterGame = 3;
	public final static int DT_LevelUp = 4;
	public final static int DT_ExitGame = 5;
	public final static int DT_ActivateGame = 100;
	public final static int DT_LoadOver = 101;
	public final static int DT_LoginSuccess = 102;
	public final static int DT_SaveUserData = 103;
	public final static int DT_PaySuccess = 104;
	public final static int DT_Logout = 900;
}
