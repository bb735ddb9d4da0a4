/*
 * Response holder for an image upload done before posting: an error code, a message and the list
 * of returned paths. getPathArray hands back the stored list itself, so changing that list changes
 * this object. The list is null until setPathArray is called.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 有问有答发布前上传图片的结果，pathArray 为服务器上的相对路径
 */
public class SignCircleUpLoadEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<String> pathArray;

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

    public ArrayList<String> getPathArray() {
        return pathArray;
    }

    public void setPathArray(ArrayList<String> pathArray) {
        this.pathArray = pathArray;
    }
}
