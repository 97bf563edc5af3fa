package com.calbetor.sdk;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The HTTP client of the SDK layer: the library's AsyncHttpClient, made for an activity.
 */
public class MyHttpClient extends AsyncHttpClient {
	public MyHttpClient(Activity activity) {
		super();
	}
}
