/*
 * Holds one imaging-exam entry as three strings (name, result, image) and lets Android carry it
 * between components as a Parcel. writeToParcel and the Parcel constructor, which is reached
 * through CREATOR, must handle the fields in the same order. The getters and setters give mutable
 * access in between.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

import android.os.Parcel;
import android.os.Parcelable;

//检查影像-检查项目
public class ImagingExam implements Parcelable {
    private String exam_name;//检查名称
    private String exam_result;//检查结果
    private String exam_image;    //检查结果图片

    public ImagingExam() {
    }

    public ImagingExam(String exam_name, String exam_result, String exam_image) {
        this.exam_name = exam_name;
        this.exam_result = exam_result;
        this.exam_image = exam_image;
    }


    /**
     * Reads name, result and image in exactly the order writeToParcel writes them. Swapping either
     * side would put, say, the result text into exam_name without any error.
     */
    protected ImagingExam(Parcel in) {
        exam_name = in.readString();
        exam_result = in.readString();
        exam_image = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances. newArray returns an
     * array of nulls of the requested size.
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

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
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

    @Override
    public String toString() {
        return "ImagingExam{" +
                "exam_name='" + exam_name + '\'' +
                ", exam_result='" + exam_result + '\'' +
                ", exam_image='" + exam_image + '\'' +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives it back as null, so unset fields
        // survive the round trip.
        dest.writeString(exam_name);
        dest.writeString(exam_result);
        dest.writeString(exam_image);
    }
}
