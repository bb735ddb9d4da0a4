/*
 * Holds one supplement-use record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fifteen fields as five ints and ten strings in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the
 * two must stay in step. The public constructor sets fourteen fields for building a record in
 * code, and setters fill the rest.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ClassName: Nutritionuseinformation
 * Description: 服用保健品记录表实体类
 */
public class Nutritionuseinformation implements Parcelable {
    protected int id;
    protected int user_id;
    protected String nutrition_name;//保健品名称
    protected String nutrition_manufacturer;//制造商
    protected String take_causes;//服用原因
    /**
     * Score stored as an int next to the free-text take_causes; this class does not derive or
     * bound it.
     */
    protected int take_causes_sum;//服用原因评分
    protected String take_frequency;//服用频率
    protected String take_dose;//服用剂量
    /**
     * Start and end dates are plain strings; nothing here parses them or checks that the end falls
     * after the start.
     */
    protected String take_startdate;//开始服用日期
    protected String take_enddate;//停用日期
    protected String take_effect;//效果
    /**
     * Score for take_effect, kept as an int; no range check is made here.
     */
    protected int take_effect_sum;//效果评分
    protected String nutrition_specification;//产品规格
    protected String create_date;//创建时间
    protected int disease_info_id;//疾病种类id

    public Nutritionuseinformation() {

    }


    /**
     * Parameter order differs from field order: take_dose comes before take_frequency, and
     * create_date, nutrition_specification and nutrition_manufacturer come last. disease_info_id
     * is not a parameter, so it stays 0 until setDisease_info_id is called.
     */
    public Nutritionuseinformation(int id, int user_id, String nutrition_name, String take_causes, int take_causes_sum, String take_dose, String take_frequency, String take_startdate, String take_enddate, String take_effect, int take_effect_sum, String create_date, String nutrition_specification, String nutrition_manufacturer) {
        this.id = id;
        this.user_id = user_id;
        this.nutrition_name = nutrition_name;
        this.take_causes = take_causes;
        this.take_causes_sum = take_causes_sum;
        this.take_dose = take_dose;
        this.take_frequency = take_frequency;
        this.take_startdate = take_startdate;
        this.take_enddate = take_enddate;
        this.take_effect = take_effect;
        this.take_effect_sum = take_effect_sum;
        this.create_date = create_date;
        this.nutrition_specification = nutrition_specification;
        this.nutrition_manufacturer = nutrition_manufacturer;
    }

    /**
     * Reads in the same order writeToParcel writes; Parcel values carry no names, so a reordered
     * or missing read shifts every later field, for example reading take_causes_sum before
     * take_causes would misread that string slot as an int.
     */
    protected Nutritionuseinformation(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        nutrition_name = in.readString();
        nutrition_manufacturer = in.readString();
        take_causes = in.readString();
        take_causes_sum = in.readInt();
        take_frequency = in.readString();
        take_dose = in.readString();
        take_startdate = in.readString();
        take_enddate = in.readString();
        take_effect = in.readString();
        take_effect_sum = in.readInt();
        nutrition_specification = in.readString();
        create_date = in.readString();
        // Last value written, so it is also the last read; a new field added to both methods has
        // to sit at the same position in each to keep the order matching.
        disease_info_id = in.readInt();
    }

    /**
     * Reads the same field as getUserId; both accessor pairs share user_id, so a value set through
     * either is seen by both.
     */
    public int getUser_id() {
        return user_id;
    }

    @Override
    public String toString() {
        return "Nutritionuseinformation{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", nutrition_name='" + nutrition_name + '\'' +
                ", nutrition_manufacturer='" + nutrition_manufacturer + '\'' +
                ", take_causes='" + take_causes + '\'' +
                ", take_causes_sum=" + take_causes_sum +
                ", take_frequency='" + take_frequency + '\'' +
                ", take_dose='" + take_dose + '\'' +
                ", take_startdate='" + take_startdate + '\'' +
                ", take_enddate='" + take_enddate + '\'' +
                ", take_effect='" + take_effect + '\'' +
                ", take_effect_sum=" + take_effect_sum +
                ", nutrition_specification='" + nutrition_specification + '\'' +
                ", create_date='" + create_date + '\'' +
                ", disease_info_id=" + disease_info_id +
                '}';
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getDisease_info_id() {
        return disease_info_id;
    }

    public void setDisease_info_id(int disease_info_id) {
        this.disease_info_id = disease_info_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same value as getUser_id; two getter names exist over the one user_id field.
     */
    public int getUserId() {
        return user_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public String getNutrition_name() {
        return nutrition_name;
    }

    public void setNutrition_name(String nutrition_name) {
        this.nutrition_name = nutrition_name;
    }

    public String getTake_causes() {
        return take_causes;
    }

    public void setTake_causes(String take_causes) {
        this.take_causes = take_causes;
    }

    public int getTake_causes_sum() {
        return take_causes_sum;
    }

    public void setTake_causes_sum(int take_causes_sum) {
        this.take_causes_sum = take_causes_sum;
    }

    public String getTake_dose() {
        return take_dose;
    }

    public void setTake_dose(String take_dose) {
        this.take_dose = take_dose;
    }

    public String getTake_frequency() {
        return take_frequency;
    }

    public void setTake_frequency(String take_frequency) {
        this.take_frequency = take_frequency;
    }

    public String getTake_startdate() {
        return take_startdate;
    }

    public void setTake_startdate(String take_startdate) {
        this.take_startdate = take_startdate;
    }

    public String getTake_enddate() {
        return take_enddate;
    }

    public void setTake_enddate(String take_enddate) {
        this.take_enddate = take_enddate;
    }

    public String getTake_effect() {
        return take_effect;
    }

    public void setTake_effect(String take_effect) {
        this.take_effect = take_effect;
    }

    public int getTake_effect_sum() {
        return take_effect_sum;
    }

    public void setTake_effect_sum(int take_effect_sum) {
        this.take_effect_sum = take_effect_sum;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getNutrition_specification() {
        return nutrition_specification;
    }

    public void setNutrition_specification(String nutrition_specification) {
        this.nutrition_specification = nutrition_specification;
    }

    public String getNutrition_manufacturer() {
        return nutrition_manufacturer;
    }

    public void setNutrition_manufacturer(String nutrition_manufacturer) {
        this.nutrition_manufacturer = nutrition_manufacturer;
    }

    /**
     * Android finds this public static field by name to rebuild objects from a Parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<Nutritionuseinformation> CREATOR = new Creator<Nutritionuseinformation>() {
        @Override
        public Nutritionuseinformation createFromParcel(Parcel in) {
            return new Nutritionuseinformation(in);
        }

        @Override
        public Nutritionuseinformation[] newArray(int size) {
            // Allocates an array of the given size with every slot null, for Parcel to fill when
            // reading arrays.
            return new Nutritionuseinformation[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the written contents include no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes all fifteen values in declaration order; a null string is written in a form
        // readString returns as null, so null fields survive the round trip.
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeString(nutrition_name);
        parcel.writeString(nutrition_manufacturer);
        parcel.writeString(take_causes);
        parcel.writeInt(take_causes_sum);
        parcel.writeString(take_frequency);
        parcel.writeString(take_dose);
        parcel.writeString(take_startdate);
        parcel.writeString(take_enddate);
        parcel.writeString(take_effect);
        parcel.writeInt(take_effect_sum);
        parcel.writeString(nutrition_specification);
        parcel.writeString(create_date);
        parcel.writeInt(disease_info_id);
    }
}
