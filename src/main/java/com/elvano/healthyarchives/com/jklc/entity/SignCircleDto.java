/*
 * Plain data holder for one entry of the signed-contacts feed: the post's id, the poster's type,
 * avatar and nickname, the posted text, and its images. It has no logic beyond accessors and a
 * debug string. Its fields are protected, so subclasses and classes in the same package can read
 * and write them without the setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 *签约朋友圈list的实体类
 */
public class SignCircleDto {

    protected int id;//数据库id
    protected String user_type;//用户类型
    protected String image;//用户头像
    protected String nick_name;//用户昵称
    protected String context;//发布的内容
    /**
     * Stored exactly as received. Nothing in this class parses the JSON, so callers must decode
     * the URL list themselves.
     */
    protected String publish_image;//图片url，json格式，多个图片就是多个url

    public SignCircleDto() {
    }

    /**
     * Assigns all six fields as given, with no null or format checks. An empty publish_image
     * therefore stays empty rather than becoming an empty list.
     */
    public SignCircleDto(int id, String user_type, String image, String nick_name,
                         String context, String publish_image) {
        this.id = id;
        this.user_type = user_type;
        this.image = image;
        this.nick_name = nick_name;
        this.context = context;
        this.publish_image = publish_image;
    }

    @Override
    public String toString() {
        // Intended for logs. Null strings print as the text null inside quotes, for example
        // image='null', so null cannot be told apart from a literal "null" value.
        return "SignCircleDto{" +
                "id=" + id +
                ", user_type='" + user_type + '\'' +
                ", image='" + image + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", context='" + context + '\'' +
                ", publish_image='" + publish_image + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPublish_image() {
        return publish_image;
    }

    public void setPublish_image(String publish_image) {
        this.publish_image = publish_image;
    }
}
