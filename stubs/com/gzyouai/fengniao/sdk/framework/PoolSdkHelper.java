// Stand-in for the outside pay SDK (a billing service, served by no registry): every order is unpaid.
package com.gzyouai.fengniao.sdk.framework;

public class PoolSdkHelper {

    private static boolean paid;

    /**
     * For tests only: makes the following orders answer paid (true) or unpaid (false).
     */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    public static void pay(String orderInfo, PoolPayListener listener) {
        if (paid) {
            listener.onPaySuccess(orderInfo);
        } else {
            listener.onPayFailed(orderInfo, "no pay service in this stand-in");
        }
    }
}
