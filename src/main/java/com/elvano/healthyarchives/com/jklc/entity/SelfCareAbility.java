/*
 * Holds a record with ids for itself, a patient and a doctor, a creation date, five item answers
 * (meal, freshening up, dressing, going to the toilet, activity), a score and a judgeRole. All
 * fields except the three ids are text. Instances move between Android components as a Parcelable:
 * writeToParcel lays the fields out in a fixed order, and CREATOR rebuilds them through the Parcel
 * constructor, which reads that same order back. Getters, setters and toString only copy or print
 * fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfCareAbility implements Parcelable{

    private int id;
    private int patientId;
    private int doctorId;
    private String createDate;
    /**
     * The five answers are Strings, so any text is accepted, and nothing limits them to a fixed
     * scale.
     */
    private String a1Meal;
    private String a2FreshenUp;
    private String a3Dressing;
    private String a4GotoToilet;
    private String a5Activity;
    /**
     * score is a String stored on its own; nothing here adds up the five answers to produce it, so
     * it can disagree with them if only one side is changed.
     */
    private String score;
    private String judgeRole;

    /**
     * Leaves the three ids at 0 and the eight strings at null.
     */
    public SelfCareAbility() {
    }

    /**
     * Reads three ints and then eight strings, the same sequence writeToParcel writes. Reordering
     * or adding a field on one side only shifts every later value into the wrong field.
     */
    protected SelfCareAbility(Parcel in) {
        id = in.readInt();
        patientId = in.readInt();
        doctorId = in.readInt();
        createDate = in.readString();
        a1Meal = in.readString();
        a2FreshenUp = in.readString();
        a3Dressing = in.readString();
        a4GotoToilet = in.readString();
        a5Activity = in.readString();
        score = in.readString();
        judgeRole = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getA1Meal() {
        return a1Meal;
    }

    public void setA1Meal(String a1Meal) {
        this.a1Meal = a1Meal;
    }

    public String getA2FreshenUp() {
        return a2FreshenUp;
    }

    public void setA2FreshenUp(String a2FreshenUp) {
        this.a2FreshenUp = a2FreshenUp;
    }

    public String getA3Dressing() {
        return a3Dressing;
    }

    public void setA3Dressing(String a3Dressing) {
        this.a3Dressing = a3Dressing;
    }

    public String getA4GotoToilet() {
        return a4GotoToilet;
    }

    public void setA4GotoToilet(String a4GotoToilet) {
        this.a4GotoToilet = a4GotoToilet;
    }

    public String getA5Activity() {
        return a5Activity;
    }

    public void setA5Activity(String a5Activity) {
        this.a5Activity = a5Activity;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getJudgeRole() {
        return judgeRole;
    }

    public void setJudgeRole(String judgeRole) {
        this.judgeRole = judgeRole;
    }

    @Override
    public String toString() {
        return "SelfCareAbility{" +
                "id=" + id +
                ", patientId=" + patientId +
                ", doctorId=" + doctorId +
                ", createDate='" + createDate + '\'' +
                ", a1Meal='" + a1Meal + '\'' +
                ", a2FreshenUp='" + a2FreshenUp + '\'' +
                ", a3Dressing='" + a3Dressing + '\'' +
                ", a4GotoToilet='" + a4GotoToilet + '\'' +
                ", a5Activity='" + a5Activity + '\'' +
                ", score='" + score + '\'' +
                ", judgeRole='" + judgeRole + '\'' +
                '}';
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. The ids go out through writeInt and the rest through
     * writeString, and a null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(patientId);
        parcel.writeInt(doctorId);
        parcel.writeString(createDate);
        parcel.writeString(a1Meal);
        parcel.writeString(a2FreshenUp);
        parcel.writeString(a3Dressing);
        parcel.writeString(a4GotoToilet);
        parcel.writeString(a5Activity);
        parcel.writeString(score);
        parcel.writeString(judgeRole);
    }

    /**
     * Android finds this public static field to recreate instances. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the given size with every slot
     * null.
     */
    public static final Creator<SelfCareAbility> CREATOR = new Creator<SelfCareAbility>() {
        @Override
        public SelfCareAbility createFromParcel(Parcel in) {
            return new SelfCareAbility(in);
        }

        @Override
        public SelfCareAbility[] newArray(int size) {
            return new SelfCareAbility[size];
        }
    };
}
