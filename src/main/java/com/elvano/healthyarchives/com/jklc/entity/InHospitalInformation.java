/*
 * Full inpatient record: admission, ward, contacts, treatment and region details, plus image URLs
 * and a list of drug usage entries. It implements BaseDTO. Most fields have a matching getter and
 * setter. user_id, page_name and drugUsageList can only be written, so once set they are read only
 * by reflection. No field is checked or defaulted beyond Java's own null and 0.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 住院信息
 */
public class InHospitalInformation implements BaseDTO {
    /**
     * Record id, readable and writable. Left at 0 until setId is called.
     */
    private int id;
    /**
     * Has a setter but no getter, so code here can assign the owner but never read it back.
     */
    private int user_id;
    /**
     * Write-only like user_id. It is held alongside the record data and is not used by any method
     * in the class.
     */
    private String page_name;
    private String create_date;
    private String in_date;
    private String hospital_name;
    private String dept_name;
    /**
     * A String, separate from the int id that identifies this record.
     */
    private String record_id;
    private String inpatient_area_name;
    private String bed_num;
    private String admission_diagnosis;
    private String admission_situation;
    private String doctor_name;
    /**
     * Patient and nurse phone numbers are kept as Strings, so leading zeros or separators are
     * preserved as given.
     */
    private String phone_number;
    private String nurse_phone_number;
    /**
     * treatment_type is an int code, while treatment_select and treatment_situation are free
     * Strings. Nothing here ties them together.
     */
    private int treatment_type;
    private String treatment_select;
    private String treatment_situation;
    /**
     * Only three region levels are kept here, unlike HospitalDto's five. Each stays 0 until set.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    /**
     * All image URLs sit in one String. Any splitting into separate URLs happens outside this
     * class.
     */
    private String img_urls;
    /**
     * Drug usage entries. Settable only, with no getter.
     */
    private ArrayList<DrugUseInformation> drugUsageList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * There is no getUser_id, so the value is readable only by reflection.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Write-only. No method here reads page_name.
     */
    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getIn_date() {
        return in_date;
    }

    public void setIn_date(String in_date) {
        this.in_date = in_date;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getInpatient_area_name() {
        return inpatient_area_name;
    }

    public void setInpatient_area_name(String inpatient_area_name) {
        this.inpatient_area_name = inpatient_area_name;
    }

    public String getBed_num() {
        return bed_num;
    }

    public void setBed_num(String bed_num) {
        this.bed_num = bed_num;
    }

    public String getAdmission_diagnosis() {
        return admission_diagnosis;
    }

    public void setAdmission_diagnosis(String admission_diagnosis) {
        this.admission_diagnosis = admission_diagnosis;
    }

    public String getAdmission_situation() {
        return admission_situation;
    }

    public void setAdmission_situation(String admission_situation) {
        this.admission_situation = admission_situation;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getNurse_phone_number() {
        return nurse_phone_number;
    }

    public void setNurse_phone_number(String nurse_phone_number) {
        this.nurse_phone_number = nurse_phone_number;
    }

    public int getTreatment_type() {
        return treatment_type;
    }

    public void setTreatment_type(int treatment_type) {
        this.treatment_type = treatment_type;
    }

    public String getTreatment_select() {
        return treatment_select;
    }

    public void setTreatment_select(String treatment_select) {
        this.treatment_select = treatment_select;
    }

    public String getTreatment_situation() {
        return treatment_situation;
    }

    public void setTreatment_situation(String treatment_situation) {
        this.treatment_situation = treatment_situation;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    /**
     * Returns the single combined URL string as stored, or null if it was never set.
     */
    public String getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up in this
     * record.
     */
    public void setDrugUsageList(ArrayList<DrugUseInformation> drugUsageList) {
        this.drugUsageList = drugUsageList;
    }
}
