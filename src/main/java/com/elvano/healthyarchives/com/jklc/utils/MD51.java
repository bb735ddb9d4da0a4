/*
 * Produces lowercase hexadecimal MD5 digests of a string. One form hashes a nonce and a timestamp
 * joined as decimal text, and the other hashes a password as given.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import java.security.MessageDigest;

/**
 * MD5 工具类
 */
public class MD51 {

    /**
     * 请求签名:随机数与时间戳拼接后取 MD5
     */
    public static String getMD5(int nonce, long timestamp) {
        // For example, nonce 12 and timestamp 345 hash the text "12345".
        return md5(String.valueOf(nonce) + timestamp);
    }

    /**
     * 密码加密
     */
    public static String getMD51(String password) {
        return md5(password);
    }

    private static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x pads each
                // byte to two characters, giving 32 characters in all. Any failure yields an empty
                // string.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
