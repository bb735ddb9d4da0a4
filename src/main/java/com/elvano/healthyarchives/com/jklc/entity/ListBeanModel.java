/*
 * Describes one article in a list with ids, type codes, title, image and link strings, plus two
 * counts that the setters can update in place. It implements Parcelable so an instance can travel
 * in a Parcel: writeToParcel flattens the eight fields and CREATOR rebuilds them through the
 * protected Parcel constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自然疗法/典型病例文章
 */
public class ListBeanModel implements Parcelable {
    private int id;
    private int categoryType;
    private int type;
    private String title;
    private String imgUrl;
    private String url;
    private int thumbupNum;
    private int isNotThumbupNum;

    public ListBeanModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: three ints, three strings, two
     * ints. A change to one side must be mirrored on the other.
     */
    protected ListBeanModel(Parcel in) {
        id = in.readInt();
        categoryType = in.readInt();
        type = in.readInt();
        title = in.readString();
        imgUrl = in.readString();
        url = in.readString();
        thumbupNum = in.readInt();
        isNotThumbupNum = in.readInt();
    }

    public static final Creator<ListBeanModel> CREATOR = new Creator<ListBeanModel>() {
        @Override
        public ListBeanModel createFromParcel(Parcel in) {
            return new ListBeanModel(in);
        }

        @Override
        public ListBeanModel[] newArray(int size) {
            return new ListBeanModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getThumbupNum() {
        return thumbupNum;
    }

    /**
     * The two counts are the only mutable fields; everything else keeps the value it was read or
     * unparceled with.
     */
    public void setThumbupNum(int thumbupNum) {
        this.thumbupNum = thumbupNum;
    }

    public int getIsNotThumbupNum() {
        return isNotThumbupNum;
    }

    public void setIsNotThumbupNum(int isNotThumbupNum) {
        this.isNotThumbupNum = isNotThumbupNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(categoryType);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(url);
        dest.writeInt(thumbupNum);
        dest.writeInt(isNotThumbupNum);
    }
}
