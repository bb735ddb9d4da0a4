/*
 * Plain holder for a feedback entry: the user's id and name and the suggestion text. Its getters
 * and setters have no checks, so empty or null text is kept as given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 用户的意见反馈
 */
public class UserSuggestion {
    private int user_id;
    private String user_name;
    private String suggestions;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }
}
