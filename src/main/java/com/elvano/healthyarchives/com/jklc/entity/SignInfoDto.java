/*
 * Parcelable profile of a signed user that can also carry an error code and message. It holds
 * names, avatar, title, location ids, hospital, specialty, sex, the id used for the chat lookup, a
 * user-type code and a friendship status code. Sixteen values travel through the Parcel
 * constructor and writeToParcel in one shared order. That order differs from the field declaration
 * order, and it is the parcel order that must be kept in step. CREATOR rebuilds instances for the
 * platform.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *签约用户信息实体
 */
public class SignInfoDto implements Parcelable {

    /**
     * The error fields travel in the parcel and in toString like the profile fields. No method
     * here inspects them, so callers decide whether a non-zero code means the profile data should
     * be ignored.
     */
    private int errorCode;//错误的返回值
    private String errorMessage;//错误的提示

    /**
     * 查询人的id
     * 用于签约好友点击弹出APP医生的聊天界面时，需要用该字段查询IM接口
     */
    private int queryUserId;

    private String real_name;//真实姓名
    private String remark_name;//备注名称
    private String image_url;//用户头像
    private String job_title;//职称

    private int province_id;//省id
    private int city_id;//城市id
    private int area_id;//区域id
    private String medical_institution_name;//医院名称
    private String good_at_disease;//擅长的疾病
    /**
     * Not set by the ten-argument constructor, so it stays null until setNick_name is called.
     */
    private String nick_name;
    /**
     * Kept as a String even though the existing comment gives numeric codes. Nothing here converts
     * or validates it, so comparisons must use the string form.
     */
    private String sex;//用户性别男300  或者女：301

    /**
     * 用户类型--0代表普通人，1代表医生；用于签约好友点击弹出APP医生的聊天界面时，需要用该字段查询IM接口
     */
    private int docType;
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 用于请求2，请求医生和用户之间是否有朋友关系，双方同意加为朋友才为1，其他都是0
     * <p>
     * 查询好友关系：0代表没有关系，1代表好友已就诊
     * 2，代表加为好友的双方中有一方还没确认
     */

    private int is_friend;

    /**
     * The error accessors sit among the other accessors and behave as plain get/set with no side
     * effects.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public SignInfoDto() {
    }

    public int getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(int queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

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

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getMedical_institution_name() {
        return medical_institution_name;
    }

    public void setMedical_institution_name(String medical_institution_name) {
        this.medical_institution_name = medical_institution_name;
    }

    public String getGood_at_disease() {
        return good_at_disease;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setGood_at_disease(String good_at_disease) {
        this.good_at_disease = good_at_disease;
    }

    /**
     * Fills the ten profile fields. errorCode, errorMessage, nick_name, sex, docType and is_friend
     * are left at 0 or null, so an object built this way reports is_friend 0 until set.
     */
    public SignInfoDto(int queryUserId, String real_name, String remark_name, String image_url,
                       String job_title, int province_id, int city_id, int area_id,
                       String medical_institution_name, String good_at_disease) {
        this.queryUserId = queryUserId;
        this.real_name = real_name;
        this.remark_name = remark_name;
        this.image_url = image_url;
        this.job_title = job_title;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.medical_institution_name = medical_institution_name;
        this.good_at_disease = good_at_disease;
    }

    /**
     * Prints all sixteen fields, matching the set that goes into the parcel. The printed order
     * follows the parcel order rather than the declaration order.
     */
    @Override
    public String toString() {
        return "SignInfoDto{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", queryUserId=" + queryUserId +
                ", real_name='" + real_name + '\'' +
                ", remark_name='" + remark_name + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", image_url='" + image_url + '\'' +
                ", sex='" + sex + '\'' +
                ", job_title='" + job_title + '\'' +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", area_id=" + area_id +
                ", medical_institution_name='" + medical_institution_name + '\'' +
                ", good_at_disease='" + good_at_disease + '\'' +
                ", docType=" + docType +
                ", is_friend=" + is_friend +
                '}';
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }


    /**
     * The read order must mirror writeToParcel: errorCode, errorMessage, queryUserId, then
     * real_name, remark_name, nick_name, image_url, sex and job_title, then the three location
     * ints, the two hospital strings, and finally docType and is_friend. Here nick_name, image_url
     * and sex are read before job_title, even though job_title is declared earlier.
     */
    protected SignInfoDto(Parcel in) {
        errorCode = in.readInt();
        errorMessage = in.readString();
        queryUserId = in.readInt();
        real_name = in.readString();
        remark_name = in.readString();
        nick_name = in.readString();
        image_url = in.readString();
        sex = in.readString();
        job_title = in.readString();
        province_id = in.readInt();
        city_id = in.readInt();
        area_id = in.readInt();
        medical_institution_name = in.readString();
        good_at_disease = in.readString();
        docType = in.readInt();
        is_friend = in.readInt();
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen values in the order the Parcel constructor reads them. The flags argument
     * is unused. Inserting a field anywhere but at the same spot in both methods corrupts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(errorCode);
        parcel.writeString(errorMessage);
        parcel.writeInt(queryUserId);
        parcel.writeString(real_name);
        parcel.writeString(remark_name);
        parcel.writeString(nick_name);
        parcel.writeString(image_url);
        parcel.writeString(sex);
        parcel.writeString(job_title);
        parcel.writeInt(province_id);
        parcel.writeInt(city_id);
        parcel.writeInt(area_id);
        parcel.writeString(medical_institution_name);
        parcel.writeString(good_at_disease);
        parcel.writeInt(docType);
        parcel.writeInt(is_friend);
    }

    /**
     * Android finds this field by name when unmarshalling. newArray returns an array of nulls of
     * the requested length.
     */
    public static final Creator<SignInfoDto> CREATOR = new Creator<SignInfoDto>() {
        @Override
        public SignInfoDto createFromParcel(Parcel in) {
            return new SignInfoDto(in);
        }

        @Override
        public SignInfoDto[] newArray(int size) {
            return new SignInfoDto[size];
        }
    };
}
