package com.elvano.healthyarchives.com.jklc.entity.requestbean;

import com.elvano.healthyarchives.com.jklc.entity.Resume;

import java.util.List;

/**
 * Application data for an expert or member role, including personal identity, work unit, contacts
 * and a resume list.
 */
public class VipDataReq {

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

    /** 登录标识 */
    private String accessToken;

    /** 真实姓名 */
    private String name;

    /** 出生年月 */
    private String birthday;

    /** 性别:1 男  2女 */
    private int sex;

    /** 民族::1汉族 2壮族 3满族 4回族 5苗族 6维吾尔族 7土家族 8彝族 9蒙古族 10藏族 11布依族 12侗族 13瑶族 14朝鲜族 15白族 16哈尼族 17哈萨克族 18黎族 19傣族 20畲族 21傈僳族 22仡佬族 23东乡族 24高山族 25拉祜族 26水族 27佤族 28纳西族 29羌族 30土族 31仫佬族 32锡伯族  33柯尔克孜族 34达斡尔族 35景颇族 36毛南族 37撒拉族 38布朗族 39塔吉克族 40阿昌族 41普米族 42鄂温克族 43怒族 44京族 45基诺族 46德昂族 47保安族 48俄罗斯族 49裕固族 50乌兹别克族 51门巴族 52鄂伦春族 53独龙族 54塔塔尔族 55赫哲族 56珞巴族 */
    private int nation;

    /** 医师资格 */
    private String post;

    /** 职称 */
    private String title;

    /** 毕业院校、科系 */
    private String major;

    /** 政治面貌:1群众、2共青团员、3民革、4民盟、5民建、6民进、7农工党、8致公党、9九三学社、10台盟、11中共预备党员、12中共党员 13其它 */
    private int politicalOutlook;

    /** 证件类型:1身份证、2军官证、3护照 */
    private int idCardType;

    /** 证件号 */
    private String idCard;

    /** 工作单位 */
    private String unitName;

    /** 单位地址 */
    private String unitAddress;

    /** 通信地址 */
    private String communicationAddress;

    /** 邮政编码 */
    private String zipCode;

    /** 电话 */
    private String phone;

    /** 电子邮箱 */
    private String email;

    /** 主要学术活动及任职 */
    private String work;

    /** 申请理由 */
    private String appeal;

    /** 学习及工作经历 */
    private List<Resume> list;

    /**
     * Thirty parameters with many adjacent Strings and ints; order must follow the field
     * declarations exactly, as mismatched ints such as sex and nation still compile.
     */
    public VipDataReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, String name, String birthday, int sex, int nation, String post, String title, String major, int politicalOutlook, int idCardType, String idCard, String unitName, String unitAddress, String communicationAddress, String zipCode, String phone, String email, String work, String appeal, List<Resume> list) {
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
        this.name = name;
        this.birthday = birthday;
        // sex is 1 for male and 2 for female, and nation and politicalOutlook use the numeric
        // codes listed on their fields; 0 from an unset int matches no listed code.
        this.sex = sex;
        this.nation = nation;
        this.post = post;
        this.title = title;
        this.major = major;
        this.politicalOutlook = politicalOutlook;
        this.idCardType = idCardType;
        this.idCard = idCard;
        this.unitName = unitName;
        this.unitAddress = unitAddress;
        this.communicationAddress = communicationAddress;
        this.zipCode = zipCode;
        this.phone = phone;
        this.email = email;
        this.work = work;
        this.appeal = appeal;
        // The list reference is stored as given, so later changes made by the caller to that list
        // appear in this request.
        this.list = list;
    }
}
