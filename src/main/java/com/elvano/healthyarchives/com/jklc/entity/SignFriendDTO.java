/*
 * Android Parcelable record for one person in the friend, relative-account or doctor lists. It
 * carries ids, display data, a relationship state code, a user type code, job and institution
 * details, location ids and sex. The Parcel constructor and writeToParcel must handle the same
 * thirteen values in the same order, because a Parcel keeps no field names. CREATOR is what the
 * platform calls to rebuild an instance from that stream, for example when one is passed between
 * screens in an Intent.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 朋友圈的人员列表，亲情账号，医生列表
 */
public class SignFriendDTO implements Parcelable {

    private int friend_id;//用户ID

    private String friend_name;//用户姓名
    private String friend_image;//用户头像url
    /**
     * Written last in the parcel and read last when rebuilding. It is not set by the
     * seven-argument constructor.
     */
    private String sex;

    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * 该朋友与医生的关系
     * 0、已添加人邀请，接受邀请，但医生还没确认，请确认
     * 1、已添加人邀请，待接受邀请
     * 2、受邀请人已添加为朋友请求，待患方确认
     * 3、与医生已添加  正常
     * 4、删除关系  双方操作（我不卖药、我不请病假、我走错科室、我跟伤者没仇）
     * 5、删除关系状态
     * 6、审核失败 已拒绝
     */
    private int friend_state;

    private String job_title;//职称
    private String medical_institution_name;//医院名称

    protected int friend_type;//用户类型：0代表普通人，1代表医生，2代表医院，3代表康复中心
    protected String good_at_disease;//擅长的疾病
    protected String medical_institution_address;//医院地址

    /**
     * The three location ids are plain ints, so any that were never set read as 0. No range or
     * existence check is made here.
     */
    protected int city_id;//城市id

    public int getCity_id() {
        return city_id;
    }

    /**
     * Debug string covering every field except sex. Because the ints print raw, an unset location
     * shows as city_id=0.
     */
    @Override
    public String toString() {
        return "SignFriendDTO{" +
                "friend_id=" + friend_id +
                ", friend_name='" + friend_name + '\'' +
                ", friend_image='" + friend_image + '\'' +
                ", friend_state=" + friend_state +
                ", job_title='" + job_title + '\'' +
                ", medical_institution_name='" + medical_institution_name + '\'' +
                ", friend_type=" + friend_type +
                ", good_at_disease='" + good_at_disease + '\'' +
                ", medical_institution_address='" + medical_institution_address + '\'' +
                ", city_id=" + city_id +
                ", province_id=" + province_id +
                ", area_id=" + area_id +
                '}';
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    /**
     * These fields are declared after the accessors that use them. Java allows this because field
     * order does not affect visibility inside a class.
     */
    protected int province_id;//省份id
    protected int area_id;//区域id


    public SignFriendDTO() {
    }

    public String getGood_at_disease() {
        return good_at_disease;
    }

    public void setGood_at_disease(String good_at_disease) {
        this.good_at_disease = good_at_disease;
    }

    public String getMedical_institution_address() {
        return medical_institution_address;
    }

    public void setMedical_institution_address(String medical_institution_address) {
        this.medical_institution_address = medical_institution_address;
    }

    /**
     * Sets only seven fields. good_at_disease, medical_institution_address, sex and the three
     * location ids keep their defaults of null or 0 until their setters are called.
     */
    public SignFriendDTO(int friend_id, String friend_name, String friend_image, int friend_state,
                         String job_title, String medical_institution_name, int friend_type) {
        this.friend_id = friend_id;
        this.friend_name = friend_name;
        this.friend_image = friend_image;
        this.friend_state = friend_state;
        this.job_title = job_title;
        this.medical_institution_name = medical_institution_name;
        this.friend_type = friend_type;
    }

    public int getFriend_type() {
        return friend_type;
    }

    public void setFriend_type(int friend_type) {
        this.friend_type = friend_type;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getFriend_image() {
        return friend_image;
    }

    public void setFriend_image(String friend_image) {
        this.friend_image = friend_image;
    }

    public int getFriend_state() {
        return friend_state;
    }

    public void setFriend_state(int friend_state) {
        this.friend_state = friend_state;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getMedical_institution_name() {
        return medical_institution_name;
    }

    public void setMedical_institution_name(String medical_institution_name) {
        this.medical_institution_name = medical_institution_name;
    }



    /**
     * Reads values back in exactly the order writeToParcel wrote them: int, string, string, int,
     * string, string, int, string, string, int, int, int, string. Swapping two reads would
     * misinterpret bytes. For example, reading friend_name before friend_id would treat the id's
     * int bytes as the start of a string.
     */
    protected SignFriendDTO(Parcel in) {
        friend_id = in.readInt();
        friend_name = in.readString();
        friend_image = in.readString();
        friend_state = in.readInt();
        job_title = in.readString();
        medical_institution_name = in.readString();
        friend_type = in.readInt();
        good_at_disease = in.readString();
        medical_institution_address = in.readString();
        city_id = in.readInt();
        province_id = in.readInt();
        area_id = in.readInt();
        sex = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only ints and strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted. Any new field must be written here and read in the
     * Parcel constructor at the same position, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(friend_id);
        parcel.writeString(friend_name);
        parcel.writeString(friend_image);
        parcel.writeInt(friend_state);
        parcel.writeString(job_title);
        parcel.writeString(medical_institution_name);
        parcel.writeInt(friend_type);
        parcel.writeString(good_at_disease);
        parcel.writeString(medical_institution_address);
        parcel.writeInt(city_id);
        parcel.writeInt(province_id);
        parcel.writeInt(area_id);
        parcel.writeString(sex);

    }

    /**
     * Android looks up this public static field by name to unmarshal the class. createFromParcel
     * delegates to the Parcel constructor, and newArray builds a typed array of nulls of the
     * requested size.
     */
    public static final Creator<SignFriendDTO> CREATOR = new Creator<SignFriendDTO>() {
        @Override
        public SignFriendDTO createFromParcel(Parcel in) {
            return new SignFriendDTO(in);
        }

        @Override
        public SignFriendDTO[] newArray(int size) {
            return new SignFriendDTO[size];
        }
    };
}
