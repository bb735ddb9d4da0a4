/*
 * Upload response holding the returned paths. It has no setter or constructor, so its fields stay
 * null or 0 unless filled by reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 上传文件后返回的路径
 */
public class GetFileList {
    private int errorCode;
    private String errorMessage;
    private ArrayList<String> pathArray;

    public ArrayList<String> getPathArray() {
        return pathArray;
    }
}
