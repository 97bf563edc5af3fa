/*
 * Stand-in for the channel SDK's account screen: only the logout listener that its callers use.
 */
package com.cs.csgamesdk.ui;

public class AccountManagerFragment {
    public interface AccountManagerListener {
        void onLogoutListener();
    }
}
