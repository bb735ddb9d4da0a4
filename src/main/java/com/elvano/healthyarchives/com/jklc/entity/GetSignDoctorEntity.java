/*
 * Groups signing values (signature, timestamp and nonce), version and app-type strings, user
 * identity strings, an access token and two integers, friend_type and user_id. The class declares
 * no getters or setters, so values go in only through the two constructors. toString is the only
 * method that reads the fields back. The two constructors differ only in whether they set user_id.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 获取签约医生的实体类
 *
 */
public class GetSignDoctorEntity {
	private String signature;
	private String timestamp;
	private String nonce;
	private String apiVersion;
	private String appVersion;
	private String appType;
	private String uID;
	private String userType;
	private String username;
	private String truename;
	private String accessToken;
	private int friend_type;

	/**
	 * This is the full form of the constructor, and it is the only one that sets user_id.
	 */
	public GetSignDoctorEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int friend_type, int user_id) {
		this.signature = signature;
		this.timestamp = timestamp;
		this.nonce = nonce;
		this.apiVersion = apiVersion;
		this.appVersion = appVersion;
		this.appType = appType;
		this.uID = uID;
		this.userType = userType;
		this.username = username;
		this.truename = truename;
		this.accessToken = accessToken;
		this.friend_type = friend_type;
		this.user_id = user_id;
	}

	/**
	 * Lists all thirteen fields with string values in quotes, and includes user_id even when it
	 * was never set.
	 */
	@Override
	public String toString() {
		return "GetSignDoctorEntity{" +
				"signature='" + signature + '\'' +
				", timestamp='" + timestamp + '\'' +
				", nonce='" + nonce + '\'' +
				", apiVersion='" + apiVersion + '\'' +
				", appVersion='" + appVersion + '\'' +
				", appType='" + appType + '\'' +
				", uID='" + uID + '\'' +
				", userType='" + userType + '\'' +
				", username='" + username + '\'' +
				", truename='" + truename + '\'' +
				", accessToken='" + accessToken + '\'' +
				", friend_type=" + friend_type +
				", user_id=" + user_id +
				'}';
	}

	/**
	 * This field is declared after toString but is still part of every instance. It is set only by
	 * the thirteen-argument constructor.
	 */
	private int user_id;

	/**
	 * Takes the same arguments as the full constructor except user_id, which keeps its default of
	 * 0.
	 */
	public GetSignDoctorEntity(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int friend_type) {
		this.signature = signature;
		this.timestamp = timestamp;
		this.nonce = nonce;
		this.apiVersion = apiVersion;
		this.appVersion = appVersion;
		this.appType = appType;
		this.uID = uID;
		this.userType = userType;
		this.username = username;
		this.truename = truename;
		this.accessToken = accessToken;
		this.friend_type = friend_type;
	}
}
