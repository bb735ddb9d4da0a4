package com.elvano.healthyarchives.com.jklc.net;

/**
 * 错误码对应的提示
 */
public class ErrorMessage {

    public static String getErrorInfo(int errorCode) {
        switch (errorCode) {
            case 273:
                return "数据解析错误";
            default:
                return "请求失败";
        }
    }
}
