/*
 * Plain holder for one liker's user id and image string, read and written through getters and
 * setters. user_id stays 0 until it is set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 给话题点赞的用户：用户 id 和头像
 */
public class TopicLike {
    private int user_id;
    private String image;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
