/*
 * Mutable record of one family member's entry. The single constructor fills all six fields at
 * once, each field has its own getter and setter that read or overwrite it with no checks, and
 * toString renders every field in declaration order.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 *  家庭成员信息请求实体
 */

public class FamilyInformationBean {
    //  家庭成员关系
    private String appellation;
    //  家庭成员id
    private int fam_user_id;
    //  头像
    private String image;
    //  昵称
    private String nick_name;
    //  标记语言
    private String marked_language;
    //  是否真实用户，true：是
    private boolean isAdd;

    //  Constructor

    public FamilyInformationBean(String appellation, int fam_user_id, String image, String nick_name, String marked_language, boolean isAdd) {
        // Each argument is stored exactly as passed, so a null or empty image, nick_name or
        // marked_language is kept rather than rejected or defaulted.
        this.appellation = appellation;
        this.fam_user_id = fam_user_id;
        this.image = image;
        this.nick_name = nick_name;
        this.marked_language = marked_language;
        this.isAdd = isAdd;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMarked_language() {
        return marked_language;
    }

    public void setMarked_language(String marked_language) {
        this.marked_language = marked_language;
    }

    /**
     * Because the boolean field itself is named isAdd, its accessors are isAdd() and
     * setAdd(boolean), so tools that follow the JavaBeans naming rule see a property called add.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the int and boolean are not, so a null
        // nick_name prints as 'null' and fam_user_id 0 prints as fam_user_id=0.
        return "FamilyInformationBean{" +
                "appellation='" + appellation + '\'' +
                ", fam_user_id=" + fam_user_id +
                ", image='" + image + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", marked_language='" + marked_language + '\'' +
                ", isAdd=" + isAdd +
                '}';
    }
}
