/*
 * Holds one response made of an integer error code, an error message and a list of SignFriendDTO
 * entries. Either constructor or the setters fill it, and the getters and toString read it back.
 * The list has two ways in: the public field `list`, and the getApplyFriendList/setApplyFriendList
 * pair, which work on that same field.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetNewDoctorListEntity {
    private int errorCode;
    private String errorMessage ;
    /**
     * This field is public, so outside code can replace it directly, skipping setApplyFriendList;
     * both paths change the same reference.
     */
    public ArrayList<SignFriendDTO> list;

    public GetNewDoctorListEntity(int errorCode, String errorMessage, ArrayList<SignFriendDTO> list) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.list = list;
    }

    public GetNewDoctorListEntity() {
    }

    @Override
    public String toString() {
        // The list is printed under the label applyFriendList, not list, to match the accessor
        // names.
        return "GetNewDoctorListEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", applyFriendList=" + list +
                '}';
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

    /**
     * Returns the stored reference itself, so if a caller adds or removes entries, this object
     * sees the change.
     */
    public ArrayList<SignFriendDTO> getApplyFriendList() {
        return list;
    }

    public void setApplyFriendList(ArrayList<SignFriendDTO> applyFriendList) {
        this.list = applyFriendList;
    }
}
