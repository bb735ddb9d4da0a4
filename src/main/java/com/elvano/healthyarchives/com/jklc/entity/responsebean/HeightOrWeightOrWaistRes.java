/*
 * Read-only response whose single list field is named height and holds HeightOrWeightOrWaist
 * entries, alongside errorCode and errorMessage. getHeight returns that list itself.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * 身高、体重、腰围评估的应答
 */
public class HeightOrWeightOrWaistRes {
    private int errorCode;
    private String errorMessage;
    private List<HeightOrWeightOrWaist> height;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<HeightOrWeightOrWaist> getHeight() {
        return height;
    }
}
