/*
 * Carries what the server needs to check an SMS code: version and signing values, the user name
 * and type, plus verifyType and verifyCode. Like CardLoginReq it starts with apiVersion and has no
 * uID, truename or accessToken. The constructor is the only way to set fields.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：校验验证码--Requset
 */
public class CheckVerificationCodeReq {
    
    private String apiVersion;		//string	Y	API版本
    private String appType;		//string	Y	操作系统：ANDROID，APPLE
    private String appVersion;		//string	Y	APP版本
    private String nonce;		//string	Y	随机字符串-自己生成
    private String signature;		//string	Y	数据签名-自己生成
    private String timestamp;		//uint32	Y	时间戳，从1970.1.1 到现在的时间，秒为单位
    private String userType;        // user_type	String	N	APP:应用注册,WEB:网页注册
    private String username;		//String	Y	用户名
    /**
     * verifyType is a String, not an int, so a type such as 2 must be passed as "2". The
     * constructor does not check it against the listed values.
     */
    private String verifyType;		//	String	Y	短信验证码类型 (1.注册验证码,2.忘记密码验证码,3.支付宝授权,4.微信授权,5-绑定旧手机号，6-绑定新手机号)
    private String verifyCode;  //String  Y   验证码

    public CheckVerificationCodeReq(String apiVersion, String appType, String appVersion, String nonce, String signature, String timestamp, String userType, String username, String verifyType, String verifyCode) {
        this.apiVersion = apiVersion;
        this.appType = appType;
        this.appVersion = appVersion;
        this.nonce = nonce;
        this.signature = signature;
        this.timestamp = timestamp;
        this.userType = userType;
        this.username = username;
        this.verifyType = verifyType;
        this.verifyCode = verifyCode;
    }

    /**
     * Prints all ten fields as name='value' in declaration order. A null userType shows as
     * userType='null'.
     */
    @Override
    public String toString() {
        return "CheckVerificationCodeReq{" +
                "apiVersion='" + apiVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", nonce='" + nonce + '\'' +
                ", signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", verifyType='" + verifyType + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                '}';
    }
}
