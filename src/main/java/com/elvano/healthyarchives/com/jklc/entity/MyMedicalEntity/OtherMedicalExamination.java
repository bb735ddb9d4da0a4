/*
 * One non-imaging test inside a checkup report, stored as a name and a result string and made
 * Parcelable so it can be put into a Parcel. The public constructor fills both, writeToParcel
 * writes the name then the result, and CREATOR rebuilds an instance by reading them in that order.
 */
package com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体检报告中的一项其他检查
 */
public class OtherMedicalExamination implements Parcelable {
    private String test_name;//检查名称
    private String test_result;//检查结果

    public OtherMedicalExamination(String test_name, String test_result) {
        this.test_name = test_name;
        this.test_result = test_result;
    }

    /**
     * Reading order mirrors writeToParcel; if the two reads were swapped, a round trip would
     * exchange name and result.
     */
    protected OtherMedicalExamination(Parcel in) {
        test_name = in.readString();
        test_result = in.readString();
    }

    public static final Creator<OtherMedicalExamination> CREATOR = new Creator<OtherMedicalExamination>() {
        @Override
        public OtherMedicalExamination createFromParcel(Parcel in) {
            return new OtherMedicalExamination(in);
        }

        @Override
        public OtherMedicalExamination[] newArray(int size) {
            return new OtherMedicalExamination[size];
        }
    };

    public String getTest_name() {
        return test_name;
    }

    public String getTest_result() {
        return test_result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(test_name);
        dest.writeString(test_result);
    }
}
