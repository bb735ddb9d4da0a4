/*
 * Aggregates a patient's medical history into one object: a single IllHistory, lists for
 * allergies, diseases, surgeries, injuries, transfusions, genetic history, occupational risks and
 * vaccinations, three SuInBlDto lists, and single objects for menses, family history, disability
 * and domestic conditions. It contains no logic. Each private field is read and replaced only
 * through its own getter and setter pair. Setters store the caller's list by reference and getters
 * return it the same way, so changing a list on either side changes this object's contents.
 * toString prints all seventeen fields for logging.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * No constructor is declared, so the default one leaves every list and object field null; code
 * that iterates a list from here has to handle null, since nothing in this class creates empty
 * lists.
 */
public class IllHistoryInfo {

    //疾病史
    private IllHistory illHistory;
    //过敏史
    private ArrayList<Allergy> allergyList;
    //患病史
    private ArrayList<Disease> diseaseList;
    //手术史
    private ArrayList<Surgery> surgeryList;
    //目前疾病服药史，目前疾病手术史，目前疾病住院史
    private ArrayList<DiseaseNameDate> treatmentDiseaseList;
    //手术史
    private ArrayList<SuInBlDto> suList;
    //住院史
    private ArrayList<SuInBlDto> inList;
    //输血史
    private ArrayList<SuInBlDto> blList;

    /**
     * Returns the one IllHistory object, not a list; it is null until setIllHistory is called.
     */
    public IllHistory getIllHistory() {
        return illHistory;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public ArrayList<DiseaseNameDate> getTreatmentDiseaseList() {
        return treatmentDiseaseList;
    }

    public void setTreatmentDiseaseList(ArrayList<DiseaseNameDate> treatmentDiseaseList) {
        this.treatmentDiseaseList = treatmentDiseaseList;
    }

    /**
     * suList, inList and blList all hold SuInBlDto, so an entry's type alone does not show which
     * history it belongs to; the list it sits in does.
     */
    public ArrayList<SuInBlDto> getSuList() {
        return suList;
    }

    public void setSuList(ArrayList<SuInBlDto> suList) {
        this.suList = suList;
    }

    public ArrayList<SuInBlDto> getInList() {
        return inList;
    }

    public void setInList(ArrayList<SuInBlDto> inList) {
        this.inList = inList;
    }

    public ArrayList<SuInBlDto> getBlList() {
        return blList;
    }

    public void setBlList(ArrayList<SuInBlDto> blList) {
        this.blList = blList;
    }

    /**
     * Fields print in a different order from their declarations: illHistory and the typed history
     * lists come first, and the three SuInBlDto lists come last. String concatenation prints any
     * null field as the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "IllHistoryInfo{" +
                "illHistory=" + illHistory +
                ", allergyList=" + allergyList +
                ", diseaseList=" + diseaseList +
                ", surgeryList=" + surgeryList +
                ", injuryList=" + injuryList +
                ", bloodTransfusionList=" + bloodTransfusionList +
                ", geneticHistoryList=" + geneticHistoryList +
                ", occupationalRiskFactorsList=" + occupationalRiskFactorsList +
                ", vaccinationHistoryList=" + vaccinationHistoryList +
                ", menses=" + menses +
                ", familyHistory=" + familyHistory +
                ", disability=" + disability +
                ", domesticInstallation=" + domesticInstallation +
                ", treatmentDiseaseList=" + treatmentDiseaseList +
                ", suList=" + suList +
                ", inList=" + inList +
                ", blList=" + blList +
                '}';
    }

    /**
     * Stores the reference as given; passing null clears the value.
     */
    public void setIllHistory(IllHistory illHistory) {
        this.illHistory = illHistory;
    }

    public ArrayList<Allergy> getAllergyList() {
        return allergyList;
    }

    public void setAllergyList(ArrayList<Allergy> allergyList) {
        this.allergyList = allergyList;
    }

    public ArrayList<Disease> getDiseaseList() {
        return diseaseList;
    }

    public void setDiseaseList(ArrayList<Disease> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public ArrayList<Surgery> getSurgeryList() {
        return surgeryList;
    }

    public void setSurgeryList(ArrayList<Surgery> surgeryList) {
        this.surgeryList = surgeryList;
    }

    /**
     * injuryList and the fields after it are declared further down, below these accessors; Java
     * allows members to be used before their declaration inside a class, so the position has no
     * effect.
     */
    public ArrayList<Injury> getInjuryList() {
        return injuryList;
    }

    public void setInjuryList(ArrayList<Injury> injuryList) {
        this.injuryList = injuryList;
    }

    /**
     * bloodTransfusionList holds BloodTransfusion objects and blList holds SuInBlDto; the two are
     * separate fields, so setting one leaves the other unchanged.
     */
    public ArrayList<BloodTransfusion> getBloodTransfusionList() {
        return bloodTransfusionList;
    }

    public void setBloodTransfusionList(ArrayList<BloodTransfusion> bloodTransfusionList) {
        this.bloodTransfusionList = bloodTransfusionList;
    }

    public ArrayList<GeneticHistory> getGeneticHistoryList() {
        return geneticHistoryList;
    }

    public void setGeneticHistoryList(ArrayList<GeneticHistory> geneticHistoryList) {
        this.geneticHistoryList = geneticHistoryList;
    }

    public ArrayList<OccupationalRiskFactors> getOccupationalRiskFactorsList() {
        return occupationalRiskFactorsList;
    }

    public void setOccupationalRiskFactorsList(ArrayList<OccupationalRiskFactors> occupationalRiskFactorsList) {
        this.occupationalRiskFactorsList = occupationalRiskFactorsList;
    }

    public ArrayList<VaccineHistory> getVaccinationHistoryList() {
        return vaccinationHistoryList;
    }

    public void setVaccinationHistoryList(ArrayList<VaccineHistory> vaccinationHistoryList) {
        this.vaccinationHistoryList = vaccinationHistoryList;
    }

    /**
     * A single Menses object rather than a list; it stays null until setMenses is called.
     */
    public Menses getMenses() {
        return menses;
    }

    public void setMenses(Menses menses) {
        this.menses = menses;
    }

    //损伤史
    private ArrayList<Injury> injuryList;
    //输血史
    private ArrayList<BloodTransfusion> bloodTransfusionList;
    //遗传史
    private ArrayList<GeneticHistory> geneticHistoryList;
    //职业危害
    private ArrayList<OccupationalRiskFactors> occupationalRiskFactorsList;
    //预防接种史
    private ArrayList<VaccineHistory> vaccinationHistoryList;

    //女性 月经史
    private Menses menses;
    //家族史
    private FamilyHistory familyHistory;

    /**
     * Single FamilyHistory object, shared by reference like the lists.
     */
    public FamilyHistory getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(FamilyHistory familyHistory) {
        this.familyHistory = familyHistory;
    }

    //残疾情况
    private Disability disability;

    public Disability getDisability() {
        return disability;
    }

    public void setDisability(Disability disability) {
        this.disability = disability;
    }

    //经济情况
    private DomesticInstallation domesticInstallation;

    /**
     * Returns the DomesticInstallation object as stored, or null if it was never set.
     */
    public DomesticInstallation getDomesticInstallation() {
        return domesticInstallation;
    }

    public void setDomesticInstallation(DomesticInstallation domesticInstallation) {
        this.domesticInstallation = domesticInstallation;
    }


}
