/*
 * Holds a person's family-history answers as ten nullable strings and lets Android pass them
 * between components as a Parcelable. Each relative (self, father, mother, bro, children) has a
 * pair of fields: a plain value and an other_ value. Callers fill these through the ten-argument
 * constructor, the setters or direct field access. writeToParcel writes the ten strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so both lists must change together.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Family_History implements Parcelable {
    /**
     * All fields are public and start null with the no-argument constructor, so callers may read
     * or write them without going through the accessors.
     */
    public String self_family_history;//是否有
    public String other_self_family_history;//哪些家族史
    public String father_family_history;
    public String other_father_family_history;
    public String mother_family_history;
    public String other_mother_family_history;
    public String bro_family_history;
    public String other_bro_family_history;

    /**
     * Leaves all ten fields null; values arrive later through setters or direct assignment.
     */
    public Family_History() {
    }

    /**
     * Arguments follow the self, father, mother, bro, children order of the fields. Swapping two
     * adjacent String arguments still compiles, so call sites must keep this exact order.
     */
    public Family_History(String self_family_history, String other_self_family_history, String father_family_history,
                          String other_father_family_history, String mother_family_history, String other_mother_family_history,
                          String bro_family_history, String other_bro_family_history, String children_family_history,
                          String other_children_family_history) {
        this.self_family_history = self_family_history;
        this.other_self_family_history = other_self_family_history;
        this.father_family_history = father_family_history;
        this.other_father_family_history = other_father_family_history;
        this.mother_family_history = mother_family_history;
        this.other_mother_family_history = other_mother_family_history;
        this.bro_family_history = bro_family_history;
        this.other_bro_family_history = other_bro_family_history;
        this.children_family_history = children_family_history;
        this.other_children_family_history = other_children_family_history;
    }



    /**
     * Reads the strings in exactly the order writeToParcel writes them. A field added to one
     * method but not the other shifts every later value by one slot. A null written by writeString
     * comes back as null.
     */
    protected Family_History(Parcel in) {
        self_family_history = in.readString();
        other_self_family_history = in.readString();
        father_family_history = in.readString();
        other_father_family_history = in.readString();
        mother_family_history = in.readString();
        other_mother_family_history = in.readString();
        bro_family_history = in.readString();
        other_bro_family_history = in.readString();
        children_family_history = in.readString();
        other_children_family_history = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<Family_History> CREATOR = new Creator<Family_History>() {
        @Override
        public Family_History createFromParcel(Parcel in) {
            return new Family_History(in);
        }

        @Override
        public Family_History[] newArray(int size) {
            return new Family_History[size];
        }
    };

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example
        // self_family_history='null'.
        return "Family_History{" +
                "self_family_history='" + self_family_history + '\'' +
                ", other_self_family_history='" + other_self_family_history + '\'' +
                ", father_family_history='" + father_family_history + '\'' +
                ", other_father_family_history='" + other_father_family_history + '\'' +
                ", mother_family_history='" + mother_family_history + '\'' +
                ", other_mother_family_history='" + other_mother_family_history + '\'' +
                ", bro_family_history='" + bro_family_history + '\'' +
                ", other_bro_family_history='" + other_bro_family_history + '\'' +
                ", children_family_history='" + children_family_history + '\'' +
                ", other_children_family_history='" + other_children_family_history + '\'' +
                '}';
    }

    public String getSelf_family_history() {
        return self_family_history;
    }

    public void setSelf_family_history(String self_family_history) {
        this.self_family_history = self_family_history;
    }

    public String getOther_self_family_history() {
        return other_self_family_history;
    }

    public void setOther_self_family_history(String other_self_family_history) {
        this.other_self_family_history = other_self_family_history;
    }

    public String getFather_family_history() {
        return father_family_history;
    }

    public void setFather_family_history(String father_family_history) {
        this.father_family_history = father_family_history;
    }

    public String getOther_father_family_history() {
        return other_father_family_history;
    }

    public void setOther_father_family_history(String other_father_family_history) {
        this.other_father_family_history = other_father_family_history;
    }

    public String getMother_family_history() {
        return mother_family_history;
    }

    public void setMother_family_history(String mother_family_history) {
        this.mother_family_history = mother_family_history;
    }

    public String getOther_mother_family_history() {
        return other_mother_family_history;
    }

    public void setOther_mother_family_history(String other_mother_family_history) {
        this.other_mother_family_history = other_mother_family_history;
    }

    public String getBro_family_history() {
        return bro_family_history;
    }

    public void setBro_family_history(String bro_family_history) {
        this.bro_family_history = bro_family_history;
    }

    public String getOther_bro_family_history() {
        return other_bro_family_history;
    }

    public void setOther_bro_family_history(String other_bro_family_history) {
        this.other_bro_family_history = other_bro_family_history;
    }

    public String getChildren_family_history() {
        return children_family_history;
    }

    public void setChildren_family_history(String children_family_history) {
        this.children_family_history = children_family_history;
    }

    public String getOther_children_family_history() {
        return other_children_family_history;
    }

    public void setOther_children_family_history(String other_children_family_history) {
        this.other_children_family_history = other_children_family_history;
    }

    /**
     * Although declared after the accessors, these two fields are still parcelled: they are
     * written and read last, as the ninth and tenth strings.
     */
    public String children_family_history;
    public String other_children_family_history;

    @Override
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout that the Parcel constructor reads back; keep the two in step
        // when adding or removing a field.
        dest.writeString(self_family_history);
        dest.writeString(other_self_family_history);
        dest.writeString(father_family_history);
        dest.writeString(other_father_family_history);
        dest.writeString(mother_family_history);
        dest.writeString(other_mother_family_history);
        dest.writeString(bro_family_history);
        dest.writeString(other_bro_family_history);
        dest.writeString(children_family_history);
        dest.writeString(other_children_family_history);
    }
}
