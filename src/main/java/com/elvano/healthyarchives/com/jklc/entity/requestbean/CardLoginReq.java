/*
 * Carries a health-card login request: version, signing and user fields plus password, login_type
 * and account. Unlike the session-based request beans it has no uID, truename or accessToken, and
 * its field order starts with apiVersion rather than signature. The constructor sets all eleven
 * fields once, and toString is the only reader.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：健康卡登录--Request
 */
public class CardLoginReq {
    
    private String apiVersion;		//string	Y	API版本
    private String appType;		//string	Y	操作系统：ANDROID，APPLE
    private String appVersion;		//string	Y	APP版本
    private String nonce;		//string	Y	随机字符串-自己生成
    private String signature;		//string	Y	数据签名-自己生成
    private String timestamp;		//uint32	Y	时间戳，从1970.1.1 到现在的时间，秒为单位
    private String userType;		//String	Y	WEIXIN:微信注册，APP：应用注册,WEB:网页注册
    private String username;		//String	Y	用户名：手机号
    private String password;		//String	Y	手机验证码
    private String login_type;	    //String  Y   用户名或密码不能为空（password:手机验证码,wechat:微信授权,alipay:支付宝授权）
    private String account;        //String N   支付宝授权登录，需填写支付宝授权user_id

    /**
     * Parameter order mirrors the field order above, not the signature-first order of the other
     * request beans. Arguments copied from one of those calls would therefore land in the wrong
     * fields, and since all are Strings it still compiles.
     */
    public CardLoginReq(String apiVersion, String appType, String appVersion, String nonce, String signature, String timestamp, String userType, String username, String password, String login_type, String account) {
        this.apiVersion = apiVersion;
        this.appType = appType;
        this.appVersion = appVersion;
        this.nonce = nonce;
        this.signature = signature;
        this.timestamp = timestamp;
        this.userType = userType;
        this.username = username;
        this.password = password;
        this.login_type = login_type;
        this.account = account;
    }

    /**
     * Prints all eleven fields as name='value' in declaration order, with null shown as 'null'.
     */
    @Override
    public String toString() {
        return "CardLoginReq{" +
                "apiVersion='" + apiVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", nonce='" + nonce + '\'' +
                ", signature='" + signature + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", userType='" + userType + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", login_type='" + login_type + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
