/*
 * Holds one meal record: text for breakfast, lunch, dinner and snack, an integer id, and one
 * image-URL string per meal, and lets Android pass it between components through a Parcel. It can
 * be built empty and filled through setters, or built in one call with the nine-argument
 * constructor; writeToParcel and the Parcel constructor then flatten and rebuild it field by field
 * in one shared order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 膳食
 */
public class MealsDto implements Parcelable {
    /**
     * Each meal text pairs by name with an image string, but nothing links them, so setting one
     * leaves the other unchanged; each image field is a single String that this class never splits
     * or checks.
     */
    private String breakfast;
    private String lunch;
    private String dinner;
    private String snack;
    private int id;
    private String breakfast_img_urls;
    private String lunch_img_urls;
    private String dinner_img_urls;
    private String snack_img_urls;


    public MealsDto() {
    }

    /**
     * Takes arguments in the same order as the Parcel layout, with id fifth between snack and
     * breakfast_img_urls; swapping two String arguments still compiles and stores a value in the
     * wrong field.
     */
    public MealsDto(String breakfast, String lunch, String dinner, String snack, int id, String breakfast_img_urls, String lunch_img_urls, String dinner_img_urls, String snack_img_urls) {
        this.breakfast = breakfast;
        this.lunch = lunch;
        this.dinner = dinner;
        this.snack = snack;
        this.id = id;
        this.breakfast_img_urls = breakfast_img_urls;
        this.lunch_img_urls = lunch_img_urls;
        this.dinner_img_urls = dinner_img_urls;
        this.snack_img_urls = snack_img_urls;
    }

    /**
     * Reads four strings, one int, then four strings, exactly mirroring writeToParcel; the int
     * read must stay in fifth place or every later field is misread.
     */
    protected MealsDto(Parcel in) {
        breakfast = in.readString();
        lunch = in.readString();
        dinner = in.readString();
        snack = in.readString();
        id = in.readInt();
        breakfast_img_urls = in.readString();
        lunch_img_urls = in.readString();
        dinner_img_urls = in.readString();
        snack_img_urls = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling a MealsDto; createFromParcel
     * delegates to the Parcel constructor above.
     */
    public static final Creator<MealsDto> CREATOR = new Creator<MealsDto>() {
        @Override
        public MealsDto createFromParcel(Parcel in) {
            return new MealsDto(in);
        }

        @Override
        public MealsDto[] newArray(int size) {
            return new MealsDto[size];
        }
    };

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getLunch() {
        return lunch;
    }

    public void setLunch(String lunch) {
        this.lunch = lunch;
    }

    public String getDinner() {
        return dinner;
    }

    public void setDinner(String dinner) {
        this.dinner = dinner;
    }

    public String getSnack() {
        return snack;
    }

    public void setSnack(String snack) {
        this.snack = snack;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBreakfast_img_urls() {
        return breakfast_img_urls;
    }

    public void setBreakfast_img_urls(String breakfast_img_urls) {
        this.breakfast_img_urls = breakfast_img_urls;
    }

    public String getLunch_img_urls() {
        return lunch_img_urls;
    }

    public void setLunch_img_urls(String lunch_img_urls) {
        this.lunch_img_urls = lunch_img_urls;
    }

    public String getDinner_img_urls() {
        return dinner_img_urls;
    }

    public void setDinner_img_urls(String dinner_img_urls) {
        this.dinner_img_urls = dinner_img_urls;
    }

    public String getSnack_img_urls() {
        return snack_img_urls;
    }

    public void setSnack_img_urls(String snack_img_urls) {
        this.snack_img_urls = snack_img_urls;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(breakfast);
        dest.writeString(lunch);
        dest.writeString(dinner);
        dest.writeString(snack);
        dest.writeInt(id);
        dest.writeString(breakfast_img_urls);
        dest.writeString(lunch_img_urls);
        dest.writeString(dinner_img_urls);
        dest.writeString(snack_img_urls);
    }

    @Override
    public String toString() {
        return "MealsDto{" +
                "breakfast='" + breakfast + '\'' +
                ", lunch='" + lunch + '\'' +
                ", dinner='" + dinner + '\'' +
                ", snack='" + snack + '\'' +
                ", id=" + id +
                ", breakfast_img_urls='" + breakfast_img_urls + '\'' +
                ", lunch_img_urls='" + lunch_img_urls + '\'' +
                ", dinner_img_urls='" + dinner_img_urls + '\'' +
                ", snack_img_urls='" + snack_img_urls + '\'' +
                '}';
    }
}
