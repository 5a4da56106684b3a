/*
 * Static helpers that read device facts from a Context: the active network's kind as a short
 * string and the Android ID from the secure settings.
 */
package com.prinetro.fire233.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class CommonUtils {

    /**
     * The active network's kind: WIFI, MOBILE, or NONE when nothing is connected.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, Ethernet included, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
