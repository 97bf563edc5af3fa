package com.calbetor.sdk;

/**
 * Base of the plugins that SdkManager hands to the game by name.
 */
public class PluginInstance {
}
