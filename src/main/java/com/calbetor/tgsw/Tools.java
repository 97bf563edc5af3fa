package com.calbetor.tgsw;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class Tools {
	/**
	 * The application's package name, asked of the application context so that an activity that
	 * overrides getPackageName with this method does not call itself.
	 */
	public static String getPackageName(Context context) {
		return context.getApplicationContext().getPackageName();
	}

	/**
	 * The Wi-Fi MAC address, or "" when there is none.
	 */
	public static String getAdresseMAC(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		String mac = info == null ? null : info.getMacAddress();
		return mac == null ? "" : mac;
	}
}
