/*
 * Carries the signing and session fields plus a relative's user id and two coded ints, set_type
 * and set_content, for saving how content is displayed. The constructor sets every field once, and
 * there are no setters or getters. toString is the only reader.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：内容显示设置--Request
 */
public class ContentDisplaySettings {

    private String signature ;                  //	string	Y	数据签名
    private String timestamp ;
    private String nonce ;                      //	string	Y	随机字符串
    private String apiVersion ;                 //	string	Y	API版本
    private String appVersion ;                 //	string	Y	APP版本
    private String appType ;                    //	string	Y	操作系统：ANDROID，APPLE
    private String uID ;                        //	string	Y	用户的uId,设备识别标志 设备id
    private String userType ;                   //	string	Y	用户类型
    private String username ;                   //	string	Y	用户名
    private String truename ;                   //	string	Y	真实姓名
    private String accessToken ;                //	string	Y	accessToken
    private int user_id;                        //	uint32	Y	亲属id
    /**
     * Stored exactly as passed. Nothing here restricts it to the listed codes, so 0 or 4 would be
     * sent unchanged.
     */
    private int set_type;                       //	uint32	 Y 类型（1：体检报告2：检查影像3：其他检查）
    private int set_content;                   //	uint32	 Y 设置内容(1:公司体检,2:个人体检)

    /**
     * The last three arguments are ints in the order user_id, set_type, set_content. Since they
     * share a type, swapping set_type and set_content compiles but sends, for example, a set_type
     * of 2 as set_content.
     */
    public ContentDisplaySettings(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int user_id, int set_type, int set_content) {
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
        this.user_id = user_id;
        this.set_type = set_type;
        this.set_content = set_content;
    }

    /**
     * Strings print quoted and ints bare. For example, set_type 2 and set_content 1 appear as ",
     * set_type=2, set_content=1".
     */
    @Override
    public String toString() {
        return "ContentDisplaySettings{" +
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
                ", user_id=" + user_id +
                ", set_type=" + set_type +
                ", set_content=" + set_content +
                '}';
    }
}
