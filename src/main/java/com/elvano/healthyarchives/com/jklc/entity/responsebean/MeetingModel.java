/*
 * Response for a page of meetings: errorCode and errorMessage report the outcome, and data holds
 * pages together with a list of ListBean items. Only ListBean is Parcelable, so a single meeting
 * can be passed on in a Parcel, but the wrapper and DataBean cannot.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 会议列表的应答
 */
public class MeetingModel {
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

    public static class DataBean {
        /**
         * DataBean has no setters and no constructor with arguments, so pages and list can only be
         * filled by deserialization.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一场会议
         */
        public static class ListBean implements Parcelable {
            private int id;
            private String title;
            private String img;
            private String place;
            private String startTime;

            /**
             * Reads id, title, img, place and startTime in the order writeToParcel writes them.
             * These five fields are all a ListBean carries, which is fewer than the details
             * DataBean holds.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                img = in.readString();
                place = in.readString();
                startTime = in.readString();
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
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

            public String getStartTime() {
                return startTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(img);
                dest.writeString(place);
                dest.writeString(startTime);
            }
        }
    }
}
