/*
 * Carries a refresh type code together with biochemistry, imaging and other-examination record
 * lists, and makes them Parcelable. Unlike RefreshUploadingReportEb, it has no conclusion string
 * and no image list. The two convenience constructors each fill one list and leave the rest null.
 * writeToParcel then flattens all four fields, and the protected Parcel constructor reads them
 * back through CREATOR.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.OtherMedicalExamination;

import java.util.List;

public class RefreshUploadingReportEbTwo implements Parcelable {

    private int refreshType; // 刷新的类型
    private List<BiochemistryAuditing> biochemistryAuditingList; // 生化数据list
    private List<ImagingExaminationV2> imagingExaminationV2List;// 影像数据list
    private List<OtherMedicalExamination> otherMedicalExaminationList;

    public RefreshUploadingReportEbTwo() {
    }

    /**
     * Fills only the imaging list; the biochemistry and other lists stay null. The (int, list)
     * parameter order, against the next constructor's (list, int), is what lets the two overloads
     * coexist. Both list types erase to List, so two methods with the same parameter order would
     * clash.
     */
    public RefreshUploadingReportEbTwo(int refreshType, List<ImagingExaminationV2> imagingExaminationV2List) {
        this.refreshType = refreshType;
        this.imagingExaminationV2List = imagingExaminationV2List;
    }

    /**
     * Fills only the other-examination list. The biochemistry and imaging lists stay null and are
     * written to the parcel as null lists.
     */
    public RefreshUploadingReportEbTwo(List<OtherMedicalExamination> otherMedicalExaminationList, int refreshType) {
        this.refreshType = refreshType;
        this.otherMedicalExaminationList = otherMedicalExaminationList;
    }

    /**
     * Reads int, biochemistry list, imaging list, then other-examination list, the same order
     * writeToParcel uses; a mismatch corrupts the read.
     */
    protected RefreshUploadingReportEbTwo(Parcel in) {
        refreshType = in.readInt();
        // A null list written by writeTypedList is read back as null. The lists a convenience
        // constructor left unset therefore return null after a round trip, not empty.
        biochemistryAuditingList = in.createTypedArrayList(BiochemistryAuditing.CREATOR);
        imagingExaminationV2List = in.createTypedArrayList(ImagingExaminationV2.CREATOR);
        otherMedicalExaminationList = in.createTypedArrayList(OtherMedicalExamination.CREATOR);
    }

    /**
     * The same lookup rule applies as in RefreshUploadingReportEb: the name CREATOR and the public
     * static final modifiers are required for unmarshalling.
     */
    public static final Creator<RefreshUploadingReportEbTwo> CREATOR = new Creator<RefreshUploadingReportEbTwo>() {
        @Override
        public RefreshUploadingReportEbTwo createFromParcel(Parcel in) {
            return new RefreshUploadingReportEbTwo(in);
        }

        @Override
        public RefreshUploadingReportEbTwo[] newArray(int size) {
            // Every slot of the new array starts as null.
            return new RefreshUploadingReportEbTwo[size];
        }
    };

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public List<BiochemistryAuditing> getBiochemistryAuditingList() {
        return biochemistryAuditingList;
    }

    public void setBiochemistryAuditingList(List<BiochemistryAuditing> biochemistryAuditingList) {
        this.biochemistryAuditingList = biochemistryAuditingList;
    }

    /**
     * This returns the stored list itself rather than a copy.
     */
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

    @Override
    public String toString() {
        return "RefreshUploadingReportEbTwo{" +
                "refreshType=" + refreshType +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", imagingExaminationV2List=" + imagingExaminationV2List +
                ", otherMedicalExaminationList=" + otherMedicalExaminationList +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero states that the parceled contents hold no file descriptors.
        return 0;
    }

    /**
     * refreshType and the biochemistry, imaging and other-examination lists go into the parcel,
     * in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(refreshType);
        // A null list is allowed here; writeTypedList marks it as null in the parcel instead of
        // failing.
        dest.writeTypedList(biochemistryAuditingList);
        dest.writeTypedList(imagingExaminationV2List);
        dest.writeTypedList(otherMedicalExaminationList);
    }
}
