/*
 * Wraps the raw map returned by a payment-platform authorization call and pulls out its status,
 * result and memo. It also reads the result_code value out of the ampersand-separated result
 * string, with the option of stripping surrounding quotes.
 */
package com.elvano.healthyarchives.com.jklc.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 授权结果：resultStatus、result、memo，result 中 "key=value&..." 的 result_code
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /**
     * @param removeBrackets 是否去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null, and the getters then return null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            // Every pair is checked and there is no break, so if result_code appears more than
            // once the last one wins.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = getValue(pair.substring("result_code=".length()), removeBrackets);
                }
            }
        }
    }

    private String getValue(String value, boolean removeBrackets) {
        // The length check stops a lone quote from being passed to substring(1, 0); with removal
        // on, "\"abc\"" becomes abc, while a single " is returned unchanged.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
