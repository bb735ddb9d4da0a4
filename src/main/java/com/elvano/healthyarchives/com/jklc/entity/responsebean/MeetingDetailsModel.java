/*
 * Response wrapper for one meeting's details: errorCode and errorMessage give the outcome, and
 * data carries the meeting. Only DataBean is Parcelable, not the outer class, so the meeting
 * itself can be handed to another component inside a Parcel. CREATOR rebuilds a DataBean from a
 * Parcel by calling the protected constructor, and writeToParcel writes it back out; both must
 * handle the twelve fields in exactly the same order.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议详情的应答
 */
public class MeetingDetailsModel {
    private int errorCode;
    private String errorMessage;
    private DataBean data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * isNotSignUp：1 可报名，2 不可报名；isNotVip：2 须会员报名
     */
    public static class DataBean implements Parcelable {
        private int id;
        private String title;
        private String img;
        private String place;
        private String detailedLocation;
        private String startTime;
        private String detailedTime;
        private String content;
        private String price;
        private String url;
        /**
         * Both flags are plain ints with no checks, and they are passed through the Parcel
         * unchanged whatever their value.
         */
        private int isNotSignUp;
        private int isNotVip;

        /**
         * Reads id, then the nine strings from title to url, then isNotSignUp and isNotVip. Any
         * new field has to go in at the same position here and in writeToParcel, or every field
         * after it shifts.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            img = in.readString();
            place = in.readString();
            detailedLocation = in.readString();
            startTime = in.readString();
            detailedTime = in.readString();
            content = in.readString();
            price = in.readString();
            url = in.readString();
            isNotSignUp = in.readInt();
            isNotVip = in.readInt();
        }

        /**
         * CREATOR is the static field that the Parcelable mechanism uses to rebuild a DataBean and
         * to make typed arrays of it.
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

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPlace() {
            return place;
        }

        public String getDetailedLocation() {
            return detailedLocation;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDetailedTime() {
            return detailedTime;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public int getIsNotSignUp() {
            return isNotSignUp;
        }

        public int getIsNotVip() {
            return isNotVip;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not used. The write order here has to mirror the Parcel constructor exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(img);
            dest.writeString(place);
            dest.writeString(detailedLocation);
            dest.writeString(startTime);
            dest.writeString(detailedTime);
            dest.writeString(content);
            dest.writeString(price);
            dest.writeString(url);
            dest.writeInt(isNotSignUp);
            dest.writeInt(isNotVip);
        }
    }
}
