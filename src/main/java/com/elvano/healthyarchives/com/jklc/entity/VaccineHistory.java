/*
 * Holds three int ids and three Strings and implements Android's Parcelable, so an instance can be
 * flattened into a Parcel and rebuilt. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * be edited together. Getters, setters and toString give ordinary access.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

//疫苗接种历史
public class VaccineHistory implements Parcelable {
    private int id;
    private int mt_id;
    private int patient_id;
    /**
     * The three String fields are public while the ids are private, so code may change the Strings
     * directly as well as through the setters.
     */
    public String vaccine_name;
    public String inoculating_date;
    public String institution;

    public VaccineHistory(int id, int mt_id, int patient_id, String vaccine_name, String inoculating_date, String institution) {
        this.id = id;
        this.mt_id = mt_id;
        this.patient_id = patient_id;
        this.vaccine_name = vaccine_name;
        this.inoculating_date = inoculating_date;
        this.institution = institution;
    }

    @Override
    public String toString() {
        return "VaccineHistory{" +
                "id=" + id +
                ", mt_id=" + mt_id +
                ", patient_id=" + patient_id +
                ", vaccine_name='" + vaccine_name + '\'' +
                ", inoculating_date='" + inoculating_date + '\'' +
                ", institution='" + institution + '\'' +
                '}';
    }

    /**
     * Reads id, mt_id and patient_id, then the three Strings. This must mirror writeToParcel
     * exactly, because a Parcel carries no field names and a mismatch shifts every later value.
     */
    protected VaccineHistory(Parcel in) {
        id = in.readInt();
        mt_id = in.readInt();
        patient_id = in.readInt();
        vaccine_name = in.readString();
        inoculating_date = in.readString();
        institution = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<VaccineHistory> CREATOR = new Creator<VaccineHistory>() {
        @Override
        public VaccineHistory createFromParcel(Parcel in) {
            return new VaccineHistory(in);
        }

        @Override
        public VaccineHistory[] newArray(int size) {
            return new VaccineHistory[size];
        }
    };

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

    public String getInoculating_date() {
        return inoculating_date;
    }

    public void setInoculating_date(String inoculating_date) {
        this.inoculating_date = inoculating_date;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getVaccine_name() {
        return vaccine_name;
    }

    public void setVaccine_name(String vaccine_name) {
        this.vaccine_name = vaccine_name;
    }

    /**
     * Leaves the ids at 0 and the Strings null. Parcel.writeString accepts null, and readString
     * returns it as null, so an empty instance round-trips.
     */
    public VaccineHistory() {
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. The write order of three ints and then three Strings is the
     * contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(mt_id);
        parcel.writeInt(patient_id);
        parcel.writeString(vaccine_name);
        parcel.writeString(inoculating_date);
        parcel.writeString(institution);
    }
}
