/*
 * Bundles the signing and session fields with two search terms, itemName and parameterName, into
 * one request object for searching exam reports. There are no setters, so the constructor is the
 * only way to set fields and an instance is fixed once built. toString is the only member here
 * that reads the fields back.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

/**
 * 搜索体检报告--Request
 */
public class SearchExamAllInfo {
    private String signature;                   //	string	Y	数据签名
    /**
     * Held as a String like every other session value here, so it is carried exactly as the caller
     * formats it.
     */
    private String timestamp;
    private String nonce;                       //	string	Y	随机字符串
    private String apiVersion;                  //	string	Y	API版本
    private String appVersion;                  //	string	Y	APP版本
    private String appType;                     //	string	Y	操作系统：ANDROID，APPLE
    private String uID;                         //	string	Y	用户的uId,设备识别标志 设备id
    private String userType;                    //	string	Y	用户类型
    private String username;                    //	string	Y	用户名
    private String truename;                    //	string	Y	真实姓名
    private String accessToken;                 //	string	Y	accessToken
    private String itemName;                    //	string	string	Y	组名_-选填
    private String parameterName;               //	string	string	Y	关键字


    /**
     * Arguments are positional and all Strings and follow the field declaration order. Swapping
     * two of them, for example itemName and parameterName, still compiles and sends each value
     * under the other name.
     */
    public SearchExamAllInfo(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String itemName, String parameterName) {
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
        this.itemName = itemName;
        this.parameterName = parameterName;
    }

    /**
     * Prints each field as name='value' in declaration order. A null field shows as 'null', for
     * example itemName='null'.
     */
    @Override
    public String toString() {
        return "SearchExamAllInfo{" +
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
                ", itemName='" + itemName + '\'' +
                ", parameterName='" + parameterName + '\'' +
                '}';
    }
}
