/*
 * Bundles an errorCode and errorMessage with a SignCircle object and a url string, as a mutable
 * holder filled by its four-argument constructor or by its setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class ResultOfSignCircleUrl {

    /**
     * errorCode and errorMessage are private, while signCircle and url are protected, so classes
     * in this package and subclasses can reach them directly.
     */
    private int errorCode;
    private String errorMessage;
    protected SignCircle signCircle;
    protected String url;


    /**
     * Leaves errorCode at 0 and the three reference fields at null.
     */
    public ResultOfSignCircleUrl() {
    }

    public ResultOfSignCircleUrl(int errorCode, String errorMessage, SignCircle signCircle, String url) {

        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.signCircle = signCircle;
        this.url = url;
    }

    /**
     * Prints signCircle through its own toString, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "ResultOfSignCircleUrl{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", signCircle=" + signCircle +
                ", url='" + url + '\'' +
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

    public SignCircle getSignCircle() {
        return signCircle;
    }

    public void setSignCircle(SignCircle signCircle) {
        this.signCircle = signCircle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
