/*
 * Wraps a single public String, with a no-argument and a one-argument constructor, accessors and
 * toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * The class and its field share the name userName, so inside the class that name means the type or
 * the field depending on where it appears.
 */
public class userName {

    public String userName;

    public userName() {

    }

    public userName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "userName{" +
                "userName='" + userName + '\'' +
                '}';
    }
}
