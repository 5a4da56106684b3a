package com.prinetro.fire233.sdk.browser.base;

/**
 * The web view type that {@link GameBaseFactory} creates; a game's own factory subclass supplies
 * the implementation.
 */
public interface GameWebView {
}
