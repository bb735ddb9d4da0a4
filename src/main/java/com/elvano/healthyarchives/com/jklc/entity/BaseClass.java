/*
 * Shared record shape for several kinds of visit, with diagnosis, vital-sign, hospital, therapy
 * and inpatient fields side by side. The class has only getters, with no setters or constructor,
 * so its values arrive only by reflection, such as a JSON parser writing the private fields. Any
 * field the source leaves out stays null or zero.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 各类就诊记录的信息（自我诊疗、社区、门诊、住院）
 */
public class BaseClass {
    private String diagnosis_date;
    private String diagnosis;
    private String current_activity;
    /**
     * The summary is an int code that sits next to the free-text current_activity. When unset it
     * reads 0, and the getter cannot tell that apart from a real 0.
     */
    private int current_activity_summary;
    private String diagnosis_community;
    private String diagnosis_doctor;
    /**
     * Body temperature is a double so it can hold a decimal reading, while heart rate and both
     * blood pressures are whole ints. Each of them reads 0 when the source omits it.
     */
    private double body_temperature;
    private int heart_rate;
    private int blood_systolic_pressure;
    private int blood_diastolic_pressure;
    private String main_suit;
    private String primary_diagnosis;
    private String check_info;
    private String disease_turn_back;
    /**
     * All image links share this one string, and this class never splits it into single links.
     */
    private String img_urls;
    private String hospital_name;
    private String hospital_department;
    private String consult_main_suit;
    private String other_test_index;
    /**
     * therapy_effect_summary is an int code that pairs with the free-text
     * therapy_effect_description.
     */
    private int therapy_effect_summary;
    private String therapy_effect_description;
    private String liver_function;
    private String renal_function;
    /**
     * The fields from here on describe an inpatient stay. Dates, record ids and bed numbers are
     * strings, so no date or number format is checked.
     */
    private String in_date;
    private String dept_name;
    private String record_id;
    private String inpatient_area_name;
    private String bed_num;
    private String admission_diagnosis;
    private String admission_situation;
    private String doctor_name;
    private String phone_number;
    private String nurse_phone_number;
    /**
     * treatment_type is an int code returned as given; this class does not map it to any name.
     */
    private int treatment_type;
    /**
     * describtion keeps this spelling, and its getter matches it, so renaming either one breaks
     * callers and any mapping done by field name.
     */
    private String describtion;
    private String treatment_situation;

    public String getDiagnosis_date() {
        return diagnosis_date;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getCurrent_activity() {
        return current_activity;
    }

    public int getCurrent_activity_summary() {
        return current_activity_summary;
    }

    public String getDiagnosis_community() {
        return diagnosis_community;
    }

    public String getDiagnosis_doctor() {
        return diagnosis_doctor;
    }

    public double getBody_temperature() {
        return body_temperature;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public int getBlood_systolic_pressure() {
        return blood_systolic_pressure;
    }

    public int getBlood_diastolic_pressure() {
        return blood_diastolic_pressure;
    }

    public String getMain_suit() {
        return main_suit;
    }

    public String getPrimary_diagnosis() {
        return primary_diagnosis;
    }

    public String getCheck_info() {
        return check_info;
    }

    public String getDisease_turn_back() {
        return disease_turn_back;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getHospital_department() {
        return hospital_department;
    }

    public String getConsult_main_suit() {
        return consult_main_suit;
    }

    public String getOther_test_index() {
        return other_test_index;
    }

    public int getTherapy_effect_summary() {
        return therapy_effect_summary;
    }

    public String getTherapy_effect_description() {
        return therapy_effect_description;
    }

    public String getLiver_function() {
        return liver_function;
    }

    public String getRenal_function() {
        return renal_function;
    }

    public String getIn_date() {
        return in_date;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getInpatient_area_name() {
        return inpatient_area_name;
    }

    public String getBed_num() {
        return bed_num;
    }

    public String getAdmission_diagnosis() {
        return admission_diagnosis;
    }

    public String getAdmission_situation() {
        return admission_situation;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getNurse_phone_number() {
        return nurse_phone_number;
    }

    public int getTreatment_type() {
        return treatment_type;
    }

    public String getDescribtion() {
        return describtion;
    }

    public String getTreatment_situation() {
        return treatment_situation;
    }
}
