/*
 * Holds one tongue observation as text: tongue colour and shape, fur state, fur colour and fur
 * condition, plus a creation date. It has plain getters and setters and no checks.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class Tongue {
    private String tongueColor;
    private String tongueShape;
    private String furState;
    private String furColor;
    private String furCondition;
    /**
     * The date is unparsed text, so ordering records by it is left to callers.
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTongueShape() {
        return tongueShape;
    }

    public void setTongueShape(String tongueShape) {
        this.tongueShape = tongueShape;
    }

    public String getTongueColor() {
        return tongueColor;
    }

    public void setTongueColor(String tongueColor) {
        this.tongueColor = tongueColor;
    }

    public String getFurState() {
        return furState;
    }

    public void setFurState(String furState) {
        this.furState = furState;
    }

    public String getFurColor() {
        return furColor;
    }

    public void setFurColor(String furColor) {
        this.furColor = furColor;
    }

    public String getFurCondition() {
        return furCondition;
    }

    public void setFurCondition(String furCondition) {
        this.furCondition = furCondition;
    }
}
