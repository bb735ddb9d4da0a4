/*
 * Holds an error code and message; only the code is exposed.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 能否对比测试
 */
public class ContrastTestModel {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }
}
