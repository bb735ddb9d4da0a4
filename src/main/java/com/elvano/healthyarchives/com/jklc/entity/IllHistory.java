/*
 * Holds one patient's past-history flags as a plain mutable object with no parcel or storage code
 * of its own. It is filled through either the ten-argument constructor or the no-argument
 * constructor plus setters, read through getters, and printed by toString. Two flags, allergy and
 * disability, are Strings while the other six are ints, so callers must pass the matching type for
 * each.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class IllHistory {
    private  int id;
    /**
     * Kept apart from id; nothing here checks that either one has been set, so both read 0 when
     * unset.
     */
    private  int patient_id;
    /**
     * A String, unlike the int flags below, so it reads null while unset, whereas an unset int
     * flag reads 0.
     */
    private  String allergy_status_flag;
    private  int disease_status_flag;
    private  int surgery_status_flag;
    private  int injury_status_flag;
    private  int blood_transfusion_status_flag;
    private  int genetic_history_status_flag;
    private  int occupational_status_flag;
    /**
     * The second String flag; like allergy_status_flag, it stays null until it is set.
     */
    private String disability_status_flag;

    /**
     * Leaves the two String flags null and every int field 0.
     */
    public IllHistory() {
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order. Because six of them are
     * adjacent ints, swapping two int arguments still compiles and stores each value in the wrong
     * flag.
     */
    public IllHistory(int id, int patient_id, String allergy_status_flag, int disease_status_flag, int surgery_status_flag, int injury_status_flag, int blood_transfusion_status_flag, int genetic_history_status_flag, int occupational_status_flag, String disability_status_flag) {
        this.id = id;
        this.patient_id = patient_id;
        this.allergy_status_flag = allergy_status_flag;
    this.disease_status_flag = disease_status_flag;
        this.surgery_status_flag = surgery_status_flag;
        this.injury_status_flag = injury_status_flag;
        this.blood_transfusion_status_flag = blood_transfusion_status_flag;
        this.genetic_history_status_flag = genetic_history_status_flag;
        this.occupational_status_flag = occupational_status_flag;
        this.disability_status_flag = disability_status_flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public String getAllergy_status_flag() {
        return allergy_status_flag;
    }

    public void setAllergy_status_flag(String allergy_status_flag) {
        this.allergy_status_flag = allergy_status_flag;
    }

    public int getDisease_status_flag() {
        return disease_status_flag;
    }

    public void setDisease_status_flag(int disease_status_flag) {
        this.disease_status_flag = disease_status_flag;
    }

    public int getSurgery_status_flag() {
        return surgery_status_flag;
    }

    public void setSurgery_status_flag(int surgery_status_flag) {
        this.surgery_status_flag = surgery_status_flag;
    }

    public int getInjury_status_flag() {
        return injury_status_flag;
    }

    public void setInjury_status_flag(int injury_status_flag) {
        this.injury_status_flag = injury_status_flag;
    }

    public int getBlood_transfusion_status_flag() {
        return blood_transfusion_status_flag;
    }

    public void setBlood_transfusion_status_flag(int blood_transfusion_status_flag) {
        this.blood_transfusion_status_flag = blood_transfusion_status_flag;
    }

    public int getGenetic_history_status_flag() {
        return genetic_history_status_flag;
    }

    public void setGenetic_history_status_flag(int genetic_history_status_flag) {
        this.genetic_history_status_flag = genetic_history_status_flag;
    }

    public int getOccupational_status_flag() {
        return occupational_status_flag;
    }

    public void setOccupational_status_flag(int occupational_status_flag) {
        this.occupational_status_flag = occupational_status_flag;
    }

    public String getDisability_status_flag() {
        return disability_status_flag;
    }

    public void setDisability_status_flag(String disability_status_flag) {
        this.disability_status_flag = disability_status_flag;
    }

    /**
     * Only the two String flags are wrapped in single quotes, so a null one prints as 'null'. For
     * example, id 3, patient_id 7 and no allergy value give IllHistory{id=3, patient_id=7,
     * allergy_status_flag='null', ...}.
     */
    @Override
    public String toString() {
        return "IllHistory{" +
                "id=" + id +
                ", patient_id=" + patient_id +
                ", allergy_status_flag='" + allergy_status_flag + '\'' +
                ", disease_status_flag=" + disease_status_flag +
                ", surgery_status_flag=" + surgery_status_flag +
                ", injury_status_flag=" + injury_status_flag +
                ", blood_transfusion_status_flag=" + blood_transfusion_status_flag +
                ", genetic_history_status_flag=" + genetic_history_status_flag +
                ", occupational_status_flag=" + occupational_status_flag +
                ", disability_status_flag='" + disability_status_flag + '\'' +
                '}';
    }
}
