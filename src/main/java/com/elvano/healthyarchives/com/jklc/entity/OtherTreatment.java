/*
 * Holds one treatment record as flat fields. It covers hospital, doctor, clinic number, address
 * and five region ids; main_suit and disease history; content/position/time triples for massage,
 * acupuncture, moxibustion and physiotherapy; and operation and Chinese-medicine text. As a
 * Parcelable, writeToParcel and the Parcel constructor form one sequence that must stay in step:
 * two ints, twenty-seven strings, five ints, then three strings, thirty-seven values in all.
 * CREATOR rebuilds the object from that sequence, while the no-argument constructor and setters
 * build it otherwise.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherTreatment implements Parcelable {

    private int id;
    private int user_id;
    /**
     * Dates are kept as text, here and in disease_turn_back_date. Nothing parses or checks their
     * format, so each string is passed on exactly as received.
     */
    private String create_date;
    private String judge_role;
    private String page_name;
    private String hospital_name;
    /**
     * Hospital, doctor and clinic number are free text; nothing in the class ties them to any id.
     */
    private String diagnosis_doctor;
    private String clinic_number;
    private String main_suit;
    private String disease_history;
    private String deal_with;
    private String disease_turn_back;
    private String disease_turn_back_date;
    /**
     * All image references sit in one String that this class never splits, so however many images
     * there are, they travel as a single value.
     */
    private String img_urls;
    /**
     * Each treatment type uses the same three String fields: content, position and time. A type
     * with no data simply leaves its three fields null.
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
    private String physiotherapy_content;
    private String physiotherapy_position;
    private String physiotherapy_time;
    /**
     * Unlike the other treatment types, operation has only a content field, with no position or
     * time.
     */
    private String operation_content;
    private String detail_address;
    /**
     * A single String that the class stores and parcels but never interprets.
     */
    private String check_flags;
    /**
     * The five region ids are ints, so an unset id reads as 0 rather than null, and a reader
     * cannot tell "not set" from an explicit 0.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    private int town_id;
    private int community_id;

    /**
     * These three also come after the region ids in the parcel. Any new field must be added at the
     * same position in both writeToParcel and the Parcel constructor.
     */
    private String chinese_medical_content;
    private String chinese_medical_num;
    private String chinese_medical_method;

    /**
     * Leaves the strings null and the ints 0; callers fill the record through the setters.
     */
    public OtherTreatment() {
    }

    /**
     * Reads the thirty-seven values in the order writeToParcel wrote them. A Parcel carries no
     * field names, so position alone ties each value to its field.
     */
    protected OtherTreatment(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        // readString returns null where null was written, so empty and missing fields survive the
        // round trip as different values.
        create_date = in.readString();
        judge_role = in.readString();
        page_name = in.readString();
        hospital_name = in.readString();
        diagnosis_doctor = in.readString();
        clinic_number = in.readString();
        main_suit = in.readString();
        disease_history = in.readString();
        deal_with = in.readString();
        disease_turn_back = in.readString();
        disease_turn_back_date = in.readString();
        img_urls = in.readString();
        massage_content = in.readString();
        massage_position = in.readString();
        massage_time = in.readString();
        acupuncture_content = in.readString();
        acupuncture_position = in.readString();
        acupuncture_time = in.readString();
        moxibustion_content = in.readString();
        moxibustion_position = in.readString();
        moxibustion_time = in.readString();
        physiotherapy_content = in.readString();
        physiotherapy_position = in.readString();
        physiotherapy_time = in.readString();
        operation_content = in.readString();
        detail_address = in.readString();
        check_flags = in.readString();
        // The switch from strings to ints here must match writeToParcel exactly; reading an int
        // where a string was written would misplace every later value.
        province_id = in.readInt();
        city_id = in.readInt();
        district_id = in.readInt();
        town_id = in.readInt();
        community_id = in.readInt();
        // The last three values in the parcel.
        chinese_medical_content = in.readString();
        chinese_medical_num = in.readString();
        chinese_medical_method = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must remain public, static and
     * called CREATOR.
     */
    public static final Creator<OtherTreatment> CREATOR = new Creator<OtherTreatment>() {
        @Override
        public OtherTreatment createFromParcel(Parcel in) {
            return new OtherTreatment(in);
        }

        @Override
        public OtherTreatment[] newArray(int size) {
            return new OtherTreatment[size];
        }
    };

    /**
     * Returns 0 for a record never given an id, since id is a primitive int.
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

    /**
     * Stores the text as given, with no format check.
     */
    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getJudge_role() {
        return judge_role;
    }

    public void setJudge_role(String judge_role) {
        this.judge_role = judge_role;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getDiagnosis_doctor() {
        return diagnosis_doctor;
    }

    public void setDiagnosis_doctor(String diagnosis_doctor) {
        this.diagnosis_doctor = diagnosis_doctor;
    }

    public String getClinic_number() {
        return clinic_number;
    }

    public void setClinic_number(String clinic_number) {
        this.clinic_number = clinic_number;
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

    public String getDisease_turn_back_date() {
        return disease_turn_back_date;
    }

    public void setDisease_turn_back_date(String disease_turn_back_date) {
        this.disease_turn_back_date = disease_turn_back_date;
    }

    /**
     * Returns the single stored string; callers needing separate images must split it themselves.
     */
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

    public int getProvince_id() {
        return province_id;
    }

    /**
     * The region setters are independent. Changing province_id does not clear or change city_id,
     * district_id, town_id or community_id, so callers must keep them consistent.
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

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the contract: two ints, twenty-seven strings from create_date to
        // check_flags, five region ints, then three Chinese-medicine strings. The Parcel
        // constructor reads in the same order.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeString(create_date);
        parcel.writeString(judge_role);
        parcel.writeString(page_name);
        parcel.writeString(hospital_name);
        parcel.writeString(diagnosis_doctor);
        parcel.writeString(clinic_number);
        parcel.writeString(main_suit);
        parcel.writeString(disease_history);
        parcel.writeString(deal_with);
        parcel.writeString(disease_turn_back);
        parcel.writeString(disease_turn_back_date);
        parcel.writeString(img_urls);
        parcel.writeString(massage_content);
        parcel.writeString(massage_position);
        parcel.writeString(massage_time);
        parcel.writeString(acupuncture_content);
        parcel.writeString(acupuncture_position);
        parcel.writeString(acupuncture_time);
        parcel.writeString(moxibustion_content);
        parcel.writeString(moxibustion_position);
        parcel.writeString(moxibustion_time);
        parcel.writeString(physiotherapy_content);
        parcel.writeString(physiotherapy_position);
        parcel.writeString(physiotherapy_time);
        parcel.writeString(operation_content);
        parcel.writeString(detail_address);
        parcel.writeString(check_flags);
        // Region ids are written as ints, so an unset id arrives on the other side as 0.
        parcel.writeInt(province_id);
        parcel.writeInt(city_id);
        parcel.writeInt(district_id);
        parcel.writeInt(town_id);
        parcel.writeInt(community_id);
        // Written last. A field added anywhere in this list must be read at the same point in the
        // Parcel constructor.
        parcel.writeString(chinese_medical_content);
        parcel.writeString(chinese_medical_num);
        parcel.writeString(chinese_medical_method);
    }
}
