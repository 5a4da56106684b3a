/*
 * Immutable value handed to a callback context when a plugin call ends: a success or error status
 * plus a code, a message and a data string, each only read back through its getter.
 */
package com.prinetro.fire233.sdk.plugin.core;

/**
 * The result of a plugin call, sent to a {@link GamePluginCallbackContext}.
 */
public class GamePluginResult {

    public enum Status {
        SUCCESS,
        ERROR
    }

    private final Status status;
    private final String code;
    private final String message;
    private final String data;

    public GamePluginResult(Status status, String code, String message, String data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
