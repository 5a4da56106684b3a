/*
 * Starts a payment through PoolSdkHelper and turns its asynchronous success or failure callback
 * into a GamePluginResult. That result is sent to the plugin callback context given at
 * construction. pay logs the order info and passes it to huoshuPay, whose listener routes the
 * outcome to one of two senders. Both senders drop the result when the callback context is null.
 */
package com.prinetro.fire233.sdk.plugin.ext.pay;

import android.content.Context;
import android.util.Log;

import com.gzyouai.fengniao.sdk.framework.PoolPayListener;
import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.prinetro.fire233.sdk.plugin.core.GamePluginCallbackContext;
import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;

/**
 * 支付处理类
 */
public class HuoshuPayHandler {

    private Context mContext;
    public static final String TAG = "huoshupay-sdk";

    private static final int RQF_PAY = 1;
    private static final int RQF_LOGIN = 2;
    private static final int RQF_EXIST = 3;

    private GamePluginCallbackContext mCallbackContext;

    public HuoshuPayHandler(Context context, GamePluginCallbackContext callbackContext) {
        mContext = context;
        mCallbackContext = callbackContext;
    }

    public void pay(String orderInfo) {
        Log.i(TAG, "execute pay:" + orderInfo);

        huoshuPay(orderInfo);
    }

    /**
     * The same orderInfo string goes to the SDK and comes back through the listener to be echoed
     * in the result.
     */
    private void huoshuPay(String orderInfo) {
        PoolSdkHelper.pay(orderInfo, new PoolPayListener() {
            @Override
            public void onPaySuccess(String orderInfo) {
                Log.i(TAG, "execute pay onPaySuccess:" + orderInfo);
                System.out.println("支付成功  = " + orderInfo);
                sendHuoshuPaySuccessResult(orderInfo);
            }

            @Override
            public void onPayFailed(String orderInfo, String errorMsg) {
                Log.i(TAG, "execute pay onPayFailed:" + errorMsg);
                System.out.println("支付失败  = " + orderInfo + "; errorMsg = " + errorMsg);
                // Only orderInfo reaches the caller; errorMsg is logged here and left out of the
                // result.
                sendHuoshuPayFailResult(orderInfo);
            }
        });
    }

    private void sendHuoshuPaySuccessResult(String orderInfo) {
        if (mCallbackContext != null) {
            // A success result carries status SUCCESS with code "success"; the failure sender
            // mirrors this with ERROR and "fail".
            GamePluginResult pluginResult = new GamePluginResult(GamePluginResult.Status.SUCCESS, "success", "支付成功", orderInfo);
            mCallbackContext.sendPluginResult(pluginResult);
        }
    }

    private void sendHuoshuPayFailResult(String orderInfo) {
        if (mCallbackContext != null) {
            GamePluginResult pluginResult = new GamePluginResult(GamePluginResult.Status.ERROR, "fail", "支付失败", orderInfo);
            mCallbackContext.sendPluginResult(pluginResult);
        }
    }

}
