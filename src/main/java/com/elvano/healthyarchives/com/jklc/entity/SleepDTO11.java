/*
 * Parcelable sleep record holding an id, a date kept as a string, a sleep text and a count, built
 * on AllHealthMonitorEntity. Only the four fields declared here are written to and read from the
 * parcel, so nothing stored by the parent class survives a parcel round trip through these
 * methods.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  睡眠质量
 */
public class SleepDTO11 extends AllHealthMonitorEntity implements Parcelable
{
    /**
     * Public fields with public accessors as well, so callers may bypass the setters. Nothing
     * enforces consistency between the fields.
     */
    public int id;
    public String create_date;
    public String sleep;
    public int sleep_num;


    public SleepDTO11()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "SleepDTO11{" +
                "id=" + id +
                ", create_date='" + create_date + '\'' +
                ", sleep='" + sleep + '\'' +
                ", sleep_num=" + sleep_num +
                '}';
    }

    /**
     * Has no explicit super call, so Java runs the parent's no-argument constructor implicitly
     * before these assignments.
     */
    public SleepDTO11(int id, String create_date, String sleep, int sleep_num)
    {
        this.id = id;
        this.create_date = create_date;
        this.sleep = sleep;
        this.sleep_num = sleep_num;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getSleep_num()
    {
        return sleep_num;
    }

    public void setSleep_num(int sleep_num)
    {
        this.sleep_num = sleep_num;
    }

    public String getCreate_date()
    {
        return create_date;
    }

    public void setCreate_date(String create_date)
    {
        this.create_date = create_date;
    }

    public String getSleep()
    {
        return sleep;
    }

    public void setSleep(String sleep)
    {
        this.sleep = sleep;
    }

    /**
     * Reads int, string, string, int in the same order writeToParcel writes them. The parent's
     * no-argument constructor also runs implicitly first.
     */
    protected SleepDTO11(Parcel in)
    {
        id = in.readInt();
        create_date = in.readString();
        sleep = in.readString();
        sleep_num = in.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored. Keep this order identical to the Parcel constructor, or sleep and
     * create_date would swap when rebuilt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(create_date);
        dest.writeString(sleep);
        dest.writeInt(sleep_num);
    }

    /**
     * Android unmarshals the class through this field. newArray gives a null-filled typed array.
     */
    public static final Creator<SleepDTO11> CREATOR = new Creator<SleepDTO11>()
    {
        @Override
        public SleepDTO11 createFromParcel(Parcel in)
        {
            return new SleepDTO11(in);
        }

        @Override
        public SleepDTO11[] newArray(int size)
        {
            return new SleepDTO11[size];
        }
    };
}
