/*
 * Holds one drug line that points to a master record through master_id. It carries dose,
 * frequency, route, course and dates, product and manufacturer data, update bookkeeping, a
 * diagnosis text, and two markers, isToDelete and add_type. It is a plain mutable holder: callers
 * fill it through the 18-argument constructor or the setters and read it back through getters.
 * Nothing in it validates or derives values. Being Serializable, it can go through Java
 * serialization with all its fields, since none is transient.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;

public class ReformDetail implements Serializable {

    /**
     * add_type has no constructor parameter, so it reads 0 unless setAdd_type is called after
     * construction.
     */
    public int getAdd_type() {
        return add_type;
    }

    public void setAdd_type(int add_type) {
        this.add_type = add_type;
    }

    @Override
    public String toString() {
        // Lists all twenty fields and wraps string values in single quotes. A null string prints
        // as 'null' in quotes, so in this output a null cannot be told apart from the text null.
        return "ReformDetail{" +
                "master_id=" + master_id +
                ", drug_source_type=" + drug_source_type +
                ", drug_name='" + drug_name + '\'' +
                ", drug_spec='" + drug_spec + '\'' +
                ", freq='" + freq + '\'' +
                ", drug_dose=" + drug_dose +
                ", dose_unit='" + dose_unit + '\'' +
                ", administration='" + administration + '\'' +
                ", course='" + course + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", product_name='" + product_name + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", update_time='" + update_time + '\'' +
                ", update_user='" + update_user + '\'' +
                ", drug_code='" + drug_code + '\'' +
                ", id=" + id +
                ", diagnosis='" + diagnosis + '\'' +
                ", isToDelete='" + isToDelete + '\'' +
                ", add_type=" + add_type +
                '}';
    }

    /**
     * isToDelete is a String rather than a boolean and is left out of the full constructor, so it
     * stays null until setIsToDelete is called.
     */
    public String getIsToDelete() {
        return isToDelete;
    }

    public void setIsToDelete(String isToDelete) {
        this.isToDelete = isToDelete;
    }

    /**
     * add_type is private while every other field is protected, so subclasses can reach it only
     * through its getter and setter.
     */
    private int add_type;
    protected String isToDelete;
    protected int master_id;
    protected int drug_source_type;
    protected String drug_name;
    protected String drug_spec;
    protected String freq;
    /**
     * The dose amount is a double and its unit a separate string; nothing here checks that they
     * agree or converts between units.
     */
    protected double drug_dose;
    protected String dose_unit;
    protected String administration;
    protected String course;
    /**
     * start_date, end_date and update_time are plain strings, so their format is whatever the
     * caller supplies, and nothing enforces that start comes before end.
     */
    protected String start_date;
    protected String end_date;
    protected String product_name;
    protected String manufacturer;
    protected String update_time;
    protected String update_user;
    protected String drug_code;
    protected int id;
    protected String diagnosis;

    /**
     * Leaves every int at 0, drug_dose at 0.0 and every String at null until setters are called.
     */
    public ReformDetail() {
    }

    public int getMaster_id() {
        return this.master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public int getDrug_source_type() {
        return this.drug_source_type;
    }

    public void setDrug_source_type(int drug_source_type) {
        this.drug_source_type = drug_source_type;
    }

    public String getDrug_name() {
        return this.drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getDrug_spec() {
        return this.drug_spec;
    }

    public void setDrug_spec(String drug_spec) {
        this.drug_spec = drug_spec;
    }

    public String getFreq() {
        return this.freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public double getDrug_dose() {
        return this.drug_dose;
    }

    public void setDrug_dose(double drug_dose) {
        this.drug_dose = drug_dose;
    }

    public String getDose_unit() {
        return this.dose_unit;
    }

    public void setDose_unit(String dose_unit) {
        this.dose_unit = dose_unit;
    }

    public String getAdministration() {
        return this.administration;
    }

    public void setAdministration(String administration) {
        this.administration = administration;
    }

    public String getCourse() {
        return this.course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getStart_date() {
        return this.start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return this.end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_user() {
        return this.update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public String getDrug_code() {
        return this.drug_code;
    }

    public void setDrug_code(String drug_code) {
        this.drug_code = drug_code;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDiagnosis() {
        return this.diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * Sets eighteen fields in parameter order; add_type and isToDelete are not among them and keep
     * their defaults of 0 and null. Many neighbouring parameters share the String type, so
     * swapping two arguments still compiles, and callers have to follow this order exactly.
     */
    public ReformDetail(int master_id, int drug_source_type, String drug_name, String drug_spec, String freq, double drug_dose, String dose_unit, String administration, String course, String start_date, String end_date, String product_name, String manufacturer, String update_time, String update_user, String drug_code, int id, String diagnosis) {
        this.master_id = master_id;
        this.drug_source_type = drug_source_type;
        this.drug_name = drug_name;
        this.drug_spec = drug_spec;
        this.freq = freq;
        this.drug_dose = drug_dose;
        this.dose_unit = dose_unit;
        this.administration = administration;
        this.course = course;
        this.start_date = start_date;
        this.end_date = end_date;
        this.product_name = product_name;
        this.manufacturer = manufacturer;
        this.update_time = update_time;
        this.update_user = update_user;
        this.drug_code = drug_code;
        this.id = id;
        this.diagnosis = diagnosis;

    }
}
