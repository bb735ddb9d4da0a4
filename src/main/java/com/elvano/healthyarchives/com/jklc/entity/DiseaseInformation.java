/*
 * Carries one diagnosis record: the hospital visit, vital signs, treatment notes and the nested
 * drug, other-treatment and nutrition lists. It is a plain mutable bean. One constructor fills the
 * first sixteen declared fields, while page_name and everything after it is set only through
 * setters. toString dumps every field and descends into the nested lists. The fields are
 * protected, so subclasses can read and write them directly without the accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class DiseaseInformation implements BaseDTO {
    protected int id;
    protected int user_id;
    protected String diagnosis;
    /**
     * Dates here and in the other date fields are kept as raw strings. This class neither parses
     * nor checks their format, so the getters and toString return exactly the text that was set.
     */
    protected String diagnosis_date;
    protected String hospital_name;
    protected String hospital_doctor;
    protected String current_activity;
    protected String current_treatment;
    /**
     * diagnosis_type, current_activity_summary and disease_turn_back are int codes with no range
     * check. After the no-argument constructor each holds 0 until a setter runs.
     */
    protected int diagnosis_type;
    protected String create_date;
    protected int current_activity_summary;
    /**
     * The list fields keep whatever list reference is set, without copying. Later changes the
     * caller makes to that list therefore show up here, and a list that was never set stays null.
     */
    protected ArrayList<DrugUseInformation> drugUsageList;
    protected int disease_turn_back;
    protected String disease_turn_back_date;
    protected String disease_community_clinic_date;
    protected String drug_use_cause;
    protected String page_name;
    /**
     * Vital signs are strings, so a systolic reading of 120 is held as the text "120". Nothing in
     * this class compares, converts or validates these values.
     */
    protected String heart_rate;
    protected String blood_systolic_pressure;
    protected String blood_diastolic_pressure;
    protected String blood_sugar;
    /**
     * deal_with and deal_withList are separate fields. Setting one leaves the other unchanged.
     */
    protected String deal_with;
    protected ArrayList<String> deal_withList;
    /**
     * A single string, which this class neither splits nor checks.
     */
    protected String img_urls;
    protected String massage_content;
    protected String acupuncture_content;
    protected String moxibustion_content;
    protected String physiotherapy_content;
    protected ArrayList<DealWithOther> other_deal_List;
    protected ArrayList<Nutritionuseinformation> nutrition_List;

    /**
     * Leaves every reference field null and every int 0, including all three list fields.
     */
    public DiseaseInformation() {
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    /**
     * Assigns the first sixteen declared fields in declaration order. page_name and every field
     * after it stay null, so a caller that needs vital signs, treatment contents, deal_with values
     * or the other-treatment and nutrition lists must also call their setters.
     */
    public DiseaseInformation(int id, int user_id, String diagnosis, String diagnosis_date, String hospital_name, String hospital_doctor, String current_activity, String current_treatment, int diagnosis_type, String create_date, int current_activity_summary, ArrayList<DrugUseInformation> drugUsageList, int disease_turn_back, String disease_turn_back_date, String disease_community_clinic_date, String drug_use_cause) {
        this.id = id;
        this.user_id = user_id;
        this.diagnosis = diagnosis;
        this.diagnosis_date = diagnosis_date;
        this.hospital_name = hospital_name;
        this.hospital_doctor = hospital_doctor;
        this.current_activity = current_activity;
        this.current_treatment = current_treatment;
        this.diagnosis_type = diagnosis_type;
        this.create_date = create_date;
        this.current_activity_summary = current_activity_summary;
        this.drugUsageList = drugUsageList;
        this.disease_turn_back = disease_turn_back;
        this.disease_turn_back_date = disease_turn_back_date;
        this.disease_community_clinic_date = disease_community_clinic_date;
        this.drug_use_cause = drug_use_cause;
    }

    @Override
    public String toString() {
        return "DiseaseInformation{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", diagnosis='" + diagnosis + '\'' +
                ", disease_start_date='" + diagnosis_date + '\'' +
                ", hospital_name='" + hospital_name + '\'' +
                ", hospital_doctor='" + hospital_doctor + '\'' +
                ", current_activity='" + current_activity + '\'' +
                ", current_treatment='" + current_treatment + '\'' +
                ", diagnosis_type=" + diagnosis_type +
                ", create_date='" + create_date + '\'' +
                ", current_activity_summary=" + current_activity_summary +
                ", drugUsageList=" + drugUsageList +
                ", disease_turn_back=" + disease_turn_back +
                ", disease_turn_back_date='" + disease_turn_back_date + '\'' +
                ", disease_community_clinic_date='" + disease_community_clinic_date + '\'' +
                ", drug_use_cause='" + drug_use_cause + '\'' +
                ", page_name='" + page_name + '\'' +
                ", heart_rate='" + heart_rate + '\'' +
                ", blood_systolic_pressure='" + blood_systolic_pressure + '\'' +
                ", blood_diastolic_pressure='" + blood_diastolic_pressure + '\'' +
                ", blood_sugar='" + blood_sugar + '\'' +
                ", deal_with='" + deal_with + '\'' +
                ", deal_withList='" + deal_withList + '\'' +
                ", img_urls='" + img_urls + '\'' +
                ", massage_content='" + massage_content + '\'' +
                ", acupuncture_content='" + acupuncture_content + '\'' +
                ", moxibustion_content='" + moxibustion_content + '\'' +
                ", physiotherapy_content='" + physiotherapy_content + '\'' +
                ", other_deal_List='" + other_deal_List + '\'' +
                ", nutrition_List='" + nutrition_List + '\'' +
                '}';
    }

    public ArrayList<DrugUseInformation> getDrugUsageList() {
        return drugUsageList;
    }

    /**
     * Stores the caller's list itself rather than a copy. Passing null clears the drug list.
     */
    public void setDrugUsageList(ArrayList<DrugUseInformation> drugUsageList) {
        this.drugUsageList = drugUsageList;
    }

    public int getDisease_turn_back() {
        return disease_turn_back;
    }

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    public String getBlood_systolic_pressure() {
        return blood_systolic_pressure;
    }

    public void setBlood_systolic_pressure(String blood_systolic_pressure) {
        this.blood_systolic_pressure = blood_systolic_pressure;
    }

    public String getBlood_diastolic_pressure() {
        return blood_diastolic_pressure;
    }

    public void setBlood_diastolic_pressure(String blood_diastolic_pressure) {
        this.blood_diastolic_pressure = blood_diastolic_pressure;
    }

    public String getBlood_sugar() {
        return blood_sugar;
    }

    public void setBlood_sugar(String blood_sugar) {
        this.blood_sugar = blood_sugar;
    }

    public String getDeal_with() {
        return deal_with;
    }

    public void setDeal_with(String deal_with) {
        this.deal_with = deal_with;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    public String getMassage_content() {
        return massage_content;
    }

    public void setMassage_content(String massage_content) {
        this.massage_content = massage_content;
    }

    public String getAcupuncture_content() {
        return acupuncture_content;
    }

    public void setAcupuncture_content(String acupuncture_content) {
        this.acupuncture_content = acupuncture_content;
    }

    public String getMoxibustion_content() {
        return moxibustion_content;
    }

    public void setMoxibustion_content(String moxibustion_content) {
        this.moxibustion_content = moxibustion_content;
    }

    public String getPhysiotherapy_content() {
        return physiotherapy_content;
    }

    public void setPhysiotherapy_content(String physiotherapy_content) {
        this.physiotherapy_content = physiotherapy_content;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this record
     * directly.
     */
    public ArrayList<String> getDeal_withList() {
        return deal_withList;
    }

    public void setDeal_withList(ArrayList<String> deal_withList) {
        this.deal_withList = deal_withList;
    }

    public ArrayList<DealWithOther> getOther_deal_List() {
        return other_deal_List;
    }

    public void setOther_deal_List(ArrayList<DealWithOther> other_deal_List) {
        this.other_deal_List = other_deal_List;
    }

    public ArrayList<Nutritionuseinformation> getNutrition_List() {
        return nutrition_List;
    }

    public void setNutrition_List(ArrayList<Nutritionuseinformation> nutrition_List) {
        this.nutrition_List = nutrition_List;
    }

    /**
     * Writes the same int that getDisease_turn_back returns, with no range check.
     */
    public void setDisease_turn_back(int disease_turn_back) {
        this.disease_turn_back = disease_turn_back;
    }

    public String getDisease_turn_back_date() {
        return disease_turn_back_date;
    }

    public void setDisease_turn_back_date(String disease_turn_back_date) {
        this.disease_turn_back_date = disease_turn_back_date;
    }

    public String getDisease_community_clinic_date() {
        return disease_community_clinic_date;
    }

    public void setDisease_community_clinic_date(String disease_community_clinic_date) {
        this.disease_community_clinic_date = disease_community_clinic_date;
    }

    public String getDrug_use_cause() {
        return drug_use_cause;
    }

    public void setDrug_use_cause(String drug_use_cause) {
        this.drug_use_cause = drug_use_cause;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDiagnosis_date() {
        return diagnosis_date;
    }

    public void setDiagnosis_date(String diagnosis_date) {
        this.diagnosis_date = diagnosis_date;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_doctor() {
        return hospital_doctor;
    }

    public void setHospital_doctor(String hospital_doctor) {
        this.hospital_doctor = hospital_doctor;
    }

    public String getCurrent_activity() {
        return current_activity;
    }

    public void setCurrent_activity(String current_activity) {
        this.current_activity = current_activity;
    }

    public String getCurrent_treatment() {
        return current_treatment;
    }

    public void setCurrent_treatment(String current_treatment) {
        this.current_treatment = current_treatment;
    }

    public int getDiagnosis_type() {
        return diagnosis_type;
    }

    public void setDiagnosis_type(int diagnosis_type) {
        this.diagnosis_type = diagnosis_type;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getCurrent_activity_summary() {
        return current_activity_summary;
    }

    public void setCurrent_activity_summary(int current_activity_summary) {
        this.current_activity_summary = current_activity_summary;
    }

}
