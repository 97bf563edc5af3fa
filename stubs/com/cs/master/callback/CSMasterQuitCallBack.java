/*
 * Stand-in for the master SDK framework's quit-screen callback.
 */
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
    void quit();

    void cancel();
}
