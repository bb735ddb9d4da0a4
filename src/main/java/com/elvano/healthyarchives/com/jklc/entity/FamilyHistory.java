/*
 * Holds family-history text for one patient: three private int keys and eight public strings. Four
 * of the strings are for father, mother, bro and children, and four are matching other_ variants.
 * Only a no-argument public constructor exists, so callers fill the record through setters or the
 * public fields. As a Parcelable, it writes the three ints and then the eight strings, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyHistory implements Parcelable {

    /**
     * The three int keys are private and change only through their setters or the Parcel
     * constructor, unlike the string fields below, which any class can assign directly.
     */
    private int id;
    private int mt_id;               // 关联：mt_id
    private int patient_id;            //关联：就诊人(patient_id)
    /**
     * Public and also wrapped by a getter and setter, so direct assignment and
     * setFather_family_history write the same field. No content check is made, and null is
     * allowed.
     */
    public String father_family_history;
    public String mother_family_history;
    public String bro_family_history;
    public String children_family_history;
    /**
     * The other_ strings are fields separate from the plain ones above. Nothing here links, merges
     * or checks them against each other, and each is parcelled on its own.
     */
    public String other_father_family_history;
    public String other_mother_family_history;
    public String other_bro_family_history;
    public String other_children_family_history;

    /**
     * Leaves the keys at 0 and all eight strings null until they are assigned.
     */
    public FamilyHistory() {
    }

    /**
     * Reads the three ints and then the eight strings purely by position. This order must match
     * writeToParcel exactly, or, for example, the mother text would land in father_family_history.
     */
    protected FamilyHistory(Parcel in) {
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
        father_family_history = in.readString();
        mother_family_history = in.readString();
        bro_family_history = in.readString();
        children_family_history = in.readString();
        other_father_family_history = in.readString();
        other_mother_family_history = in.readString();
        other_bro_family_history = in.readString();
        other_children_family_history = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the type.
     * createFromParcel uses the protected constructor, and newArray returns an array of nulls of
     * the requested length.
     */
    public static final Creator<FamilyHistory> CREATOR = new Creator<FamilyHistory>() {
        @Override
        public FamilyHistory createFromParcel(Parcel in) {
            return new FamilyHistory(in);
        }

        @Override
        public FamilyHistory[] newArray(int size) {
            return new FamilyHistory[size];
        }
    };

    /**
     * Lists all eleven fields, quoting the strings. An empty record prints id=0, mt_id=0,
     * patient_id=0 and 'null' for each string.
     */
    @Override
    public String toString() {
        return "FamilyHistory{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                ", father_family_history='" + father_family_history + '\'' +
                ", mother_family_history='" + mother_family_history + '\'' +
                ", bro_family_history='" + bro_family_history + '\'' +
                ", children_family_history='" + children_family_history + '\'' +
                ", other_father_family_history='" + other_father_family_history + '\'' +
                ", other_mother_family_history='" + other_mother_family_history + '\'' +
                ", other_bro_family_history='" + other_bro_family_history + '\'' +
                ", other_children_family_history='" + other_children_family_history + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMt_id() {
        return mt_id;
    }

    public void setMt_id(int mt_id) {
        this.mt_id = mt_id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public String getFather_family_history() {
        return father_family_history;
    }

    public void setFather_family_history(String father_family_history) {
        this.father_family_history = father_family_history;
    }

    public String getMother_family_history() {
        return mother_family_history;
    }

    public void setMother_family_history(String mother_family_history) {
        this.mother_family_history = mother_family_history;
    }

    public String getBro_family_history() {
        return bro_family_history;
    }

    public void setBro_family_history(String bro_family_history) {
        this.bro_family_history = bro_family_history;
    }

    public String getChildren_family_history() {
        return children_family_history;
    }

    public void setChildren_family_history(String children_family_history) {
        this.children_family_history = children_family_history;
    }

    public String getOther_father_family_history() {
        return other_father_family_history;
    }

    public void setOther_father_family_history(String other_father_family_history) {
        this.other_father_family_history = other_father_family_history;
    }

    public String getOther_mother_family_history() {
        return other_mother_family_history;
    }

    public void setOther_mother_family_history(String other_mother_family_history) {
        this.other_mother_family_history = other_mother_family_history;
    }

    public String getOther_bro_family_history() {
        return other_bro_family_history;
    }

    public void setOther_bro_family_history(String other_bro_family_history) {
        this.other_bro_family_history = other_bro_family_history;
    }

    public String getOther_children_family_history() {
        return other_children_family_history;
    }

    public void setOther_children_family_history(String other_children_family_history) {
        this.other_children_family_history = other_children_family_history;
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The write order is the wire format the Parcel constructor
     * reads by position, so a new field must be added at the same place in both methods. Null
     * strings pass through, because writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(mt_id);
        parcel.writeInt(patient_id);
        parcel.writeString(father_family_history);
        parcel.writeString(mother_family_history);
        parcel.writeString(bro_family_history);
        parcel.writeString(children_family_history);
        parcel.writeString(other_father_family_history);
        parcel.writeString(other_mother_family_history);
        parcel.writeString(other_bro_family_history);
        parcel.writeString(other_children_family_history);
    }
}
