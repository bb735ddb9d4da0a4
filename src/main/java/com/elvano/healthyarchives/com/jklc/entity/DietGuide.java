/*
 * Holds one diet-guidance record in memory: patient and doctor ids, assessment results, guidance
 * text, the intervention methods the patient picked, follow-up scheduling values, and a list of
 * DietGuideFollow entries. Values go in through the all-fields constructor, or through the setters
 * after the no-argument constructor. They come out through the getters or toString. No method
 * checks, converts or derives anything, so every field reads back exactly what was last stored.
 * Most fields are protected and reached through accessors, but id and feedback_interval are public
 * and can also be written directly, bypassing their setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class DietGuide {
    /**
     * Leaves every int at 0, creatNewFollowFlag false, and every String and followList null.
     * Getters return those defaults until the matching setters run, so getFollowList returns null
     * rather than an empty list.
     */
    public DietGuide() {
    }

    /**
     * Assigns each of the 39 parameters to the field of the same name. Most parameters share a
     * type (String or int), so passing two of them in swapped positions compiles without complaint
     * and silently stores values in the wrong fields.
     */
    public DietGuide(int id, int patient_id, int doctor_id, String create_date, String reason, String reason_one, String reason_two, String reason_three, String reason_four, String reason_five, String reason_otherReason, String guide_content, String guide_content_one, String guide_content_two, String guide_content_three, String guide_content_four, String guide_content_five, String guide_content_six, String guide_content_seven, String advise, String patient_feedback_date, String method, String method_one, String method_two, String method_three, String method_four, String method_five, String method_six, String method_seven, String method_eight, String method_nine, int next_follow_date, int next_follow_method, int effect, String other_reason, int meddle_status, boolean creatNewFollowFlag, ArrayList<DietGuideFollow> followList, int feedback_interval) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.create_date = create_date;
        this.reason = reason;
        this.reason_one = reason_one;
        this.reason_two = reason_two;
        this.reason_three = reason_three;
        this.reason_four = reason_four;
        this.reason_five = reason_five;
        this.reason_otherReason = reason_otherReason;
        this.guide_content = guide_content;
        this.guide_content_one = guide_content_one;
        this.guide_content_two = guide_content_two;
        this.guide_content_three = guide_content_three;
        this.guide_content_four = guide_content_four;
        this.guide_content_five = guide_content_five;
        this.guide_content_six = guide_content_six;
        this.guide_content_seven = guide_content_seven;
        this.advise = advise;
        this.patient_feedback_date = patient_feedback_date;
        this.method = method;
        this.method_one = method_one;
        this.method_two = method_two;
        this.method_three = method_three;
        this.method_four = method_four;
        this.method_five = method_five;
        this.method_six = method_six;
        this.method_seven = method_seven;
        this.method_eight = method_eight;
        this.method_nine = method_nine;
        this.next_follow_date = next_follow_date;
        this.next_follow_method = next_follow_method;
        this.effect = effect;
        this.other_reason = other_reason;
        this.meddle_status = meddle_status;
        this.creatNewFollowFlag = creatNewFollowFlag;
        // Keeps the caller's list object itself, not a copy, so later changes made through either
        // reference show up in this record and in its toString output.
        this.followList = followList;
        this.feedback_interval = feedback_interval;
    }

    /**
     * Public, unlike most other fields, so code can read or write it without getId/setId; both
     * routes touch the same value.
     */
    public int id;
    protected int patient_id;
    protected int doctor_id;
    protected String create_date;
    protected String reason;//是否缘于疾病
    /**
     * reason_one through reason_five and reason_otherReason are separate String slots, filled and
     * read independently; the class never combines them with reason or checks them against it.
     */
    protected String reason_one;//评估结果--异常指标
    protected String reason_two;//评估结果--不合理饮食行为
    protected String reason_three;//评估结果--身体活动水平
    protected String reason_four;//评估结果--吸烟
    protected String reason_five;//评估结果--体适能
    protected String reason_otherReason;//评估结果--其他
    protected String guide_content;//指导内容
    /**
     * guide_content_one to guide_content_five carry no label in this class; like the labelled
     * ones, they are held as given, with no validation.
     */
    protected String guide_content_one;
    protected String guide_content_two;
    protected String guide_content_three;
    protected String guide_content_four;
    protected String guide_content_five;


    protected String guide_content_six;//缺乏蔬菜
    protected String guide_content_seven;//缺乏水果

    protected String advise;//医生建议
    protected String patient_feedback_date;//患者最终同意开始干预日期
    protected String method;//患者选择干预方式
    /**
     * method_one through method_nine are nine separate String slots beside method; nothing here
     * keeps them consistent with method or with each other.
     */
    protected String method_one;
    protected String method_two;
    protected String method_three;
    protected String method_four;
    protected String method_five;
    protected String method_six;
    protected String method_seven;
    protected String method_eight;
    protected String method_nine;
    /**
     * Held as an int, while create_date and patient_feedback_date are Strings; this class does no
     * conversion between the two forms.
     */
    protected int next_follow_date;//下次随访日期
    protected int next_follow_method;//下次随访方式
    protected int effect;//饮食指导效果
    protected String other_reason;//未接受干预的原因
    protected int meddle_status;//是否已经干预

    /**
     * Private, like followList, so unlike the protected fields, subclasses and same-package code
     * can reach it only through isCreatNewFollowFlag and setCreatNewFollowFlag.
     */
    private boolean creatNewFollowFlag;//是否新建随访记录

    /**
     * Can be null, after the no-argument constructor or a null argument. The getter hands out this
     * same list object, so code that adds or removes DietGuideFollow entries through it changes
     * this record.
     */
    private ArrayList<DietGuideFollow> followList;//随访列表

    /**
     * Also exposed through getFeedback_interval/setFeedback_interval; the value is whatever either
     * path assigned last, with no range check, so 0 or negative values are stored as given.
     */
    public int feedback_interval;//干预开始后多少天电话随访


    public int getId() {
        return id;
    }

    /**
     * Writes the same field as the public id, so a direct assignment to id and a call here
     * overwrite each other.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason_one() {
        return reason_one;
    }

    public void setReason_one(String reason_one) {
        this.reason_one = reason_one;
    }

    public String getReason_two() {
        return reason_two;
    }

    public void setReason_two(String reason_two) {
        this.reason_two = reason_two;
    }

    public String getReason_three() {
        return reason_three;
    }

    public void setReason_three(String reason_three) {
        this.reason_three = reason_three;
    }

    public String getReason_four() {
        return reason_four;
    }

    public void setReason_four(String reason_four) {
        this.reason_four = reason_four;
    }

    public String getReason_five() {
        return reason_five;
    }

    public void setReason_five(String reason_five) {
        this.reason_five = reason_five;
    }

    public String getReason_otherReason() {
        return reason_otherReason;
    }

    public void setReason_otherReason(String reason_otherReason) {
        this.reason_otherReason = reason_otherReason;
    }

    public String getGuide_content() {
        return guide_content;
    }

    public void setGuide_content(String guide_content) {
        this.guide_content = guide_content;
    }

    public String getGuide_content_one() {
        return guide_content_one;
    }

    public void setGuide_content_one(String guide_content_one) {
        this.guide_content_one = guide_content_one;
    }

    public String getGuide_content_two() {
        return guide_content_two;
    }

    public void setGuide_content_two(String guide_content_two) {
        this.guide_content_two = guide_content_two;
    }

    public String getGuide_content_three() {
        return guide_content_three;
    }

    public void setGuide_content_three(String guide_content_three) {
        this.guide_content_three = guide_content_three;
    }

    public String getGuide_content_four() {
        return guide_content_four;
    }

    public void setGuide_content_four(String guide_content_four) {
        this.guide_content_four = guide_content_four;
    }

    public String getGuide_content_five() {
        return guide_content_five;
    }

    public void setGuide_content_five(String guide_content_five) {
        this.guide_content_five = guide_content_five;
    }

    public String getGuide_content_six() {
        return guide_content_six;
    }

    public void setGuide_content_six(String guide_content_six) {
        this.guide_content_six = guide_content_six;
    }

    public String getGuide_content_seven() {
        return guide_content_seven;
    }

    public void setGuide_content_seven(String guide_content_seven) {
        this.guide_content_seven = guide_content_seven;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public String getPatient_feedback_date() {
        return patient_feedback_date;
    }

    public void setPatient_feedback_date(String patient_feedback_date) {
        this.patient_feedback_date = patient_feedback_date;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod_one() {
        return method_one;
    }

    public void setMethod_one(String method_one) {
        this.method_one = method_one;
    }

    public String getMethod_two() {
        return method_two;
    }

    public void setMethod_two(String method_two) {
        this.method_two = method_two;
    }

    public String getMethod_three() {
        return method_three;
    }

    public void setMethod_three(String method_three) {
        this.method_three = method_three;
    }

    public String getMethod_four() {
        return method_four;
    }

    public void setMethod_four(String method_four) {
        this.method_four = method_four;
    }

    public String getMethod_five() {
        return method_five;
    }

    public void setMethod_five(String method_five) {
        this.method_five = method_five;
    }

    public String getMethod_six() {
        return method_six;
    }

    public void setMethod_six(String method_six) {
        this.method_six = method_six;
    }

    public String getMethod_seven() {
        return method_seven;
    }

    public void setMethod_seven(String method_seven) {
        this.method_seven = method_seven;
    }

    public String getMethod_eight() {
        return method_eight;
    }

    public void setMethod_eight(String method_eight) {
        this.method_eight = method_eight;
    }

    public String getMethod_nine() {
        return method_nine;
    }

    public void setMethod_nine(String method_nine) {
        this.method_nine = method_nine;
    }

    public int getNext_follow_date() {
        return next_follow_date;
    }

    public void setNext_follow_date(int next_follow_date) {
        this.next_follow_date = next_follow_date;
    }

    public int getNext_follow_method() {
        return next_follow_method;
    }

    public void setNext_follow_method(int next_follow_method) {
        this.next_follow_method = next_follow_method;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public String getOther_reason() {
        return other_reason;
    }

    public void setOther_reason(String other_reason) {
        this.other_reason = other_reason;
    }

    public int getMeddle_status() {
        return meddle_status;
    }

    public void setMeddle_status(int meddle_status) {
        this.meddle_status = meddle_status;
    }

    public boolean isCreatNewFollowFlag() {
        return creatNewFollowFlag;
    }

    /**
     * Only stores the flag; nothing in this class reads it to create a DietGuideFollow, so any
     * effect depends on code that checks isCreatNewFollowFlag.
     */
    public void setCreatNewFollowFlag(boolean creatNewFollowFlag) {
        this.creatNewFollowFlag = creatNewFollowFlag;
    }

    public ArrayList<DietGuideFollow> getFollowList() {
        return followList;
    }

    /**
     * Replaces the reference without copying; passing null makes getFollowList return null.
     */
    public void setFollowList(ArrayList<DietGuideFollow> followList) {
        this.followList = followList;
    }

    public int getFeedback_interval() {
        return feedback_interval;
    }

    public void setFeedback_interval(int feedback_interval) {
        this.feedback_interval = feedback_interval;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field in declaration order, wrapping String fields in
        // single quotes, so a null reason prints as reason='null'. followList prints through
        // ArrayList's own toString, which calls DietGuideFollow.toString for each element, e.g.
        // followList=[DietGuideFollow{id=1, ...}], or followList=null when no list is set.
        return "DietGuide{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", create_date='" + create_date + '\'' +
                ", reason='" + reason + '\'' +
                ", reason_one='" + reason_one + '\'' +
                ", reason_two='" + reason_two + '\'' +
                ", reason_three='" + reason_three + '\'' +
                ", reason_four='" + reason_four + '\'' +
                ", reason_five='" + reason_five + '\'' +
                ", reason_otherReason='" + reason_otherReason + '\'' +
                ", guide_content='" + guide_content + '\'' +
                ", guide_content_one='" + guide_content_one + '\'' +
                ", guide_content_two='" + guide_content_two + '\'' +
                ", guide_content_three='" + guide_content_three + '\'' +
                ", guide_content_four='" + guide_content_four + '\'' +
                ", guide_content_five='" + guide_content_five + '\'' +
                ", guide_content_six='" + guide_content_six + '\'' +
                ", guide_content_seven='" + guide_content_seven + '\'' +
                ", advise='" + advise + '\'' +
                ", patient_feedback_date='" + patient_feedback_date + '\'' +
                ", method='" + method + '\'' +
                ", method_one='" + method_one + '\'' +
                ", method_two='" + method_two + '\'' +
                ", method_three='" + method_three + '\'' +
                ", method_four='" + method_four + '\'' +
                ", method_five='" + method_five + '\'' +
                ", method_six='" + method_six + '\'' +
                ", method_seven='" + method_seven + '\'' +
                ", method_eight='" + method_eight + '\'' +
                ", method_nine='" + method_nine + '\'' +
                ", next_follow_date=" + next_follow_date +
                ", next_follow_method=" + next_follow_method +
                ", effect=" + effect +
                ", other_reason='" + other_reason + '\'' +
                ", meddle_status=" + meddle_status +
                ", creatNewFollowFlag=" + creatNewFollowFlag +
                ", followList=" + followList +
                ", feedback_interval=" + feedback_interval +
                '}';
    }
}
