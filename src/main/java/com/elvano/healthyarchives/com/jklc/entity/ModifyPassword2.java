/*
 * Error code and message for a password change; no accessors are declared.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 修改密码的结果
 */
public class ModifyPassword2 {
    private int errorCode;
    private String errorMessage;
}
