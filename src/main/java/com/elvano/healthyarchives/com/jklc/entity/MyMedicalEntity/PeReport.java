/*
 * Holds one physical-exam report as string fields plus an int id, and passes it between Android
 * components through Parcelable. CREATOR calls the Parcel constructor, which reads values in the
 * same order that writeToParcel writes them, so the two methods share one wire format. Every
 * measurement, including height, weight, both blood pressures, heart rate and BMI, is kept as
 * text, and nothing here parses, converts or range-checks it. describeContents returns 0 because
 * no file descriptors are written.
 */
package com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的档案--病历档案--体检报告实体
 */

public class PeReport implements Parcelable {
    //bmi指数
    private String bmi;

    //体检日期
    private String test_date;

    //拍照图片地址
    private String img_urls;

    //体检结论
    private String pe_conclusion;

    //体检机构
    private String pe_institution;

    //身高
    private String height;

    //体重
    private String weight;

    //收缩压
    private String systolic_pressure;

    //舒张压
    private String diastolic_pressure;

    //心率
    private String heart_rate;

    //健康建议
    private String pe_suggestion;

    /**
     * Numeric record identifier. It stays 0 after the no-argument constructor, and it is the only
     * value in the parcel written with writeInt rather than writeString.
     */
    private int id;


    /**
     * Returns BMI exactly as stored text, with no calculation from height and weight.
     */
    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    /**
     * Parcelable requires this static field, which the framework looks up by name to rebuild
     * PeReport instances and arrays from a Parcel.
     */
    public static final Creator<PeReport> CREATOR = new Creator<PeReport>() {
        @Override
        public PeReport createFromParcel(Parcel in) {
            return new PeReport(in);
        }

        @Override
        public PeReport[] newArray(int size) {
            // The new array holds nulls, since Java fills object arrays with null, and the
            // framework then fills it element by element.
            return new PeReport[size];
        }
    };

    /**
     * Leaves every string null and id at 0, so the setters must fill in any value that is needed.
     */
    public PeReport() {

    }

    /**
     * Sets every field except bmi, which stays null until setBmi is called. The parameters follow
     * the parcel order with bmi left out.
     */
    public PeReport(String test_date, String img_urls, String pe_conclusion, String pe_institution, String height, String weight, String systolic_pressure, String diastolic_pressure, String heart_rate, String pe_suggestion, int id) {
        this.test_date = test_date;
        this.img_urls = img_urls;
        this.pe_conclusion = pe_conclusion;
        this.pe_institution = pe_institution;
        this.height = height;
        this.weight = weight;
        this.systolic_pressure = systolic_pressure;
        this.diastolic_pressure = diastolic_pressure;
        this.heart_rate = heart_rate;
        this.pe_suggestion = pe_suggestion;
        this.id = id;
    }

    /**
     * Reads eleven strings and then the int id, in exactly the order writeToParcel writes them. A
     * field added to one side must go in at the same position on the other, or every later value
     * shifts.
     */
    protected PeReport(Parcel in) {
        test_date = in.readString();
        img_urls = in.readString();
        pe_conclusion = in.readString();
        pe_institution = in.readString();
        height = in.readString();
        weight = in.readString();
        systolic_pressure = in.readString();
        diastolic_pressure = in.readString();
        heart_rate = in.readString();
        pe_suggestion = in.readString();
        // readString returns null wherever writeString wrote null, so fields that were never set,
        // such as bmi after the all-args constructor, come back null rather than empty.
        bmi = in.readString();
        id = in.readInt();
    }

    public String getTest_date() {
        return test_date;
    }

    public void setTest_date(String test_date) {
        this.test_date = test_date;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    public String getPe_conclusion() {
        return pe_conclusion;
    }

    public void setPe_conclusion(String pe_conclusion) {
        this.pe_conclusion = pe_conclusion;
    }

    public String getPe_institution() {
        return pe_institution;
    }

    public void setPe_institution(String pe_institution) {
        this.pe_institution = pe_institution;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSystolic_pressure() {
        return systolic_pressure;
    }

    public void setSystolic_pressure(String systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public String getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public void setDiastolic_pressure(String diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    public String getPe_suggestion() {
        return pe_suggestion;
    }

    public void setPe_suggestion(String pe_suggestion) {
        this.pe_suggestion = pe_suggestion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as a marker, so fields that were never set need no default
        // before writing.
        dest.writeString(test_date);
        dest.writeString(img_urls);
        dest.writeString(pe_conclusion);
        dest.writeString(pe_institution);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(systolic_pressure);
        dest.writeString(diastolic_pressure);
        dest.writeString(heart_rate);
        dest.writeString(pe_suggestion);
        dest.writeString(bmi);
        dest.writeInt(id);
    }

    @Override
    public String toString() {
        // The output covers the ten strings set by the all-args constructor plus id. bmi is not
        // included, so a logged report does not show its BMI.
        return "PeReport{" +
                "test_date='" + test_date + '\'' +
                ", img_urls='" + img_urls + '\'' +
                ", pe_conclusion='" + pe_conclusion + '\'' +
                ", pe_institution='" + pe_institution + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", systolic_pressure='" + systolic_pressure + '\'' +
                ", diastolic_pressure='" + diastolic_pressure + '\'' +
                ", heart_rate='" + heart_rate + '\'' +
                ", pe_suggestion='" + pe_suggestion + '\'' +
                ", id=" + id +
                '}';
    }
}
