/*
 * Holds one row of a person's current medication record as a plain mutable bean. Its 23 fields are
 * filled either all at once by the full constructor or one by one through setters, and are read
 * back through matching getters. Nothing is validated or converted on the way in, so coded ints,
 * dates and the dose keep whatever the caller passes. Links to the user, disease, adverse reaction
 * and diagnosis records are plain int ids, not object references, so the code that reads this
 * object must resolve them. toString prints every field.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 健康档案中目前使用的药品
 */
public class CurrentDrugUse {

    /**
     * Identifier of this record itself, separate from user_id. The fields are protected, so
     * subclasses and classes in this package can also read and write them directly without the
     * setters.
     */
    protected int id;
    //用户id，与健康档案进行关联
    protected int user_id;
    //是否在住院期间服用药品，0不是住院期间，1是住院期间
    protected int in_hospital;
    //药品名称
    protected String drug_name;
    //目前服药原因
    protected String take_medicine_cause;
    //药品来源
    protected String drug_source;
    //服药频率
    protected String take_medicine_frequency;
    //每次服药剂量
    protected double take_medicine_dose;
    //服药时间
    protected String take_medicine_period;
    //服药开始时间
    protected String take_medicine_strdate;
    //服药结束时间
    protected String take_medicine_enddate;
    //药品规格
    protected String drug_specification;
    //药品来源种类，0 是 社区或者是乡镇卫生服务中心，1 是 县医院以上的公立医院
    protected int  drug_source_type;
    //涉及到的疾病id,与DiseaseInfo联系
    protected int disease_info_id;
    //药物不良反应id,与DrugAdverseReaction关联
    protected int drug_adverse_resctions_id;
    //药品产品名
    protected String product_name;
    //药品生产企业
    protected String enterprise_name;
    //药品编码
    protected String drug_id;
    //给药违规
    protected String administration;
    //与个人关联的社区诊断信息
    protected  int community_diagnose_info_id;
    //与个人关联的医院诊断信息
    protected int hospital_clinic_diag_info_id;
    //药品包装单位
    protected String unit;
    //创建日期
    protected String create_date;

    /**
     * Leaves every int at 0, the dose at 0.0 and every String at null. Because 0 is also a
     * meaningful code for in_hospital and drug_source_type, an object built here and never set
     * reads as not in hospital with a community source.
     */
    public CurrentDrugUse() {
    }

    /**
     * Assigns each argument straight to the field of the same name, with no checks. The parameters
     * follow field declaration order, and several adjacent ints such as disease_info_id and
     * drug_adverse_resctions_id share a type, so the compiler will not notice two swapped
     * arguments.
     */
    public CurrentDrugUse(int id, int user_id, int in_hospital, String drug_name, String take_medicine_cause, String drug_source, String take_medicine_frequency, double take_medicine_dose, String take_medicine_period, String take_medicine_strdate, String take_medicine_enddate, String drug_specification, int drug_source_type, int disease_info_id, int drug_adverse_resctions_id, String product_name, String enterprise_name, String drug_id, String administration, int community_diagnose_info_id, int hospital_clinic_diag_info_id, String unit, String create_date) {
        this.id = id;
        this.user_id = user_id;
        this.in_hospital = in_hospital;
        this.drug_name = drug_name;
        this.take_medicine_cause = take_medicine_cause;
        this.drug_source = drug_source;
        this.take_medicine_frequency = take_medicine_frequency;
        this.take_medicine_dose = take_medicine_dose;
        this.take_medicine_period = take_medicine_period;
        this.take_medicine_strdate = take_medicine_strdate;
        this.take_medicine_enddate = take_medicine_enddate;
        this.drug_specification = drug_specification;
        this.drug_source_type = drug_source_type;
        this.disease_info_id = disease_info_id;
        this.drug_adverse_resctions_id = drug_adverse_resctions_id;
        this.product_name = product_name;
        this.enterprise_name = enterprise_name;
        this.drug_id = drug_id;
        this.administration = administration;
        this.community_diagnose_info_id = community_diagnose_info_id;
        this.hospital_clinic_diag_info_id = hospital_clinic_diag_info_id;
        this.unit = unit;
        this.create_date = create_date;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null String prints
        // as 'null' while an unset id prints as 0; a dose of 2.5 prints as take_medicine_dose=2.5.
        return "CurrentDrugUse{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", in_hospital=" + in_hospital +
                ", drug_name='" + drug_name + '\'' +
                ", take_medicine_cause='" + take_medicine_cause + '\'' +
                ", drug_source='" + drug_source + '\'' +
                ", take_medicine_frequency='" + take_medicine_frequency + '\'' +
                ", take_medicine_dose=" + take_medicine_dose +
                ", take_medicine_period='" + take_medicine_period + '\'' +
                ", take_medicine_strdate='" + take_medicine_strdate + '\'' +
                ", take_medicine_enddate='" + take_medicine_enddate + '\'' +
                ", drug_specification='" + drug_specification + '\'' +
                ", drug_source_type=" + drug_source_type +
                ", disease_info_id=" + disease_info_id +
                ", drug_adverse_resctions_id=" + drug_adverse_resctions_id +
                ", product_name='" + product_name + '\'' +
                ", enterprise_name='" + enterprise_name + '\'' +
                ", drug_id='" + drug_id + '\'' +
                ", administration='" + administration + '\'' +
                ", community_diagnose_info_id=" + community_diagnose_info_id +
                ", hospital_clinic_diag_info_id=" + hospital_clinic_diag_info_id +
                ", unit='" + unit + '\'' +
                ", create_date='" + create_date + '\'' +
                '}';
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

    /**
     * Returns the raw code, 0 or 1 as described at the field; the setter below accepts any int, so
     * other values can also appear here.
     */
    public int getIn_hospital() {
        return in_hospital;
    }

    public void setIn_hospital(int in_hospital) {
        this.in_hospital = in_hospital;
    }

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getTake_medicine_cause() {
        return take_medicine_cause;
    }

    public void setTake_medicine_cause(String take_medicine_cause) {
        this.take_medicine_cause = take_medicine_cause;
    }

    public String getDrug_source() {
        return drug_source;
    }

    public void setDrug_source(String drug_source) {
        this.drug_source = drug_source;
    }

    public String getTake_medicine_frequency() {
        return take_medicine_frequency;
    }

    public void setTake_medicine_frequency(String take_medicine_frequency) {
        this.take_medicine_frequency = take_medicine_frequency;
    }

    /**
     * The dose is a double with no unit of its own, since the unit field carries the packaging
     * unit separately; the setter stores negative values as given.
     */
    public double getTake_medicine_dose() {
        return take_medicine_dose;
    }

    public void setTake_medicine_dose(double take_medicine_dose) {
        this.take_medicine_dose = take_medicine_dose;
    }

    public String getTake_medicine_period() {
        return take_medicine_period;
    }

    public void setTake_medicine_period(String take_medicine_period) {
        this.take_medicine_period = take_medicine_period;
    }

    /**
     * The start date is kept as a String exactly as given, so no format is enforced, and comparing
     * it with take_medicine_enddate requires parsing by the caller.
     */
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

    public String getDrug_specification() {
        return drug_specification;
    }

    public void setDrug_specification(String drug_specification) {
        this.drug_specification = drug_specification;
    }

    /**
     * Returns the source category code described at the field, not the free-text drug_source; the
     * two are stored independently and nothing here keeps them consistent.
     */
    public int getDrug_source_type() {
        return drug_source_type;
    }

    public void setDrug_source_type(int drug_source_type) {
        this.drug_source_type = drug_source_type;
    }

    public int getDisease_info_id() {
        return disease_info_id;
    }

    public void setDisease_info_id(int disease_info_id) {
        this.disease_info_id = disease_info_id;
    }

    /**
     * Only the id of the adverse reaction record is held here; loading that record is left to
     * whoever reads this value.
     */
    public int getDrug_adverse_resctions_id() {
        return drug_adverse_resctions_id;
    }

    public void setDrug_adverse_resctions_id(int drug_adverse_resctions_id) {
        this.drug_adverse_resctions_id = drug_adverse_resctions_id;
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

    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getAdministration() {
        return administration;
    }

    public void setAdministration(String administration) {
        this.administration = administration;
    }

    /**
     * Community and hospital diagnosis ids are separate fields, so one drug entry can point at
     * either or both; an unset link holds 0.
     */
    public int getCommunity_diagnose_info_id() {
        return community_diagnose_info_id;
    }

    public void setCommunity_diagnose_info_id(int community_diagnose_info_id) {
        this.community_diagnose_info_id = community_diagnose_info_id;
    }

    public int getHospital_clinic_diag_info_id() {
        return hospital_clinic_diag_info_id;
    }

    public void setHospital_clinic_diag_info_id(int hospital_clinic_diag_info_id) {
        this.hospital_clinic_diag_info_id = hospital_clinic_diag_info_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The creation date is a String returned unchanged; this class never fills it in itself, so it
     * stays null unless the constructor or the setter supplies it.
     */
    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
