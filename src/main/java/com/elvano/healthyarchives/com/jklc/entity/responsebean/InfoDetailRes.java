/*
 * Carries one detail response, made Parcelable so it can cross an Android Parcel: an error code
 * and message, a physical exam report, five lists of exam records and a string map. writeToParcel
 * emits the two strings, then the nested report, then the five lists in one fixed order, and the
 * Parcel constructor, reached through CREATOR, consumes them in that same order. Getters and
 * setters expose each field directly, with no copying or checks.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.OtherMedicalExamination;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;

import java.util.List;
import java.util.Map;

public class InfoDetailRes implements Parcelable {

    private String errorCode;
    private String errorMessage;

    /**
     * Physical exam report, written with writeParcelable, which stores the class name ahead of the
     * contents, so reading it back needs the PeReport class loader.
     */
    private PeReport peReport;//体检
    /**
     * Biochemistry records, followed by imaging and other exam lists. imagingExamList and
     * selfCheckOtherList below hold the same two kinds of exam, using the types from the mymedical
     * package.
     */
    private List<BiochemistryAuditing> biochemistryAuditingList;//生化检查
    private List<ImagingExaminationV2> imagingExaminationV2List;//影像检查
    private List<OtherMedicalExamination> otherMedicalExaminationList;//其他检查
    private List<ImagingExam> imagingExamList;//影像检查
    private List<OtherExamDto> selfCheckOtherList;//其他检查
    private Map<String,String> filesMap;

    /**
     * Reads values strictly in the order writeToParcel writes them. A Parcel holds no field names,
     * so adding, removing or moving a step on only one side shifts every later read onto the wrong
     * data. A list written as null comes back null, and an empty list comes back empty.
     */
    protected InfoDetailRes(Parcel in) {
        errorCode = in.readString();
        errorMessage = in.readString();
        peReport = in.readParcelable(PeReport.class.getClassLoader());
        biochemistryAuditingList = in.createTypedArrayList(BiochemistryAuditing.CREATOR);
        imagingExaminationV2List = in.createTypedArrayList(ImagingExaminationV2.CREATOR);
        otherMedicalExaminationList = in.createTypedArrayList(OtherMedicalExamination.CREATOR);
        imagingExamList = in.createTypedArrayList(ImagingExam.CREATOR);
        selfCheckOtherList = in.createTypedArrayList(OtherExamDto.CREATOR);
    }

    /**
     * The Android framework looks up this exact field to rebuild instances and arrays from a
     * Parcel; newArray returns an array whose slots are all null.
     */
    public static final Creator<InfoDetailRes> CREATOR = new Creator<InfoDetailRes>() {
        @Override
        public InfoDetailRes createFromParcel(Parcel in) {
            return new InfoDetailRes(in);
        }

        @Override
        public InfoDetailRes[] newArray(int size) {
            return new InfoDetailRes[size];
        }
    };

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public PeReport getPeReport() {
        return peReport;
    }

    public void setPeReport(PeReport peReport) {
        this.peReport = peReport;
    }

    public List<BiochemistryAuditing> getBiochemistryAuditingList() {
        return biochemistryAuditingList;
    }

    public void setBiochemistryAuditingList(List<BiochemistryAuditing> biochemistryAuditingList) {
        this.biochemistryAuditingList = biochemistryAuditingList;
    }

    public List<ImagingExaminationV2> getImagingExaminationV2List() {
        return imagingExaminationV2List;
    }

    public void setImagingExaminationV2List(List<ImagingExaminationV2> imagingExaminationV2List) {
        this.imagingExaminationV2List = imagingExaminationV2List;
    }

    public List<OtherMedicalExamination> getOtherMedicalExaminationList() {
        return otherMedicalExaminationList;
    }

    public void setOtherMedicalExaminationList(List<OtherMedicalExamination> otherMedicalExaminationList) {
        this.otherMedicalExaminationList = otherMedicalExaminationList;
    }

    public List<ImagingExam> getImagingExamList() {
        return imagingExamList;
    }

    public void setImagingExamList(List<ImagingExam> imagingExamList) {
        this.imagingExamList = imagingExamList;
    }

    public List<OtherExamDto> getSelfCheckOtherList() {
        return selfCheckOtherList;
    }

    public void setSelfCheckOtherList(List<OtherExamDto> selfCheckOtherList) {
        this.selfCheckOtherList = selfCheckOtherList;
    }

    public Map<String, String> getFilesMap() {
        return filesMap;
    }

    public void setFilesMap(Map<String, String> filesMap) {
        this.filesMap = filesMap;
    }

    @Override
    public int describeContents() {
        // Zero flags: the contents declare no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(errorCode);
        parcel.writeString(errorMessage);
        parcel.writeParcelable(peReport, i);
        parcel.writeTypedList(biochemistryAuditingList);
        parcel.writeTypedList(imagingExaminationV2List);
        parcel.writeTypedList(otherMedicalExaminationList);
        parcel.writeTypedList(imagingExamList);
        parcel.writeTypedList(selfCheckOtherList);
    }
}
