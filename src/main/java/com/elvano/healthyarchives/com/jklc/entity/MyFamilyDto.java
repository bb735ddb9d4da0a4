/*
 * Holds one family-member entry: an appellation, the family user id, its own id, and an image and
 * nick_name typed as Object, with getters and setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class MyFamilyDto {
    /**
     * This is the only constructor, so every instance must be created with all five values; there
     * is no no-argument constructor for code that creates instances by reflection.
     */
    public MyFamilyDto(String appellation, int fam_user_id, int id, Object image, Object nick_name) {
        this.appellation = appellation;
        this.fam_user_id = fam_user_id;
        this.id = id;
        this.image = image;
        this.nick_name = nick_name;
    }

    private  String appellation;
    private  int fam_user_id;
    private  int id;
    /**
     * Typed as Object, so callers must check or cast the value before using it as a specific type,
     * and null is accepted.
     */
    private Object image;
    private Object nick_name;

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public int getFam_user_id() {
        return fam_user_id;
    }

    public void setFam_user_id(int fam_user_id) {
        this.fam_user_id = fam_user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public Object getNick_name() {
        return nick_name;
    }

    public void setNick_name(Object nick_name) {
        this.nick_name = nick_name;
    }
}
