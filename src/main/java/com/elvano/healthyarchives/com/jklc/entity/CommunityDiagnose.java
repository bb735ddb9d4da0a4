/*
 * Holds one community diagnosis record as a mutable bean: patient and doctor references, vital
 * signs, diagnosis and treatment text, newly prescribed drugs and check items, and the province,
 * city, district and hospital the record belongs to. A record is filled in one of two ways: all at
 * once by the 30-argument constructor, or field by field through the no-argument constructor and
 * the getter/setter pairs. page_name is set only through its own setter. Getters and setters do no
 * validation or copying, and toString dumps all fields, page_name included, for logging.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区诊断记录
 * */
public class CommunityDiagnose implements BaseDTO{
    //主键id
    public int id;
    //用户id
    protected int user_id;
    //初次就诊时间
    protected String diagnosis_date;
    //疾病诊断信息
    protected String diagnosis_community;
    //主治医师
    protected String diagnosis_doctor;
    //心率
    protected int heart_rate;
    //舒张压
    protected int blood_diastolic_pressure;
    //收缩压
    protected int blood_systolic_pressure;
    //主要诊断
    protected String primary_diagnosis;
    //疗效综合评价
    protected String therapy_effect_summary;
    //疗效分析描述
    protected String therapy_effect_description;
    //创建时间
    public String create_date;
    //体温
    protected double body_temperature;
    //主诉
    protected String main_suit;
    //复查病史
    protected String disease_history;
    //复查时间
    protected String check_info;
    //处置
    protected String deal_with;
    //转归
    protected String disease_turn_back;
    //新开药品信息集合
    protected List<DrugUseInformation> drugUsageList;
    //检查项集合
    protected ArrayList<NameValueItem> checkItemList;
    //处置-其他
    protected String deal_with_other;
    //医院id
    protected int hospital_id;
    //症状图片url字符串
    protected String img_urls;
    //省级id
    protected int province_id;
    //市级id
    protected int city_id;
    //分级角色
    protected String judge_role;
    //县级id
    protected int district_id;
    //住院号/门诊号
    protected String clinic_number;
    //医院名称
    protected String hospital_name;
    //转归时间
    protected String disease_turn_back_date;

    /**
     * Leaves the int fields at 0, body_temperature at 0.0 and every String and list at null, so a
     * record built here prints zeros and nulls until the setters fill it.
     */
    public  CommunityDiagnose(){

    }

    /**
     * Arguments follow the field declaration order, and many neighbours share a type, such as
     * heart_rate, blood_diastolic_pressure and blood_systolic_pressure as three ints. A swapped
     * argument therefore still compiles and would store, for example, 80 as systolic and 120 as
     * diastolic.
     */
    public CommunityDiagnose(int id, int user_id, String diagnosis_date, String diagnosis_community, String diagnosis_doctor, int heart_rate, int blood_diastolic_pressure, int blood_systolic_pressure, String primary_diagnosis, String therapy_effect_summary, String therapy_effect_description, String create_date, double body_temperature, String main_suit, String disease_history, String check_info, String deal_with, String disease_turn_back, List<DrugUseInformation> drugUsageList, ArrayList<NameValueItem> checkItemList, String deal_with_other, int hospital_id, String img_urls, int province_id, int city_id, String judge_role, int district_id, String clinic_number, String hospital_name, String disease_turn_back_date) {
        this.id = id;
        this.user_id = user_id;
        this.diagnosis_date = diagnosis_date;
        this.diagnosis_community = diagnosis_community;
        this.diagnosis_doctor = diagnosis_doctor;
        this.heart_rate = heart_rate;
        this.blood_diastolic_pressure = blood_diastolic_pressure;
        this.blood_systolic_pressure = blood_systolic_pressure;
        this.primary_diagnosis = primary_diagnosis;
        this.therapy_effect_summary = therapy_effect_summary;
        this.therapy_effect_description = therapy_effect_description;
        this.create_date = create_date;
        this.body_temperature = body_temperature;
        this.main_suit = main_suit;
        this.disease_history = disease_history;
        this.check_info = check_info;
        this.deal_with = deal_with;
        this.disease_turn_back = disease_turn_back;
        // Both lists are kept by reference rather than copied, so items the caller adds later
        // appear in this record, and the getters return these same objects.
        this.drugUsageList = drugUsageList;
        this.checkItemList = checkItemList;
        this.deal_with_other = deal_with_other;
        this.hospital_id = hospital_id;
        this.img_urls = img_urls;
        this.province_id = province_id;
        this.city_id = city_id;
        this.judge_role = judge_role;
        this.district_id = district_id;
        this.clinic_number = clinic_number;
        this.hospital_name = hospital_name;
        // page_name is not a parameter, so it stays null after this constructor until setPage_name
        // is called.
        this.disease_turn_back_date = disease_turn_back_date;
    }

    /**
     * Kept apart from the record data: no constructor sets it, yet toString prints it as the last
     * entry.
     */
    protected String page_name;

    public String getPage_name() {
        return page_name;
    }

    @Override
    public String toString() {
        // Joins each field as name=value and wraps Strings in single quotes. An unset String shows
        // as 'null', an unset list as bare null, and unset numbers as 0 or 0.0, so a fresh record
        // reads CommunityDiagnose{id=0, user_id=0, disease_start_date='null', ...}.
        return "CommunityDiagnose{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", disease_start_date='" + diagnosis_date + '\'' +
                ", diagnosis_community='" + diagnosis_community + '\'' +
                ", diagnosis_doctor='" + diagnosis_doctor + '\'' +
                ", heart_rate=" + heart_rate +
                ", blood_diastolic_pressure=" + blood_diastolic_pressure +
                ", blood_systolic_pressure=" + blood_systolic_pressure +
                ", primary_diagnosis='" + primary_diagnosis + '\'' +
                ", therapy_effect_summary='" + therapy_effect_summary + '\'' +
                ", therapy_effect_description='" + therapy_effect_description + '\'' +
                ", create_date='" + create_date + '\'' +
                ", body_temperature=" + body_temperature +
                ", main_suit='" + main_suit + '\'' +
                ", disease_history='" + disease_history + '\'' +
                ", check_info='" + check_info + '\'' +
                ", deal_with='" + deal_with + '\'' +
                ", disease_turn_back='" + disease_turn_back + '\'' +
                ", drugUsageList=" + drugUsageList +
                ", checkItemList=" + checkItemList +
                ", deal_with_other='" + deal_with_other + '\'' +
                ", hospital_id=" + hospital_id +
                ", img_urls='" + img_urls + '\'' +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", judge_role='" + judge_role + '\'' +
                ", district_id=" + district_id +
                ", clinic_number='" + clinic_number + '\'' +
                ", hospital_name='" + hospital_name + '\'' +
                ", disease_turn_back_date='" + disease_turn_back_date + '\'' +
                ", page_name='" + page_name + '\'' +
                '}';
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    /**
     * id is also a public field, so code may read or write it directly without these accessors;
     * both routes reach the same storage, and create_date is exposed the same way.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * user_id is a plain int with no check against any user; 0 is also what a record shows when it
     * was never set.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Dates in this class are plain Strings: nothing parses or checks their format, so the
     * setter's text comes back unchanged.
     */
    public String getDiagnosis_date() {
        return diagnosis_date;
    }

    public void setDiagnosis_date(String diagnosis_date) {
        this.diagnosis_date = diagnosis_date;
    }

    public String getDiagnosis_community() {
        return diagnosis_community;
    }

    public void setDiagnosis_community(String diagnosis_community) {
        this.diagnosis_community = diagnosis_community;
    }

    public String getDiagnosis_doctor() {
        return diagnosis_doctor;
    }

    public void setDiagnosis_doctor(String diagnosis_doctor) {
        this.diagnosis_doctor = diagnosis_doctor;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
    }

    /**
     * Blood pressures and heart rate are ints with no range check. 0 is both the default and a
     * storable value, so an unset reading cannot be told apart from a zero.
     */
    public int getBlood_diastolic_pressure() {
        return blood_diastolic_pressure;
    }

    public void setBlood_diastolic_pressure(int blood_diastolic_pressure) {
        this.blood_diastolic_pressure = blood_diastolic_pressure;
    }

    public int getBlood_systolic_pressure() {
        return blood_systolic_pressure;
    }

    public void setBlood_systolic_pressure(int blood_systolic_pressure) {
        this.blood_systolic_pressure = blood_systolic_pressure;
    }

    public String getPrimary_diagnosis() {
        return primary_diagnosis;
    }

    public void setPrimary_diagnosis(String primary_diagnosis) {
        this.primary_diagnosis = primary_diagnosis;
    }

    public String getTherapy_effect_summary() {
        return therapy_effect_summary;
    }

    public void setTherapy_effect_summary(String therapy_effect_summary) {
        this.therapy_effect_summary = therapy_effect_summary;
    }

    public String getTherapy_effect_description() {
        return therapy_effect_description;
    }

    public void setTherapy_effect_description(String therapy_effect_description) {
        this.therapy_effect_description = therapy_effect_description;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    /**
     * Temperature is a double, unlike the int vital signs, so fractional readings such as 36.5 are
     * kept as given.
     */
    public double getBody_temperature() {
        return body_temperature;
    }

    public void setBody_temperature(double body_temperature) {
        this.body_temperature = body_temperature;
    }

    public String getMain_suit() {
        return main_suit;
    }

    public void setMain_suit(String main_suit) {
        this.main_suit = main_suit;
    }

    public String getDisease_history() {
        return disease_history;
    }

    public void setDisease_history(String disease_history) {
        this.disease_history = disease_history;
    }

    public String getCheck_info() {
        return check_info;
    }

    public void setCheck_info(String check_info) {
        this.check_info = check_info;
    }

    /**
     * deal_with and deal_with_other are independent Strings; nothing here fills one from the other
     * or clears one when the other changes.
     */
    public String getDeal_with() {
        return deal_with;
    }

    public void setDeal_with(String deal_with) {
        this.deal_with = deal_with;
    }

    public String getDisease_turn_back() {
        return disease_turn_back;
    }

    public void setDisease_turn_back(String disease_turn_back) {
        this.disease_turn_back = disease_turn_back;
    }

    public String getDeal_with_other() {
        return deal_with_other;
    }

    public void setDeal_with_other(String deal_with_other) {
        this.deal_with_other = deal_with_other;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    /**
     * All image URLs share one String and the class does no splitting, so the separator between
     * several URLs is whatever the writing and reading code agree on.
     */
    public String getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    /**
     * The region ids, like hospital_id, default to 0 when never set, and nothing checks that
     * province, city and district belong together.
     */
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

    public String getJudge_role() {
        return judge_role;
    }

    public void setJudge_role(String judge_role) {
        this.judge_role = judge_role;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    /**
     * Returns the stored list itself, possibly null, so changes made through the result alter this
     * record.
     */
    public List<DrugUseInformation> getDrugUsageList() {
        return drugUsageList;
    }

    public void setDrugUsageList(List<DrugUseInformation> drugUsageList) {
        this.drugUsageList = drugUsageList;
    }

    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList or a subclass;
     * another List implementation must be copied into one first.
     */
    public ArrayList<NameValueItem> getCheckItemList() {
        return checkItemList;
    }

    public void setCheckItemList(ArrayList<NameValueItem> checkItemList) {
        this.checkItemList = checkItemList;
    }

    public String getClinic_number() {
        return clinic_number;
    }

    public void setClinic_number(String clinic_number) {
        this.clinic_number = clinic_number;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getDisease_turn_back_date() {
        return disease_turn_back_date;
    }

    /**
     * Like the other setters, stores the value with no check against disease_turn_back or any
     * other date.
     */
    public void setDisease_turn_back_date(String disease_turn_back_date) {
        this.disease_turn_back_date = disease_turn_back_date;
    }
}
