/*
 * Bundles the eleven shared header fields with one PeReport and three lists of
 * BiochemistryAuditing, ImagingExam and OtherExamDto entries. The constructor takes all fifteen
 * values in field order and stores them as given. toString nests the report and each list inside
 * its own output, relying on those types' toString methods.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;

import java.util.List;

public class NewRecordReq {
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

    private PeReport peReport;//体检报告
    /**
     * The three list fields hold the references passed in, not copies, so later changes the caller
     * makes to a list also show up here.
     */
    private List<BiochemistryAuditing> biochemistryAuditingList;//生化检验
    private List<ImagingExam> imagingExamList;//影像检查
    private List<OtherExamDto> selfCheckOtherList;//其它检验

    /**
     * peReport and every list may be null, since nothing here checks them, and an empty list and a
     * null list are both stored as given.
     */
    public NewRecordReq(String signature, String timestamp, String nonce, String apiVersion, String appVersion, String appType, String uID, String userType, String username, String truename, String accessToken, PeReport peReport, List<BiochemistryAuditing> biochemistryAuditingList, List<ImagingExam> imagingExamList, List<OtherExamDto> selfCheckOtherList) {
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
        this.peReport = peReport;
        this.biochemistryAuditingList = biochemistryAuditingList;
        this.imagingExamList = imagingExamList;
        this.selfCheckOtherList = selfCheckOtherList;
    }

    @Override
    public String toString() {
        // A list prints as its bracketed element strings, for example imagingExamList=[a, b]. An
        // empty list prints as [], and a null one as null. peReport likewise prints through its
        // own toString, or as null.
        return "NewRecordReq{" +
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
                ", peReport=" + peReport +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", imagingExamList=" + imagingExamList +
                ", selfCheckOtherList=" + selfCheckOtherList +
                '}';
    }
}
