/*
 * Builds a browser user-agent string that carries the network type and several device identifiers,
 * and keeps a generated device ID in a hidden file at the external storage root.
 * getCustomUserAgent gets the ID through getImei. getImei first tries recoverDeviceUuidFromSD,
 * falls back to createRandom, then calls saveDeviceUuidToSD. The file is written only when it does
 * not exist yet, so later calls reuse the stored ID. The web view factory methods return null
 * here.
 */
package com.prinetro.fire233.sdk.browser.base;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.gzyouai.fengniao.sdk.framework.PoolSdkLog;
import com.prinetro.fire233.sdk.util.CommonUtils;
import com.prinetro.fire233.sdk.util.MsaOaidUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class GameBaseFactory {

    /**
     * Kinds of browser engine a caller can request; the create methods in this class accept a
     * value but do not use it.
     */
    public enum HGameCoreType {
        SYSTEM_WEB_VIEW,
        XWALK_WEB_VIEW,
        X5_WEB_VIEW;
    }

    /**
     * The activity also serves as the Context for the network type and identifier lookups in
     * getCustomUserAgent.
     */
    protected final Activity mContext;

    public GameBaseFactory(Activity context) {
        mContext = context;
    }

    public String getCustomUserAgent(String userAgent) {
        // A null or empty agent is replaced by a fixed Crosswalk-style mobile Chrome string, so
        // the appended tokens always have a base.
        String originalUserAgent = TextUtils.isEmpty(userAgent) ? "Mozilla/5.0 (Linux; Android 6.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/53.0.2785.49 Mobile Crosswalk Mobile Safari/537.36" : userAgent;
        StringBuilder sb = new StringBuilder(originalUserAgent);
        sb.append(" PRINETRO_WD");
        sb.append(" NetType/").append(CommonUtils.getNetworkType(mContext));

        // Each identifier is written as a prefix, its value, then a ';name;' marker, e.g. '
        // IMEIab12...;imei;'. getImei may create and write the ID file as a side effect.
        sb.append(" IMEI").append(GameBaseFactory.getImei(mContext)).append(";imei;");
        sb.append(" ANDROIDID" + CommonUtils.getAndroidID(mContext) + ";androidid;");
        sb.append(" OAID" + MsaOaidUtils.getOaid(mContext) + ";oaid;");
        sb.append(" VAID" + MsaOaidUtils.getVaid(mContext) + ";vaid;");
        sb.append(" AAID" + MsaOaidUtils.getAaid(mContext) + ";aaid;");
        // The full agent, identifiers included, goes to the SDK log before it is returned.
        PoolSdkLog.i("上传的日志数据：" + sb.toString());
        return sb.toString();
    }

    /**
     * Returns null in this class, so callers must handle a missing view.
     */
    public GameWebView createSubView(HGameCoreType type) {
        return null;
    }

    /**
     * Returns null in this class whatever the type or flag.
     */
    public GameWebView createWebView(HGameCoreType type, boolean createSubView) {
        return null;
    }

    /**
     * Returns the file content when it holds non-blank text, otherwise a fresh 16-character random
     * string; a value read from the file is returned untrimmed.
     */
    public static String getImei(Context ctx) {
        String imei = recoverDeviceUuidFromSD(".dev_id.txt");
        if ((imei == null) || ("".equals(imei.trim()))) {
            try {
                if ((imei == null) || ("".equals(imei.trim()))) {
                    imei = createRandom(false, 16);
                }
            } catch (Exception e) {
                if ((imei == null) || ("".equals(imei.trim()))) {
                    imei = createRandom(false, 16);
                }
                e.printStackTrace();
            }
        }

        // The write only happens when the file is absent, so the first ID saved is the one later
        // calls recover.
        saveDeviceUuidToSD(imei, ".dev_id.txt");
        return imei;
    }


    /**
     * 产生随机AndroidId字符串，结果中至少包含两个数字，否则重新生成
     *
     * @param numberFlag
     * @param length
     * @return
     */
    private static String createRandom(boolean numberFlag, int length) {
        boolean isRule = false;
        String retStr = "";
        // With numberFlag false the table holds 34 characters, 10 of them digits.
        String strTable = numberFlag ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
        int len = strTable.length();
        // Regenerates the whole string until it has at least two digits; length must be at least 2
        // or the rule can never be met.
        do {
            retStr = "";
            int digitCount = 0;
            for (int i = 0; i < length; i++) {
                double dblR = Math.random() * len;
                // Math.random is below 1, so floor(random * len) stays in 0..len-1 and is always a
                // valid index.
                int intR = (int) Math.floor(dblR);
                char c = strTable.charAt(intR);
                if (('0' <= c) && (c <= '9')) {
                    digitCount++;
                }
                retStr += c;
            }
            isRule = digitCount >= 2;
        } while (!isRule);
        return retStr;
    }

    /**
     * 保存设备的唯一识别码到sd卡
     *
     * @param strInfo
     */
    private static void saveDeviceUuidToSD(String strInfo, String filePath) {
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        File dir = new File(path);
        File file = new File(dir, filePath);
        // An existing file is never overwritten; write and encoding errors are printed and
        // otherwise ignored, leaving the caller's value unsaved.
        if (!file.exists()) {
            FileOutputStream outStream = null;
            OutputStreamWriter outStreamWriter = null;
            try {
                outStream = new FileOutputStream(file);
                try {
                    outStreamWriter = new OutputStreamWriter(outStream, "utf-8");
                    try {
                        outStreamWriter.write(strInfo);
                        outStreamWriter.flush();
                        outStreamWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 从sd卡恢复设备的唯一识别码
     *
     * @return
     */
    private static String recoverDeviceUuidFromSD(String filePath) {
        try {
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            File dir = new File(path);
            File file = new File(dir, filePath);
            // A missing directory or file gives null, and so does any exception while reading.
            if (dir.exists() && file.exists()) {
                FileReader fileReader = new FileReader(file);
                int len = 0;
                char[] buff = new char[100];
                StringBuilder strBuilder = new StringBuilder();
                // Reads 100-character chunks until read returns -1 and joins all content,
                // including any trailing newline.
                while ((len = fileReader.read(buff)) > 0) {
                    strBuilder.append(buff, 0, len);
                }
                fileReader.close();
                return strBuilder.toString();
            } else {
                return null;
            }
        } catch (Exception err) {
            err.printStackTrace();
            return null;
        }

    }
}
