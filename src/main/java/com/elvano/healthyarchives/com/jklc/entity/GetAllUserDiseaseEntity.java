/*
 * Reply listing the user's disease names as plain strings, with an error code; the error message
 * has no getter.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 用户的疾病名称
 */
public class GetAllUserDiseaseEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<String> disease;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<String> getDisease() {
        return disease;
    }
}
