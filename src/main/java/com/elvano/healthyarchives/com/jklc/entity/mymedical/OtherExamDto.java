/*
 * Holds one other-exam entry as name, result and image strings and makes it Parcelable so Android
 * can pass it between components. It has the same three fields and parcel layout as ImagingExam.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must agree on field order.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 其他检查--对象
 */
public class OtherExamDto implements Parcelable{
    private String exam_name;//检查名称
    private String exam_result;//检查结果
    private String exam_image;    //检查结果图片

    public OtherExamDto() {
    }

    public OtherExamDto(String exam_name, String exam_result, String exam_image) {
        this.exam_name = exam_name;
        this.exam_result = exam_result;
        this.exam_image = exam_image;
    }

    /**
     * Reads the strings in the same name, result, image order that writeToParcel writes them.
     * Changing one side alone would shift values into the wrong fields silently.
     */
    protected OtherExamDto(Parcel in) {
        exam_name = in.readString();
        exam_result = in.readString();
        exam_image = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<OtherExamDto> CREATOR = new Creator<OtherExamDto>() {
        @Override
        public OtherExamDto createFromParcel(Parcel in) {
            return new OtherExamDto(in);
        }

        @Override
        public OtherExamDto[] newArray(int size) {
            return new OtherExamDto[size];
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
        return "OtherExamDto{" +
                "exam_name='" + exam_name + '\'' +
                ", exam_result='" + exam_result + '\'' +
                ", exam_image='" + exam_image + '\'' +
                '}';
    }

    /**
     * Zero signals that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and read back as null, so a partly filled entry
        // round-trips unchanged.
        dest.writeString(exam_name);
        dest.writeString(exam_result);
        dest.writeString(exam_image);
    }
}
