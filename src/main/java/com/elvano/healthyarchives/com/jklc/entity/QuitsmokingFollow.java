/*
 * Holds one follow-up visit of a smoking-cessation intervention as plain mutable fields, with
 * getters and setters, a full constructor and a toString. QuitSmoking keeps a list of these in
 * followList and prints each one through this toString. Nothing is validated or derived: ints
 * start at 0 and strings at null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class QuitsmokingFollow {
    protected int id;
    protected int patient_id;
    protected int doctor_id;
    /**
     * A plain int with no check against any QuitSmoking record; keeping it matched to a record's
     * id is left to the code that sets it.
     */
    protected int qs_table_id;
    /**
     * This int flag, like is_abandoned and is_meddle_finished, takes any value unchanged and is
     * independent of the other two.
     */
    protected int is_goal_achieved;
    /**
     * Free text that is null on a no-arg instance; this class does not tie it to the value of
     * is_goal_achieved.
     */
    protected String failure_reason;
    protected int is_abandoned;
    protected String next_goal;
    protected int is_meddle_finished;
    protected String follow_date;

    public QuitsmokingFollow() {
    }

    /**
     * Seven int and three String parameters, assigned in declaration order. Swapping two ints such
     * as patient_id and doctor_id compiles and stores each value in the other's field.
     */
    public QuitsmokingFollow(int id, int patient_id, int doctor_id, int qs_table_id, int is_goal_achieved, String failure_reason, int is_abandoned, String next_goal, int is_meddle_finished, String follow_date) {
        this.id = id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.qs_table_id = qs_table_id;
        this.is_goal_achieved = is_goal_achieved;
        this.failure_reason = failure_reason;
        this.is_abandoned = is_abandoned;
        this.next_goal = next_goal;
        this.is_meddle_finished = is_meddle_finished;
        this.follow_date = follow_date;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' in quotes, so a new instance gives "QuitsmokingFollow{id=0,
        // ..., failure_reason='null', ...}".
        return "QuitsmokingFollow{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", qs_table_id=" + qs_table_id +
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

    public int getQs_table_id() {
        return qs_table_id;
    }

    public void setQs_table_id(int qs_table_id) {
        this.qs_table_id = qs_table_id;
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
