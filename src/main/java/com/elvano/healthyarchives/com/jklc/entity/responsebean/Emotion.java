/*
 * Holds six string fields for one emotion entry, a creation date and separate time, state, cause
 * and recovery values, behind plain getters and setters.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class Emotion {
    /**
     * No field has a default or validation. Times and dates are plain strings, so their format is
     * whatever the producer sends, and each getter returns null until its field is set.
     */
    private String createDate;
    private String emotionTime;
    private String emotionState;
    private String stateCause;
    private String recoverCause;
    private String recoverTime;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEmotionTime() {
        return emotionTime;
    }

    public void setEmotionTime(String emotionTime) {
        this.emotionTime = emotionTime;
    }

    public String getEmotionState() {
        return emotionState;
    }

    public void setEmotionState(String emotionState) {
        this.emotionState = emotionState;
    }

    public String getStateCause() {
        return stateCause;
    }

    public void setStateCause(String stateCause) {
        this.stateCause = stateCause;
    }

    public String getRecoverCause() {
        return recoverCause;
    }

    public void setRecoverCause(String recoverCause) {
        this.recoverCause = recoverCause;
    }

    public String getRecoverTime() {
        return recoverTime;
    }

    public void setRecoverTime(String recoverTime) {
        this.recoverTime = recoverTime;
    }
}
