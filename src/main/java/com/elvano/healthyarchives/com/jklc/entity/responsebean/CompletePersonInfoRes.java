/*
 * Read-only response with a status code and qr_image as a string, which only reflection can set.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 完善个人信息的应答，qr_image 为二维码图片
 */
public class CompletePersonInfoRes {
    private int errorCode;
    private String qr_image;

    public int getErrorCode() {
        return errorCode;
    }

    public String getQr_image() {
        return qr_image;
    }
}
