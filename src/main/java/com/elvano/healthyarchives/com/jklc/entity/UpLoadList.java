/*
 * Result of a file upload: the returned path list with an error code and message. The no-argument
 * constructor leaves pathArray null and errorCode 0 until the setters run. The three-argument
 * constructor sets all three directly.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 上传文件的结果，pathArray 为服务器上的相对路径
 */
public class UpLoadList {
    private ArrayList<String> pathArray;
    private int errorCode;
    private String errorMessage;

    public UpLoadList() {
    }

    /**
     * The list is stored by reference, so getPathArray returns the same object the caller passed
     * in.
     */
    public UpLoadList(ArrayList<String> pathArray, int errorCode, String errorMessage) {
        this.pathArray = pathArray;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ArrayList<String> getPathArray() {
        return pathArray;
    }

    public void setPathArray(ArrayList<String> pathArray) {
        this.pathArray = pathArray;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
