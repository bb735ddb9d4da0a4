/*
 * Holds one entry of the list kept by QuitDrinking: its own id, the patient and doctor ids,
 * qd_table_id, three is_ ints, two strings and a date string. Like its parent, it is a mutable
 * bean built either empty or through a positional constructor that copies all ten arguments into
 * the same-named fields. toString renders every field and is what QuitDrinking.toString shows for
 * each list entry.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class QuitDrinkingFollow {
    /**
     * All ints start at 0 and all strings at null.
     */
    public QuitDrinkingFollow() {
    }

    /**
     * The first seven parameters are all ints except failure_reason, so swapped arguments compile
     * unnoticed. qd_table_id is stored as given and is not checked against any QuitDrinking id.
     */
    public QuitDrinkingFollow(int id, int patient_id, int doctor_id, int qd_table_id, int is_goal_achieved, String failure_reason, int is_abandoned, String next_goal, int is_meddle_finished, String follow_date) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.qd_table_id = qd_table_id;
        this.is_goal_achieved = is_goal_achieved;
        this.failure_reason = failure_reason;
        this.is_abandoned = is_abandoned;
        this.next_goal = next_goal;
        this.is_meddle_finished = is_meddle_finished;
        this.follow_date = follow_date;
    }

    protected int id;
    protected int patient_id;
    protected int doctor_id;
    protected int qd_table_id;
    /**
     * The is_ fields are ints rather than booleans, so any value, not just 0 or 1, is stored and
     * returned unchanged.
     */
    protected int is_goal_achieved;
    protected String failure_reason;
    protected int is_abandoned;
    protected String next_goal;
    protected int is_meddle_finished;
    /**
     * follow_date is free text with no format check.
     */
    protected String follow_date;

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

    public int getQd_table_id() {
        return qd_table_id;
    }

    public void setQd_table_id(int qd_table_id) {
        this.qd_table_id = qd_table_id;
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

    /**
     * Quotes only the string fields; an unset failure_reason prints as failure_reason='null'.
     */
    @Override
    public String toString() {
        return "QuitDrinkingFollow{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", qd_table_id=" + qd_table_id +
                ", is_goal_achieved=" + is_goal_achieved +
                ", failure_reason='" + failure_reason + '\'' +
                ", is_abandoned=" + is_abandoned +
                ", next_goal='" + next_goal + '\'' +
                ", is_meddle_finished=" + is_meddle_finished +
                ", follow_date='" + follow_date + '\'' +
                '}';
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
