/*
 * Records, for twelve profile fields from nickname through nation, whether each one is empty, as a
 * set of independent boolean flags. An instance is built either blank, with every flag false, or
 * through the twelve-argument constructor that sets all flags at once. The is/set accessor pairs
 * then read or change single flags. No flag depends on another, and the class performs no checks
 * of its own, so the values are whatever the caller supplies.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

public class TextIsEmpty {

    /**
     * The field order here matches the constructor parameter order and the order that toString
     * prints.
     */
    private boolean mNickNameIsEmpty;
    private boolean mRealNameIsEmpty;
    private boolean mSexIsEmpty;
    private boolean mBirthdayIsEmpty;
    private boolean mHeightIsEmpty;
    private boolean mWeightIsEmpty;
    private boolean mMedicalPayStyleIsEmpty;
    private boolean mLivePlaceIsEmpty;
    private boolean mMarriageIsEmpty;
    private boolean mIdNumberIsEmpty;
    private boolean mProfessionIsEmpty;
    private boolean mNationIsEmpty;

    /**
     * Leaves all twelve flags false until the setters or the other constructor assign them.
     */
    public TextIsEmpty() {
    }

    /**
     * All twelve parameters are booleans, so the compiler cannot catch arguments passed in the
     * wrong order. Keep them in field order: nickname, real name, sex, birthday, height, weight,
     * medical pay style, live place, marriage, id number, profession, nation.
     */
    public TextIsEmpty(boolean nickNameIsEmpty, boolean realNameIsEmpty, boolean sexIsEmpty, boolean birthdayIsEmpty, boolean heightIsEmpty, boolean weightIsEmpty, boolean medicalPayStyleIsEmpty, boolean livePlaceIsEmpty, boolean marriageIsEmpty, boolean idNumberIsEmpty, boolean professionIsEmpty, boolean nationIsEmpty) {
        mNickNameIsEmpty = nickNameIsEmpty;
        mRealNameIsEmpty = realNameIsEmpty;
        mSexIsEmpty = sexIsEmpty;
        mBirthdayIsEmpty = birthdayIsEmpty;
        mHeightIsEmpty = heightIsEmpty;
        mWeightIsEmpty = weightIsEmpty;
        mMedicalPayStyleIsEmpty = medicalPayStyleIsEmpty;
        mLivePlaceIsEmpty = livePlaceIsEmpty;
        mMarriageIsEmpty = marriageIsEmpty;
        mIdNumberIsEmpty = idNumberIsEmpty;
        mProfessionIsEmpty = professionIsEmpty;
        mNationIsEmpty = nationIsEmpty;
    }

    /**
     * The accessor names keep the m prefix of the fields, as in ismNickNameIsEmpty and
     * setmNickNameIsEmpty, and callers must use these exact forms.
     */
    public boolean ismNickNameIsEmpty() {
        return mNickNameIsEmpty;
    }

    public void setmNickNameIsEmpty(boolean mNickNameIsEmpty) {
        this.mNickNameIsEmpty = mNickNameIsEmpty;
    }

    public boolean ismRealNameIsEmpty() {
        return mRealNameIsEmpty;
    }

    public void setmRealNameIsEmpty(boolean mRealNameIsEmpty) {
        this.mRealNameIsEmpty = mRealNameIsEmpty;
    }

    public boolean ismSexIsEmpty() {
        return mSexIsEmpty;
    }

    public void setmSexIsEmpty(boolean mSexIsEmpty) {
        this.mSexIsEmpty = mSexIsEmpty;
    }

    public boolean ismBirthdayIsEmpty() {
        return mBirthdayIsEmpty;
    }

    public void setmBirthdayIsEmpty(boolean mBirthdayIsEmpty) {
        this.mBirthdayIsEmpty = mBirthdayIsEmpty;
    }

    public boolean ismHeightIsEmpty() {
        return mHeightIsEmpty;
    }

    public void setmHeightIsEmpty(boolean mHeightIsEmpty) {
        this.mHeightIsEmpty = mHeightIsEmpty;
    }

    public boolean ismWeightIsEmpty() {
        return mWeightIsEmpty;
    }

    public void setmWeightIsEmpty(boolean mWeightIsEmpty) {
        this.mWeightIsEmpty = mWeightIsEmpty;
    }

    /**
     * This flag pairs with the medicalPayStyle code in SexMarriagePay only by name; nothing in
     * this class links the two.
     */
    public boolean ismMedicalPayStyleIsEmpty() {
        return mMedicalPayStyleIsEmpty;
    }

    public void setmMedicalPayStyleIsEmpty(boolean mMedicalPayStyleIsEmpty) {
        this.mMedicalPayStyleIsEmpty = mMedicalPayStyleIsEmpty;
    }

    public boolean ismLivePlaceIsEmpty() {
        return mLivePlaceIsEmpty;
    }

    public void setmLivePlaceIsEmpty(boolean mLivePlaceIsEmpty) {
        this.mLivePlaceIsEmpty = mLivePlaceIsEmpty;
    }

    public boolean ismMarriageIsEmpty() {
        return mMarriageIsEmpty;
    }

    public void setmMarriageIsEmpty(boolean mMarriageIsEmpty) {
        this.mMarriageIsEmpty = mMarriageIsEmpty;
    }

    public boolean ismIdNumberIsEmpty() {
        return mIdNumberIsEmpty;
    }

    public void setmIdNumberIsEmpty(boolean mIdNumberIsEmpty) {
        this.mIdNumberIsEmpty = mIdNumberIsEmpty;
    }

    public boolean ismProfessionIsEmpty() {
        return mProfessionIsEmpty;
    }

    public void setmProfessionIsEmpty(boolean mProfessionIsEmpty) {
        this.mProfessionIsEmpty = mProfessionIsEmpty;
    }

    public boolean ismNationIsEmpty() {
        return mNationIsEmpty;
    }

    public void setmNationIsEmpty(boolean mNationIsEmpty) {
        this.mNationIsEmpty = mNationIsEmpty;
    }

    /**
     * Prints all twelve flags by field name in declaration order, so the whole state appears in
     * one line.
     */
    @Override
    public String toString() {
        return "TextIsEmpty{" +
                "mNickNameIsEmpty=" + mNickNameIsEmpty +
                ", mRealNameIsEmpty=" + mRealNameIsEmpty +
                ", mSexIsEmpty=" + mSexIsEmpty +
                ", mBirthdayIsEmpty=" + mBirthdayIsEmpty +
                ", mHeightIsEmpty=" + mHeightIsEmpty +
                ", mWeightIsEmpty=" + mWeightIsEmpty +
                ", mMedicalPayStyleIsEmpty=" + mMedicalPayStyleIsEmpty +
                ", mLivePlaceIsEmpty=" + mLivePlaceIsEmpty +
                ", mMarriageIsEmpty=" + mMarriageIsEmpty +
                ", mIdNumberIsEmpty=" + mIdNumberIsEmpty +
                ", mProfessionIsEmpty=" + mProfessionIsEmpty +
                ", mNationIsEmpty=" + mNationIsEmpty +
                '}';
    }
}
