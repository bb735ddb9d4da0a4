/*
 * Holds six text values for one record: a creation date and five condition fields. Each value has
 * a getter and a setter that store and return the String exactly as given. Nothing is parsed,
 * checked or defaulted here, so every field stays null until its setter is called.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class WorkAndRest {
    /**
     * Kept as a plain String, so no date format is enforced or converted by this class.
     */
    private String createDate;
    private String fatSlim;
    private String laborCondition;
    private String selfControl;
    private String characterCondition;
    private String signCondition;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFatSlim() {
        return fatSlim;
    }

    public void setFatSlim(String fatSlim) {
        this.fatSlim = fatSlim;
    }

    public String getLaborCondition() {
        return laborCondition;
    }

    public void setLaborCondition(String laborCondition) {
        this.laborCondition = laborCondition;
    }

    public String getSelfControl() {
        return selfControl;
    }

    public void setSelfControl(String selfControl) {
        this.selfControl = selfControl;
    }

    public String getCharacterCondition() {
        return characterCondition;
    }

    public void setCharacterCondition(String characterCondition) {
        this.characterCondition = characterCondition;
    }

    public String getSignCondition() {
        return signCondition;
    }

    public void setSignCondition(String signCondition) {
        this.signCondition = signCondition;
    }
}
