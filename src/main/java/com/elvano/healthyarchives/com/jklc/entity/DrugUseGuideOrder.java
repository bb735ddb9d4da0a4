/*
 * Holds one drug order under a drug use guide: ids linking it to the guide, patient and doctor,
 * the drug, product and enterprise names, an integer dose with its unit, a frequency, an
 * administration text, and start and end dates. Values go in through the full constructor or
 * setters and come out through getters named after the snake_case fields. Nothing is checked,
 * parsed or converted on the way in or out.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class DrugUseGuideOrder {
    /**
     * Fields are protected, so subclasses and classes in this package can read and write them
     * directly without going through the setters.
     */
    protected int id;
    protected int drug_use_guide_id;
    protected int patient_id;
    protected int doctor_id;
    protected String drug_name;
    protected String product_name;
    protected String enterprise_name;
    /**
     * An int, so a dose such as 0.5 cannot be held; 0 is also what the no-argument constructor
     * leaves here.
     */
    protected int take_medicine_dose;
    protected String unit;
    protected String take_medicine_frequency;
    protected String administration;
    /**
     * Start and end dates are kept as raw strings; the class parses neither and never checks that
     * the start comes before the end.
     */
    protected String take_medicine_strdate;
    protected String take_medicine_enddate;

    /**
     * Leaves every int at 0 and every String null.
     */
    public DrugUseGuideOrder() {
    }

    /**
     * Arguments are stored in parameter order; several neighbours share a type, so swapping two of
     * them still compiles, e.g. passing patient_id where doctor_id belongs.
     */
    public DrugUseGuideOrder(int id, int drug_use_guide_id, int patient_id, int doctor_id, String drug_name, String product_name, String enterprise_name, int take_medicine_dose, String unit, String take_medicine_frequency, String administration, String take_medicine_strdate, String take_medicine_enddate) {
        this.id = id;
        this.drug_use_guide_id = drug_use_guide_id;
        this.patient_id = patient_id;
        this.doctor_id = doctor_id;
        this.drug_name = drug_name;
        this.product_name = product_name;
        this.enterprise_name = enterprise_name;
        this.take_medicine_dose = take_medicine_dose;
        this.unit = unit;
        this.take_medicine_frequency = take_medicine_frequency;
        this.administration = administration;
        this.take_medicine_strdate = take_medicine_strdate;
        this.take_medicine_enddate = take_medicine_enddate;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null name prints as 'null'
        // while a zero id prints as 0.
        return "DrugUseGuideOrder{" +
                "id=" + id +
                ", drug_use_guide_id=" + drug_use_guide_id +
                ", patient_id=" + patient_id +
                ", doctor_id=" + doctor_id +
                ", drug_name='" + drug_name + '\'' +
                ", product_name='" + product_name + '\'' +
                ", enterprise_name='" + enterprise_name + '\'' +
                ", take_medicine_dose=" + take_medicine_dose +
                ", unit='" + unit + '\'' +
                ", take_medicine_frequency='" + take_medicine_frequency + '\'' +
                ", administration='" + administration + '\'' +
                ", take_medicine_strdate='" + take_medicine_strdate + '\'' +
                ", take_medicine_enddate='" + take_medicine_enddate + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Getter and setter names keep the underscores of their fields, e.g. getDrug_use_guide_id for
     * drug_use_guide_id.
     */
    public int getDrug_use_guide_id() {
        return drug_use_guide_id;
    }

    public void setDrug_use_guide_id(int drug_use_guide_id) {
        this.drug_use_guide_id = drug_use_guide_id;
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

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getTake_medicine_dose() {
        return take_medicine_dose;
    }

    /**
     * Accepts any int, including zero and negatives, with no range check.
     */
    public void setTake_medicine_dose(int take_medicine_dose) {
        this.take_medicine_dose = take_medicine_dose;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTake_medicine_frequency() {
        return take_medicine_frequency;
    }

    public void setTake_medicine_frequency(String take_medicine_frequency) {
        this.take_medicine_frequency = take_medicine_frequency;
    }

    public String getAdministration() {
        return administration;
    }

    public void setAdministration(String administration) {
        this.administration = administration;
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

}
