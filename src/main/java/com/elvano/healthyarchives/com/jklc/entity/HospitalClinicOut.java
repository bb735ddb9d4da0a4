/*
 * Holds one clinic visit record as a flat set of 47 fields (7 int, 40 String) and lets Android
 * pass it between components as a Parcelable. Callers either fill a blank instance through the
 * setters or rebuild one from a Parcel through CREATOR. writeToParcel and the Parcel constructor
 * are the two halves of one format: they must touch the same fields in the same order, because a
 * Parcel stores values one after another with no field names. No getter or setter checks, converts
 * or copies its value; values are stored and returned as given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable obliges the class to provide writeToParcel, describeContents and a
 * public static CREATOR field, which Android looks up to rebuild instances on the receiving side.
 */
public class HospitalClinicOut implements Parcelable {
    /**
     * Record key and owning user; as primitives they default to 0 when the no-arg constructor is
     * used, so 0 cannot be told apart from "never set".
     */
    private int id;
    private int user_id;
    /**
     * All String fields start as null until set or read from a Parcel, so readers of any getter
     * must allow for null.
     */
    private String create_date;
    private String diagnosis_doctor;
    private String main_suit;
    private String disease_history;
    private String disease_turn_back;
    private String img_urls;
    private String judge_role;
    private String hospital_name;
    private String clinic_number;
    private String disease_turn_back_date;
    private String page_name;
    private String deal_with;
    private String massage_content;
    private String massage_position;
    private String massage_time;
    /**
     * Several treatments share a content, position and time triple of Strings; each triple is
     * independent, and leaving one triple null does not affect the others.
     */
    private String acupuncture_content;
    private String acupuncture_position;
    private String acupuncture_time;
    private String moxibustion_content;
    private String moxibustion_position;
    private String moxibustion_time;
    private String cupping_content;
    private String cupping_position;
    private String cupping_time;
    private String chinese_medical_content;
    private String chinese_medical_num;
    private String chinese_medical_method;
    private String physiotherapy_content;
    private String physiotherapy_position;
    private String physiotherapy_time;
    private String operation_content;
    private String dept_name;
    private String allergy_status_flag;
    private String chinese_medical_deal_with;
    private String imaging_examination;
    private String life_style_content;
    private String diet_content;
    private String nursing_content;
    private String detail_address;
    private String check_flags;
    /**
     * Five location ids that come after all the Strings in the Parcel layout; like id they default
     * to 0.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    private int town_id;
    private int community_id;

    /**
     * Builds an empty record: all ints 0 and all Strings null, ready to be filled through the
     * setters.
     */
    public HospitalClinicOut() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering, adding or removing a
     * line here without the same change there shifts every later value into the wrong field or
     * reads past the written data.
     */
    protected HospitalClinicOut(Parcel in) {
        // The first two values are ints, matching the first two writeInt calls.
        id = in.readInt();
        user_id = in.readInt();
        // readString gives back null where writeString was given null, so null fields survive the
        // round trip unchanged.
        create_date = in.readString();
        diagnosis_doctor = in.readString();
        main_suit = in.readString();
        disease_history = in.readString();
        disease_turn_back = in.readString();
        img_urls = in.readString();
        judge_role = in.readString();
        hospital_name = in.readString();
        clinic_number = in.readString();
        disease_turn_back_date = in.readString();
        page_name = in.readString();
        deal_with = in.readString();
        massage_content = in.readString();
        massage_position = in.readString();
        massage_time = in.readString();
        acupuncture_content = in.readString();
        acupuncture_position = in.readString();
        acupuncture_time = in.readString();
        moxibustion_content = in.readString();
        moxibustion_position = in.readString();
        moxibustion_time = in.readString();
        cupping_content = in.readString();
        cupping_position = in.readString();
        cupping_time = in.readString();
        chinese_medical_content = in.readString();
        chinese_medical_num = in.readString();
        chinese_medical_method = in.readString();
        physiotherapy_content = in.readString();
        physiotherapy_position = in.readString();
        physiotherapy_time = in.readString();
        operation_content = in.readString();
        dept_name = in.readString();
        allergy_status_flag = in.readString();
        chinese_medical_deal_with = in.readString();
        imaging_examination = in.readString();
        life_style_content = in.readString();
        diet_content = in.readString();
        nursing_content = in.readString();
        detail_address = in.readString();
        check_flags = in.readString();
        // The five trailing ints mirror the final five writeInt calls; they must stay after the 40
        // string reads.
        province_id = in.readInt();
        city_id = in.readInt();
        district_id = in.readInt();
        town_id = in.readInt();
        community_id = in.readInt();
    }

    /**
     * Android finds this field by name through reflection when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<HospitalClinicOut> CREATOR = new Creator<HospitalClinicOut>() {
        @Override
        public HospitalClinicOut createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so all field order rules live there
            // and in writeToParcel.
            return new HospitalClinicOut(in);
        }

        @Override
        public HospitalClinicOut[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; Android fills
            // them when it reads a typed array.
            return new HospitalClinicOut[size];
        }
    };

    /**
     * The accessors below are plain field reads and writes with no side effects, so changing one
     * field never touches another.
     */
    public int getId() {
        return id;
    }

    /**
     * Any int is accepted, including 0 and negatives; nothing here rejects or normalises it.
     */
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

    /**
     * The date is kept as the raw String it was given; no parsing or format check happens in this
     * class.
     */
    public void setCreate_date(String create_date) {
        this.create_date = create_date;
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

    /**
     * Like create_date, this date is stored as an unchecked String, so an empty or malformed value
     * passes through as is.
     */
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

    /**
     * Each of these setters replaces only its own field; clearing a triple means setting all three
     * to null separately.
     */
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

    /**
     * Stored as a String rather than a number, so callers that do arithmetic must parse it
     * themselves and handle null or non-numeric text.
     */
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

    /**
     * Held as a String, not a boolean; any text, including null, is accepted and returned
     * unchanged.
     */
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

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    /**
     * Stored and returned as one String; this class does not split or interpret its contents.
     */
    public String getCheck_flags() {
        return check_flags;
    }

    public void setCheck_flags(String check_flags) {
        this.check_flags = check_flags;
    }

    /**
     * Location ids are ints defaulting to 0; setting one does not update or check the others.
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
     * Returning 0 tells Android that the parcelled data holds no file descriptors, which fits
     * since only ints and Strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // For example, with id 5 and user_id 9 the Parcel receives 5 then 9, and the constructor's
        // first two readInt calls restore id 5 and user_id 9; swapping these two lines would bring
        // the record back with id 9.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        // writeString accepts null and marks it in the Parcel, so no null check is needed before
        // any of these calls.
        parcel.writeString(create_date);
        parcel.writeString(diagnosis_doctor);
        parcel.writeString(main_suit);
        parcel.writeString(disease_history);
        parcel.writeString(disease_turn_back);
        parcel.writeString(img_urls);
        parcel.writeString(judge_role);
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
        parcel.writeString(detail_address);
        parcel.writeString(check_flags);
        // The location ints close the record; a new field must be added at the same position here
        // and in the Parcel constructor.
        parcel.writeInt(province_id);
        parcel.writeInt(city_id);
        parcel.writeInt(district_id);
        parcel.writeInt(town_id);
        parcel.writeInt(community_id);
    }
}
