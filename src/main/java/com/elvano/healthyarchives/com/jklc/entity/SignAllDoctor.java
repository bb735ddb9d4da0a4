/*
 * Plain data holder for one doctor entry: four strings (real_name, image, positional_title,
 * hospital_name) and two ints (user_id, sign_type). It is not Parcelable and has only the implicit
 * no-argument constructor, so an instance is filled through its setters and cannot be passed as a
 * Parcelable extra.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class SignAllDoctor {
    private String real_name;
    private String image;
    private String positional_title;
    private String hospital_name;
    /**
     * Ints default to 0 and strings to null until a setter runs.
     */
    private int user_id;
    private int sign_type;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    @Override
    public String toString() {
        // Ints print bare and strings inside single quotes, so an unset name appears as
        // real_name='null'.
        return "SignAllDoctor{" +
                "real_name='" + real_name + '\'' +
                ", image='" + image + '\'' +
                ", positional_title='" + positional_title + '\'' +
                ", hospital_name='" + hospital_name + '\'' +
                ", user_id=" + user_id +
                ", sign_type=" + sign_type +
                '}';
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPositional_title() {
        return positional_title;
    }

    public void setPositional_title(String positional_title) {
        this.positional_title = positional_title;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }
}
