/*
 * Groups a uID, an access token and a Regiester.User into one object, either built empty and
 * filled through setters or filled at once by the three-argument constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 修改密码实体类
 */
public class ModifyPassword {
    private String uID;
    private String accessToken;
    private Regiester.User user;

    public ModifyPassword() {
    }

    /**
     * The user reference is stored as passed, so later changes to that Regiester.User are seen
     * here.
     */
    public ModifyPassword(String uID, String accessToken, Regiester.User user) {
        this.uID = uID;
        this.accessToken = accessToken;
        this.user = user;
    }

    public String getuID() {
        return uID;
    }

    public void setuID(String uID) {
        this.uID = uID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Regiester.User getUser() {
        return user;
    }

    public void setUser(Regiester.User user) {
        this.user = user;
    }

    /**
     * Prints all three fields, the access token included, and the user through its own toString.
     */
    @Override
    public String toString() {
        return "ModifyPassword{" +
                "uID='" + uID + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", user=" + user +
                '}';
    }
}
