/*
 * Holds one follow-up entry of a diet-guidance intervention: ids, int outcome values, free-text
 * reason and next goal, and the follow-up date as a String. It carries no logic. An entry is tied
 * to a guide only by the dg_table_id number, not by an object reference, so matching it to a
 * DietGuide means comparing that number with the guide's id. DietGuide's toString prints each
 * listed entry through the toString here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class DietGuideFollow {
    /**
     * Leaves all int fields at 0 and failure_reason, next_goal and follow_date null until setters
     * run.
     */
    public DietGuideFollow() {
    }

    /**
     * Copies each of the ten arguments into the field of the same name. is_goal_achieved,
     * is_abandoned and is_meddle_finished are not checked or limited to 0 and 1, so any int is
     * kept.
     */
    public DietGuideFollow(int id, int patient_id, int doctor_id, int dg_table_id, int is_goal_achieved, String failure_reason, int is_abandoned, String next_goal, int is_meddle_finished, String follow_date) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.dg_table_id = dg_table_id;
        this.is_goal_achieved = is_goal_achieved;
        this.failure_reason = failure_reason;
        this.is_abandoned = is_abandoned;
        this.next_goal = next_goal;
        this.is_meddle_finished = is_meddle_finished;
        this.follow_date = follow_date;
    }

    protected int id;//表id
    protected int patient_id;//患者id
    protected int doctor_id;//随访医生id
    protected int dg_table_id;//对应饮食指导表id
    protected int is_goal_achieved;//是否达到目标
    protected String failure_reason;//未达成目标原因
    protected int is_abandoned;//是否放弃
    protected String next_goal;//下次目标
    protected int is_meddle_finished;//干预是否已完成
    protected String follow_date;//随访日期

    @Override
    public String toString() {
        // Single-quotes only the String fields, so a null failure_reason shows as
        // failure_reason='null', while int fields show bare numbers, e.g. is_abandoned=0.
        return "DietGuideFollow{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", dg_table_id=" + dg_table_id +
                ", is_goal_achieved=" + is_goal_achieved +
                ", failure_reason='" + failure_reason + '\'' +
                ", is_abandoned=" + is_abandoned +
                ", next_goal='" + next_goal + '\'' +
                ", is_meddle_finished=" + is_meddle_finished +
                ", follow_date='" + follow_date + '\'' +
                '}';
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

    public int getDg_table_id() {
        return dg_table_id;
    }

    public void setDg_table_id(int dg_table_id) {
        this.dg_table_id = dg_table_id;
    }

    public int getIs_goal_achieved() {
        return is_goal_achieved;
    }

    public void setIs_goal_achieved(int is_goal_achieved) {
        this.is_goal_achieved = is_goal_achieved;
    }

    public String getFailure_reason() {
        return failure_reason;
    }

    public void setFailure_reason(String failure_reason) {
        this.failure_reason = failure_reason;
    }

    public int getIs_abandoned() {
        return is_abandoned;
    }

    public void setIs_abandoned(int is_abandoned) {
        this.is_abandoned = is_abandoned;
    }

    public String getNext_goal() {
        return next_goal;
    }

    public void setNext_goal(String next_goal) {
        this.next_goal = next_goal;
    }

    public int getIs_meddle_finished() {
        return is_meddle_finished;
    }

    public void setIs_meddle_finished(int is_meddle_finished) {
        this.is_meddle_finished = is_meddle_finished;
    }

    public String getFollow_date() {
        return follow_date;
    }

    public void setFollow_date(String follow_date) {
        this.follow_date = follow_date;
    }
}
