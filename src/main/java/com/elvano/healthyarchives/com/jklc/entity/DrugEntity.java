/*
 * Packs a list of DrugUseInformation, an id and a TestReformContainer into an Android Parcelable,
 * so the group can be passed between components, for example as an Intent extra. writeToParcel
 * flattens the three fields and CREATOR rebuilds them through the Parcel constructor. Plain
 * getters and setters sit alongside for direct use.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/*
 * tb_drug_use_info,tb_drug_use_info_prefer,(药品使用信息表)
 * 传参：封装 OCR拍摄的多个药品信息  DrugUseInformation 数组
 * */
public class DrugEntity implements Parcelable {
    /**
     * writeTypedList and createTypedArrayList need DrugUseInformation to be Parcelable and to
     * expose a CREATOR, which the Parcel constructor uses.
     */
    private ArrayList<DrugUseInformation> drugUseInformations;
    private int id;
    private TestReformContainer testReformContainer;

    public TestReformContainer getTestReformContainer() {
        return testReformContainer;
    }

    public void setTestReformContainer(TestReformContainer testReformContainer) {
        this.testReformContainer = testReformContainer;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public DrugEntity(ArrayList<DrugUseInformation> drugUseInformations, int id, TestReformContainer testReformContainer) {
        this.drugUseInformations = drugUseInformations;
        this.id = id;
        this.testReformContainer = testReformContainer;
    }

    @Override
    public String toString() {
        return "DrugEntity{" +
                "drugUseInformations=" + drugUseInformations +
                ", id=" + id +
                ", testReformContainer=" + testReformContainer +
                '}';
    }

    /**
     * Leaves testReformContainer null. writeParcelable then writes a null marker and
     * readParcelable returns null, so the null survives the round trip.
     */
    public DrugEntity(int id, ArrayList<DrugUseInformation> drugUseInformations) {
        this.id = id;
        this.drugUseInformations = drugUseInformations;
    }

    public DrugEntity() {
    }

    public ArrayList<DrugUseInformation> getDrugUseInformations() {
        return drugUseInformations;
    }

    public void setDrugUseInformations(ArrayList<DrugUseInformation> drugUseInformations) {
        this.drugUseInformations = drugUseInformations;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Must read in exactly the same order that writeToParcel writes: the list first, then id, then
     * the container.
     * Otherwise the values come out misaligned.
     */
    protected DrugEntity(Parcel in) {
        // If the list was null when written, writeTypedList records a length of -1 and this call
        // returns null, not an empty list.
        drugUseInformations = in.createTypedArrayList(DrugUseInformation.CREATOR);
        id = in.readInt();
        // The class loader of TestReformContainer is used to resolve the class named in the
        // parcel.
        testReformContainer = in.readParcelable(TestReformContainer.class.getClassLoader());
    }

    /**
     * Android finds this through reflection under the exact name CREATOR, so it must stay public,
     * static and final.
     */
    public static final Creator<DrugEntity> CREATOR = new Creator<DrugEntity>() {
        @Override
        public DrugEntity createFromParcel(Parcel in) {
            return new DrugEntity(in);
        }

        @Override
        public DrugEntity[] newArray(int size) {
            // Returns an array of the given size filled with nulls, which Parcel fills in
            // afterwards.
            return new DrugEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each element, or -1 when the list is null.
        dest.writeTypedList(drugUseInformations);
        dest.writeInt(id);
        dest.writeParcelable(testReformContainer, flags);
    }
}
