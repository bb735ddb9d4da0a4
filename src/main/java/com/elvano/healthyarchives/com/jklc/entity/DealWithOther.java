/*
 * Holds one other-diagnosis entry as a plain mutable bean: a name and free-text content, plus int
 * ids linking it to a user, the disease knowledge base, community and hospital diagnosis records,
 * a hospital admission and another diagnosis record. Values come in through the nine-argument
 * constructor or the setters and are stored unchecked. toString prints all nine fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 *
 * 其他诊断信息
 */
public class DealWithOther {

    /**
     * Identifier of this entry itself, as opposed to other_diagnose_id, which links to a separate
     * diagnosis record.
     */
    private int id;
    //用户id，与健康档案进行关联
    private int user_id;
    //其他诊断名称
    private String other_diagnosis_name;

    //其他诊断内容
    private String other_diagnosis_content;
    //与疾病知识库进行关联
    private int disease_info_id;

    /**
     * Id of the linked community diagnosis record; it is 0 when unset, since ints default to 0.
     */
    private int community_diagnose_info_id;

    /**
     * Id of the linked hospital clinic diagnosis record; like the community link, it holds 0 when
     * nothing has set it.
     */
    private int hospital_clinic_diag_info_id;
    //入院信息id
    private int in_hospital_id;
    //其他诊断信息
    private int other_diagnose_id;

    /**
     * The parameters follow the field order, and seven of the nine are ints, so swapping two of
     * them still compiles but stores the wrong links.
     */
    public DealWithOther(int id, int user_id, String other_diagnosis_name,
                         String other_diagnosis_content, int disease_info_id,
                         int community_diagnose_info_id, int hospital_clinic_diag_info_id,
                         int in_hospital_id, int other_diagnose_id) {
        this.id = id;
        this.user_id = user_id;
        this.other_diagnosis_name = other_diagnosis_name;
        this.other_diagnosis_content = other_diagnosis_content;
        this.disease_info_id = disease_info_id;
        this.community_diagnose_info_id = community_diagnose_info_id;
        this.hospital_clinic_diag_info_id = hospital_clinic_diag_info_id;
        this.in_hospital_id = in_hospital_id;
        this.other_diagnose_id = other_diagnose_id;
    }

    /**
     * Leaves both Strings null and every id at 0, so callers fill the fields through the setters.
     */
    public DealWithOther(){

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

    public String getOther_diagnosis_name() {
        return other_diagnosis_name;
    }

    public void setOther_diagnosis_name(String other_diagnosis_name) {
        this.other_diagnosis_name = other_diagnosis_name;
    }

    public String getOther_diagnosis_content() {
        return other_diagnosis_content;
    }

    public void setOther_diagnosis_content(String other_diagnosis_content) {
        this.other_diagnosis_content = other_diagnosis_content;
    }

    public int getDisease_info_id() {
        return disease_info_id;
    }

    public void setDisease_info_id(int disease_info_id) {
        this.disease_info_id = disease_info_id;
    }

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

    /**
     * The admission id is returned as stored; nothing here checks that it agrees with
     * hospital_clinic_diag_info_id.
     */
    public int getIn_hospital_id() {
        return in_hospital_id;
    }

    public void setIn_hospital_id(int in_hospital_id) {
        this.in_hospital_id = in_hospital_id;
    }

    public int getOther_diagnose_id() {
        return other_diagnose_id;
    }

    public void setOther_diagnose_id(int other_diagnose_id) {
        this.other_diagnose_id = other_diagnose_id;
    }

    @Override
    public String toString() {
        // Strings are quoted and ints are not, so an unfilled object prints
        // other_diagnosis_name='null' and every id as 0.
        return "DealWithOther{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", other_diagnosis_name='" + other_diagnosis_name + '\'' +
                ", other_diagnosis_content='" + other_diagnosis_content + '\'' +
                ", disease_info_id=" + disease_info_id +
                ", community_diagnose_info_id=" + community_diagnose_info_id +
                ", hospital_clinic_diag_info_id=" + hospital_clinic_diag_info_id +
                ", in_hospital_id=" + in_hospital_id +
                ", other_diagnose_id=" + other_diagnose_id +
                '}';
    }
}
