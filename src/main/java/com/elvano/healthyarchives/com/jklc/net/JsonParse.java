/*
 * Turns server JSON replies into a ResultObject. Fastjson reads the errorCode field: code 0 means
 * success, and any other code carries the server's errorMessage. parseAuthentication and
 * parseAuthentication11 then map the whole reply onto the caller's class with Gson, and the first
 * also logs in debug builds. parseSendCheckCode only reports success or failure. Any parse or cast
 * failure is caught and becomes a failed result holding the message ErrorMessage gives for code
 * 273, while JsonToString maps directly with Gson and lets exceptions reach the caller.
 */
package com.elvano.healthyarchives.com.jklc.net;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.JudgeVerifyCode3;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import java.util.Map;

/**
 * 描述 : 解析相关
 */
    public class JsonParse {
        public static Object parseAuthentication(String res, Class t) {
            if (ExitApplication.isDebug){
                LogUtil.e("res = ",res.toString());
            }
            ResultObject ro = new ResultObject();
            try {
                Map<String, Object> map = JSON.parseObject(res);
                // A missing errorCode leaves flag null, so the comparison below throws and the
                // catch builds the failed result; a non-integer value fails the cast the same way.
                Integer flag = (Integer) map.get("errorCode");
                if (flag == 0) {
                    Gson g = new Gson();
                    // Parses the reply a second time, now into the caller's class t, so success
                    // leaves a typed object in ro.obj.
                    Object obj = g.fromJson(res.toString(), t);
                    ro.result = true;
                    ro.obj = obj;
                } else {
                    // On failure ro.obj holds the raw errorMessage value, not an object of class
                    // t, so callers must check ro.result before casting.
                    ro.ErrorCode = flag;
                    ro.result = false;
                    ro.obj = map.get("errorMessage");
                }
            } catch (Exception e) {
                if (ExitApplication.isDebug){
                    LogUtil.e("e= ",e.toString());
                }
                e.printStackTrace();
                ro.result = false;
                ro.obj = ErrorMessage.getErrorInfo(273);
            }
            return ro;
        }
    public static Object parseAuthentication11(String res, Class t) {
        ResultObject ro = new ResultObject();
        try {
            Map<String, Object> map = JSON.parseObject(res);
            Integer flag = (Integer) map.get("errorCode");
            if (flag == 0) {
                Gson g = new Gson();
                Object obj = g.fromJson(res.toString(), t);
                ro.result = true;
                ro.obj = obj;
            } else {
                ro.ErrorCode = flag;
                ro.result = false;
                ro.obj = map.get("errorMessage");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ro.result = false;
            ro.obj = ErrorMessage.getErrorInfo(273);
        }
        return ro;
    }
        public static Object parseSendCheckCode(String res, boolean isCheckCode) {

            ResultObject ro = new ResultObject();
            try {
                Integer flag;
                if (isCheckCode) {
                    JudgeVerifyCode3 judgeVerifyCode3 = GsonUtil.parseJsonToBean(res, JudgeVerifyCode3.class);
                    // When the bean comes back null the flag is 0, so the call counts as success.
                    flag = judgeVerifyCode3 == null ? 0 : judgeVerifyCode3.getErrorCode();
                    if (flag == 0) {
                        ro.result = true;
                    } else {
                        ro.ErrorCode = flag;
                        ro.result = false;
                        ro.obj = GsonUtil.parseJsonToBean(res, JudgeVerifyCode3.class).getErrorMessage();
                    }
                } else {
                    Map<String, Object> map = JSON.parseObject(res);
                    flag = (Integer) map.get("errorCode");
                    if (flag == 0) {
                        ro.result = true;
                    } else {
                        ro.ErrorCode = flag;
                        ro.result = false;
                        ro.obj = map.get("errorMessage");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ro.result = false;
                ro.obj = ErrorMessage.getErrorInfo(273);
            }
            return ro;
        }

        /**
         * Has no errorCode check and no catch, so a malformed reply throws to the caller.
         */
        public static Object JsonToString(String res, Class t) {
            Gson g = new Gson();
            return g.fromJson(res.toString(), t);
        }

}
