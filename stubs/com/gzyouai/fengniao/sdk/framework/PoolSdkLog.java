// Stand-in for the outside pay SDK's log, which no registry serves: writes to android.util.Log.
package com.gzyouai.fengniao.sdk.framework;

import android.util.Log;

public class PoolSdkLog {

    private static final String TAG = "PoolSdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
