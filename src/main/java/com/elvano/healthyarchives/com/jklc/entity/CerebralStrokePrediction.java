/*
 * Holds one stroke-risk record and carries it between screens as a Parcelable. Values are kept as
 * strings even where they are numeric. The prediction screen stores sex, smoking and medication as
 * '1' or '2' codes and the result as a percentage string. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 脑卒中预测
 */
public class CerebralStrokePrediction implements Parcelable {
    /**
     * 0 on a fresh object. The prediction screen treats 0 as not yet saved and sets the server id
     * after a successful save.
     */
    private int id;
    private int patientId;
    private String createDate;
    /**
     * The prediction screen allows editing only when this equals 病人创建; any other value is shown as
     * a read-only heading.
     */
    private String judgeRole;
    /**
     * The prediction screen shows '1' as 男 and '2' as 女.
     */
    private String sex;
    /**
     * Kept as the trimmed text of the age field, not as a number.
     */
    private String age;
    private String bloodSystolicPressure;
    private String isSmoking;
    private String controlBloodPressure;
    private String a;
    private String b;
    private String c;
    private String d;
    private String d2;
    private String score;
    /**
     * Includes the percent sign, for example '7%'.
     */
    private String likelihoodOfIllness;

    public CerebralStrokePrediction() {
    }

    /**
     * Reads in the same order as writeToParcel. Adding or moving a field means changing both
     * methods together; otherwise every later field is read into the wrong slot.
     */
    protected CerebralStrokePrediction(Parcel in) {
        id = in.readInt();
        patientId = in.readInt();
        createDate = in.readString();
        judgeRole = in.readString();
        sex = in.readString();
        age = in.readString();
        bloodSystolicPressure = in.readString();
        isSmoking = in.readString();
        controlBloodPressure = in.readString();
        a = in.readString();
        b = in.readString();
        c = in.readString();
        d = in.readString();
        d2 = in.readString();
        score = in.readString();
        likelihoodOfIllness = in.readString();
    }

    /**
     * Rebuilds the record from a Parcel, as happens when the prediction screen calls
     * getParcelableExtra.
     */
    public static final Creator<CerebralStrokePrediction> CREATOR = new Creator<CerebralStrokePrediction>() {
        @Override
        public CerebralStrokePrediction createFromParcel(Parcel in) {
            return new CerebralStrokePrediction(in);
        }

        @Override
        public CerebralStrokePrediction[] newArray(int size) {
            return new CerebralStrokePrediction[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getJudgeRole() {
        return judgeRole;
    }

    public void setJudgeRole(String judgeRole) {
        this.judgeRole = judgeRole;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBloodSystolicPressure() {
        return bloodSystolicPressure;
    }

    public void setBloodSystolicPressure(String bloodSystolicPressure) {
        this.bloodSystolicPressure = bloodSystolicPressure;
    }

    public String getIsSmoking() {
        return isSmoking;
    }

    public void setIsSmoking(String isSmoking) {
        this.isSmoking = isSmoking;
    }

    public String getControlBloodPressure() {
        return controlBloodPressure;
    }

    public void setControlBloodPressure(String controlBloodPressure) {
        this.controlBloodPressure = controlBloodPressure;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getD2() {
        return d2;
    }

    public void setD2(String d2) {
        this.d2 = d2;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setLikelihoodOfIllness(String likelihoodOfIllness) {
        this.likelihoodOfIllness = likelihoodOfIllness;
    }

    public String getLikelihoodOfIllness() {
        return likelihoodOfIllness;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Writes id and patientId as ints and the rest as strings. readString gives back the nulls
     * written by writeString, so unset fields stay null after the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(patientId);
        dest.writeString(createDate);
        dest.writeString(judgeRole);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(bloodSystolicPressure);
        dest.writeString(isSmoking);
        dest.writeString(controlBloodPressure);
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(d2);
        dest.writeString(score);
        dest.writeString(likelihoodOfIllness);
    }
}
