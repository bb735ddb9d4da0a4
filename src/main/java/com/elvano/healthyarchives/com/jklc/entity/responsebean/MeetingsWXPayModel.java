/*
 * Read-only order response whose data is a structured set of payment parameters instead of a
 * single string. Every parameter, including timestamp, is a string.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.google.gson.annotations.SerializedName;

/**
 * 会议报名下单的应答，data 为微信支付参数
 */
public class MeetingsWXPayModel {
    private int errorCode;
    private String errorMessage;
    private DataBean data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * Gson's SerializedName maps the JSON key package onto packageX, because package is a
         * reserved word in Java and can't be used as a field name. Renaming the field is harmless,
         * but changing the annotation breaks the mapping.
         */
        @SerializedName("package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
