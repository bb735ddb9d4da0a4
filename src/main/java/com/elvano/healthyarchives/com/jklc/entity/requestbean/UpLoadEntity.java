/*
 * Read-only upload response with a status code and the list of stored paths. getPathArray returns
 * the list itself, not a copy.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

import java.util.ArrayList;

/**
 * 上传文件的应答，pathArray 为服务器上的相对路径
 */
public class UpLoadEntity {
    private int errorCode;
    private ArrayList<String> pathArray;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<String> getPathArray() {
        return pathArray;
    }
}
