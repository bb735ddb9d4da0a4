/*
 * Holds one bowel and urine record as plain strings, with paired getters and setters and no logic.
 * The stool fields cover count, shape, speed, condition and a free "else" note, and the pee fields
 * cover colour, count, condition and a note. Nothing links the two groups or checks their values.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class Shit {
    /**
     * Count and the other stool values are text, so a count is not parsed or range-checked here.
     */
    private String stoolNum;
    private String stoolShape;
    private String stoolSpeed;
    private String stoolCondition;
    private String stoolElse;
    private String peeColor;
    private String peeNum;
    private String peeCondition;
    private String peeElse;
    /**
     * Creation date kept as unparsed text; callers must handle any parsing and ordering.
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStoolNum() {
        return stoolNum;
    }

    public void setStoolNum(String stoolNum) {
        this.stoolNum = stoolNum;
    }

    public String getStoolShape() {
        return stoolShape;
    }

    public void setStoolShape(String stoolShape) {
        this.stoolShape = stoolShape;
    }

    public String getStoolSpeed() {
        return stoolSpeed;
    }

    public void setStoolSpeed(String stoolSpeed) {
        this.stoolSpeed = stoolSpeed;
    }

    public String getStoolCondition() {
        return stoolCondition;
    }

    public void setStoolCondition(String stoolCondition) {
        this.stoolCondition = stoolCondition;
    }

    public String getStoolElse() {
        return stoolElse;
    }

    public void setStoolElse(String stoolElse) {
        this.stoolElse = stoolElse;
    }

    public String getPeeColor() {
        return peeColor;
    }

    public void setPeeColor(String peeColor) {
        this.peeColor = peeColor;
    }

    public String getPeeNum() {
        return peeNum;
    }

    public void setPeeNum(String peeNum) {
        this.peeNum = peeNum;
    }

    public String getPeeCondition() {
        return peeCondition;
    }

    public void setPeeCondition(String peeCondition) {
        this.peeCondition = peeCondition;
    }

    public String getPeeElse() {
        return peeElse;
    }

    public void setPeeElse(String peeElse) {
        this.peeElse = peeElse;
    }
}
