/*
 * Reply holding an error code and a list of experts. Each expert entry implements Android's
 * Parcelable so it can be passed between components: writeToParcel flattens its five fields, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order. The outer
 * reply is not Parcelable, so only single entries travel that way.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 专家列表
 */
public class ExpertModel {
    private int errorCode;
    private String errorMessage;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int id;
        private String name;
        private String img;
        private String academic;
        private String expertise;

        /**
         * The empty constructor lets an entry be created without a Parcel.
         */
        public DataBean() {
        }

        /**
         * Reads must follow writeToParcel's order exactly: id, name, img, academic, expertise. A
         * new field must be added to both methods at the same position, or every later value lands
         * in the wrong field.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            img = in.readString();
            academic = in.readString();
            expertise = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild entries from a
         * Parcel; without it, unparceling a DataBean fails. newArray only allocates, leaving every
         * slot null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getAcademic() {
            return academic;
        }

        public String getExpertise() {
            return expertise;
        }

        /**
         * Returning 0 declares that the entry holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored; null strings are written and read back as null by writeString and
         * readString.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(img);
            dest.writeString(academic);
            dest.writeString(expertise);
        }
    }
}
