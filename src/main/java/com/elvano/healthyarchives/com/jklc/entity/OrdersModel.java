/*
 * Order list result: an error code and message plus a list of DataBean orders. Each DataBean is
 * Parcelable so a single order can be passed on its own: writeToParcel flattens six strings and
 * one int, and CREATOR rebuilds them through the protected Parcel constructor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 订单列表
 */
public class OrdersModel {
    private int errorCode;
    private String errorMessage;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the nested order is Parcelable; the outer wrapper is not, so a whole response cannot be
     * put in a Parcel as is.
     */
    public static class DataBean implements Parcelable {
        private String orderId;
        private String title;
        private String place;
        private String startTime;
        /**
         * Amount and start time are strings, so formatting or arithmetic is left to the caller.
         */
        private String payAmount;
        private String img;
        private int isNotRefund;

        public DataBean() {
        }

        /**
         * Read order must match writeToParcel: orderId, title, place, startTime, payAmount, img,
         * then the isNotRefund int.
         */
        protected DataBean(Parcel in) {
            orderId = in.readString();
            title = in.readString();
            place = in.readString();
            startTime = in.readString();
            payAmount = in.readString();
            img = in.readString();
            isNotRefund = in.readInt();
        }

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

        public String getOrderId() {
            return orderId;
        }

        public String getTitle() {
            return title;
        }

        public String getPlace() {
            return place;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getImg() {
            return img;
        }

        public int getIsNotRefund() {
            return isNotRefund;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderId);
            dest.writeString(title);
            dest.writeString(place);
            dest.writeString(startTime);
            dest.writeString(payAmount);
            dest.writeString(img);
            dest.writeInt(isNotRefund);
        }
    }
}
