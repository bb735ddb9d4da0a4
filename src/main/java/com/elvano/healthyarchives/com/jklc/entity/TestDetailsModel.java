/*
 * Response holder for one day's test answers: an error code, a message and one TestResult in data.
 * data stays null until setData runs, so a caller that reads the answers must handle a null data.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 某一天的一次自测答卷
 */
public class TestDetailsModel {
    private int errorCode;
    private String errorMessage;
    private TestResult data;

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

    public TestResult getData() {
        return data;
    }

    public void setData(TestResult data) {
        this.data = data;
    }
}
