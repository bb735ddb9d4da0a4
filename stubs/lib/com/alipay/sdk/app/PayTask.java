// Stand-in for the Alipay PayTask: no payment service here, so every order comes back unpaid (status 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> sTestResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer the next payV2 calls give instead of unpaid; null restores unpaid.
     */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }

    /**
     * Ignores both arguments and never contacts Alipay, unlike the SDK's payV2; answers the test
     * map or 6001.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (sTestResult != null) {
            result.putAll(sTestResult);
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
