/*
 * Holds one smoking-cessation intervention record for a patient as plain mutable fields, each with
 * a getter and setter, plus a full-argument constructor and a toString. Data arrives either
 * through the setters or all at once through the constructor, and none of it is validated, derived
 * or cross-linked. The general reason string and the ten reason_* strings sit side by side, with
 * none built from the others. Follow-up visits are carried in followList, whose accessors pass the
 * list reference straight through, and toString prints them nested via each QuitsmokingFollow's
 * toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class QuitSmoking {
    /**
     * Public, as are create_date, patient_feedback_date and feedback_interval, so these four can
     * be changed directly as well as through their setters. Both routes touch the same field.
     */
    public int id;
    protected int patient_id;//患者id
    protected int doctor_id;//帮助戒烟的医生id
    /**
     * Date values are raw strings with no parsing or format check here. Any ordering or comparison
     * relies on the text the caller supplies.
     */
    public String create_date;//创建时间
    public String patient_feedback_date;//患者反馈时间
    /**
     * Stored independently of the reason_* fields below: setting it neither fills nor clears them,
     * and toString lists every one separately.
     */
    protected String reason;//戒烟原因
    protected String reason_blood_pressure;
    protected String reason_diabetes;
    protected String reason_cardiopathy;
    protected String reason_cardiovascular;
    protected String reason_lungCancer;
    protected String reason_asthma;
    protected String reason_chronic_obstructive_emphysema;
    protected String reason_respiratory_tract_infection;
    /**
     * reason_otherReason and reason_other are two distinct fields with similar names. Each has its
     * own accessors and constructor slot, so a value put in one is never seen through the other.
     */
    protected String reason_otherReason;
    protected String reason_other;
    protected  String advise;//建议
    /**
     * Int flags such as is_smoking and qs_will accept any value unchanged. They read as 0 on an
     * instance made by the no-arg constructor.
     */
    protected int is_smoking;//是否吸烟
    protected int qs_will;//戒烟意愿
    protected  String qs_start_date;//戒烟开始日期
    protected  String first_goal;//第一阶段目标
    protected  String method;//戒烟方式
    /**
     * An int, not a date string like qs_start_date. Nothing here converts it, so what the number
     * measures is defined by its callers.
     */
    protected int next_follow_date;//下次复查时间
    protected int next_follow_method;//复查方式
    /**
     * Declared before meddle_status here, the reverse of QuitObesity, and the constructor follows
     * this order. Code that builds both records positionally must therefore swap these two
     * arguments between them.
     */
    protected int effect;//治疗效果
    protected int meddle_status;//干预状态
    /**
     * Shared by reference: setFollowList, getFollowList and the full constructor neither copy nor
     * wrap the list. Adding to the returned list changes this record's contents and its toString
     * output.
     */
    protected ArrayList<QuitsmokingFollow> followList;
    protected boolean creatNewFollowFlag;
    /**
     * A public int that is 0 on a no-arg instance; nothing in this class uses it to compute a date
     * or interval.
     */
    public int feedback_interval;


    /**
     * Leaves all fields at their Java defaults: 0 for ints, false for creatNewFollowFlag, and null
     * for strings and followList. getFollowList therefore returns null until a list is set.
     */
    public QuitSmoking() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, with Strings in single quotes and null
        // shown as 'null'. An empty record gives "QuitSmoking{id=0, patient_id=0, doctor_id=0,
        // create_date='null', ...". followList prints via ArrayList.toString, which calls each
        // follow-up's toString inside square brackets.
        return "QuitSmoking{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", create_date='" + create_date + '\'' +
                ", patient_feedback_date='" + patient_feedback_date + '\'' +
                ", reason='" + reason + '\'' +
                ", reason_blood_pressure='" + reason_blood_pressure + '\'' +
                ", reason_diabetes='" + reason_diabetes + '\'' +
                ", reason_cardiopathy='" + reason_cardiopathy + '\'' +
                ", reason_cardiovascular='" + reason_cardiovascular + '\'' +
                ", reason_lungCancer='" + reason_lungCancer + '\'' +
                ", reason_asthma='" + reason_asthma + '\'' +
                ", reason_chronic_obstructive_emphysema='" + reason_chronic_obstructive_emphysema + '\'' +
                ", reason_respiratory_tract_infection='" + reason_respiratory_tract_infection + '\'' +
                ", reason_otherReason='" + reason_otherReason + '\'' +
                ", reason_other='" + reason_other + '\'' +
                ", advise='" + advise + '\'' +
                ", is_smoking=" + is_smoking +
                ", qs_will=" + qs_will +
                ", qs_start_date='" + qs_start_date + '\'' +
                ", first_goal='" + first_goal + '\'' +
                ", method='" + method + '\'' +
                ", next_follow_date=" + next_follow_date +
                ", next_follow_method=" + next_follow_method +
                ", effect=" + effect +
                ", meddle_status=" + meddle_status +
                ", followList=" + followList +
                ", creatNewFollowFlag=" + creatNewFollowFlag +
                ", feedback_interval=" + feedback_interval +
                '}';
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

    public String getPatient_feedback_date() {
        return patient_feedback_date;
    }

    public void setPatient_feedback_date(String patient_feedback_date) {
        this.patient_feedback_date = patient_feedback_date;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason_blood_pressure() {
        return reason_blood_pressure;
    }

    public void setReason_blood_pressure(String reason_blood_pressure) {
        this.reason_blood_pressure = reason_blood_pressure;
    }

    public String getReason_diabetes() {
        return reason_diabetes;
    }

    public void setReason_diabetes(String reason_diabetes) {
        this.reason_diabetes = reason_diabetes;
    }

    public String getReason_cardiopathy() {
        return reason_cardiopathy;
    }

    public void setReason_cardiopathy(String reason_cardiopathy) {
        this.reason_cardiopathy = reason_cardiopathy;
    }

    public String getReason_cardiovascular() {
        return reason_cardiovascular;
    }

    public void setReason_cardiovascular(String reason_cardiovascular) {
        this.reason_cardiovascular = reason_cardiovascular;
    }

    public String getReason_lungCancer() {
        return reason_lungCancer;
    }

    public void setReason_lungCancer(String reason_lungCancer) {
        this.reason_lungCancer = reason_lungCancer;
    }

    public String getReason_asthma() {
        return reason_asthma;
    }

    public void setReason_asthma(String reason_asthma) {
        this.reason_asthma = reason_asthma;
    }

    public String getReason_chronic_obstructive_emphysema() {
        return reason_chronic_obstructive_emphysema;
    }

    public void setReason_chronic_obstructive_emphysema(String reason_chronic_obstructive_emphysema) {
        this.reason_chronic_obstructive_emphysema = reason_chronic_obstructive_emphysema;
    }

    public String getReason_respiratory_tract_infection() {
        return reason_respiratory_tract_infection;
    }

    public void setReason_respiratory_tract_infection(String reason_respiratory_tract_infection) {
        this.reason_respiratory_tract_infection = reason_respiratory_tract_infection;
    }

    public String getReason_otherReason() {
        return reason_otherReason;
    }

    public void setReason_otherReason(String reason_otherReason) {
        this.reason_otherReason = reason_otherReason;
    }

    public String getReason_other() {
        return reason_other;
    }

    public void setReason_other(String reason_other) {
        this.reason_other = reason_other;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public int getIs_smoking() {
        return is_smoking;
    }

    public void setIs_smoking(int is_smoking) {
        this.is_smoking = is_smoking;
    }

    public int getQs_will() {
        return qs_will;
    }

    public void setQs_will(int qs_will) {
        this.qs_will = qs_will;
    }

    public String getQs_start_date() {
        return qs_start_date;
    }

    public void setQs_start_date(String qs_start_date) {
        this.qs_start_date = qs_start_date;
    }

    public String getFirst_goal() {
        return first_goal;
    }

    public void setFirst_goal(String first_goal) {
        this.first_goal = first_goal;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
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

    public int getMeddle_status() {
        return meddle_status;
    }

    public void setMeddle_status(int meddle_status) {
        this.meddle_status = meddle_status;
    }

    /**
     * Returns the stored list itself, or null when none was set, so a caller that changes it
     * changes this record.
     */
    public ArrayList<QuitsmokingFollow> getFollowList() {
        return followList;
    }

    /**
     * Keeps the given reference as is, null included, and replaces any earlier list without
     * merging.
     */
    public void setFollowList(ArrayList<QuitsmokingFollow> followList) {
        this.followList = followList;
    }

    public boolean isCreatNewFollowFlag() {
        return creatNewFollowFlag;
    }

    public void setCreatNewFollowFlag(boolean creatNewFollowFlag) {
        this.creatNewFollowFlag = creatNewFollowFlag;
    }

    public int getFeedback_interval() {
        return feedback_interval;
    }

    public void setFeedback_interval(int feedback_interval) {
        this.feedback_interval = feedback_interval;
    }

    /**
     * Takes twenty-nine arguments and assigns them in declaration order. From create_date through
     * advise there are fourteen String parameters in a row, followed by runs of ints from
     * is_smoking onward, so a swapped pair still compiles and lands in the wrong fields.
     */
    public QuitSmoking(int id, int patient_id, int doctor_id, String create_date, String patient_feedback_date, String reason, String reason_blood_pressure, String reason_diabetes, String reason_cardiopathy, String reason_cardiovascular, String reason_lungCancer, String reason_asthma, String reason_chronic_obstructive_emphysema, String reason_respiratory_tract_infection, String reason_otherReason, String reason_other, String advise, int is_smoking, int qs_will, String qs_start_date, String first_goal, String method, int next_follow_date, int next_follow_method, int effect, int meddle_status, ArrayList<QuitsmokingFollow> followList, boolean creatNewFollowFlag, int feedback_interval) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.create_date = create_date;
        this.patient_feedback_date = patient_feedback_date;
        this.reason = reason;
        this.reason_blood_pressure = reason_blood_pressure;
        this.reason_diabetes = reason_diabetes;
        this.reason_cardiopathy = reason_cardiopathy;
        this.reason_cardiovascular = reason_cardiovascular;
        this.reason_lungCancer = reason_lungCancer;
        this.reason_asthma = reason_asthma;
        this.reason_chronic_obstructive_emphysema = reason_chronic_obstructive_emphysema;
        this.reason_respiratory_tract_infection = reason_respiratory_tract_infection;
        this.reason_otherReason = reason_otherReason;
        this.reason_other = reason_other;
        this.advise = advise;
        this.is_smoking = is_smoking;
        this.qs_will = qs_will;
        this.qs_start_date = qs_start_date;
        this.first_goal = first_goal;
        this.method = method;
        this.next_follow_date = next_follow_date;
        this.next_follow_method = next_follow_method;
        this.effect = effect;
        this.meddle_status = meddle_status;
        this.followList = followList;
        this.creatNewFollowFlag = creatNewFollowFlag;
        this.feedback_interval = feedback_interval;
    }
}
