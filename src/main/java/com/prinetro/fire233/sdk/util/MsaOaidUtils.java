/*
 * Holds OAID, VAID and AAID values in public static fields that start empty; each getter ignores
 * its Context and returns the current field.
 */
package com.prinetro.fire233.sdk.util;

import android.content.Context;

/**
 * 直接返回空，或者有需求可以自己实现
 */
public class MsaOaidUtils {

    /**
     * Callers such as the user-agent builder get empty strings unless some code sets these fields
     * first.
     */
    public static String oaid = "";
    public static String vaid = "";
    public static String aaid = "";

    private static String certPemFileName = ".cert.pem";
    private static int initSdkCode;
    private static boolean isInit;
    private static boolean isSDKLogOn = true;


    public static String getOaid(Context context) {
        return oaid;
    }

    public static String getVaid(Context context) {
        return vaid;
    }

    public static String getAaid(Context context) {
        return aaid;
    }

}
