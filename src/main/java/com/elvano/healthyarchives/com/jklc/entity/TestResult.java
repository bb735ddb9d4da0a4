/*
 * Parcelable answer sheet with 36 question fields plus a score and a result, all held as Strings,
 * so one self-test can be passed between Android components. Each field has its own getter and
 * setter with no checks, so any text or null is stored as given. The Parcel constructor reads the
 * 38 values in exactly the order writeToParcel writes them: Q1 through Q36, then score, then
 * result. Both lists must change together whenever a field is added, removed or moved.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 找原因自测的答卷：Q1 到 Q36 为各题的答案（"1" 是，"0" 否），score 为得分，result 为结论
 */
public class TestResult implements Parcelable {
    /**
     * Each Q field is independent. Nothing in this class counts or totals them, so score is never
     * derived from these answers here and can disagree with them.
     */
    private String Q1;
    private String Q2;
    private String Q3;
    private String Q4;
    private String Q5;
    private String Q6;
    private String Q7;
    private String Q8;
    private String Q9;
    private String Q10;
    private String Q11;
    private String Q12;
    private String Q13;
    private String Q14;
    private String Q15;
    private String Q16;
    private String Q17;
    private String Q18;
    private String Q19;
    private String Q20;
    private String Q21;
    private String Q22;
    private String Q23;
    private String Q24;
    private String Q25;
    private String Q26;
    private String Q27;
    private String Q28;
    private String Q29;
    private String Q30;
    private String Q31;
    private String Q32;
    private String Q33;
    private String Q34;
    private String Q35;
    /**
     * Last answer field. score and result follow it in both parcel methods, so a new question
     * field must go after this one in both places.
     */
    private String Q36;
    /**
     * Text, not a number: compare it only after parsing, since as Strings "9" sorts after "10".
     */
    private String score;
    /**
     * Stored as given; no link to score is enforced here.
     */
    private String result;

    /**
     * Leaves every field null. A null written by writeString comes back as null from readString,
     * so an unfilled sheet survives a round trip through a Parcel.
     */
    public TestResult() {
    }

    /**
     * Reads by position: the first readString goes to Q1 only because writeToParcel writes Q1
     * first. Dropping one line, say the Q20 read, would shift every later value up by one slot.
     * Q21 would then receive Q20's answer, and result would receive the value written for score.
     */
    protected TestResult(Parcel in) {
        Q1 = in.readString();
        Q2 = in.readString();
        Q3 = in.readString();
        Q4 = in.readString();
        Q5 = in.readString();
        Q6 = in.readString();
        Q7 = in.readString();
        Q8 = in.readString();
        Q9 = in.readString();
        Q10 = in.readString();
        Q11 = in.readString();
        Q12 = in.readString();
        Q13 = in.readString();
        Q14 = in.readString();
        Q15 = in.readString();
        Q16 = in.readString();
        Q17 = in.readString();
        Q18 = in.readString();
        Q19 = in.readString();
        Q20 = in.readString();
        Q21 = in.readString();
        Q22 = in.readString();
        Q23 = in.readString();
        Q24 = in.readString();
        Q25 = in.readString();
        Q26 = in.readString();
        Q27 = in.readString();
        Q28 = in.readString();
        Q29 = in.readString();
        Q30 = in.readString();
        Q31 = in.readString();
        Q32 = in.readString();
        Q33 = in.readString();
        Q34 = in.readString();
        Q35 = in.readString();
        Q36 = in.readString();
        score = in.readString();
        result = in.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR when unparcelling.
     * createFromParcel just hands off to the Parcel constructor.
     */
    public static final Creator<TestResult> CREATOR = new Creator<TestResult>() {
        @Override
        public TestResult createFromParcel(Parcel in) {
            return new TestResult(in);
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        @Override
        public TestResult[] newArray(int size) {
            return new TestResult[size];
        }
    };

    public String getQ1() {
        return Q1;
    }

    /**
     * The parameter q1 differs from the field Q1 only by case, and Java treats these as distinct
     * names, so the assignment writes the field. The other setters follow the same pattern.
     */
    public void setQ1(String q1) {
        this.Q1 = q1;
    }

    public String getQ2() {
        return Q2;
    }

    public void setQ2(String q2) {
        this.Q2 = q2;
    }

    public String getQ3() {
        return Q3;
    }

    public void setQ3(String q3) {
        this.Q3 = q3;
    }

    public String getQ4() {
        return Q4;
    }

    public void setQ4(String q4) {
        this.Q4 = q4;
    }

    public String getQ5() {
        return Q5;
    }

    public void setQ5(String q5) {
        this.Q5 = q5;
    }

    public String getQ6() {
        return Q6;
    }

    public void setQ6(String q6) {
        this.Q6 = q6;
    }

    public String getQ7() {
        return Q7;
    }

    public void setQ7(String q7) {
        this.Q7 = q7;
    }

    public String getQ8() {
        return Q8;
    }

    public void setQ8(String q8) {
        this.Q8 = q8;
    }

    public String getQ9() {
        return Q9;
    }

    public void setQ9(String q9) {
        this.Q9 = q9;
    }

    public String getQ10() {
        return Q10;
    }

    public void setQ10(String q10) {
        this.Q10 = q10;
    }

    public String getQ11() {
        return Q11;
    }

    public void setQ11(String q11) {
        this.Q11 = q11;
    }

    public String getQ12() {
        return Q12;
    }

    public void setQ12(String q12) {
        this.Q12 = q12;
    }

    public String getQ13() {
        return Q13;
    }

    public void setQ13(String q13) {
        this.Q13 = q13;
    }

    public String getQ14() {
        return Q14;
    }

    public void setQ14(String q14) {
        this.Q14 = q14;
    }

    public String getQ15() {
        return Q15;
    }

    public void setQ15(String q15) {
        this.Q15 = q15;
    }

    public String getQ16() {
        return Q16;
    }

    public void setQ16(String q16) {
        this.Q16 = q16;
    }

    public String getQ17() {
        return Q17;
    }

    public void setQ17(String q17) {
        this.Q17 = q17;
    }

    public String getQ18() {
        return Q18;
    }

    public void setQ18(String q18) {
        this.Q18 = q18;
    }

    public String getQ19() {
        return Q19;
    }

    public void setQ19(String q19) {
        this.Q19 = q19;
    }

    public String getQ20() {
        return Q20;
    }

    public void setQ20(String q20) {
        this.Q20 = q20;
    }

    public String getQ21() {
        return Q21;
    }

    public void setQ21(String q21) {
        this.Q21 = q21;
    }

    public String getQ22() {
        return Q22;
    }

    public void setQ22(String q22) {
        this.Q22 = q22;
    }

    public String getQ23() {
        return Q23;
    }

    public void setQ23(String q23) {
        this.Q23 = q23;
    }

    public String getQ24() {
        return Q24;
    }

    public void setQ24(String q24) {
        this.Q24 = q24;
    }

    public String getQ25() {
        return Q25;
    }

    public void setQ25(String q25) {
        this.Q25 = q25;
    }

    public String getQ26() {
        return Q26;
    }

    public void setQ26(String q26) {
        this.Q26 = q26;
    }

    public String getQ27() {
        return Q27;
    }

    public void setQ27(String q27) {
        this.Q27 = q27;
    }

    public String getQ28() {
        return Q28;
    }

    public void setQ28(String q28) {
        this.Q28 = q28;
    }

    public String getQ29() {
        return Q29;
    }

    public void setQ29(String q29) {
        this.Q29 = q29;
    }

    public String getQ30() {
        return Q30;
    }

    public void setQ30(String q30) {
        this.Q30 = q30;
    }

    public String getQ31() {
        return Q31;
    }

    public void setQ31(String q31) {
        this.Q31 = q31;
    }

    public String getQ32() {
        return Q32;
    }

    public void setQ32(String q32) {
        this.Q32 = q32;
    }

    public String getQ33() {
        return Q33;
    }

    public void setQ33(String q33) {
        this.Q33 = q33;
    }

    public String getQ34() {
        return Q34;
    }

    public void setQ34(String q34) {
        this.Q34 = q34;
    }

    public String getQ35() {
        return Q35;
    }

    public void setQ35(String q35) {
        this.Q35 = q35;
    }

    public String getQ36() {
        return Q36;
    }

    public void setQ36(String q36) {
        this.Q36 = q36;
    }

    /**
     * Returns the stored text exactly. A caller that wants a number must parse it and handle null
     * or non-numeric text itself.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 38 Strings in a fixed order. For a sheet with Q1 "1", Q2 "0" and the rest null, the
     * parcel holds "1", "0", then 34 nulls, then score and result. The Parcel constructor rebuilds
     * the same values in the same slots.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Q1);
        parcel.writeString(Q2);
        parcel.writeString(Q3);
        parcel.writeString(Q4);
        parcel.writeString(Q5);
        parcel.writeString(Q6);
        parcel.writeString(Q7);
        parcel.writeString(Q8);
        parcel.writeString(Q9);
        parcel.writeString(Q10);
        parcel.writeString(Q11);
        parcel.writeString(Q12);
        parcel.writeString(Q13);
        parcel.writeString(Q14);
        parcel.writeString(Q15);
        parcel.writeString(Q16);
        parcel.writeString(Q17);
        parcel.writeString(Q18);
        parcel.writeString(Q19);
        parcel.writeString(Q20);
        parcel.writeString(Q21);
        parcel.writeString(Q22);
        parcel.writeString(Q23);
        parcel.writeString(Q24);
        parcel.writeString(Q25);
        parcel.writeString(Q26);
        parcel.writeString(Q27);
        parcel.writeString(Q28);
        parcel.writeString(Q29);
        parcel.writeString(Q30);
        parcel.writeString(Q31);
        parcel.writeString(Q32);
        parcel.writeString(Q33);
        parcel.writeString(Q34);
        parcel.writeString(Q35);
        parcel.writeString(Q36);
        parcel.writeString(score);
        parcel.writeString(result);
    }
}
