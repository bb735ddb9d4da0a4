/*
 * Returns one sign-circle post together with its likes and comments, plus an error message and
 * code. Either constructor or the setters fill it, and the getters hand back the stored
 * references. The post, likes and comments are held side by side; this class does not check that
 * the likes or comments belong to that post.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 签约圈详情（含点赞与评论）
 */
public class GetSignCircleDetailsrEntity {
    private String errorMessage;
    private int errorCode;
    /**
     * Protected, like the two lists below, so subclasses and same-package classes can reach it
     * without the accessors.
     */
    protected SignCircle signCircle;
    /**
     * Stays null after the empty constructor until setTopicLikes or the five-argument constructor
     * sets it.
     */
    protected ArrayList<TopicLike> topicLikes;
    /**
     * Holds comment records separately from topicLikes; the two lists have no ordering or count
     * link in this class.
     */
    protected ArrayList<TopicComment> topicComments;


    public GetSignCircleDetailsrEntity() {
    }

    /**
     * The message comes before the code in the argument order; each value is stored as given, with
     * no null checks or copies.
     */
    public GetSignCircleDetailsrEntity(String errorMessage, int errorCode, SignCircle signCircle, ArrayList<TopicLike> topicLikes, ArrayList<TopicComment> topicComments) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.signCircle = signCircle;
        this.topicLikes = topicLikes;
        this.topicComments = topicComments;
    }

    @Override
    public String toString() {
        // Prints all five fields, with the post and both lists shown through their own toString,
        // and null shown as "null".
        return "GetSignCircleDetailsrEntity{" +
                "errorMessage='" + errorMessage + '\'' +
                ", errorCode=" + errorCode +
                ", signCircle=" + signCircle +
                ", topicLikes=" + topicLikes +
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

    public SignCircle getSignCircle() {
        return signCircle;
    }

    public void setSignCircle(SignCircle signCircle) {
        this.signCircle = signCircle;
    }

    public ArrayList<TopicLike> getTopicLikes() {
        return topicLikes;
    }

    public void setTopicLikes(ArrayList<TopicLike> topicLikes) {
        this.topicLikes = topicLikes;
    }

    public ArrayList<TopicComment> getTopicComments() {
        return topicComments;
    }

    public void setTopicComments(ArrayList<TopicComment> topicComments) {
        this.topicComments = topicComments;
    }
}
