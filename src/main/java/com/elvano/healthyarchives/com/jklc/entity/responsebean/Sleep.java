/*
 * Holds one sleep record as text: how falling asleep, getting up, dreaming and insomnia went, plus
 * a creation date. It has plain getters and setters and no checks.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class Sleep {
    private String sleepCondition;
    private String getupCondition;
    private String dreamCondition;
    private String insomniaCondition;
    /**
     * The date is unparsed text, and an unset field of this class reads as null.
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getInsomniaCondition() {
        return insomniaCondition;
    }

    public void setInsomniaCondition(String insomniaCondition) {
        this.insomniaCondition = insomniaCondition;
    }

    public String getDreamCondition() {
        return dreamCondition;
    }

    public void setDreamCondition(String dreamCondition) {
        this.dreamCondition = dreamCondition;
    }

    public String getGetupCondition() {
        return getupCondition;
    }

    public void setGetupCondition(String getupCondition) {
        this.getupCondition = getupCondition;
    }

    public String getSleepCondition() {
        return sleepCondition;
    }

    public void setSleepCondition(String sleepCondition) {
        this.sleepCondition = sleepCondition;
    }
}
