/*
 * Holds one follow-up visit of a weight-loss intervention as plain mutable fields, with getters
 * and setters, a full constructor and a toString. QuitObesity can keep a list of these, and its
 * own toString prints each one through this class's toString. No field is checked or computed:
 * ints start at 0 and strings at null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class QuitObesityFollow {
    protected int id;
    protected int patient_id;
    protected int doctor_id;
    /**
     * Stored as a plain int that this class never checks against any QuitObesity record. Keeping
     * the link consistent is left to whoever sets it.
     */
    protected int qo_table_id;
    /**
     * Kept as an int flag rather than a boolean, so values other than 0 and 1 are accepted
     * unchanged.
     */
    protected int is_goal_achieved;//是否达成目标
    protected String failure_reason;//未达成目标原因
    protected int is_abandoned;//是否已放弃
    protected String next_goal;//下一阶段目标
    /**
     * An int flag, like is_goal_achieved and is_abandoned. The three are independent, and setting
     * one never changes the others.
     */
    protected int is_meddle_finished;
    protected String follow_date;//随访日期


    public QuitObesityFollow() {
    }

    @Override
    public String toString() {
        // Strings print in single quotes, with a null one shown as 'null'. For example, a new
        // instance gives failure_reason='null' and is_goal_achieved=0.
        return "QuitObesityFollow{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", qo_table_id=" + qo_table_id +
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

    public int getQo_table_id() {
        return qo_table_id;
    }

    public void setQo_table_id(int qo_table_id) {
        this.qo_table_id = qo_table_id;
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

    /**
     * Seven of the ten arguments are ints, so a positional mix-up among id, patient_id, doctor_id,
     * qo_table_id and the flags compiles and stores the values in the wrong fields.
     */
    public QuitObesityFollow(int id, int patient_id, int doctor_id, int qo_table_id, int is_goal_achieved, String failure_reason, int is_abandoned, String next_goal, int is_meddle_finished, String follow_date) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.qo_table_id = qo_table_id;
        this.is_goal_achieved = is_goal_achieved;
        this.failure_reason = failure_reason;
        this.is_abandoned = is_abandoned;
        this.next_goal = next_goal;
        this.is_meddle_finished = is_meddle_finished;
        this.follow_date = follow_date;
    }
}
