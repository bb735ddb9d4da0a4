/*
 * Checks that text is a mobile number: 11 digits, starting with 1, with a second digit from 3 to
 * 9.
 */
package com.elvano.healthyarchives.com.jklc.utils;

/**
 * 格式校验
 */
public class Validator {

    /**
     * 手机号:1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
