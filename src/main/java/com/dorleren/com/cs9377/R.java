package com.dorleren.com.cs9377;

public final class R {

    public static final class style {
        public static final int AppBaseTheme=0x7f050001;
        public static final int AppTheme=0x7f050002;
        public static final int MyDialogStyle=0x7f050003;
        public static final int PopupDialogAnim=0x7f050004;
        public static final int PopupDialogStyle=0x7f050005;
        public static final int UnityThemeSelector=0x7f050000;
        public static final int tgsw_Transparent=0x7f050006;
        public static final int tgsw_loading_dialog=0x7f050007;
        public static final int updata_dialog=0x7f050008;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int tgsw_on_loading=0x7f080001;
    }
    public static final class layout {
        public static final int cs_layout=0x7f030000;
        public static final int csgame_popup_dialog=0x7f030001;
        public static final int csgame_update_dialog=0x7f030002;
        public static final int tgsw_waiting_dialog=0x7f030003;
    }
    public static final class id {
        public static final int bt_update=0x7f090006;
        public static final int cs_close=0x7f090001;
        public static final int fm_update_probar=0x7f090007;
        public static final int pay_title=0x7f090000;
        public static final int tgsw_waiting_dialog_iv=0x7f09000b;
        public static final int tgsw_waiting_dialog_tv=0x7f09000c;
        public static final int tv_title=0x7f090002;
        public static final int tv_update_hint=0x7f09000a;
        public static final int tv_update_probar=0x7f090008;
        public static final int tv_update_start=0x7f090009;
        public static final int tv_update_size=0x7f090005;
        public static final int webview=0x7f090003;
        public static final int wv_left_layout=0x7f090004;
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int csgame_update_bg=0x7f020002;
        public static final int csgame_update_probar_bg=0x7f020003;
        public static final int csgame_update_probar_front=0x7f020004;
        public static final int csgame_update_start=0x7f020005;
        public static final int csgame_update_stop=0x7f020006;
        public static final int jpush_notification_icon=0x7f020007;
        public static final int tgsw_dialog_loading_1=0x7f020008;
        public static final int tgsw_dialog_loading_2=0x7f020009;
        public static final int tgsw_dialog_loading_3=0x7f02000a;
        public static final int tgsw_dialog_loading_4=0x7f02000b;
        public static final int tgsw_dialog_loading_5=0x7f02000c;
        public static final int tgsw_dialog_loading_6=0x7f02000d;
        public static final int tgsw_dialog_loading_7=0x7f02000e;
        public static final int tgsw_dialog_loading_8=0x7f02000f;
        public static final int tgsw_dialog_loading_anim=0x7f020010;
        public static final int tgsw_waiting_dialog_bg=0x7f020011;
        public static final int unity_static_splash=0x7f020012;
        public static final int white_back=0x7f020013;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class color {
        public static final int colorAccent=0x7f070000;
        public static final int colorPrimary=0x7f070001;
        public static final int colorPrimaryDark=0x7f070002;
    }
    public static final class attr {
    }
    public static final class anim {
        public static final int csgame_anim_translate_leftin=0x7f040000;
        public static final int csgame_anim_translate_leftout=0x7f040001;
    }
}
