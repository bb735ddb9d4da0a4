/*
 * Carries one drug's usage details as eleven strings: id, name, frequency, usage, dose per unit
 * and units, route, start and end dates, factory and commercial name. Values enter through the
 * eleven-argument constructor or the setters and leave through the getters and toString without
 * any parsing. Implementing Serializable lets instances be written with Java object serialization,
 * and every field is a String, which is itself serializable.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;

public class DrugUseInfo implements Serializable {
    /**
     * Even the id and dose values are Strings, so a dose such as "2.5" is kept exactly as written,
     * and any arithmetic needs it to be parsed first.
     */
    private String drug_id;
    private String drug_name;
    private String drugTakeFrequency;
    private String usage;
    /**
     * Kept apart from dose_units, so an amount of 5 with units of mg is split across two fields
     * and read back separately.
     */
    private String dose_per_unit;
    private String dose_units;
    private String medication_route;
    /**
     * Dates are raw strings; nothing checks their format or that the start date precedes the end
     * date.
     */
    private String take_medicine_strdate;
    private String take_medicine_enddate;

    private String medical_factory;
    private String medical_commercial_name;

    /**
     * Leaves every field null, so toString prints 'null' for each.
     */
    public DrugUseInfo() {
    }

    /**
     * The last parameter, medical_common_name, is stored in medical_commercial_name, so the value
     * passed in that position is what getMedical_commercial_name returns.
     */
    public DrugUseInfo(String drug_id, String drug_name, String drugTakeFrequency, String usage, String dose_per_unit, String dose_units, String medication_route, String take_medicine_strdate, String take_medicine_enddate, String medical_factory, String medical_common_name) {
        this.drug_id = drug_id;
        this.drug_name = drug_name;
        this.drugTakeFrequency = drugTakeFrequency;
        this.usage = usage;
        this.dose_per_unit = dose_per_unit;
        this.dose_units = dose_units;
        this.medication_route = medication_route;
        this.take_medicine_strdate = take_medicine_strdate;
        this.take_medicine_enddate = take_medicine_enddate;
        this.medical_factory = medical_factory;
        this.medical_commercial_name = medical_common_name;
    }

    /**
     * Accessors only read or replace their field; mixed names such as getDrugTakeFrequency and
     * getDose_per_unit follow the field names as they stand.
     */
    public String getMedical_factory() {
        return medical_factory;
    }

    public void setMedical_factory(String medical_factory) {
        this.medical_factory = medical_factory;
    }

    public String getMedical_commercial_name() {
        return medical_commercial_name;
    }

    public void setMedical_commercial_name(String medical_commercial_name) {
        this.medical_commercial_name = medical_commercial_name;
    }

    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getDrugTakeFrequency() {
        return drugTakeFrequency;
    }

    public void setDrugTakeFrequency(String drugTakeFrequency) {
        this.drugTakeFrequency = drugTakeFrequency;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDose_per_unit() {
        return dose_per_unit;
    }

    public void setDose_per_unit(String dose_per_unit) {
        this.dose_per_unit = dose_per_unit;
    }

    public String getDose_units() {
        return dose_units;
    }

    public void setDose_units(String dose_units) {
        this.dose_units = dose_units;
    }

    public String getMedication_route() {
        return medication_route;
    }

    public void setMedication_route(String medication_route) {
        this.medication_route = medication_route;
    }

    public String getTake_medicine_strdate() {
        return take_medicine_strdate;
    }

    public void setTake_medicine_strdate(String take_medicine_strdate) {
        this.take_medicine_strdate = take_medicine_strdate;
    }

    public String getTake_medicine_enddate() {
        return take_medicine_enddate;
    }

    public void setTake_medicine_enddate(String take_medicine_enddate) {
        this.take_medicine_enddate = take_medicine_enddate;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order with every value single-quoted, so nulls show as
        // 'null'.
        return "DrugUseInfo{" +
                "drug_id='" + drug_id + '\'' +
                ", drug_name='" + drug_name + '\'' +
                ", drugTakeFrequency='" + drugTakeFrequency + '\'' +
                ", usage='" + usage + '\'' +
                ", dose_per_unit='" + dose_per_unit + '\'' +
                ", dose_units='" + dose_units + '\'' +
                ", medication_route='" + medication_route + '\'' +
                ", take_medicine_strdate='" + take_medicine_strdate + '\'' +
                ", take_medicine_enddate='" + take_medicine_enddate + '\'' +
                ", medical_factory='" + medical_factory + '\'' +
                ", medical_commercial_name='" + medical_commercial_name + '\'' +
                '}';
    }
}
