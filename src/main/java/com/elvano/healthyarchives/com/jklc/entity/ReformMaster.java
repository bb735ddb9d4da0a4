/*
 * Carries a record that joins personal data (name, birthday, height, weight, sex) with diagnosis
 * texts from several sources and with doctor, operator, state and flag fields. Values enter
 * through the 12-argument constructor or the setters and leave through writeToParcel. They come
 * back through CREATOR, which calls the Parcel constructor. Those two methods share one fixed
 * field order, which is the real contract of the class; the getters, setters and toString only
 * copy or print fields.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Master record of a reform, holding patient details and diagnoses, and passable between Android
 * components as a Parcelable. Every field travels through a Parcel.
 */
public class ReformMaster implements Parcelable {
    /**
     * id and user_id are separate ints; the class never relates them, it only stores and parcels
     * both.
     */
    protected int id;
    protected int user_id;
    protected String real_name;
    protected String birthday;
    /**
     * height and weight are whole numbers, so any fractional value is lost before it is stored
     * here.
     */
    protected int height;
    protected int weight;
    protected String sex;
    protected String self_diag;
    protected String community_diag;
    protected String out_diag;
    protected String in_diag;
    protected String create_date;

    public ReformMaster() {
    }

    /**
     * Covers only the first twelve fields. The eleven declared later, other_diag through
     * selected_diag, keep 0 or null until their setters are called, and writeToParcel still writes
     * those defaults.
     */
    public ReformMaster(int id, int user_id, String real_name, String birthday, int height, int weight, String sex, String self_diag, String community_diag, String out_diag, String in_diag, String create_date) {
        this.id = id;
        this.user_id = user_id;
        this.real_name = real_name;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.sex = sex;
        this.self_diag = self_diag;
        this.community_diag = community_diag;
        this.out_diag = out_diag;
        this.in_diag = in_diag;
        this.create_date = create_date;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them: two ints, two strings, two
     * ints, then the remaining fields. Any change to one side needs the same change to the other, or later
     * fields read shifted data.
     */
    protected ReformMaster(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        // Null strings survive the round trip: Parcel.writeString accepts null, and readString
        // returns null at the same position.
        real_name = in.readString();
        birthday = in.readString();
        height = in.readInt();
        weight = in.readInt();
        sex = in.readString();
        self_diag = in.readString();
        community_diag = in.readString();
        out_diag = in.readString();
        in_diag = in.readString();
        // Fields declared after create_date are read after it, in the order writeToParcel writes
        // them.
        create_date = in.readString();
        other_diag = in.readString();
        doctor_id = in.readInt();
        intervention_state = in.readString();
        name = in.readString();
        operator_type = in.readString();
        operator_id = in.readInt();
        operator_name = in.readString();
        send_flag = in.readString();
        accept_flag = in.readString();
        unselected_diag = in.readString();
        selected_diag = in.readString();
    }

    public String getOther_diag() {
        return other_diag;
    }

    public void setOther_diag(String other_diag) {
        this.other_diag = other_diag;
    }

    /**
     * Includes every field.
     */
    @Override
    public String toString() {
        // Prints other_diag right after in_diag, although in the parcel it comes after
        // create_date, so this output order is no guide to the parcel layout.
        return "ReformMaster{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", real_name='" + real_name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", sex='" + sex + '\'' +
                ", self_diag='" + self_diag + '\'' +
                ", community_diag='" + community_diag + '\'' +
                ", out_diag='" + out_diag + '\'' +
                ", in_diag='" + in_diag + '\'' +
                ", other_diag='" + other_diag + '\'' +
                ", create_date='" + create_date + '\'' +
                ", doctor_id=" + doctor_id +
                ", intervention_state='" + intervention_state + '\'' +
                ", name='" + name + '\'' +
                ", operator_type='" + operator_type + '\'' +
                ", operator_id=" + operator_id +
                ", operator_name='" + operator_name + '\'' +
                ", send_flag='" + send_flag + '\'' +
                ", accept_flag='" + accept_flag + '\'' +
                ", unselected_diag='" + unselected_diag + '\'' +
                ", selected_diag='" + selected_diag + '\'' +

                '}';
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getIntervention_state() {
        return intervention_state;
    }

    public void setIntervention_state(String intervention_state) {
        this.intervention_state = intervention_state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator_type() {
        return operator_type;
    }

    public void setOperator_type(String operator_type) {
        this.operator_type = operator_type;
    }

    public int getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(int operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    /**
     * These fields are declared below the methods that use them, which Java allows. Their place in
     * the file has no effect on parcel order, which only writeToParcel and the Parcel constructor
     * decide.
     */
    protected int doctor_id;
    protected String intervention_state;
    protected String name;
    protected String operator_type;
    protected int operator_id;
    protected String other_diag;

    public String getSend_flag() {
        return send_flag;
    }

    public void setSend_flag(String send_flag) {
        this.send_flag = send_flag;
    }

    public String getAccept_flag() {
        return accept_flag;
    }

    public void setAccept_flag(String accept_flag) {
        this.accept_flag = accept_flag;
    }

    /**
     * send_flag and accept_flag are Strings, not booleans, so whatever text the caller stores is
     * kept and parcelled unchanged.
     */
    private String send_flag;
    private String accept_flag;

    public String getUnselected_diag() {
        return unselected_diag;
    }

    public void setUnselected_diag(String unselected_diag) {
        this.unselected_diag = unselected_diag;
    }

    public String getSelected_diag() {
        return selected_diag;
    }

    public void setSelected_diag(String selected_diag) {
        this.selected_diag = selected_diag;
    }

    /**
     * operator_name, unselected_diag and selected_diag are private, unlike the protected fields
     * above, so subclasses must go through their accessors.
     */
    private String operator_name  ;
    private String unselected_diag; //未选入诊断项
    private String selected_diag;   //选入过的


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

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSelf_diag() {
        return self_diag;
    }

    public void setSelf_diag(String self_diag) {
        this.self_diag = self_diag;
    }

    public String getCommunity_diag() {
        return community_diag;
    }

    public void setCommunity_diag(String community_diag) {
        this.community_diag = community_diag;
    }

    public String getOut_diag() {
        return out_diag;
    }

    public void setOut_diag(String out_diag) {
        this.out_diag = out_diag;
    }

    public String getIn_diag() {
        return in_diag;
    }

    public void setIn_diag(String in_diag) {
        this.in_diag = in_diag;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this bit mask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 23 fields with writeInt or writeString in a fixed order; flags is not consulted.
     * A new field needs a write appended here and a matching read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeString(real_name);
        dest.writeString(birthday);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeString(sex);
        dest.writeString(self_diag);
        dest.writeString(community_diag);
        dest.writeString(out_diag);
        dest.writeString(in_diag);
        dest.writeString(create_date);
        dest.writeString(other_diag);
        dest.writeInt(doctor_id);
        dest.writeString(intervention_state);
        dest.writeString(name);
        dest.writeString(operator_type);
        dest.writeInt(operator_id);
        dest.writeString(operator_name);
        dest.writeString(send_flag);
        dest.writeString(accept_flag);
        dest.writeString(unselected_diag);
        dest.writeString(selected_diag);
    }
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size for the framework to fill.
     */
    public static final Creator<ReformMaster> CREATOR = new Creator<ReformMaster>() {
        @Override
        public ReformMaster createFromParcel(Parcel in) {
            return new ReformMaster(in);
        }

        @Override
        public ReformMaster[] newArray(int size) {
            return new ReformMaster[size];
        }
    };
}
