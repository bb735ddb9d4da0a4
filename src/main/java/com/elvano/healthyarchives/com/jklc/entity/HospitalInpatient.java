/*
 * Holds one inpatient hospital record as plain fields and carries it between Android components
 * through a Parcel. A record is built either with the no-argument constructor followed by setters,
 * or rebuilt by CREATOR, which calls the Parcel constructor; writeToParcel is the reverse path.
 * The Parcel constructor and writeToParcel share one fixed sequence of 59 values: two ints, then
 * 52 strings, then five ints. Any field that is added, removed or moved must change in both places
 * at the same position. Getters and setters only copy references, with no checks and no derived
 * values.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance travel inside a Bundle or Intent. Fields have no
 * defaults beyond Java's own: strings start as null and ints as 0.
 */
public class HospitalInpatient implements Parcelable{
    /**
     * The int record key, written first into the parcel and so also read first.
     */
    private int id;
    //用户ID
    private int user_id;
    //真实创建日期
    private String true_createdate_date;
    //创建日期
    private String create_date;
    //出院日期
    private String out_date;
    //诊断医生
    private String diagnosis_doctor;
    //主诉
    private String main_suit;
    //现病史
    private String disease_history;
    //疾病转归
    private String disease_turn_back;
    //图片地址
    private String img_urls;
    //审核角色
    private String judge_role;
    //住院号
    private String inhospital_number;
    //医院名称
    private String hospital_name;
    //门诊编号
    private String clinic_number;
    /**
     * Stored as text, like every date in this class; nothing here parses it or checks its format.
     */
    private String disease_turn_back_date;
    /**
     * Plain text that this class never interprets; it still takes its own slot in the parcel
     * sequence, right after disease_turn_back_date.
     */
    private String page_name;
    /**
     * One free-text string, distinct from chinese_medical_deal_with further down; each has its own
     * parcel slot.
     */
    private String deal_with;
    /**
     * Massage, acupuncture, moxibustion, cupping and physiotherapy each use a content, position
     * and time triple of strings. Each triple is parcelled in that same order, so the three values
     * of one treatment always sit next to each other in the wire sequence.
     */
    private String massage_content;
    private String massage_position;
    private String massage_time;
    private String acupuncture_content;
    private String acupuncture_position;
    private String acupuncture_time;
    private String moxibustion_content;
    private String moxibustion_position;
    private String moxibustion_time;
    private String cupping_content;
    private String cupping_position;
    private String cupping_time;
    /**
     * The Chinese medicine group uses num and method in place of position and time. num is a
     * String, so any quantity stays unparsed text.
     */
    private String chinese_medical_content;
    private String chinese_medical_num;
    private String chinese_medical_method;
    /**
     * The last content/position/time triple; in the parcel sequence it comes right before
     * operation_content.
     */
    private String physiotherapy_content;
    private String physiotherapy_position;
    private String physiotherapy_time;
    //手术
    private String operation_content;
    //科别名称
    private String dept_name;
    /**
     * A String here, while IllHistory keeps its own allergy flag as a String but its other flags
     * as ints; no conversion happens in this class.
     */
    private String allergy_status_flag;
    /**
     * Separate from deal_with; the two are stored and parcelled independently.
     */
    private String chinese_medical_deal_with;
    //影像检测
    private String imaging_examination;
    //生活方式
    private String life_style_content;
    //饮食方式
    private String diet_content;
    //护理记录
    private String nursing_content;
    //医生电话
    private String doctor_phone;
    //护士电话
    private String nurse_phone;
    /**
     * Stored as one string alongside bed_num; neither is validated.
     */
    private String inpatient_area_name;
    //床号
    private String bed_num;
    /**
     * Held as a String even though id is an int; the two are independent, and nothing here links
     * them.
     */
    private String record_id;
    /**
     * Free text that is parcelled right after record_id.
     */
    private String out_record;
    //详细地址
    private String detail_address;
    /**
     * Whatever encoding the flags use is not interpreted here; the value is stored and parcelled
     * as a single string.
     */
    private String check_flags;
    //体重
    private String weight;
    //身高
    private String height;
    //bmi身体质量指数
    private  String bmi;
    //省ID
    private int province_id;
    //市ID
    private int city_id;
    //县/区ID
    private int district_id;
    //乡镇ID
    private int town_id;
    //社区ID
    private int community_id;

    /**
     * Android looks up this exact public static field named CREATOR to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of the requested size whose slots are all null.
     */
    public static final Creator<HospitalInpatient> CREATOR = new Creator<HospitalInpatient>() {
        @Override
        public HospitalInpatient createFromParcel(Parcel in) {
            return new HospitalInpatient(in);
        }

        @Override
        public HospitalInpatient[] newArray(int size) {
            return new HospitalInpatient[size];
        }
    };

    /**
     * Leaves every string null and every int 0. A record built this way and then parcelled
     * round-trips those nulls, because writeString and readString carry null.
     */
    public HospitalInpatient() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The Parcel stores no field
     * names, so a single read out of place would misalign every value after it.
     */
    protected HospitalInpatient(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        // create_date is read before true_createdate_date, both here and in writeToParcel, which
        // is the reverse of the field declarations. The wire order, not the declaration order, is
        // what has to match.
        create_date = in.readString();
        true_createdate_date=in.readString();
        out_date = in.readString();
        diagnosis_doctor = in.readString();
        main_suit = in.readString();
        disease_history = in.readString();
        disease_turn_back = in.readString();
        // img_urls arrives as one string and is not split here, however many addresses it holds.
        img_urls=in.readString();
        judge_role=in.readString();
        inhospital_number=in.readString();
        hospital_name=in.readString();
        clinic_number=in.readString();
        disease_turn_back_date=in.readString();
        page_name=in.readString();
        deal_with=in.readString();
        massage_content=in.readString();
        massage_position=in.readString();
        massage_time=in.readString();
        acupuncture_content=in.readString();
        acupuncture_position=in.readString();
        acupuncture_time=in.readString();
        moxibustion_content=in.readString();
        moxibustion_position=in.readString();
        moxibustion_time=in.readString();
        cupping_content=in.readString();
        cupping_position=in.readString();
        cupping_time=in.readString();
        chinese_medical_content=in.readString();
        chinese_medical_num=in.readString();
        chinese_medical_method=in.readString();
        physiotherapy_content=in.readString();
        physiotherapy_position=in.readString();
        physiotherapy_time=in.readString();
        operation_content=in.readString();
        dept_name=in.readString();
        allergy_status_flag=in.readString();
        chinese_medical_deal_with=in.readString();
        imaging_examination=in.readString();
        life_style_content=in.readString();
        diet_content=in.readString();
        nursing_content=in.readString();
        doctor_phone=in.readString();
        nurse_phone=in.readString();
        inpatient_area_name=in.readString();
        bed_num=in.readString();
        record_id=in.readString();
        out_record=in.readString();
        detail_address=in.readString();
        check_flags=in.readString();
        weight=in.readString();
        height=in.readString();
        bmi=in.readString();
        // The five region ids close the sequence as ints; a region that was never set travels as
        // 0.
        province_id=in.readInt();
        city_id=in.readInt();
        district_id=in.readInt();
        town_id=in.readInt();
        community_id=in.readInt();
    }

    /**
     * Each accessor below only reads or replaces one field, with no validation, so writeToParcel
     * sends whatever the setters last stored.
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

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getTrue_createdate_date() {
        return true_createdate_date;
    }

    public void setTrue_createdate_date(String true_createdate_date) {
        this.true_createdate_date = true_createdate_date;
    }

    public String getOut_date() {
        return out_date;
    }

    public void setOut_date(String out_date) {
        this.out_date = out_date;
    }

    public String getDiagnosis_doctor() {
        return diagnosis_doctor;
    }

    public void setDiagnosis_doctor(String diagnosis_doctor) {
        this.diagnosis_doctor = diagnosis_doctor;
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

    public String getDisease_turn_back() {
        return disease_turn_back;
    }

    public void setDisease_turn_back(String disease_turn_back) {
        this.disease_turn_back = disease_turn_back;
    }

    public String getImg_urls() {
        return img_urls;
    }

    public void setImg_urls(String img_urls) {
        this.img_urls = img_urls;
    }

    public String getJudge_role() {
        return judge_role;
    }

    public void setJudge_role(String judge_role) {
        this.judge_role = judge_role;
    }

    public String getInhospital_number() {
        return inhospital_number;
    }

    public void setInhospital_number(String inhospital_number) {
        this.inhospital_number = inhospital_number;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getClinic_number() {
        return clinic_number;
    }

    public void setClinic_number(String clinic_number) {
        this.clinic_number = clinic_number;
    }

    public String getDisease_turn_back_date() {
        return disease_turn_back_date;
    }

    public void setDisease_turn_back_date(String disease_turn_back_date) {
        this.disease_turn_back_date = disease_turn_back_date;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getDeal_with() {
        return deal_with;
    }

    public void setDeal_with(String deal_with) {
        this.deal_with = deal_with;
    }

    public String getMassage_content() {
        return massage_content;
    }

    public void setMassage_content(String massage_content) {
        this.massage_content = massage_content;
    }

    public String getMassage_position() {
        return massage_position;
    }

    public void setMassage_position(String massage_position) {
        this.massage_position = massage_position;
    }

    public String getMassage_time() {
        return massage_time;
    }

    public void setMassage_time(String massage_time) {
        this.massage_time = massage_time;
    }

    public String getAcupuncture_content() {
        return acupuncture_content;
    }

    public void setAcupuncture_content(String acupuncture_content) {
        this.acupuncture_content = acupuncture_content;
    }

    public String getAcupuncture_position() {
        return acupuncture_position;
    }

    public void setAcupuncture_position(String acupuncture_position) {
        this.acupuncture_position = acupuncture_position;
    }

    public String getAcupuncture_time() {
        return acupuncture_time;
    }

    public void setAcupuncture_time(String acupuncture_time) {
        this.acupuncture_time = acupuncture_time;
    }

    public String getMoxibustion_content() {
        return moxibustion_content;
    }

    public void setMoxibustion_content(String moxibustion_content) {
        this.moxibustion_content = moxibustion_content;
    }

    public String getMoxibustion_position() {
        return moxibustion_position;
    }

    public void setMoxibustion_position(String moxibustion_position) {
        this.moxibustion_position = moxibustion_position;
    }

    public String getMoxibustion_time() {
        return moxibustion_time;
    }

    public void setMoxibustion_time(String moxibustion_time) {
        this.moxibustion_time = moxibustion_time;
    }

    public String getCupping_content() {
        return cupping_content;
    }

    public void setCupping_content(String cupping_content) {
        this.cupping_content = cupping_content;
    }

    public String getCupping_position() {
        return cupping_position;
    }

    public void setCupping_position(String cupping_position) {
        this.cupping_position = cupping_position;
    }

    public String getCupping_time() {
        return cupping_time;
    }

    public void setCupping_time(String cupping_time) {
        this.cupping_time = cupping_time;
    }

    public String getChinese_medical_content() {
        return chinese_medical_content;
    }

    public void setChinese_medical_content(String chinese_medical_content) {
        this.chinese_medical_content = chinese_medical_content;
    }

    public String getChinese_medical_num() {
        return chinese_medical_num;
    }

    public void setChinese_medical_num(String chinese_medical_num) {
        this.chinese_medical_num = chinese_medical_num;
    }

    public String getChinese_medical_method() {
        return chinese_medical_method;
    }

    public void setChinese_medical_method(String chinese_medical_method) {
        this.chinese_medical_method = chinese_medical_method;
    }

    public String getPhysiotherapy_content() {
        return physiotherapy_content;
    }

    public void setPhysiotherapy_content(String physiotherapy_content) {
        this.physiotherapy_content = physiotherapy_content;
    }

    public String getPhysiotherapy_position() {
        return physiotherapy_position;
    }

    public void setPhysiotherapy_position(String physiotherapy_position) {
        this.physiotherapy_position = physiotherapy_position;
    }

    public String getPhysiotherapy_time() {
        return physiotherapy_time;
    }

    public void setPhysiotherapy_time(String physiotherapy_time) {
        this.physiotherapy_time = physiotherapy_time;
    }

    public String getOperation_content() {
        return operation_content;
    }

    public void setOperation_content(String operation_content) {
        this.operation_content = operation_content;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getAllergy_status_flag() {
        return allergy_status_flag;
    }

    public void setAllergy_status_flag(String allergy_status_flag) {
        this.allergy_status_flag = allergy_status_flag;
    }

    public String getChinese_medical_deal_with() {
        return chinese_medical_deal_with;
    }

    public void setChinese_medical_deal_with(String chinese_medical_deal_with) {
        this.chinese_medical_deal_with = chinese_medical_deal_with;
    }

    public String getImaging_examination() {
        return imaging_examination;
    }

    public void setImaging_examination(String imaging_examination) {
        this.imaging_examination = imaging_examination;
    }

    public String getLife_style_content() {
        return life_style_content;
    }

    public void setLife_style_content(String life_style_content) {
        this.life_style_content = life_style_content;
    }

    public String getDiet_content() {
        return diet_content;
    }

    public void setDiet_content(String diet_content) {
        this.diet_content = diet_content;
    }

    public String getNursing_content() {
        return nursing_content;
    }

    public void setNursing_content(String nursing_content) {
        this.nursing_content = nursing_content;
    }

    public String getDoctor_phone() {
        return doctor_phone;
    }

    public void setDoctor_phone(String doctor_phone) {
        this.doctor_phone = doctor_phone;
    }

    public String getNurse_phone() {
        return nurse_phone;
    }

    public void setNurse_phone(String nurse_phone) {
        this.nurse_phone = nurse_phone;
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

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getOut_record() {
        return out_record;
    }

    public void setOut_record(String out_record) {
        this.out_record = out_record;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getCheck_flags() {
        return check_flags;
    }

    public void setCheck_flags(String check_flags) {
        this.check_flags = check_flags;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Weight and height are strings; no unit or numeric check is applied.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBmi() {
        return bmi;
    }

    /**
     * Stores the string as given. Nothing in this class computes it from weight and height, so
     * changing either of those leaves this value as it was.
     */
    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public int getProvince_id() {
        return province_id;
    }

    /**
     * The region ids are independent ints; setting one does not clear or check the others.
     */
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

    public int getTown_id() {
        return town_id;
    }

    public void setTown_id(int town_id) {
        this.town_id = town_id;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    /**
     * Returns 0 because the record holds only ints and strings and no file descriptors, so no
     * special-contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not consulted, so every call writes the same 59 values in the
     * sequence the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // id and user_id lead the sequence as ints, matching the first two readInt calls.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeString(create_date);
        parcel.writeString(true_createdate_date);
        parcel.writeString(out_date);
        parcel.writeString(diagnosis_doctor);
        parcel.writeString(main_suit);
        parcel.writeString(disease_history);
        parcel.writeString(disease_turn_back);
        parcel.writeString(img_urls);
        parcel.writeString(judge_role);
        parcel.writeString(inhospital_number);
        parcel.writeString(hospital_name);
        parcel.writeString(clinic_number);
        parcel.writeString(disease_turn_back_date);
        parcel.writeString(page_name);
        parcel.writeString(deal_with);
        parcel.writeString(massage_content);
        parcel.writeString(massage_position);
        parcel.writeString(massage_time);
        parcel.writeString(acupuncture_content);
        parcel.writeString(acupuncture_position);
        parcel.writeString(acupuncture_time);
        parcel.writeString(moxibustion_content);
        parcel.writeString(moxibustion_position);
        parcel.writeString(moxibustion_time);
        parcel.writeString(cupping_content);
        parcel.writeString(cupping_position);
        parcel.writeString(cupping_time);
        parcel.writeString(chinese_medical_content);
        parcel.writeString(chinese_medical_num);
        parcel.writeString(chinese_medical_method);
        parcel.writeString(physiotherapy_content);
        parcel.writeString(physiotherapy_position);
        parcel.writeString(physiotherapy_time);
        parcel.writeString(operation_content);
        parcel.writeString(dept_name);
        parcel.writeString(allergy_status_flag);
        parcel.writeString(chinese_medical_deal_with);
        parcel.writeString(imaging_examination);
        parcel.writeString(life_style_content);
        parcel.writeString(diet_content);
        parcel.writeString(nursing_content);
        parcel.writeString(doctor_phone);
        parcel.writeString(nurse_phone);
        parcel.writeString(inpatient_area_name);
        parcel.writeString(bed_num);
        parcel.writeString(record_id);
        parcel.writeString(out_record);
        parcel.writeString(detail_address);
        parcel.writeString(check_flags);
        parcel.writeString(weight);
        parcel.writeString(height);
        parcel.writeString(bmi);
        // New fields appended after community_id must also be read after community_id in the
        // Parcel constructor, or the rebuilt record will be misaligned.
        parcel.writeInt(province_id);
        parcel.writeInt(city_id);
        parcel.writeInt(district_id);
        parcel.writeInt(town_id);
        parcel.writeInt(community_id);
    }
}
