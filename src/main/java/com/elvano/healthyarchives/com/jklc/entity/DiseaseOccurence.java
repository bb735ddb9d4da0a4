/*
 * Holds the findings recorded for one disease occurrence: symptom, auxiliary examination,
 * biochemical test and a free-text other entry, all as strings, next to its own id and an int
 * ill_history_id. It is a plain mutable bean. Unlike several of the entities beside it, it
 * implements neither Parcelable nor Serializable.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class DiseaseOccurence {
    protected int id;
    protected int ill_history_id;
    protected String disease_name;
    protected String symptom;
    protected String auxiliary_examination;
    protected String biochemical_test;
    protected String other;

    /**
     * Leaves both ids at 0 and every string null until setters run.
     */
    public DiseaseOccurence() {
    }

    /**
     * Assigns all seven fields with no checks, so null strings and any int value pass through
     * unchanged.
     */
    public DiseaseOccurence(int id, int ill_history_id, String disease_name, String symptom, String auxiliary_examination, String biochemical_test, String other) {
        this.id = id;
        this.ill_history_id = ill_history_id;
        this.disease_name = disease_name;
        this.symptom = symptom;
        this.auxiliary_examination = auxiliary_examination;
        this.biochemical_test = biochemical_test;
        this.other = other;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returned exactly as stored. This class never checks it against any other record.
     */
    public int getIll_history_id() {
        return ill_history_id;
    }

    public void setIll_history_id(int ill_history_id) {
        this.ill_history_id = ill_history_id;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getAuxiliary_examination() {
        return auxiliary_examination;
    }

    public void setAuxiliary_examination(String auxiliary_examination) {
        this.auxiliary_examination = auxiliary_examination;
    }

    public String getBiochemical_test() {
        return biochemical_test;
    }

    public void setBiochemical_test(String biochemical_test) {
        this.biochemical_test = biochemical_test;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    @Override
    public String toString() {
        return "DiseaseOccurence{" +
                "id=" + id +
                ", ill_history_id=" + ill_history_id +
                ", disease_name='" + disease_name + '\'' +
                ", symptom='" + symptom + '\'' +
                ", auxiliary_examination='" + auxiliary_examination + '\'' +
                ", biochemical_test='" + biochemical_test + '\'' +
                ", other='" + other + '\'' +
                '}';
    }
}
