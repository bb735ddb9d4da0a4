/*
 * Holds one weight-loss intervention record for a patient as plain mutable fields, with getters
 * and setters for most of them, a full-argument constructor and a toString for printing. Values
 * come in either one at a time through the setters or all at once through the constructor. Nothing
 * is validated or derived: every int starts at 0, the boolean at false, and every String and the
 * list at null. Follow-up visits can travel in followList, and toString prints them nested through
 * each QuitObesityFollow's own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class QuitObesity {
    /**
     * Public, like create_date, patient_feedback_date and feedback_interval, so code in any
     * package can read or write it directly. The getter and setter work on the same field, so both
     * routes see the same value.
     */
    public int id;
    protected int patient_id; // 患者id
    protected int doctor_id; // 医生id
    /**
     * Dates are kept as raw strings and nothing in this class parses or checks their format. Any
     * comparison or sorting therefore depends on the exact text chosen by whoever sets them.
     */
    public String create_date; // 创建时间
    protected String weight_change; // 体重变化
    /**
     * Stored as an int, so a BMI such as 23.7 has to be turned into an int before setBmi. A plain
     * (int) cast truncates it to 23.
     */
    protected int bmi; // BMI 测量结果
    protected int waist_circumference; // 腰围
    /**
     * Coded as an int with no range check, so any value, negative ones included, is stored as
     * given. An instance from the no-arg constructor holds 0 here.
     */
    protected int obesity_judge; // 肥胖判断
    protected  String advise;//建议
    protected int lose_weight;//是否需要减重
    protected  String qo_start_date;//减重开始日期
    protected  String first_goal;//第一体重目标
    protected  String method;//减重方式
    /**
     * Held as an int, not as a date string like qo_start_date. No conversion happens in this
     * class, so what the number measures as a time is set by its callers.
     */
    protected int next_follow_date;//下次复查时间
    protected int next_follow_method;//复查方式
    protected int meddle_status;//干预状态
    protected int effect;//治疗效果
    protected  String finish_date;//完成时间
    public String patient_feedback_date;//患者反馈时间
    /**
     * In this class the list is assigned only by the full constructor, which keeps the caller's
     * reference. Later changes to that list are therefore visible here and in toString output.
     */
    protected ArrayList<QuitObesityFollow> followList;
    /**
     * Plain boolean, false until set; this class stores and prints it but never reads it to decide
     * anything.
     */
    protected boolean creatNewFollowFlag;
    public int feedback_interval;

    /**
     * Leaves every field at its Java default, so a record filled by setters afterwards reports 0
     * for ints it never set, false for the flag, and null for strings and followList.
     */
    public QuitObesity() {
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

    public String getWeight_change() {
        return weight_change;
    }

    public void setWeight_change(String weight_change) {
        this.weight_change = weight_change;
    }

    public int getBmi() {
        return bmi;
    }

    public void setBmi(int bmi) {
        this.bmi = bmi;
    }

    public int getWaist_circumference() {
        return waist_circumference;
    }

    public void setWaist_circumference(int waist_circumference) {
        this.waist_circumference = waist_circumference;
    }

    public int getObesity_judge() {
        return obesity_judge;
    }

    public void setObesity_judge(int obesity_judge) {
        this.obesity_judge = obesity_judge;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public int getLose_weight() {
        return lose_weight;
    }

    public void setLose_weight(int lose_weight) {
        this.lose_weight = lose_weight;
    }

    public String getQo_start_date() {
        return qo_start_date;
    }

    public void setQo_start_date(String qo_start_date) {
        this.qo_start_date = qo_start_date;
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

    public int getMeddle_status() {
        return meddle_status;
    }

    public void setMeddle_status(int meddle_status) {
        this.meddle_status = meddle_status;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public String getPatient_feedback_date() {
        return patient_feedback_date;
    }

    public void setPatient_feedback_date(String patient_feedback_date) {
        this.patient_feedback_date = patient_feedback_date;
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

    @Override
    public String toString() {
        // Builds the text by string concatenation, wrapping String fields in single quotes. A null
        // string prints as 'null', so id=3 with no advice gives "QuitObesity{id=3, ...,
        // advise='null', ...}". followList prints through ArrayList.toString, which shows each
        // follow-up's own toString inside square brackets, or followList=null when unset.
        return "QuitObesity{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", create_date='" + create_date + '\'' +
                ", weight_change='" + weight_change + '\'' +
                ", bmi=" + bmi +
                ", waist_circumference=" + waist_circumference +
                ", obesity_judge=" + obesity_judge +
                ", advise='" + advise + '\'' +
                ", lose_weight=" + lose_weight +
                ", qo_start_date='" + qo_start_date + '\'' +
                ", first_goal='" + first_goal + '\'' +
                ", method='" + method + '\'' +
                ", next_follow_date=" + next_follow_date +
                ", next_follow_method=" + next_follow_method +
                ", meddle_status=" + meddle_status +
                ", effect=" + effect +
                ", finish_date='" + finish_date + '\'' +
                ", patient_feedback_date='" + patient_feedback_date + '\'' +
                ", followList=" + followList +
                ", creatNewFollowFlag=" + creatNewFollowFlag +
                ", feedback_interval=" + feedback_interval +
                '}';
    }

    /**
     * Arguments are assigned in the order the fields are declared. Several runs of adjacent ints,
     * such as bmi, waist_circumference and obesity_judge, or next_follow_date through effect, mean
     * a swapped pair still compiles and silently lands in the wrong fields.
     */
    public QuitObesity(int id, int patient_id, int doctor_id, String create_date, String weight_change, int bmi, int waist_circumference, int obesity_judge, String advise, int lose_weight, String qo_start_date, String first_goal, String method, int next_follow_date, int next_follow_method, int meddle_status, int effect, String finish_date, String patient_feedback_date, ArrayList<QuitObesityFollow> followList, boolean creatNewFollowFlag, int feedback_interval) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.create_date = create_date;
        this.weight_change = weight_change;
        this.bmi = bmi;
        this.waist_circumference = waist_circumference;
        this.obesity_judge = obesity_judge;
        this.advise = advise;
        this.lose_weight = lose_weight;
        this.qo_start_date = qo_start_date;
        this.first_goal = first_goal;
        this.method = method;
        this.next_follow_date = next_follow_date;
        this.next_follow_method = next_follow_method;
        this.meddle_status = meddle_status;
        this.effect = effect;
        this.finish_date = finish_date;
        this.patient_feedback_date = patient_feedback_date;
        this.followList = followList;
        this.creatNewFollowFlag = creatNewFollowFlag;
        this.feedback_interval = feedback_interval;
    }
}
