/*
 * Keeps one drug catalogue record as a plain mutable bean. Each column is a private field with a
 * getter and setter, and an Enterprise object can be attached next to the numeric enterprise_id.
 * Nothing is validated or derived: coded values such as insurance, prescription type and delete
 * state stay raw ints, and times stay strings, so callers must keep their meaning. toString prints
 * every field and nests the enterprise through its own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/*
 * 实体类：药品名录 (tb_drug)
 * */
public class Drug {

    /**
     * An int, so a Drug built with the no-arg constructor reads 0 until setId is called; 0 cannot
     * be told apart from an id that was never set.
     */
    private int id;//药品名录 id
    private String drug_name;//中文名
    private String en_name;//英文名
    private String spelling;//拼音
    private String first_spelling;//首字母拼音
    private String nick_name;//别名
    private String product_name;//厂商信息中文名
    private String en_product_name;//厂商信息英文名
    private String product_spelling;//厂商信息拼音
    private String product_first_spelling;//厂商信息 首字母拼音
    /**
     * dosage_form, drug_class and jmdf keep only ids; unlike enterprise, the rows they point to
     * are not loaded into this object.
     */
    private int dosage_form;//剂型id
    private int drug_class;//药品分类id
    private int jmdf;//剂量单位，关联查找enum_drug
    /**
     * The coded flags here and below accept any int; the listed values are not checked on
     * construction or in the setters.
     */
    private int is_insurance;//是否在医保名录是1,否0,其他2
    private int is_basic;//是否是基本药物是1,否0,其他2
    /**
     * The bar code is a String, so leading zeros and non-digit characters are kept exactly as
     * given.
     */
    private String bar_code;//条形码
    private int drug_type;//处方药非处方药（1|2）
    private int show_type;//是否需要显示：1必显示，2非必显示（可能用户端不会用，但是平台端需要用）
    /**
     * enterprise_id and the enterprise object are set independently, and nothing here keeps the id
     * equal to the linked object's own id.
     */
    private int enterprise_id;//管理部门 id
    private int entrust_enterprise_id;//委托管理部门id
    private String feature;//主要成分
    private int process_status;//是否完善是1,否0
    /**
     * Both timestamps are free strings; no format is parsed or enforced, so any ordering or
     * comparison must parse them first.
     */
    private String create_time;//创建时间
    private String update_time;//更新时间
    private int delete_status;//是否删除(0是,1否)
    /**
     * Null unless set; toString then prints enterprise=null rather than failing.
     */
    private Enterprise enterprise;//管理部门表

    /**
     * Leaves every int at 0 and every reference null, so the fields are filled afterwards through
     * the setters.
     */
    public Drug() {
    }

    /**
     * Assigns its 26 arguments in declaration order. Many neighbouring arguments share a type (for
     * example dosage_form, drug_class, jmdf, is_insurance and is_basic are all int), so swapping
     * two of them still compiles and silently stores wrong values.
     */
    public Drug(int id, String drug_name, String en_name, String spelling, String first_spelling, String nick_name, String product_name, String en_product_name, String product_spelling, String product_first_spelling, int dosage_form, int drug_class, int jmdf, int is_insurance, int is_basic, String bar_code, int drug_type, int show_type, int enterprise_id, int entrust_enterprise_id, String feature, int process_status, String create_time, String update_time, int delete_status, Enterprise enterprise) {
        this.id = id;
        this.drug_name = drug_name;
        this.en_name = en_name;
        this.spelling = spelling;
        this.first_spelling = first_spelling;
        this.nick_name = nick_name;
        this.product_name = product_name;
        this.en_product_name = en_product_name;
        this.product_spelling = product_spelling;
        this.product_first_spelling = product_first_spelling;
        this.dosage_form = dosage_form;
        this.drug_class = drug_class;
        this.jmdf = jmdf;
        this.is_insurance = is_insurance;
        this.is_basic = is_basic;
        this.bar_code = bar_code;
        this.drug_type = drug_type;
        this.show_type = show_type;
        this.enterprise_id = enterprise_id;
        this.entrust_enterprise_id = entrust_enterprise_id;
        this.feature = feature;
        this.process_status = process_status;
        this.create_time = create_time;
        this.update_time = update_time;
        this.delete_status = delete_status;
        // The reference is stored as given, so later changes the caller makes to that Enterprise
        // object show up in this Drug.
        this.enterprise = enterprise;
    }

    /**
     * Returns the same Enterprise instance held here, so a caller's edits to it change this Drug
     * too.
     */
    public Enterprise getEnterprise() {
        return enterprise;
    }

    /**
     * Replaces only the linked object; enterprise_id keeps its old value unless setEnterprise_id
     * is also called.
     */
    public void setEnterprise(Enterprise enterprise) {
        this.enterprise = enterprise;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getFirst_spelling() {
        return first_spelling;
    }

    public void setFirst_spelling(String first_spelling) {
        this.first_spelling = first_spelling;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getEn_product_name() {
        return en_product_name;
    }

    public void setEn_product_name(String en_product_name) {
        this.en_product_name = en_product_name;
    }

    public String getProduct_spelling() {
        return product_spelling;
    }

    public void setProduct_spelling(String product_spelling) {
        this.product_spelling = product_spelling;
    }

    public String getProduct_first_spelling() {
        return product_first_spelling;
    }

    public void setProduct_first_spelling(String product_first_spelling) {
        this.product_first_spelling = product_first_spelling;
    }

    public int getDosage_form() {
        return dosage_form;
    }

    public void setDosage_form(int dosage_form) {
        this.dosage_form = dosage_form;
    }

    public int getDrug_class() {
        return drug_class;
    }

    public void setDrug_class(int drug_class) {
        this.drug_class = drug_class;
    }

    public int getJmdf() {
        return jmdf;
    }

    public void setJmdf(int jmdf) {
        this.jmdf = jmdf;
    }

    public int getIs_insurance() {
        return is_insurance;
    }

    public void setIs_insurance(int is_insurance) {
        this.is_insurance = is_insurance;
    }

    public int getIs_basic() {
        return is_basic;
    }

    public void setIs_basic(int is_basic) {
        this.is_basic = is_basic;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public int getDrug_type() {
        return drug_type;
    }

    public void setDrug_type(int drug_type) {
        this.drug_type = drug_type;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public int getEntrust_enterprise_id() {
        return entrust_enterprise_id;
    }

    public void setEntrust_enterprise_id(int entrust_enterprise_id) {
        this.entrust_enterprise_id = entrust_enterprise_id;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getProcess_status() {
        return process_status;
    }

    public void setProcess_status(int process_status) {
        this.process_status = process_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are printed bare. A null string
        // shows as 'null', so id 5 with no name prints as "Drug{id=5, drug_name='null', ...".
        return "Drug{" +
                "id=" + id +
                ", drug_name='" + drug_name + '\'' +
                ", en_name='" + en_name + '\'' +
                ", spelling='" + spelling + '\'' +
                ", first_spelling='" + first_spelling + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", product_name='" + product_name + '\'' +
                ", en_product_name='" + en_product_name + '\'' +
                ", product_spelling='" + product_spelling + '\'' +
                ", product_first_spelling='" + product_first_spelling + '\'' +
                ", dosage_form=" + dosage_form +
                ", drug_class=" + drug_class +
                ", jmdf=" + jmdf +
                ", is_insurance=" + is_insurance +
                ", is_basic=" + is_basic +
                ", bar_code='" + bar_code + '\'' +
                ", drug_type=" + drug_type +
                ", show_type=" + show_type +
                ", enterprise_id=" + enterprise_id +
                ", entrust_enterprise_id=" + entrust_enterprise_id +
                ", feature='" + feature + '\'' +
                ", process_status=" + process_status +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", delete_status=" + delete_status +
                ", enterprise=" + enterprise +
                '}';
    }
}
