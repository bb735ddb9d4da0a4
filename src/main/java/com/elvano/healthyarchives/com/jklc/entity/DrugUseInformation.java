/*
 * Holds one medication-use record: int ids and codes, plus strings for the drug, its cause, dose,
 * schedule, dates, specification and maker details. Instances move between Android components as
 * Parcelables. writeToParcel flattens the fields into a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The 26-argument
 * constructor fills the core fields, and approval_number, product_no and drug_info_source_id are
 * filled only by their setters or a parcel. toString renders every field as name=value text.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Most fields are protected, so subclasses and classes in this package can read and assign them
 * without the getters. add_type and groupType are private, so even a subclass must use getAdd_type
 * and setAdd_type for add_type.
 */
public class DrugUseInformation implements Parcelable {


    /**
     * Returns the static CREATOR field declared at the end of the class, so every call yields the
     * same object.
     */
    public static Creator<DrugUseInformation> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        // Lists all thirty fields. String values are wrapped in single quotes and concatenation
        // turns a null into the text null, so a record from the no-argument constructor with only
        // drug_name set prints id=0 and drug_source='null'. The order here differs from the parcel
        // order, with take_medicine_cause near the end.
        return "DrugUseInformation{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", in_hospital=" + in_hospital +
                ", drug_name='" + drug_name + '\'' +
                ", drug_source='" + drug_source + '\'' +
                ", take_medicine_frequency='" + take_medicine_frequency + '\'' +
                ", take_medicine_dose='" + take_medicine_dose + '\'' +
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
                ", add_type=" + add_type +
                ", group_num='" + group_num + '\'' +
                ", disease_name='" + disease_name + '\'' +
                ", approval_number='" + approval_number + '\'' +
                ", take_medicine_cause='" + take_medicine_cause + '\'' +
                ", product_no='" + product_no + '\'' +
                ", drug_info_source_id='" + drug_info_source_id + '\'' +
                ", groupType='" + groupType + '\'' +
                '}';
    }

    /**
     * Like every int field here, this reads 0 until a constructor or setter assigns it, because
     * Java zero-fills int fields.
     */
    protected int id;
    protected int user_id;
    /**
     * Kept as a raw int; neither the constructor nor the setter checks its range.
     */
    protected int in_hospital;
    protected String drug_name;            //药品名称
    protected String take_medicine_cause;     //用药原因
    /**
     * A free string held apart from the int drug_source_type below. The two are stored, compared
     * and parcelled independently, and nothing here keeps them consistent.
     */
    protected String drug_source;
    protected String take_medicine_frequency;            //服药频率
    protected String take_medicine_dose;            //服药剂量
    protected String take_medicine_period;    //服药周期
    protected String take_medicine_strdate;    //用药开始时间
    protected String take_medicine_enddate;    //用药结束时间
    protected String drug_specification;        //药品规格
    protected int drug_source_type;        //药品来源类别
    protected int disease_info_id;        //关联：疾病信息表id
    protected int drug_adverse_resctions_id;        //关联：药物不良反应id
    protected String product_name;        //商品名
    protected String enterprise_name;        //生产企业
    protected String drug_id;        //关联：药品drug_id
    protected String administration;        //给药途径
    protected int community_diagnose_info_id;            //关联：社区诊断信息id
    protected int hospital_clinic_diag_info_id;            //关联：院内诊断信息id
    protected String unit;            //用药剂量单位
    protected String create_date;            //添加时间
    /**
     * Private, unlike its protected neighbours. In the parcel it sits between create_date and
     * group_num, the only int in the last eight values.
     */
    private int add_type;//添加方式
    /**
     * Stored as a string rather than a number, so any grouping comparison elsewhere works on its
     * text.
     */
    protected String group_num; //合并组号
    protected String disease_name;     //病名

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getDrug_info_source_id() {
        return drug_info_source_id;
    }

    public void setDrug_info_source_id(String drug_info_source_id) {
        this.drug_info_source_id = drug_info_source_id;
    }

    /**
     * This field and the two after it are not parameters of the long constructor, so they stay
     * null until their setters run or a parcel supplies them.
     */
    protected String approval_number;    //批准文号
    protected String product_no;//产品代码
    protected String drug_info_source_id;//用药来源关系id
    private String groupType;//数据组类型

    /**
     * Copies each argument straight into its field with no checks, so null strings and any int
     * values are kept as given. The parameters follow the same order as the first 26 values in the
     * parcel, with take_medicine_cause fifth.
     */
    public DrugUseInformation(int id, int user_id, int in_hospital, String drug_name, String take_medicine_cause, String drug_source, String take_medicine_frequency, String take_medicine_dose, String take_medicine_period, String take_medicine_strdate, String take_medicine_enddate, String drug_specification, int drug_source_type, int disease_info_id, int drug_adverse_resctions_id, String product_name, String enterprise_name, String drug_id, String administration, int community_diagnose_info_id, int hospital_clinic_diag_info_id, String unit, String create_date, int add_type, String group_num, String disease_name) {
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
        this.add_type = add_type;
        this.group_num = group_num;
        this.disease_name = disease_name;
    }

    /**
     * Leaves every int at 0 and every string null. It is the only way to get an instance without
     * supplying all 26 values or a parcel, after which the setters fill the record.
     */
    public DrugUseInformation() {
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    /**
     * Outside the class, this getter and setAdd_type below are the only way to reach the private
     * add_type.
     */
    public int getAdd_type() {
        return add_type;
    }

    public void setAdd_type(int add_type) {
        this.add_type = add_type;
    }

    public int getDrug_source_type() {
        return drug_source_type;
    }

    public void setDrug_source_type(int drug_source_type) {
        this.drug_source_type = drug_source_type;
    }

    public int getDisease_info_id() {
        return disease_info_id;
    }

    public String getApproval_number() {
        return approval_number;
    }

    public void setApproval_number(String approval_number) {
        this.approval_number = approval_number;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setDisease_info_id(int disease_info_id) {
        this.disease_info_id = disease_info_id;
    }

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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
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

    public String getTake_medicine_dose() {
        return take_medicine_dose;
    }

    public void setTake_medicine_dose(String take_medicine_dose) {
        this.take_medicine_dose = take_medicine_dose;
    }

    public String getTake_medicine_period() {
        return take_medicine_period;
    }

    public void setTake_medicine_period(String take_medicine_period) {
        this.take_medicine_period = take_medicine_period;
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

    public String getDrug_specification() {
        return drug_specification;
    }

    public void setDrug_specification(String drug_specification) {
        this.drug_specification = drug_specification;
    }

    /**
     * Returns 0 because the parcel holds only ints and strings, with no file descriptors that
     * would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirty values: ints with writeInt and strings with writeString, which accepts null.
     * The flags argument is not used. This sequence is the wire format. The Parcel constructor
     * reads purely by position, so adding, removing or reordering a write here without the same
     * change there shifts every later value, for example reading an int where a string was
     * written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.user_id);
        parcel.writeInt(this.in_hospital);
        // The first three values are ints. From here the strings and ints alternate in blocks that
        // the reader must match one for one.
        parcel.writeString(this.drug_name);
        parcel.writeString(this.take_medicine_cause);
        parcel.writeString(this.drug_source);
        parcel.writeString(this.take_medicine_frequency);
        parcel.writeString(this.take_medicine_dose);
        parcel.writeString(this.take_medicine_period);
        parcel.writeString(this.take_medicine_strdate);
        parcel.writeString(this.take_medicine_enddate);
        parcel.writeString(this.drug_specification);
        parcel.writeInt(this.drug_source_type);
        parcel.writeInt(this.disease_info_id);
        parcel.writeInt(this.drug_adverse_resctions_id);
        parcel.writeString(this.product_name);
        parcel.writeString(this.enterprise_name);
        parcel.writeString(this.drug_id);
        parcel.writeString(this.administration);
        parcel.writeInt(this.community_diagnose_info_id);
        parcel.writeInt(this.hospital_clinic_diag_info_id);
        parcel.writeString(this.unit);
        parcel.writeString(this.create_date);
        parcel.writeInt(this.add_type);
        parcel.writeString(this.group_num);
        parcel.writeString(this.disease_name);
        parcel.writeString(this.approval_number);
        // take_medicine_cause is written a second time here, after approval_number. The Parcel
        // constructor reads it again at the matching step, so both positions must be kept or
        // dropped together.
        parcel.writeString(this.take_medicine_cause);
        parcel.writeString(this.product_no);
        parcel.writeString(this.drug_info_source_id);
    }

    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. It is
     * protected, so code outside the package and its subclasses creates instances from a parcel
     * through CREATOR.createFromParcel.
     */
    protected DrugUseInformation(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.in_hospital = in.readInt();
        this.drug_name = in.readString();
        this.take_medicine_cause = in.readString();
        this.drug_source = in.readString();
        this.take_medicine_frequency = in.readString();
        this.take_medicine_dose = in.readString();
        this.take_medicine_period = in.readString();
        this.take_medicine_strdate = in.readString();
        this.take_medicine_enddate = in.readString();
        this.drug_specification = in.readString();
        this.drug_source_type = in.readInt();
        this.disease_info_id = in.readInt();
        this.drug_adverse_resctions_id = in.readInt();
        this.product_name = in.readString();
        this.enterprise_name = in.readString();
        this.drug_id = in.readString();
        this.administration = in.readString();
        this.community_diagnose_info_id = in.readInt();
        this.hospital_clinic_diag_info_id = in.readInt();
        this.unit = in.readString();
        this.create_date = in.readString();
        this.add_type = in.readInt();
        this.group_num = in.readString();
        this.disease_name = in.readString();
        this.approval_number = in.readString();
        // The second read of take_medicine_cause, paired with the second write. It overwrites the
        // value read earlier with one written from the same field, so the result is unchanged as
        // long as both pairs stay aligned.
        this.take_medicine_cause = in.readString();
        this.product_no = in.readString();
        this.drug_info_source_id = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling the type.
     * Renaming it or making it non-public breaks reading records from a Parcel or Intent.
     */
    public static final Creator<DrugUseInformation> CREATOR = new Creator<DrugUseInformation>() {
        @Override
        public DrugUseInformation createFromParcel(Parcel in) {
            return new DrugUseInformation(in);
        }

        @Override
        public DrugUseInformation[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, for the framework
            // to fill when reading an array of records.
            return new DrugUseInformation[size];
        }
    };
}
