/*
 * Bundles a refresh type code with three lists of examination records (biochemistry, imaging and
 * other), a conclusion string and a list of image strings. It implements Parcelable so the whole
 * set can pass through an Android Parcel. writeToParcel flattens the fields in a fixed order, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back in
 * that same order. The typed-list reads rely on the CREATOR of each element type to rebuild the
 * individual records.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.OtherMedicalExamination;

import java.util.ArrayList;
import java.util.List;

public class RefreshUploadingReportEb implements Parcelable {

    private int refreshType; // 刷新的类型
    private List<BiochemistryAuditing> biochemistryAuditingList; // 生化数据list
    private List<ImagingExaminationV2> imagingExaminationV2List;// 影像数据list
    private List<OtherMedicalExamination> otherMedicalExaminationList;
    private String pe_conclusion;
    /**
     * This field is declared as ArrayList rather than List because the Parcel constructor fills it
     * with createStringArrayList, which yields an ArrayList.
     */
    private ArrayList<String> images;

    public RefreshUploadingReportEb() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: int, biochemistry list,
     * imaging list, other-examination list, conclusion string, image path list. Changing one side
     * without the other shifts every later read.
     */
    protected RefreshUploadingReportEb(Parcel in) {
        refreshType = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list. A list left
        // unset before parceling therefore comes back null, not empty.
        biochemistryAuditingList = in.createTypedArrayList(BiochemistryAuditing.CREATOR);
        imagingExaminationV2List = in.createTypedArrayList(ImagingExaminationV2.CREATOR);
        otherMedicalExaminationList = in.createTypedArrayList(OtherMedicalExamination.CREATOR);
        pe_conclusion = in.readString();
        images = in.createStringArrayList();
    }

    /**
     * Android looks up a public static final field with exactly this name to rebuild instances
     * from a parcel, so renaming it or removing it breaks unmarshalling.
     */
    public static final Creator<RefreshUploadingReportEb> CREATOR = new Creator<RefreshUploadingReportEb>() {
        @Override
        public RefreshUploadingReportEb createFromParcel(Parcel in) {
            return new RefreshUploadingReportEb(in);
        }

        @Override
        public RefreshUploadingReportEb[] newArray(int size) {
            // The returned array has the requested length, and every slot is null.
            return new RefreshUploadingReportEb[size];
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

    public String getPe_conclusion() {
        return pe_conclusion;
    }

    public void setPe_conclusion(String pe_conclusion) {
        this.pe_conclusion = pe_conclusion;
    }

    /**
     * This returns the stored list itself, so any change the caller makes to it shows up in this
     * object.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return "RefreshUploadingReportEb{" +
                "refreshType=" + refreshType +
                ", biochemistryAuditingList=" + biochemistryAuditingList +
                ", imagingExaminationV2List=" + imagingExaminationV2List +
                ", otherMedicalExaminationList=" + otherMedicalExaminationList +
                ", pe_conclusion='" + pe_conclusion + '\'' +
                ", images=" + images +
                '}';
    }

    /**
     * Zero states that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(refreshType);
        dest.writeTypedList(biochemistryAuditingList);
        dest.writeTypedList(imagingExaminationV2List);
        dest.writeTypedList(otherMedicalExaminationList);
        // writeString accepts null, and readString in the constructor returns it as null.
        dest.writeString(pe_conclusion);
        // This write pairs with createStringArrayList in the Parcel constructor; a null list here
        // is read back as null.
        dest.writeStringList(images);
    }
}
