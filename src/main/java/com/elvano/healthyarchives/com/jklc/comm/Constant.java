/*
 * Holds the server addresses and shared string keys. Every address is a fixed suffix joined to
 * HOST when the class loads, so the server property must be set before this class is first used.
 */
package com.elvano.healthyarchives.com.jklc.comm;

/**
 * 服务器地址及公用常量。所有地址都由 HOST 拼出，HOST 读系统属性 healthyarchives.server，
 * 默认指向本机。
 */
public class Constant {

    /**
     * Read once in the static initializer; changing the system property later has no effect on any
     * of these constants.
     */
    public static final String HOST = System.getProperty("healthyarchives.server", "http://127.0.0.1:8090");

    public static final String URL = HOST;
    //上传文件
    public static final String UP_LOAD_URL = URL + "/upload.action";
    //下载图片：DOWNLOAD_URL_B + 相对路径 + IMAGE_APP
    public static final String DOWNLOAD_URL_B = URL + "/download.action?filePath=";
    public static final String IMAGE_APP = "&sourceType=app";
    public static final String IMAGE_WEB = "&sourceType=app";
    public static final String IMAGE_DRUG = "&sourceType=app";
    //已上传文件
    public static final String IMAGE_URL = URL + "/files";
    //后台旧地址换成新地址
    public static final String WEB_ORIGINAL_URL = URL + "/back";
    public static final String WEB_NEW_URL = URL;
    //复制链接
    public static final String shareUrl = URL + "/share.action?id=";
    //资讯图片前缀，区别是真实头像还是新闻图片
    public static final String INFORMATION_PIC_PRE = "information_pic:";

    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    //上传文件类型
    public static final String IMAGE = "image";
    public static final String AUDIO = "audio";

    //血糖测量项
    public static final String BLOODGLUCOSE_0 = "BLOODGLUCOSE_0";
    public static final String BLOODGLUCOSE_1 = "BLOODGLUCOSE_1";
    public static final String BLOODGLUCOSE_2 = "BLOODGLUCOSE_2";
    public static final String BLOODGLUCOSE_3 = "BLOODGLUCOSE_3";
}
