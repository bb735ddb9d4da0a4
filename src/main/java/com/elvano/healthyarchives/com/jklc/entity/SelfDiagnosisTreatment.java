/*
 * Carries one self-diagnosis and self-treatment record: three ints (id, user_id,
 * disease_turn_back) and twenty-one strings for the disease text, images, four therapies that each
 * have content, position and time, a page name, and three Chinese-medicine fields. Android moves
 * it between components as a Parcel. writeToParcel writes the three ints and then the strings, and
 * CREATOR hands the Parcel to the protected constructor, which reads them back in the identical
 * sequence. The two methods together define the wire format, so a field change has to be made in
 * both. Accessors store and return values unchanged and perform no validation.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自诊自治实体类
 */
public class SelfDiagnosisTreatment implements Parcelable {

    /**
     * Declaration order does not decide the parcel layout; only the order of the write and read
     * calls below does, so fields can be rearranged here without touching the format.
     */
    private int id;
    private int user_id;
    /**
     * An int that defaults to 0, while its companion disease_turn_back_date is a String; the class
     * never links or checks the two against each other.
     */
    private int disease_turn_back;
    /**
     * Dates are plain strings with no format parsed or enforced here, so whatever the caller sets
     * is parcelled and printed verbatim.
     */
    private String create_date;
    private String disease_turn_back_date;
    private String disease_description;
    private String deal_with;
    private String img_urls;
    /**
     * All four content strings are parcelled as one run, followed by page_name and then the
     * position/time pairs. Each therapy's three values are therefore not stored next to each
     * other, and a new therapy field has to be placed in the matching run in both parcel methods.
     */
    private String massage_content;
    private String acupuncture_content;
    private String moxibustion_content;
    private String physiotherapy_content;
    /**
     * Its slot in the parcel, after the four content strings and before massage_position, is fixed
     * by the call order in writeToParcel and the Parcel constructor.
     */
    private String page_name;
    /**
     * The position and time pairs are parcelled in the same therapy order as the content strings:
     * massage, acupuncture, moxibustion, physiotherapy.
     */
    private String massage_position;
    private String massage_time;
    private String acupuncture_position;
    private String acupuncture_time;
    private String moxibustion_position;
    private String moxibustion_time;
    private String physiotherapy_position;
    private String physiotherapy_time;
    private String chinese_medical_content;
    /**
     * Held as text, so the class neither parses it as a number nor rejects non-numeric input.
     */
    private String chinese_medical_num;
    private String chinese_medical_method;

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<SelfDiagnosisTreatment> CREATOR = new Creator<SelfDiagnosisTreatment>() {
        @Override
        public SelfDiagnosisTreatment createFromParcel(Parcel in) {
            return new SelfDiagnosisTreatment(in);
        }

        @Override
        public SelfDiagnosisTreatment[] newArray(int size) {
            // Returns a new array whose slots all start as null.
            return new SelfDiagnosisTreatment[size];
        }
    };

    /**
     * Every int starts at 0 and every String at null, so an object built here and parcelled
     * unchanged comes back with the same defaults.
     */
    public SelfDiagnosisTreatment() {
    }

    /**
     * Reads 3 ints and then 21 strings, exactly mirroring writeToParcel. If one read is dropped or
     * moved, each later field shifts; swapping the first two string reads, for example, would put
     * disease_turn_back_date into create_date.
     */
    protected SelfDiagnosisTreatment(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        disease_turn_back = in.readInt();
        create_date = in.readString();
        disease_turn_back_date = in.readString();
        disease_description = in.readString();
        deal_with = in.readString();
        img_urls = in.readString();
        massage_content = in.readString();
        acupuncture_content = in.readString();
        moxibustion_content = in.readString();
        physiotherapy_content = in.readString();
        page_name = in.readString();
        massage_position = in.readString();
        massage_time = in.readString();
        acupuncture_position = in.readString();
        acupuncture_time = in.readString();
        moxibustion_position = in.readString();
        moxibustion_time = in.readString();
        physiotherapy_position = in.readString();
        physiotherapy_time = in.readString();
        chinese_medical_content = in.readString();
        chinese_medical_num = in.readString();
        chinese_medical_method = in.readString();
    }

    @Override
    public String toString() {
        // Ints print bare and strings inside single quotes, so an unset field appears as, for
        // example, massage_time='null'.
        return "SelfDiagnosisTreatment{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", disease_turn_back=" + disease_turn_back +
                ", create_date='" + create_date + '\'' +
                ", disease_turn_back_date='" + disease_turn_back_date + '\'' +
                ", disease_description='" + disease_description + '\'' +
                ", deal_with='" + deal_with + '\'' +
                ", img_urls='" + img_urls + '\'' +
                ", massage_content='" + massage_content + '\'' +
                ", acupuncture_content='" + acupuncture_content + '\'' +
                ", moxibustion_content='" + moxibustion_content + '\'' +
                ", physiotherapy_content='" + physiotherapy_content + '\'' +
                ", page_name='" + page_name + '\'' +
                ", massage_position='" + massage_position + '\'' +
                ", massage_time='" + massage_time + '\'' +
                ", acupuncture_position='" + acupuncture_position + '\'' +
                ", acupuncture_time='" + acupuncture_time + '\'' +
                ", moxibustion_position='" + moxibustion_position + '\'' +
                ", moxibustion_time='" + moxibustion_time + '\'' +
                ", physiotherapy_position='" + physiotherapy_position + '\'' +
                ", physiotherapy_time='" + physiotherapy_time + '\'' +
                ", chinese_medical_content='" + chinese_medical_content + '\'' +
                ", chinese_medical_num='" + chinese_medical_num + '\'' +
                ", chinese_medical_method='" + chinese_medical_method + '\'' +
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
     * Returns the raw int; an object whose value was never set also reports 0, so callers cannot
     * tell an unset value from a real 0.
     */
    public int getDisease_turn_back() {
        return disease_turn_back;
    }

    public void setDisease_turn_back(int disease_turn_back) {
        this.disease_turn_back = disease_turn_back;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDisease_turn_back_date() {
        return disease_turn_back_date;
    }

    public void setDisease_turn_back_date(String disease_turn_back_date) {
        this.disease_turn_back_date = disease_turn_back_date;
    }

    public String getDisease_description() {
        return disease_description;
    }

    public void setDisease_description(String disease_description) {
        this.disease_description = disease_description;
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

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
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

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors, which matches the
     * fields here, since they are all ints and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used. Parcel.writeString accepts null, so unset strings come
     * back as null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The three ints go first; the Parcel constructor relies on this when it reads them before
        // any string.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(disease_turn_back);
        parcel.writeString(create_date);
        parcel.writeString(disease_turn_back_date);
        parcel.writeString(disease_description);
        parcel.writeString(deal_with);
        parcel.writeString(img_urls);
        // The four content strings are written before page_name, matching the read order in the
        // Parcel constructor.
        parcel.writeString(massage_content);
        parcel.writeString(acupuncture_content);
        parcel.writeString(moxibustion_content);
        parcel.writeString(physiotherapy_content);
        parcel.writeString(page_name);
        parcel.writeString(massage_position);
        parcel.writeString(massage_time);
        parcel.writeString(acupuncture_position);
        parcel.writeString(acupuncture_time);
        parcel.writeString(moxibustion_position);
        parcel.writeString(moxibustion_time);
        parcel.writeString(physiotherapy_position);
        parcel.writeString(physiotherapy_time);
        parcel.writeString(chinese_medical_content);
        parcel.writeString(chinese_medical_num);
        parcel.writeString(chinese_medical_method);
    }
}
