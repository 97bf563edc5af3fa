/*
 * Stand-in for the channel sign-in and billing SDK's result callback.
 */
package com.cs.csgamesdk.sdk;

public interface CSCallback<T> {
    void onSuccess(int statusCode, T data);

    void onFailure();
}
