/*
 * Stores one menstrual profile: menarche_age, menses_cycle, menses_period, blood_volume, two
 * integer flags and the irregular_option text, and lets Android pass it through a Parcel. Values
 * come in through the seven-argument constructor or the setters, which write the same public
 * fields other code may also set directly; writeToParcel and the Parcel constructor flatten and
 * rebuild only those seven values, in one shared order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 月经记录
 */
public class Menses implements Parcelable {
    /**
     * patient_id : 1
     * menarche_age : 18
     * menses_cycle : 7
     * menses_period : 5
     * blood_volume : 100
     * is_frequency_normal : 0
     * is_volume_narmal : 0
     * irregular_option : 无
     */

    private int patient_id;
    public int menarche_age;//初潮年龄
    public int menses_cycle;//月经周期
    public int menses_period;//持续天数
    public int blood_volume;//月经剂量
    public  int  is_frequency_normal;//月经周期是否正常
    public int is_volume_narmal;//月经剂量是否正常
    public  String irregular_option;//月经异常的选项
    /**
     * patient_id, id and mt_id are private with no accessors; no constructor sets them and neither
     * Parcel method carries them, so after a round trip through a Parcel all three are 0.
     */
    private  int id;
    private  int mt_id;

    public Menses() {

    }

    /**
     * Parameters map by position: the first five ints go to menarche_age, menses_cycle,
     * menses_period, blood_volume and is_frequency_normal, the sixth int to is_volume_narmal and
     * the string to irregular_option. With six ints side by side, a swap of two of them still
     * compiles.
     */
    public Menses(int chuchao_age, int yuejing_period, int yuejing_persisting_days, int yuejing_dose, int is_frequency_normal, int yuejing_dose_state, String yuejing_problems) {
        this.menarche_age = chuchao_age;
        this.menses_cycle = yuejing_period;
        this.menses_period = yuejing_persisting_days;
        this.blood_volume = yuejing_dose;
        this.is_frequency_normal = is_frequency_normal;
        this.is_volume_narmal = yuejing_dose_state;
        this.irregular_option = yuejing_problems;
    }

    /**
     * Reads six ints and then one string in the same order writeToParcel writes them; any change
     * to one method needs the same change in the other.
     */
    protected Menses(Parcel in) {
        menarche_age=in.readInt();
        menses_cycle=in.readInt();
        menses_period=in.readInt();
        blood_volume=in.readInt();
        is_frequency_normal=in.readInt();
        is_volume_narmal=in.readInt();
        irregular_option=in.readString();
    }
    /**
     * Android looks up CREATOR by this name to rebuild Menses objects from a Parcel.
     */
    public static final Creator<Menses> CREATOR = new Creator<Menses>() {
        @Override
        public Menses createFromParcel(Parcel in) {
            return new Menses(in);
        }

        @Override
        public Menses[] newArray(int size) {
            return new Menses[size];
        }
    };

    public int getMenarche_age() {
        return menarche_age;
    }

    public void setMenarche_age(int menarche_age) {
        this.menarche_age = menarche_age;
    }

    public int getMenses_cycle() {
        return menses_cycle;
    }

    public void setMenses_cycle(int menses_cycle) {
        this.menses_cycle = menses_cycle;
    }

    public int getMenses_period() {
        return menses_period;
    }

    public void setMenses_period(int menses_period) {
        this.menses_period = menses_period;
    }

    public int getBlood_volume() {
        return blood_volume;
    }

    public void setBlood_volume(int blood_volume) {
        this.blood_volume = blood_volume;
    }

    public int getIs_frequency_normal() {
        return is_frequency_normal;
    }

    public void setIs_frequency_normal(int is_frequency_normal) {
        this.is_frequency_normal = is_frequency_normal;
    }

    public int getIs_volume_narmal() {
        return is_volume_narmal;
    }

    public void setIs_volume_narmal(int is_volume_narmal) {
        this.is_volume_narmal = is_volume_narmal;
    }

    public String getIrregular_option() {
        return irregular_option;
    }

    public void setIrregular_option(String irregular_option) {
        this.irregular_option = irregular_option;
    }

    /**
     * Prints only the seven fields that are parceled, not patient_id, id or mt_id.
     */
    @Override
    public String toString() {
        return "Menses{" +
                "menarche_age=" + menarche_age +
                ", menses_cycle=" + menses_cycle +
                ", menses_period=" + menses_period +
                ", blood_volume=" + blood_volume +
                ", is_frequency_normal=" + is_frequency_normal +
                ", is_volume_narmal=" + is_volume_narmal +
                ", irregular_option='" + irregular_option + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(menarche_age);
        dest.writeInt(menses_cycle);
        dest.writeInt(menses_period);
        dest.writeInt(blood_volume);
        dest.writeInt(is_frequency_normal);
        dest.writeInt(is_volume_narmal);
        dest.writeString(irregular_option);

    }
}
