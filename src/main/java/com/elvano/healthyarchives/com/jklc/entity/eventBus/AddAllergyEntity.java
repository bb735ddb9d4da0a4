/*
 * Bundles a type code, a name and time string pair, a list position, a change flag and six
 * optional history objects (allergy, disease, surgery, injury, blood transfusion, genetic
 * history), and sends them through Parcelable. writeToParcel and the protected Parcel constructor
 * handle the fields in the same fixed sequence, so they must be edited together. Nested objects go
 * through writeParcelable and readParcelable, which means a null history entry stays null after
 * the round trip. None of the methods link type to the object that is set.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import android.os.Parcel;
import android.os.Parcelable;

import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistory;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;

/**
 *新增过敏史时，用于跟UserMedicalActivity通信
 */

public class AddAllergyEntity implements Parcelable {
    //要改变的位置
    private int changePosition;
    //是否改变
    private boolean isChange;
    //过敏史
    private Allergy allergy;

    /**
     * Both default to null and are written with writeString, which keeps null as null.
     */
    private String name;
    private String time;
    //0过敏史 1个人疾病史 2手术史 3外伤史  4输血史 5遗传史
    private int type;
    /**
     * Each history object defaults to null. Nothing here requires that only one of them, or only
     * the one matching type, is set, so several can be non-null at once.
     */
    private Disease disease;
    private Surgery surgery;
    private Injury injury;
    private BloodTransfusion bloodTransfusion;
    private GeneticHistory geneticHistory;

    public Disease getDisease() {
        return disease;
    }

    public void setDisease(Disease disease) {
        this.disease = disease;
    }

    public Surgery getSurgery() {
        return surgery;
    }

    public void setSurgery(Surgery surgery) {
        this.surgery = surgery;
    }

    public Injury getInjury() {
        return injury;
    }

    public void setInjury(Injury injury) {
        this.injury = injury;
    }

    /**
     * Calls each nested object's toString, and a null entry prints as the text null.
     */
    @Override
    public String toString() {
        return "AddAllergyEntity{" +
                "changePosition=" + changePosition +
                ", isChange=" + isChange +
                ", allergy=" + allergy +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", disease=" + disease +
                ", surgery=" + surgery +
                ", injury=" + injury +
                ", bloodTransfusion=" + bloodTransfusion +
                ", geneticHistory=" + geneticHistory +
                '}';
    }

    public BloodTransfusion getBloodTransfusion() {
        return bloodTransfusion;
    }

    public void setBloodTransfusion(BloodTransfusion bloodTransfusion) {
        this.bloodTransfusion = bloodTransfusion;
    }

    public GeneticHistory getGeneticHistory() {
        return geneticHistory;
    }

    public void setGeneticHistory(GeneticHistory geneticHistory) {
        this.geneticHistory = geneticHistory;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves type and changePosition at 0, isChange false and every object null. By the type
     * field's convention, an entity never given setType reads as the allergy case, 0.
     */
    public AddAllergyEntity() {
    }

    public Allergy getAllergy() {
        return allergy;
    }

    public void setAllergy(Allergy allergy) {
        this.allergy = allergy;
    }

    public int getChangePosition() {
        return changePosition;
    }

    public void setChangePosition(int changePosition) {
        this.changePosition = changePosition;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write sequence is int, byte, one Parcelable, two strings, int, then five
        // Parcelables. The Parcel constructor must read in exactly this order, or every later
        // value shifts.
        parcel.writeInt(changePosition);
        // The flag is stored as byte 1 or 0 and read back as true for any nonzero byte.
        parcel.writeByte((byte) (isChange ? 1 : 0));
        // writeParcelable writes the object's class name before its data, or a null marker
        // instead. It also passes the same flags down to the nested object.
        parcel.writeParcelable(allergy, i);
        parcel.writeString(name);
        parcel.writeString(time);
        parcel.writeInt(type);
        parcel.writeParcelable(disease, i);
        parcel.writeParcelable(surgery, i);
        parcel.writeParcelable(injury, i);
        parcel.writeParcelable(bloodTransfusion, i);
        parcel.writeParcelable(geneticHistory, i);
    }

    /**
     * The framework looks up this field to rebuild instances, and it hands off to the protected
     * Parcel constructor.
     */
    public static final Creator<AddAllergyEntity> CREATOR = new Creator<AddAllergyEntity>() {
        @Override
        public AddAllergyEntity createFromParcel(Parcel in) {
            return new AddAllergyEntity(in);
        }

        @Override
        public AddAllergyEntity[] newArray(int size) {
            return new AddAllergyEntity[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step, turning the stored byte back into a boolean by comparing
     * it with 0.
     */
    protected AddAllergyEntity(Parcel in) {
        changePosition = in.readInt();
        isChange = in.readByte() != 0;
        // Each nested read uses that class's own loader, so the class name stored by
        // writeParcelable can be resolved.
        allergy = in.readParcelable(Allergy.class.getClassLoader());
        name = in.readString();
        time = in.readString();
        type = in.readInt();
        disease = in.readParcelable(Disease.class.getClassLoader());
        surgery = in.readParcelable(Surgery.class.getClassLoader());
        injury = in.readParcelable(Injury.class.getClassLoader());
        bloodTransfusion = in.readParcelable(BloodTransfusion.class.getClassLoader());
        geneticHistory = in.readParcelable(GeneticHistory.class.getClassLoader());
    }
}
