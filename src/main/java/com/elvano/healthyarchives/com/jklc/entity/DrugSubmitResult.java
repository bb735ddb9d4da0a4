/*
 * Reply to a prescription submit. Only disease_id has a getter, and it reads 0 when the reply
 * leaves it unset.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 提交处方的结果
 */
public class DrugSubmitResult {
    private int errorCode;
    private String errorMessage;
    private int disease_id;

    public int getDisease_id() {
        return disease_id;
    }
}
