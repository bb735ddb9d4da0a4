/*
 * Holds one other-check record (four ints and three strings) and lets Android pass it between
 * components as a Parcel. writeToParcel flattens the seven fields in a fixed order, and CREATOR
 * rebuilds an object through the protected Parcel constructor, which reads them back in that same
 * order. Because the two methods form one wire format, adding, removing or reordering a field
 * means changing both together. Getters and setters store and return values unchanged with no
 * checks, so any int and any String, null included, is kept as given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 其它检查实体类
 */
public class SelfCheckOther implements Parcelable {

    /**
     * Declaration order has no effect on the parcel layout; only the order of calls in
     * writeToParcel and the Parcel constructor does.
     */
    private int id;
    private int user_id;
    private int mt_id;
    private int priority;
    private String other_check_name;
    private String other_check_content;
    private String img_urls;
    /**
     * Android locates this field by name when unparceling, so it has to stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<SelfCheckOther> CREATOR = new Creator<SelfCheckOther>() {
        @Override
        public SelfCheckOther createFromParcel(Parcel in) {
            return new SelfCheckOther(in);
        }

        @Override
        public SelfCheckOther[] newArray(int size) {
            return new SelfCheckOther[size];
        }
    };
    /**
     * Ints start at 0 and strings at null until a setter runs.
     */
    public SelfCheckOther() {
    }

    /**
     * Reads four ints and then three strings; if this sequence drifts from writeToParcel, every
     * later field takes its neighbour's value.
     */
    protected SelfCheckOther(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        mt_id = in.readInt();
        priority = in.readInt();
        other_check_name = in.readString();
        other_check_content = in.readString();
        img_urls = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMt_id() {
        return mt_id;
    }

    public void setMt_id(int mt_id) {
        this.mt_id = mt_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getOther_check_name() {
        return other_check_name;
    }

    public void setOther_check_name(String other_check_name) {
        this.other_check_name = other_check_name;
    }

    public String getOther_check_content() {
        return other_check_content;
    }

    public void setOther_check_content(String other_check_content) {
        this.other_check_content = other_check_content;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    @Override
    public String toString() {
        // Ints print bare and strings inside single quotes, so an unset name appears as
        // other_check_name='null'.
        return "SelfCheckOther{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", mt_id=" + mt_id +
                ", priority=" + priority +
                ", other_check_name='" + other_check_name + '\'' +
                ", other_check_content='" + other_check_content + '\'' +
                ", img_urls='" + img_urls + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not read; null strings still survive the round trip because
     * Parcel.writeString and readString both accept null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(mt_id);
        parcel.writeInt(priority);
        parcel.writeString(other_check_name);
        parcel.writeString(other_check_content);
        parcel.writeString(img_urls);
    }
}
