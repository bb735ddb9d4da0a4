/*
 * One imaging test inside a checkup report, a name and a result string, that can be passed between
 * components as a Parcelable. The public constructor sets both values, writeToParcel writes them
 * name first, and CREATOR reads them back in the same order.
 */
package com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体检报告中的一项影像学检查
 */
public class ImagingExaminationV2 implements Parcelable {
    private String test_name;//检查名称
    private String test_result;//检查结果

    public ImagingExaminationV2(String test_name, String test_result) {
        this.test_name = test_name;
        this.test_result = test_result;
    }

    /**
     * Must read test_name before test_result to match writeToParcel; swapping either side would
     * put the result into the name.
     */
    protected ImagingExaminationV2(Parcel in) {
        test_name = in.readString();
        test_result = in.readString();
    }

    public static final Creator<ImagingExaminationV2> CREATOR = new Creator<ImagingExaminationV2>() {
        @Override
        public ImagingExaminationV2 createFromParcel(Parcel in) {
            return new ImagingExaminationV2(in);
        }

        @Override
        public ImagingExaminationV2[] newArray(int size) {
            return new ImagingExaminationV2[size];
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
