/*
 * Carries a drug name together with its dose, frequency and unit as four strings. It has only the
 * implicit no-arg constructor, so every value is filled through the setters and stays null until
 * then.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/*
 *药品数据传输实体类，用于查询保存的药品名称
 * */
public class DrugDto {
    private String drug_name;//中文名
    /**
     * Frequency and dose are strings, not numbers, so they pass through unparsed, and any
     * arithmetic on them must parse them first.
     */
    private String take_medicine_frequency;
    private String take_medicine_dose;
    private String unit;

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // All four fields are printed quoted, so an unset field appears as 'null'.
        return "DrugDto{" +
                "drug_name='" + drug_name + '\'' +
                ", take_medicine_frequency='" + take_medicine_frequency + '\'' +
                ", take_medicine_dose='" + take_medicine_dose + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }

    public String getTake_medicine_frequency() {
        return take_medicine_frequency;
    }

    public void setTake_medicine_frequency(String take_medicine_frequency) {
        this.take_medicine_frequency = take_medicine_frequency;
    }

    public String getTake_medicine_dose() {
        return take_medicine_dose;
    }

    public void setTake_medicine_dose(String take_medicine_dose) {
        this.take_medicine_dose = take_medicine_dose;
    }
}
