/*
 * Holds one imaging examination: its type, name, date, result text and image value, plus an id,
 * mt_id and priority. It implements Parcelable so instances can travel inside an Android Parcel.
 * writeToParcel and the Parcel constructor handle the same eight fields in the same order, four
 * ints followed by four strings, and CREATOR rebuilds instances through that constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * exam_image is a String, so only text about the image, not image bytes, passes through this
 * object and its parcel.
 */
public class ImagingExam implements Parcelable {
    /**
     * 主键id
     */
    private int id;
    /**
     * 默认false，空时true
     */
    private boolean isEmpty = false;
    /**
     * id
     */
    private int mt_id;
    /**
     * 优先级
     */
    private int priority;
    /**
     * 检查类型
     */
    private int exam_type;
    /**
     * 影像学检查
     */
    private String exam_name;
    /**
     * 检查日期
     * */
    private String exam_date;
    /**
     * 检查结果
     */
    private String exam_result;
    /**
     * 影像资料
     */
    private String exam_image;


    /**
     * Leaves the ints at 0, the strings null and isEmpty false until setters run.
     */
    public ImagingExam() {
    }

    /**
     * Reads id, mt_id, priority and exam_type, then exam_name, exam_date, exam_result and
     * exam_image, matching writeToParcel exactly; reordering either side shifts every later value
     * into the wrong field. isEmpty is not read, so it keeps its initializer value false.
     */
    protected ImagingExam(Parcel in) {
        id = in.readInt();
        mt_id = in.readInt();
        priority = in.readInt();
        exam_type = in.readInt();
        exam_name = in.readString();
        exam_date = in.readString();
        exam_result = in.readString();
        exam_image = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<ImagingExam> CREATOR = new Creator<ImagingExam>() {
        @Override
        public ImagingExam createFromParcel(Parcel in) {
            return new ImagingExam(in);
        }

        @Override
        public ImagingExam[] newArray(int size) {
            return new ImagingExam[size];
        }
    };

    @Override
    public String toString() {
        return "ImagingExam{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", priority=" + priority +
                ", exam_type=" + exam_type +
                ", exam_name='" + exam_name + '\'' +
                ", exam_date='" + exam_date + '\'' +
                ", exam_result='" + exam_result + '\'' +
                ", exam_image='" + exam_image + '\'' +
                ", isEmpty=" + isEmpty +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored flag only and does not inspect the other fields, so an object with all
     * fields blank still reports false unless setEmpty(true) was called.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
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

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public String getExam_result() {
        return exam_result;
    }

    public void setExam_result(String exam_result) {
        this.exam_result = exam_result;
    }

    public String getExam_image() {
        return exam_image;
    }

    public void setExam_image(String exam_image) {
        this.exam_image = exam_image;
    }

    /**
     * 0 means none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored and every write is unconditional; a null string is written as null and
     * comes back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(mt_id);
        parcel.writeInt(priority);
        parcel.writeInt(exam_type);
        parcel.writeString(exam_name);
        parcel.writeString(exam_date);
        parcel.writeString(exam_result);
        parcel.writeString(exam_image);
    }
}
