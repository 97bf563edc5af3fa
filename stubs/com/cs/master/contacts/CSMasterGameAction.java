/*
 * Stand-in for the master SDK framework's role report actions.
 */
package com.cs.master.contacts;

public enum CSMasterGameAction {
    ENTER_SERVER, CREATE_ROLE, LEVEL_UP, LOGIN, ROLE_LOGOUT
}
