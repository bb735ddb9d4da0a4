/*
 * Carries one coronary heart disease assessment for a patient, tied to the patient and doctor by
 * id, with the answers held as text labels. As a Parcelable, it lets Android pass the record
 * between components. writeToParcel writes three ints and then ten Strings in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the
 * two must change together. The no-argument constructor and setters build records by hand, and
 * toString prints all fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 冠心病相关(个人诊断记录)
 */
public class CoronaryDisease implements Parcelable {

    /**
     * id : 1
     * patientId : 4
     * doctorId : 2
     * age : 89
     * sex : 男
     * tcho : <1.8
     * bloodSystolicPressure : 90-89
     * isSmoking : 无吸烟史
     * hdl : B:1.5-1.9
     * controlBloodPressure : 是
     * likelihoodOfIllness : [1-2年)
     * judgeRole : 乡镇药剂师
     */

    private int id;
    private int patientId;
    private int doctorId;
    /**
     * createDate is missing from the sample above but is parceled right after doctorId, ahead of
     * age.
     */
    private String createDate;
    /**
     * Age is a String, so it holds text such as the sample's 89 and is never parsed as a number
     * here.
     */
    private String age;
    private String sex;
    private String tcho;
    /**
     * Like tcho and hdl, this holds a range label in the style of the samples above rather than a
     * measured number, and is stored exactly as given.
     */
    private String bloodSystolicPressure;
    private String isSmoking;
    private String hdl;
    private String controlBloodPressure;
    private String likelihoodOfIllness;
    private String judgeRole;

    public CoronaryDisease() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: three ints, then ten Strings.
     * Since every later read is a String, two reads out of order would silently put values into
     * the wrong fields without any error.
     */
    protected CoronaryDisease( Parcel in ) {
        id = in.readInt();
        patientId = in.readInt();
        doctorId = in.readInt();
        createDate = in.readString();
        age = in.readString();
        sex = in.readString();
        tcho = in.readString();
        bloodSystolicPressure = in.readString();
        isSmoking = in.readString();
        hdl = in.readString();
        controlBloodPressure = in.readString();
        likelihoodOfIllness = in.readString();
        judgeRole = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel, and newArray to
     * allocate a typed array of the given size with every slot null.
     */
    public static final Creator< CoronaryDisease > CREATOR = new Creator< CoronaryDisease >() {
        @Override
        public CoronaryDisease createFromParcel( Parcel in ) {
            return new CoronaryDisease( in );
        }

        @Override
        public CoronaryDisease[] newArray( int size ) {
            return new CoronaryDisease[ size ];
        }
    };

    @Override
    public String toString() {
        return "CoronaryDisease{" +
                "id=" + id +
                ", patientId=" + patientId +
                ", doctorId=" + doctorId +
                ", createDate='" + createDate + '\'' +
                ", age='" + age + '\'' +
                ", sex='" + sex + '\'' +
                ", tcho='" + tcho + '\'' +
                ", bloodSystolicPressure='" + bloodSystolicPressure + '\'' +
                ", isSmoking='" + isSmoking + '\'' +
                ", hdl='" + hdl + '\'' +
                ", controlBloodPressure='" + controlBloodPressure + '\'' +
                ", likelihoodOfIllness='" + likelihoodOfIllness + '\'' +
                ", judgeRole='" + judgeRole + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId( int patientId ) {
        this.patientId = patientId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId( int doctorId ) {
        this.doctorId = doctorId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate( String createDate ) {
        this.createDate = createDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge( String age ) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex( String sex ) {
        this.sex = sex;
    }

    public String getTcho() {
        return tcho;
    }

    public void setTcho( String tcho ) {
        this.tcho = tcho;
    }

    public String getBloodSystolicPressure() {
        return bloodSystolicPressure;
    }

    public void setBloodSystolicPressure( String bloodSystolicPressure ) {
        this.bloodSystolicPressure = bloodSystolicPressure;
    }

    public String getIsSmoking() {
        return isSmoking;
    }

    public void setIsSmoking( String isSmoking ) {
        this.isSmoking = isSmoking;
    }

    public String getHdl() {
        return hdl;
    }

    public void setHdl( String hdl ) {
        this.hdl = hdl;
    }

    public String getControlBloodPressure() {
        return controlBloodPressure;
    }

    public void setControlBloodPressure( String controlBloodPressure ) {
        this.controlBloodPressure = controlBloodPressure;
    }

    public String getLikelihoodOfIllness() {
        return likelihoodOfIllness;
    }

    public void setLikelihoodOfIllness( String likelihoodOfIllness ) {
        this.likelihoodOfIllness = likelihoodOfIllness;
    }

    public String getJudgeRole() {
        return judgeRole;
    }

    public void setJudgeRole( String judgeRole ) {
        this.judgeRole = judgeRole;
    }

    @Override
    public int describeContents() {
        // 0 signals that the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int i ) {
        parcel.writeInt( this.id );
        parcel.writeInt( this.patientId );
        parcel.writeInt( this.doctorId );
        parcel.writeString( this.createDate );
        parcel.writeString( this.age );
        parcel.writeString( this.sex );
        parcel.writeString( this.tcho );
        parcel.writeString( this.bloodSystolicPressure );
        parcel.writeString( this.isSmoking );
        parcel.writeString( this.hdl );
        parcel.writeString( this.controlBloodPressure );
        parcel.writeString( this.likelihoodOfIllness );
        parcel.writeString( this.judgeRole );
    }
}
