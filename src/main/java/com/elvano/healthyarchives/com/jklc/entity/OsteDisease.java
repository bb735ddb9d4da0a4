/*
 * Osteoporosis assessment record holding ids, a creation date, a judging role, age, weight, an
 * OSTA value string, an int result and nineteen answer strings, q1 to q19. It implements
 * Parcelable so one record can be carried in a Parcel: writeToParcel writes the twenty-seven
 * fields in declaration order, and CREATOR rebuilds them through the protected Parcel constructor
 * in the same order. Setters let a form fill the record step by step, and none of them validates
 * its input.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 骨质疏松评估
 */
public class OsteDisease implements Parcelable {
    private int id;
    private int patientId;
    private String createDate;
    private String judgeRole;
    /**
     * Age, weight and the OSTA value are kept as strings, so no range or number format is checked
     * when they are set.
     */
    private String age;
    private String weight;
    private String ostaValue;
    /**
     * testResult is the only int among the result fields; it defaults to 0 until setTestResult is
     * called.
     */
    private int testResult;
    /**
     * Each answer stays null until its setter runs, and a null answer still parcels and restores
     * as null.
     */
    private String q1;
    private String q2;
    private String q3;
    private String q4;
    private String q5;
    private String q6;
    private String q7;
    private String q8;
    private String q9;
    private String q10;
    private String q11;
    private String q12;
    private String q13;
    private String q14;
    private String q15;
    private String q16;
    private String q17;
    private String q18;
    private String q19;

    public OsteDisease() {
    }

    /**
     * Reads two ints, five strings, one int, then q1 to q19. For example, moving the testResult
     * write ahead of ostaValue without changing this constructor would misalign every later field,
     * so q1 to q19 would no longer restore to their own slots.
     */
    protected OsteDisease(Parcel in) {
        id = in.readInt();
        patientId = in.readInt();
        createDate = in.readString();
        judgeRole = in.readString();
        age = in.readString();
        weight = in.readString();
        ostaValue = in.readString();
        testResult = in.readInt();
        q1 = in.readString();
        q2 = in.readString();
        q3 = in.readString();
        q4 = in.readString();
        q5 = in.readString();
        q6 = in.readString();
        q7 = in.readString();
        q8 = in.readString();
        q9 = in.readString();
        q10 = in.readString();
        q11 = in.readString();
        q12 = in.readString();
        q13 = in.readString();
        q14 = in.readString();
        q15 = in.readString();
        q16 = in.readString();
        q17 = in.readString();
        q18 = in.readString();
        q19 = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up by name to rebuild instances;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<OsteDisease> CREATOR = new Creator<OsteDisease>() {
        @Override
        public OsteDisease createFromParcel(Parcel in) {
            return new OsteDisease(in);
        }

        @Override
        public OsteDisease[] newArray(int size) {
            return new OsteDisease[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Fills the patient reference; there is no getter, so this value leaves the object only
     * through parceling or direct field access.
     */
    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    /**
     * createDate has no setter; it is filled only by the Parcel constructor or by code that writes
     * the field directly.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getJudgeRole() {
        return judgeRole;
    }

    public void setJudgeRole(String judgeRole) {
        this.judgeRole = judgeRole;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getOstaValue() {
        return ostaValue;
    }

    public void setOstaValue(String ostaValue) {
        this.ostaValue = ostaValue;
    }

    /**
     * testResult has a setter but no getter here; writeToParcel still includes it.
     */
    public void setTestResult(int testResult) {
        this.testResult = testResult;
    }

    public String getQ1() {
        return q1;
    }

    public void setQ1(String q1) {
        this.q1 = q1;
    }

    public String getQ2() {
        return q2;
    }

    public void setQ2(String q2) {
        this.q2 = q2;
    }

    public String getQ3() {
        return q3;
    }

    public void setQ3(String q3) {
        this.q3 = q3;
    }

    public String getQ4() {
        return q4;
    }

    public void setQ4(String q4) {
        this.q4 = q4;
    }

    public String getQ5() {
        return q5;
    }

    public void setQ5(String q5) {
        this.q5 = q5;
    }

    public String getQ6() {
        return q6;
    }

    public void setQ6(String q6) {
        this.q6 = q6;
    }

    public String getQ7() {
        return q7;
    }

    public void setQ7(String q7) {
        this.q7 = q7;
    }

    public String getQ8() {
        return q8;
    }

    public void setQ8(String q8) {
        this.q8 = q8;
    }

    public String getQ9() {
        return q9;
    }

    public void setQ9(String q9) {
        this.q9 = q9;
    }

    public String getQ10() {
        return q10;
    }

    public void setQ10(String q10) {
        this.q10 = q10;
    }

    public String getQ11() {
        return q11;
    }

    public void setQ11(String q11) {
        this.q11 = q11;
    }

    public String getQ12() {
        return q12;
    }

    public void setQ12(String q12) {
        this.q12 = q12;
    }

    public String getQ13() {
        return q13;
    }

    public void setQ13(String q13) {
        this.q13 = q13;
    }

    public String getQ14() {
        return q14;
    }

    public void setQ14(String q14) {
        this.q14 = q14;
    }

    public String getQ15() {
        return q15;
    }

    public void setQ15(String q15) {
        this.q15 = q15;
    }

    public String getQ16() {
        return q16;
    }

    public void setQ16(String q16) {
        this.q16 = q16;
    }

    public String getQ17() {
        return q17;
    }

    public void setQ17(String q17) {
        this.q17 = q17;
    }

    public String getQ18() {
        return q18;
    }

    public void setQ18(String q18) {
        this.q18 = q18;
    }

    public String getQ19() {
        return q19;
    }

    public void setQ19(String q19) {
        this.q19 = q19;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(patientId);
        dest.writeString(createDate);
        dest.writeString(judgeRole);
        dest.writeString(age);
        dest.writeString(weight);
        dest.writeString(ostaValue);
        dest.writeInt(testResult);
        dest.writeString(q1);
        dest.writeString(q2);
        dest.writeString(q3);
        dest.writeString(q4);
        dest.writeString(q5);
        dest.writeString(q6);
        dest.writeString(q7);
        dest.writeString(q8);
        dest.writeString(q9);
        dest.writeString(q10);
        dest.writeString(q11);
        dest.writeString(q12);
        dest.writeString(q13);
        dest.writeString(q14);
        dest.writeString(q15);
        dest.writeString(q16);
        dest.writeString(q17);
        dest.writeString(q18);
        dest.writeString(q19);
    }
}
