/*
 * Builds one request body that pairs caller identity and signing fields (signature, timestamp,
 * nonce, versions, user data and accessToken) with examination data. That data is an mt_id, a
 * type, a create date, lists of biochemistry, imaging and other examinations, and conclusion,
 * suggestion, institution and image-URL texts. Everything is set once through the 22-argument
 * constructor. With private fields and no getters or setters, the values can be read afterwards
 * only inside the class, by reflection, or through toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import com.elvano.healthyarchives.com.jklc.entity.mymedical.DetailHealthDto;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;

import java.util.List;

public class SaveByTypeReq {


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
    private int mt_id;
    private int type;
    private String create_date;
    private List<BiochemistryAuditing> biochemistryAuditingList;
    /**
     * The element type is written with its full package name so that the ImagingExam from the
     * mymedical package is used; the other lists take imported types or types from this package.
     */
    private List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList;
    private List<OtherExamDto> selfCheckOtherList;
    private String pe_conclusion;
    /**
     * img_urls is one String rather than a list, so any number of URLs must be packed into that
     * single value by the caller.
     */
    private String img_urls;
    private String pe_institution;
    private DetailHealthDto detailHealthDto;
    private String pe_suggestion;

    /**
     * Stores each argument as given, with no null checks or copies. The three lists are kept by
     * reference, so later changes the caller makes to them show up in this request.
     */
    public SaveByTypeReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, int mt_id, int type, String create_date, List<BiochemistryAuditing> biochemistryAuditingList, List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList, List<OtherExamDto> selfCheckOtherList, String pe_conclusion, String img_urls, String pe_institution, DetailHealthDto detailHealthDto, String pe_suggestion) {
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
        this.mt_id = mt_id;
        this.type = type;
        this.create_date = create_date;
        this.biochemistryAuditingList = biochemistryAuditingList;
        this.imagingExamList = imagingExamList;
        this.selfCheckOtherList = selfCheckOtherList;
        this.pe_conclusion = pe_conclusion;
        this.img_urls = img_urls;
        this.pe_institution = pe_institution;
        this.detailHealthDto = detailHealthDto;
        this.pe_suggestion = pe_suggestion;
    }

    /**
     * Prints all 22 fields in declaration order; each list appears through its own toString, or as
     * null when none was passed.
     */
    @Override
    public String toString() {
        return "SaveByTypeReq{" +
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
                ", mt_id=" + mt_id +
                ", type=" + type +
                ", create_date='" + create_date + '\'' +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", imagingExamList=" + imagingExamList +
                ", selfCheckOtherList=" + selfCheckOtherList +
                ", pe_conclusion='" + pe_conclusion + '\'' +
                ", img_urls='" + img_urls + '\'' +
                ", pe_institution='" + pe_institution + '\'' +
                ", detailHealthDto=" + detailHealthDto +
                ", pe_suggestion='" + pe_suggestion + '\'' +
                '}';
    }
}
