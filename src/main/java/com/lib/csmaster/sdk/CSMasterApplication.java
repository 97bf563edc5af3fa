package com.lib.csmaster.sdk;

import android.app.Application;

/**
 * The application class of the master SDK; the game's application extends it and sets the SDK up
 * in its onCreate.
 */
public class CSMasterApplication extends Application {
}
