/*
 * Holds an error code and message, a creation date string, one QuitSmoking value in info, a list
 * of QuitsmokingFollow entries and an isNULL flag. Three constructors fill different subsets of
 * these fields. Getters and setters expose all six fields. info and list are also public, so
 * callers can reach them without the accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

public class GetSmokeGuideEntity {

	private int errorCode;
	private String errorMessage;
	/**
	 * create_date : 创建时间
	 * info:
	 * 计划信息
	 * [QuitSmoking-quitSmoking]
	 */
	private String create_date;
	/**
	 * This field is public and is also reachable through getInfo and setInfo, so it may be changed
	 * either way.
	 */
	public QuitSmoking info;
	/**
	 * getList returns this same list object, so additions made through it change this entity's
	 * contents.
	 */
	public ArrayList<QuitsmokingFollow> list;

	/**
	 * 是否为空
	 * null：1；
	 * 不为空：2；
	 */
	private int isNULL;

	public GetSmokeGuideEntity() {
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * This is the only constructor that sets isNULL; the other two leave it at 0.
	 */
	public GetSmokeGuideEntity(int errorCode, String errorMessage, String create_date, QuitSmoking info, ArrayList<QuitsmokingFollow> list, int isNULL) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.create_date = create_date;
		this.info = info;
		this.list = list;
		this.isNULL = isNULL;
	}

	public int getIsNULL() {
		return isNULL;
	}

	public void setIsNULL(int isNULL) {
		this.isNULL = isNULL;
	}

	/**
	 * Uses the toString of QuitSmoking and of each list element; a null info or list prints as the
	 * word null.
	 */
	@Override
	public String toString() {
		return "GetSmokeGuideEntity{" +
				"errorCode=" + errorCode +
				", errorMessage='" + errorMessage + '\'' +
				", create_date='" + create_date + '\'' +
				", info=" + info +
				", list=" + list +
				", isNULL=" + isNULL +
				'}';
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public QuitSmoking getInfo() {
		return info;
	}

	public void setInfo(QuitSmoking info) {
		this.info = info;
	}

	public ArrayList<QuitsmokingFollow> getList() {
		return list;
	}

	public void setList(ArrayList<QuitsmokingFollow> list) {
		this.list = list;
	}

	/**
	 * Fills every field except isNULL, which stays at 0.
	 */
	public GetSmokeGuideEntity(int errorCode, String errorMessage, int user_id, String create_date, QuitSmoking info, ArrayList<QuitsmokingFollow> list) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.create_date = create_date;
		this.info = info;
		this.list = list;
	}
}
