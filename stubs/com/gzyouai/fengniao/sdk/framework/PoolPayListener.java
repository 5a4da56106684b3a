// Stand-in for the outside pay SDK's pay listener, which no registry serves.
package com.gzyouai.fengniao.sdk.framework;

public interface PoolPayListener {

    void onPaySuccess(String orderInfo);

    void onPayFailed(String orderInfo, String errorMsg);
}
