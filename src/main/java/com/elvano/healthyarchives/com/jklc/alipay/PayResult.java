/*
 * Copies the status, result and memo entries out of a payment call's result map into fields; a
 * null map leaves all three null.
 */
package com.elvano.healthyarchives.com.jklc.alipay;

import java.util.Map;

/**
 * 支付结果：PayTask 返回的 Map 中的 resultStatus、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
