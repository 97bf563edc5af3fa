/*
 * Holds the app's custom message permission name as a string constant.
 */
package com.dorleren.com.cs9377;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dorleren.com.cs9377.permission.JPUSH_MESSAGE";
    }

    public Manifest() {
    }
}
