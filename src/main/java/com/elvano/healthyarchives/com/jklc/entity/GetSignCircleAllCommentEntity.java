/*
 * Wraps a list of comments for one sign-circle topic together with an error message and code.
 * Either constructor or the setters fill it, and the getters return the stored values.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetSignCircleAllCommentEntity {
    private String errorMessage;
    private int errorCode;
    /**
     * Declared protected rather than private, so subclasses and classes in the same package can
     * read or replace it directly without the setter.
     */
    protected ArrayList<TopicComment> topicComments;

    public GetSignCircleAllCommentEntity() {
    }

    /**
     * Takes errorMessage before errorCode, the reverse of the field order in several sibling
     * classes, so check the argument order at call sites.
     */
    public GetSignCircleAllCommentEntity(String errorMessage, int errorCode, ArrayList<TopicComment> topicComments) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.topicComments = topicComments;
    }

    @Override
    public String toString() {
        // Prints the message first, then the code and the comments list.
        return "GetSignCircleAllCommentEntity{" +
                "errorMessage='" + errorMessage + '\'' +
                ", errorCode=" + errorCode +
                ", topicComments=" + topicComments +
                '}';
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ArrayList<TopicComment> getTopicComments() {
        return topicComments;
    }

    public void setTopicComments(ArrayList<TopicComment> topicComments) {
        this.topicComments = topicComments;
    }
}
