package com.calbetor.sdk;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * The library's text handler with the headers left out: onStart, then onSuccess with the status
 * and body, or onFailure with the status, the error and the body.
 */
public abstract class MyAsyncResponseHandler extends TextHttpResponseHandler {
	public abstract void onSuccess(int statusCode, String content);

	public abstract void onFailure(int statusCode, Throwable error, String content);

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		onSuccess(statusCode, responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		onFailure(statusCode, throwable, responseString);
	}
}
