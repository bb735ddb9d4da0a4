/*
 * Holds one illness record: a disease name, a diagnosis time, a creation date and nine further
 * free-text fields, all strings behind plain getters and setters. The JSON sketch in the class
 * lists the same twelve keys as the fields declared below it, so the two can be compared when
 * either changes.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class FallIll {
    /*{
        “diseaseName”: xxx,
            “diagnoseTime”: xxx,
            “diseaseRegularity”: xxx,
            “diseaseWinter”: xxx,
            “diseaseSummer”:xxx,
            “diseaseDaily”:xxx,
            “diseaseHc”:xxx,
            “diseaseMove”:xxx,
            “diseaseRest”:xxx,
            “diseaseDrink”:xxx,
            “diseaseEmotion”:xxx，
            “createDate”:xxx   （记录创建时间）
    }*/
    private String createDate;
    /**
     * The class declares no constructor, so Java's default no-argument one applies and every field
     * starts as null.
     */
    private String diseaseName;
    /**
     * The diagnosis time is a string like createDate; nothing here parses it or orders it against
     * the creation date.
     */
    private String diagnoseTime;
    /**
     * The remaining disease fields carry no type or format constraint, so empty strings, nulls and
     * arbitrary text are all stored unchanged.
     */
    private String diseaseRegularity;
    private String diseaseWinter;
    private String diseaseSummer;
    private String diseaseDaily;
    private String diseaseHc;
    private String diseaseMove;
    private String diseaseRest;
    private String diseaseDrink;
    private String diseaseEmotion;

    /**
     * Getters return the stored reference and setters overwrite it with no checks, so setting a
     * field twice keeps only the last value.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiagnoseTime() {
        return diagnoseTime;
    }

    public void setDiagnoseTime(String diagnoseTime) {
        this.diagnoseTime = diagnoseTime;
    }

    public String getDiseaseRegularity() {
        return diseaseRegularity;
    }

    public void setDiseaseRegularity(String diseaseRegularity) {
        this.diseaseRegularity = diseaseRegularity;
    }

    public String getDiseaseWinter() {
        return diseaseWinter;
    }

    public void setDiseaseWinter(String diseaseWinter) {
        this.diseaseWinter = diseaseWinter;
    }

    public String getDiseaseSummer() {
        return diseaseSummer;
    }

    public void setDiseaseSummer(String diseaseSummer) {
        this.diseaseSummer = diseaseSummer;
    }

    public String getDiseaseDaily() {
        return diseaseDaily;
    }

    public void setDiseaseDaily(String diseaseDaily) {
        this.diseaseDaily = diseaseDaily;
    }

    public String getDiseaseHc() {
        return diseaseHc;
    }

    public void setDiseaseHc(String diseaseHc) {
        this.diseaseHc = diseaseHc;
    }

    public String getDiseaseMove() {
        return diseaseMove;
    }

    public void setDiseaseMove(String diseaseMove) {
        this.diseaseMove = diseaseMove;
    }

    public String getDiseaseRest() {
        return diseaseRest;
    }

    public void setDiseaseRest(String diseaseRest) {
        this.diseaseRest = diseaseRest;
    }

    public String getDiseaseDrink() {
        return diseaseDrink;
    }

    public void setDiseaseDrink(String diseaseDrink) {
        this.diseaseDrink = diseaseDrink;
    }

    public String getDiseaseEmotion() {
        return diseaseEmotion;
    }

    public void setDiseaseEmotion(String diseaseEmotion) {
        this.diseaseEmotion = diseaseEmotion;
    }
}
