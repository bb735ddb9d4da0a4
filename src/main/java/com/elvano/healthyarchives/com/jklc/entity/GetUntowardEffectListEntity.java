/*
 * Adverse reaction list response holding a list of Adverse entries with an error code and message.
 * Values arrive only through reflection. getList returns the stored list itself.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 不良反应列表
 */
public class GetUntowardEffectListEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<Adverse> list;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<Adverse> getList() {
        return list;
    }
}
