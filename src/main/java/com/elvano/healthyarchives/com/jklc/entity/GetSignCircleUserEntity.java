/*
 * Holds an error code and message, a string-keyed map of values and the two integer flags is_add
 * and is_friend, which use the 1/2 coding described at each field. Each of the five fields has a
 * getter and a setter, and toString prints all five.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.Map;

public class GetSignCircleUserEntity {
	private String errorMessage;
	private int errorCode;
	/**
	 * This field has package access, unlike the other fields. Classes in this package can
	 * therefore read it directly as well as through getMap.
	 */
	Map<String, Object> map;

	/*
	 * 是否已经添加此好友 1：已添加 2：未添加
	 */
	protected int is_add;

	public int getIs_friend() {
		return is_friend;
	}

	public void setIs_friend(int is_friend) {
		this.is_friend = is_friend;
	}

	/*
	 * 是否已经是好友 1：是 2：不是
	 */
	protected int is_friend;

	/**
	 * The constructor takes no is_friend value, so is_friend stays at 0 until setIs_friend is
	 * called.
	 */
	public GetSignCircleUserEntity(String errorMessage, int errorCode,
								   Map<String, Object> map, int is_add) {
		this.errorMessage = errorMessage;
		this.errorCode = errorCode;
		this.map = map;
		this.is_add = is_add;

	}

	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public int getIs_add() {
		return is_add;
	}

	@Override
	public String toString() {
		return "GetSignCircleUserEntity{" +
				"errorMessage='" + errorMessage + '\'' +
				", errorCode=" + errorCode +
				", map=" + map +
				", is_add=" + is_add +
				", is_friend=" + is_friend +
				'}';
	}

	public void setIs_add(int is_add) {
		this.is_add = is_add;
	}



	public GetSignCircleUserEntity() {
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

}
