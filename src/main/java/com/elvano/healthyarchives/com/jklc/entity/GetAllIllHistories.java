/*
 * Holds one ill-history response: an IllHistoryInfo record, an isFirstFill flag, and an error code
 * and message. It is filled by the four-argument constructor or by setters, and its toString
 * prints all four fields, with the message in single quotes.
 */
package com.elvano.healthyarchives.com.jklc.entity;

//首页数据对象

public class GetAllIllHistories {

    private IllHistoryInfo illHistoryInfo;
    /**
     * Stored as an int rather than a boolean; this class gives no meaning to its values, and an
     * instance built with the empty constructor holds 0 here.
     */
    private int isFirstFill;
    private int errorCode;
    private String errorMessage;

    /**
     * Leaves illHistoryInfo and errorMessage null and both ints at 0 until setters run.
     */
    public GetAllIllHistories() {
    }

    public GetAllIllHistories(IllHistoryInfo illHistoryInfo, int isFirstFill, int errorCode, String errorMessage) {
        this.illHistoryInfo = illHistoryInfo;
        this.isFirstFill = isFirstFill;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public IllHistoryInfo getIllHistoryInfo() {
        return illHistoryInfo;
    }

    public void setIllHistoryInfo(IllHistoryInfo illHistoryInfo) {
        this.illHistoryInfo = illHistoryInfo;
    }

    public int getIsFirstFill() {
        return isFirstFill;
    }

    public void setIsFirstFill(int isFirstFill) {
        this.isFirstFill = isFirstFill;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "GetAllIllHistories{" +
                "illHistoryInfo=" + illHistoryInfo +
                ", isFirstFill=" + isFirstFill +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
