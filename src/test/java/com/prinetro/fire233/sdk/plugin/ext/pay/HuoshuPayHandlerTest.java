/*
 * Robolectric tests that HuoshuPayHandler.pay turns a paid or unpaid order from PoolSdkHelper into
 * exactly one GamePluginResult carrying the order string as data, and that pay with a null
 * callback context does not throw.
 */
package com.prinetro.fire233.sdk.plugin.ext.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;
import com.prinetro.fire233.sdk.plugin.core.GamePluginResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HuoshuPayHandlerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * results::add serves as the callback context, since GamePluginCallbackContext has one method,
     * so every sent result is collected here.
     */
    private final List<GamePluginResult> results = new ArrayList<>();

    @After
    public void tearDown() {
        // The paid flag is static in PoolSdkHelper, so it is reset to unpaid after each test to
        // keep the next one independent.
        PoolSdkHelper.setPaidForTest(false);
    }

    private void assertOneResult(GamePluginResult.Status status, String code, String message, String order) {
        assertEquals(1, results.size());
        GamePluginResult result = results.get(0);
        assertEquals(status, result.getStatus());
        assertEquals(code, result.getCode());
        assertEquals(message, result.getMessage());
        assertEquals(order, result.getData());
    }

    @Test
    public void unpaidOrderReportsError() {
        new HuoshuPayHandler(activity, results::add).pay("order-1");
        assertOneResult(GamePluginResult.Status.ERROR, "fail", "支付失败", "order-1");
    }

    @Test
    public void paidOrderReportsSuccess() {
        PoolSdkHelper.setPaidForTest(true);
        new HuoshuPayHandler(activity, results::add).pay("order-2");
        assertOneResult(GamePluginResult.Status.SUCCESS, "success", "支付成功", "order-2");
    }

    @Test
    public void payWithoutCallbackContextSendsNothing() {
        PoolSdkHelper.setPaidForTest(true);
        // No assertions: the test passes as long as neither the paid nor the unpaid branch throws
        // with a null context.
        new HuoshuPayHandler(activity, null).pay("order-3");
        PoolSdkHelper.setPaidForTest(false);
        new HuoshuPayHandler(activity, null).pay("order-3");
    }
}
