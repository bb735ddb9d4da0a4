package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.os.Handler;

/**
 * 异步请求：在新线程上发出请求，结果以 Message 交给 handler，msg.obj 是 ResultObject
 */
public class DataService {

    /**
     * 发送验证码
     */
    public void SendCheckCode(Context context, final Handler handler, final int what, final String phone, final String verifyType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object obj = new JsonBean().SendCheckCode(phone, verifyType);
                ResultObject ro;
                if (obj instanceof ResultObject) {
                    ro = (ResultObject) obj;
                } else {
                    ro = new ResultObject();
                    ro.result = false;
                    ro.obj = ErrorMessage.getErrorInfo(0);
                }
                handler.obtainMessage(what, ro).sendToTarget();
            }
        }).start();
    }
}
