/*
 * Holds one published post: author ids and type, text, images, publish address and date, two
 * status strings, comment and like counters, a show status, like and collect flags, and an expert
 * id. An instance can be built empty, from all seventeen values at once, or from a Parcel through
 * CREATOR. writeToParcel produces exactly the layout that the Parcel constructor consumes, so the
 * two change together. The fields are protected rather than private, so subclasses and classes in
 * the same package can read or change them directly, bypassing the setters.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签约圈实体类
 */
public class SignCircle implements Parcelable {

    /**
     * Every field is protected and none is final, so any code in the package or in a subclass can
     * change a value without going through a setter, and nothing keeps the counts and flags
     * consistent with each other.
     */
    protected int id;
    protected int user_id;
    protected String user_type;
    protected String image;
    protected String create_date;
    protected String publish_address;
    /**
     * delete_status and publish_type are strings while show_status below is an int, so the first
     * two must be compared with equals and the last with ==.
     */
    protected String delete_status;
    protected String publish_type;
    /**
     * Holds text as a String, not an Android Context; getContext returns this String.
     */
    protected String context;
    protected String publish_image;
    /**
     * The counters are plain ints that are set from outside. The class never updates them itself,
     * so changing have_thumbup does not change thumbup_num.
     */
    protected int comment_num;
    protected int thumbup_num;
    protected int show_status;
    protected String nick_name;
    protected int have_thumbup;
    protected int is_collect;
    protected int expert_id;
    /**
     * Always constructs a plain SignCircle. A subclass that adds fields needs its own CREATOR and
     * Parcel constructor for those fields to survive a round trip.
     */
    public static final Creator<SignCircle> CREATOR = new Creator<SignCircle>() {
        @Override
        public SignCircle createFromParcel(Parcel in) {
            return new SignCircle(in);
        }

        @Override
        public SignCircle[] newArray(int size) {
            // Returns a new array whose slots all start as null.
            return new SignCircle[size];
        }
    };

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Arguments are positional, and several neighbours share a type, so a swapped pair such as
     * comment_num and thumbup_num, or user_type and image, still compiles and silently stores the
     * wrong values.
     */
    public SignCircle(int id, int user_id, String user_type, String image, String create_date, String publish_address, String delete_status, String publish_type, String context, String publish_image, int comment_num, int thumbup_num, int show_status, String nick_name, int have_thumbup, int is_collect, int expert_id) {
        this.id = id;
        this.user_id = user_id;
        this.user_type = user_type;
        this.image = image;
        this.create_date = create_date;
        this.publish_address = publish_address;
        this.delete_status = delete_status;
        this.publish_type = publish_type;
        this.context = context;
        this.publish_image = publish_image;
        this.comment_num = comment_num;
        this.thumbup_num = thumbup_num;
        this.show_status = show_status;
        this.nick_name = nick_name;
        this.have_thumbup = have_thumbup;
        this.is_collect = is_collect;
        this.expert_id = expert_id;
    }

    @Override
    public String toString() {
        // Ints print bare and strings inside single quotes, so an unset nick_name appears as
        // nick_name='null'.
        return "SignCircle{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", user_type='" + user_type + '\'' +
                ", image='" + image + '\'' +
                ", create_date='" + create_date + '\'' +
                ", publish_address='" + publish_address + '\'' +
                ", delete_status='" + delete_status + '\'' +
                ", publish_type='" + publish_type + '\'' +
                ", context='" + context + '\'' +
                ", publish_image='" + publish_image + '\'' +
                ", comment_num=" + comment_num +
                ", thumbup_num=" + thumbup_num +
                ", show_status=" + show_status +
                ", nick_name='" + nick_name + '\'' +
                ", have_thumbup=" + have_thumbup +
                ", is_collect=" + is_collect +
                ", expert_id=" + expert_id +
                '}';
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public int getHave_thumbup() {
        return have_thumbup;
    }

    public void setHave_thumbup(int have_thumbup) {
        this.have_thumbup = have_thumbup;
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

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getPublish_address() {
        return publish_address;
    }

    public void setPublish_address(String publish_address) {
        this.publish_address = publish_address;
    }

    public String getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(String delete_status) {
        this.delete_status = delete_status;
    }

    public String getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(String publish_type) {
        this.publish_type = publish_type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPublish_image() {
        return publish_image;
    }

    public void setPublish_image(String publish_image) {
        this.publish_image = publish_image;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getThumbup_num() {
        return thumbup_num;
    }

    public void setThumbup_num(int thumbup_num) {
        this.thumbup_num = thumbup_num;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Leaves the ints at 0 and the strings at null; Android does not need this constructor to
     * unparcel, because CREATOR uses the Parcel constructor instead.
     */
    public SignCircle() {
    }

    /**
     * Reads 2 ints, 8 strings, 3 ints, 1 string, then 3 ints, mirroring writeToParcel step for
     * step. Subclasses that extend the layout must read their own fields after these, in the same
     * order they write them.
     */
    protected SignCircle(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        user_type = in.readString();
        image = in.readString();
        create_date = in.readString();
        publish_address = in.readString();
        delete_status = in.readString();
        publish_type = in.readString();
        context = in.readString();
        publish_image = in.readString();
        comment_num = in.readInt();
        thumbup_num = in.readInt();
        show_status = in.readInt();
        nick_name = in.readString();
        have_thumbup = in.readInt();
        is_collect = in.readInt();
        expert_id = in.readInt();
    }

    /**
     * Returning 0 tells Android that no file descriptors are in the parcel, which matches these
     * int and String fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Parcel.writeString accepts null, so an unset string reads
     * back as null rather than as an empty string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeString(user_type);
        parcel.writeString(image);
        parcel.writeString(create_date);
        parcel.writeString(publish_address);
        parcel.writeString(delete_status);
        parcel.writeString(publish_type);
        parcel.writeString(context);
        parcel.writeString(publish_image);
        // These three ints come after publish_image and before nick_name, which is why the Parcel
        // constructor switches from readString to readInt at this point and back again.
        parcel.writeInt(comment_num);
        parcel.writeInt(thumbup_num);
        parcel.writeInt(show_status);
        parcel.writeString(nick_name);
        // The last three ints close the layout; a subclass that writes extra fields after calling
        // this method must read them back only after the base Parcel constructor has consumed
        // these.
        parcel.writeInt(have_thumbup);
        parcel.writeInt(is_collect);
        parcel.writeInt(expert_id);
    }
}
