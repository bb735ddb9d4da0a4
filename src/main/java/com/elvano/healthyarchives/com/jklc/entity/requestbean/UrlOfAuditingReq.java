/*
 * Carries one measured value: an examination item name, a parameter name, the value and its unit.
 * It also holds the shared signature, timestamp, nonce, version and user fields. Unlike most
 * sibling requests it has no accessToken field. The constructor fills the fields and toString
 * prints them.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

public class UrlOfAuditingReq {

    /** 数据签名 */
    private String signature;

    /** 请求时间 */
    private String timestamp;

    /** UUid */
    private String nonce;

    /** API版本号 */
    private String apiVersion;

    /** 软件版本号 */
    private String appVersion;

    /** 客户端类型:0未知,1Android,2iOS,3Windows */
    private String appType;

    /** 用户ID */
    private String uID;

    /** 用户类型:1匿名用户,2普通用户,3医生 */
    private String userType;

    /** 账户 */
    private String username;

    /** 用户真实姓名 */
    private String truename;

    /** 检查项目名称 */
    private String itemName;

    /** 参数名称 */
    private String parameterName;

    /** 数值 */
    private String value;

    /** 单位 */
    private String unit;

    /** 最后一个参数不被使用 */
    public UrlOfAuditingReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String itemName, String parameterName, String value, String unit, String s) {
        // The value and unit are Strings, so a reading of 5.6 with unit mmol/L is held as "5.6"
        // and "mmol/L". No numeric parsing or range check takes place.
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
        this.itemName = itemName;
        this.parameterName = parameterName;
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Prints fourteen fields; the class has no accessToken field to include.
        return "UrlOfAuditingReq{" +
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
                ", itemName='" + itemName + '\'' +
                ", parameterName='" + parameterName + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
