package com.elvano.healthyarchives.com.jklc.entity.requestbean;

/**
 * 内容摘要：数据对照
 */
public class DataComparisonReq {
    /**
     * The constructor is declared ahead of the fields. The argument order still matches field
     * order, ending with testId, frontId, type.
     */
    public DataComparisonReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int testId, int frontId, int type) {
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
        this.testId = testId;
        this.frontId = frontId;
        this.type = type;
    }

    private String signature  ;                 //	string	Y	数据签名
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
    private int testId ;                   //	uint32	Y	本次检测ID
    /**
     * -1 marks the first test with nothing earlier to compare. Any other value should be an
     * earlier test id.
     */
    private int frontId ;                   //	uint32	Y	上次检测id(测试前id) -1为第一次检测
    /**
     * Same 1 to 7 code list as ContrastTestReq.type.
     */
    private int type ;                   //	uint32	Y	类型(1.卒中易感性,2.脑梗死易感性,3.冠心病易感性,4.心肌梗死易感性,5.脑出血易感性,6.短暂性脑缺血易感性,7.血管性失智易感性)


}
