/*
 * Wraps a check response as an error code, an error message and a TestReformContainer holding the
 * result. It is a plain holder with constructors, accessors and toString. Nothing here ties the
 * error fields to whether the container is present.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 存储返回的实体
 */
public class CheckResultEntity {

    private int errorCode;

    private String errorMessage;

    /*检查结果*/
    private TestReformContainer testReformContainer;

    /**
     * Leaves errorCode at 0 and both references null.
     */
    public CheckResultEntity() {
    }

    public CheckResultEntity(int errorCode, String errorMessage, TestReformContainer testReformContainer) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.testReformContainer = testReformContainer;
    }

    @Override
    public String toString() {
        // The container prints through its own toString, or as null when it is absent.
        return "CheckResultEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", testReformContainer=" + testReformContainer +
                '}';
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

    public TestReformContainer getTestReformContainer() {
        return testReformContainer;
    }

    public void setTestReformContainer(TestReformContainer testReformContainer) {
        this.testReformContainer = testReformContainer;
    }
}
