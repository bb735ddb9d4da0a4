/*
 * Models a server result with an outer errorCode and errorMessage plus a nested Message that
 * carries its own pair. Plain getters and setters hold the values, and the class has no other
 * logic. Until the setters are called, the codes are 0, the messages are null and message is null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 保存就诊记录（带用药核查）后服务器返回的结果
 */
public class SavedInhospitalEntity {
    private int errorCode;
    private String errorMessage;
    /**
     * The nested result is separate from the outer errorCode and errorMessage. Nothing here keeps
     * the two pairs in step, so callers must decide which one to read.
     */
    private Message message;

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

    /**
     * Returns null unless setMessage was called first, so callers should check for null before
     * reading the nested fields.
     */
    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * This is a static nested class, so an instance needs no outer SavedInhospitalEntity. Its
     * fields are separate from the outer ones even though they share names.
     */
    public static class Message {
        private int errorCode;
        private String errorMessage;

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
    }
}
