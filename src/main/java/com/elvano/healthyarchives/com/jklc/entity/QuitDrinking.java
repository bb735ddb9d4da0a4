/*
 * Models one record with a patient id, doctor id, dates, a set of reason strings, advice, method
 * strings, several int codes and a list of QuitDrinkingFollow entries. It is a mutable bean: build
 * it empty and fill it through setters, or pass all 32 values to the positional constructor.
 * Values are read back through getters or, for four public fields, directly. The follow entries
 * are held in the very list this object is given rather than a copy, so the parent and whoever
 * built the list share one ArrayList. toString prints the parent and then each entry through the
 * entry's own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class QuitDrinking {
    /**
     * Leaves every int at 0, every string and followList at null, and creatNewFollowFlag false.
     * getFollowList returns null until setFollowList is called, so callers iterating it must check
     * for null first.
     */
    public QuitDrinking() {
    }

    /**
     * Assigns each argument to the field of the same name, one to one, in declaration order. Many
     * neighbouring parameters share a type (long runs of String and of int), so passing two of
     * them in swapped order compiles and silently stores values in the wrong fields; match the
     * parameter list by name when calling. followList is kept as the same reference the caller
     * passes, not a copy.
     */
    public QuitDrinking(int id, int patient_id, int doctor_id, String create_date, String patient_feedback_date, String reason, String reason_gao_xue_ya, String reason_tang_niao_bing, String reason_gao_xue_zhi, String reason_fei_pang, String reason_ying_yang_bu_liang, String reason_gan_bing, String reason_shuai_dao, String reason_gu_zhi_shu_song, String reason_otherReason, String advise, int qd_will, String qd_start_date, String first_goal, String method, String method_one, String method_two, String method_three, String method_four, int next_follow_date, int next_follow_method, int effect, String other_reason, int meddle_status, boolean creatNewFollowFlag, ArrayList<QuitDrinkingFollow> followList, int feedback_interval) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.create_date = create_date;
        this.patient_feedback_date = patient_feedback_date;
        this.reason = reason;
        this.reason_gao_xue_ya = reason_gao_xue_ya;
        this.reason_tang_niao_bing = reason_tang_niao_bing;
        this.reason_gao_xue_zhi = reason_gao_xue_zhi;
        this.reason_fei_pang = reason_fei_pang;
        this.reason_ying_yang_bu_liang = reason_ying_yang_bu_liang;
        this.reason_gan_bing = reason_gan_bing;
        this.reason_shuai_dao = reason_shuai_dao;
        this.reason_gu_zhi_shu_song = reason_gu_zhi_shu_song;
        this.reason_otherReason = reason_otherReason;
        this.advise = advise;
        this.qd_will = qd_will;
        this.qd_start_date = qd_start_date;
        this.first_goal = first_goal;
        this.method = method;
        this.method_one = method_one;
        this.method_two = method_two;
        this.method_three = method_three;
        this.method_four = method_four;
        this.next_follow_date = next_follow_date;
        this.next_follow_method = next_follow_method;
        this.effect = effect;
        this.other_reason = other_reason;
        this.meddle_status = meddle_status;
        this.creatNewFollowFlag = creatNewFollowFlag;
        this.followList = followList;
        this.feedback_interval = feedback_interval;
    }

    /**
     * Lists every field in declaration order; strings are quoted, while ints and the flag are not.
     * followList is rendered by ArrayList.toString, which wraps the entries in brackets and prints
     * each QuitDrinkingFollow's own text, for example followList=[QuitDrinkingFollow{id=1, ...}].
     * An empty list prints followList=[] and a null one prints followList=null.
     */
    @Override
    public String toString() {
        return "QuitDrinking{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", create_date='" + create_date + '\'' +
                ", patient_feedback_date='" + patient_feedback_date + '\'' +
                ", reason='" + reason + '\'' +
                ", reason_gao_xue_ya='" + reason_gao_xue_ya + '\'' +
                ", reason_tang_niao_bing='" + reason_tang_niao_bing + '\'' +
                ", reason_gao_xue_zhi='" + reason_gao_xue_zhi + '\'' +
                ", reason_fei_pang='" + reason_fei_pang + '\'' +
                ", reason_ying_yang_bu_liang='" + reason_ying_yang_bu_liang + '\'' +
                ", reason_gan_bing='" + reason_gan_bing + '\'' +
                ", reason_shuai_dao='" + reason_shuai_dao + '\'' +
                ", reason_gu_zhi_shu_song='" + reason_gu_zhi_shu_song + '\'' +
                ", reason_otherReason='" + reason_otherReason + '\'' +
                ", advise='" + advise + '\'' +
                ", qd_will=" + qd_will +
                ", qd_start_date='" + qd_start_date + '\'' +
                ", first_goal='" + first_goal + '\'' +
                ", method='" + method + '\'' +
                ", method_one='" + method_one + '\'' +
                ", method_two='" + method_two + '\'' +
                ", method_three='" + method_three + '\'' +
                ", method_four='" + method_four + '\'' +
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

    /**
     * id is public, as are create_date, patient_feedback_date and feedback_interval below, so
     * other code may assign them directly. The setters add no logic, so either path leaves the
     * object in the same state.
     */
    public int id;
    protected int patient_id;
    protected int doctor_id;
    /**
     * Dates are held as strings and never parsed or compared here, so ordering create_date against
     * patient_feedback_date is up to the caller.
     */
    public String create_date;
    public String patient_feedback_date;
    /**
     * reason and the nine reason_ fields that follow are independent strings; nothing combines
     * them or requires any of them to be set.
     */
    protected String reason;
    protected String reason_gao_xue_ya;
    protected String reason_tang_niao_bing;
    protected String reason_gao_xue_zhi;
    protected String reason_fei_pang;
    protected String reason_ying_yang_bu_liang;
    protected String reason_gan_bing;
    protected String reason_shuai_dao;
    protected String reason_gu_zhi_shu_song;
    protected String reason_otherReason;
    protected String advise;
    /**
     * qd_will is an int code. Any int is accepted, and 0 is also the value of an unset field.
     */
    protected int qd_will;
    protected String qd_start_date;
    protected String first_goal;

    /**
     * method and method_one through method_four are five separate strings; no code here keeps them
     * consistent with each other.
     */
    protected String method;
    protected String method_one;
    protected String method_two;
    protected String method_three;
    protected String method_four;

    /**
     * Unlike the String date fields, next_follow_date is an int, as are next_follow_method, effect
     * and meddle_status. None of them has its range checked.
     */
    protected int next_follow_date;
    protected int next_follow_method;
    protected int effect;
    protected String other_reason;
    protected int meddle_status;

    /**
     * This is the only private field. Because it is a boolean, its getter uses the is-prefix,
     * isCreatNewFollowFlag, rather than get.
     */
    private boolean creatNewFollowFlag;

    /**
     * Entries are not linked back to this object by reference. Each QuitDrinkingFollow carries its
     * own int ids, and nothing here checks that they match this record's id, patient_id or
     * doctor_id.
     */
    protected ArrayList<QuitDrinkingFollow> followList;
    /**
     * feedback_interval is a plain int with no unit or range enforced in this class.
     */
    public int feedback_interval;

    public int getId() {
        return id;
    }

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

    public String getReason_gao_xue_ya() {
        return reason_gao_xue_ya;
    }

    public void setReason_gao_xue_ya(String reason_gao_xue_ya) {
        this.reason_gao_xue_ya = reason_gao_xue_ya;
    }

    public String getReason_tang_niao_bing() {
        return reason_tang_niao_bing;
    }

    public void setReason_tang_niao_bing(String reason_tang_niao_bing) {
        this.reason_tang_niao_bing = reason_tang_niao_bing;
    }

    public String getReason_gao_xue_zhi() {
        return reason_gao_xue_zhi;
    }

    public void setReason_gao_xue_zhi(String reason_gao_xue_zhi) {
        this.reason_gao_xue_zhi = reason_gao_xue_zhi;
    }

    public String getReason_fei_pang() {
        return reason_fei_pang;
    }

    public void setReason_fei_pang(String reason_fei_pang) {
        this.reason_fei_pang = reason_fei_pang;
    }

    public String getReason_ying_yang_bu_liang() {
        return reason_ying_yang_bu_liang;
    }

    public void setReason_ying_yang_bu_liang(String reason_ying_yang_bu_liang) {
        this.reason_ying_yang_bu_liang = reason_ying_yang_bu_liang;
    }

    public String getReason_gan_bing() {
        return reason_gan_bing;
    }

    public void setReason_gan_bing(String reason_gan_bing) {
        this.reason_gan_bing = reason_gan_bing;
    }

    public String getReason_shuai_dao() {
        return reason_shuai_dao;
    }

    public void setReason_shuai_dao(String reason_shuai_dao) {
        this.reason_shuai_dao = reason_shuai_dao;
    }

    public String getReason_gu_zhi_shu_song() {
        return reason_gu_zhi_shu_song;
    }

    public void setReason_gu_zhi_shu_song(String reason_gu_zhi_shu_song) {
        this.reason_gu_zhi_shu_song = reason_gu_zhi_shu_song;
    }

    public String getReason_otherReason() {
        return reason_otherReason;
    }

    public void setReason_otherReason(String reason_otherReason) {
        this.reason_otherReason = reason_otherReason;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public int getQd_will() {
        return qd_will;
    }

    public void setQd_will(int qd_will) {
        this.qd_will = qd_will;
    }

    public String getQd_start_date() {
        return qd_start_date;
    }

    public void setQd_start_date(String qd_start_date) {
        this.qd_start_date = qd_start_date;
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

    public void setCreatNewFollowFlag(boolean creatNewFollowFlag) {
        this.creatNewFollowFlag = creatNewFollowFlag;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's followList.
     */
    public ArrayList<QuitDrinkingFollow> getFollowList() {
        return followList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here. Passing null makes getFollowList return null.
     */
    public void setFollowList(ArrayList<QuitDrinkingFollow> followList) {
        this.followList = followList;
    }

    public int getFeedback_interval() {
        return feedback_interval;
    }

    public void setFeedback_interval(int feedback_interval) {
        this.feedback_interval = feedback_interval;
    }

}
