package com.prinetro.fire233.sdk.plugin.core;

/**
 * Receives the results of a plugin call; the library's caller hands it in.
 */
public interface GamePluginCallbackContext {

    /**
     * The pay handler tests expect exactly one result per pay call.
     */
    void sendPluginResult(GamePluginResult result);
}
