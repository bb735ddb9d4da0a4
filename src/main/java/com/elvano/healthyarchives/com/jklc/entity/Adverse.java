/*
 * Holds one adverse-reaction report as Parcelable data. It keeps free-text strings for
 * descriptions, dates and causes, int codes whose meanings are not defined in this class, and two
 * lists of DrugUseInformation entries. An object is filled either through setters after the empty
 * constructor or by the Parcel constructor via CREATOR. writeToParcel sends fifteen strings, ten
 * ints and then the two typed lists, and the Parcel constructor reads them back in that same
 * sequence. Dates are kept as plain strings, so no format is checked here.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Adverse implements Parcelable {
    private int effectOfDiseaseBefore;     //用药前的疾病是否有效果
    /**
     * reportType and type are two separate int fields. Both are parceled, and setting one never
     * changes the other.
     */
    private int reportType;

    /**
     * 不良反应描述
     */
    private String adverseReactionsDesc;
    private String drugReactionResultText;
    /**
     * 判定原因
     */
    private String judgeRole;
    private int drugReactionAgain;

    /**
     * 不良反应发生时间
     */
    private String adverseReactionDate;
    /**
     * 报告类型
     */
    private int type;
    private String diseaseBefore;
    private String drugReactionFamilyText;
    private String drugReactionBeforeText;
    private String isFirstReport;
    private String importantInfo;
    private String otherImportantInfoContent;
    private String directDeathCause;
    private String deathDate;
    private String newAdr;
    private String createDate;
    /**
     * These int codes are 0 after the empty constructor, so a 0 read from a fresh object looks the
     * same as an explicitly set 0.
     */
    private int drugReactionBefore;
    private int drugReactionHistory;
    private int drugReactionResult;
    private int drugReactionDisappeared;
    private int relationWithDrug;
    private int id;
    /**
     * Both lists can be null until set. writeTypedList writes a null list as a marker and
     * createTypedArrayList returns null for it, so null survives a Parcel round trip instead of
     * becoming an empty list.
     */
    private ArrayList<DrugUseInformation> drugUseTogetherList;
    private ArrayList<DrugUseInformation> drugUseInformationList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves every string and list null and every int 0.
     */
    public Adverse() {
    }

    /**
     * Declared here among the methods, yet it is the first value writeToParcel writes and the
     * Parcel constructor reads.
     */
    private String adverseEventName;
    public String getAdverseEventName() {
        return adverseEventName;
    }

    public void setAdverseEventName(String adverseEventName) {
        this.adverseEventName = adverseEventName;
    }

    public String getAdverseReactionDate() {
        return adverseReactionDate;
    }

    public void setAdverseReactionDate(String adverseReactionDate) {
        this.adverseReactionDate = adverseReactionDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiseaseBefore() {
        return diseaseBefore;
    }

    public void setDiseaseBefore(String diseaseBefore) {
        this.diseaseBefore = diseaseBefore;
    }

    public String getDrugReactionBeforeText() {
        return drugReactionBeforeText;
    }

    public void setDrugReactionBeforeText(String drugReactionBeforeText) {
        this.drugReactionBeforeText = drugReactionBeforeText;
    }

    public String getDrugReactionFamilyText() {
        return drugReactionFamilyText;
    }

    public void setDrugReactionFamilyText(String drugReactionFamilyText) {
        this.drugReactionFamilyText = drugReactionFamilyText;
    }

    public String getAdverseReactionsDesc() {
        return adverseReactionsDesc;
    }

    public void setAdverseReactionsDesc(String adverseReactionsDesc) {
        this.adverseReactionsDesc = adverseReactionsDesc;
    }

    public String getDrugReactionResultText() {
        return drugReactionResultText;
    }

    public void setDrugReactionResultText(String drugReactionResultText) {
        this.drugReactionResultText = drugReactionResultText;
    }

    public String getJudgeRole() {
        return judgeRole;
    }

    public void setJudgeRole(String judgeRole) {
        this.judgeRole = judgeRole;
    }

    public String getIsFirstReport() {
        return isFirstReport;
    }

    public void setIsFirstReport(String isFirstReport) {
        this.isFirstReport = isFirstReport;
    }

    public String getImportantInfo() {
        return importantInfo;
    }

    public void setImportantInfo(String importantInfo) {
        this.importantInfo = importantInfo;
    }

    public String getOtherImportantInfoContent() {
        return otherImportantInfoContent;
    }

    public void setOtherImportantInfoContent(String otherImportantInfoContent) {
        this.otherImportantInfoContent = otherImportantInfoContent;
    }

    public String getDirectDeathCause() {
        return directDeathCause;
    }

    public void setDirectDeathCause(String directDeathCause) {
        this.directDeathCause = directDeathCause;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public void setDeathDate(String deathDate) {
        this.deathDate = deathDate;
    }

    public String getNewAdr() {
        return newAdr;
    }

    public void setNewAdr(String newAdr) {
        this.newAdr = newAdr;
    }

    public int getDrugReactionBefore() {
        return drugReactionBefore;
    }

    public void setDrugReactionBefore(int drugReactionBefore) {
        this.drugReactionBefore = drugReactionBefore;
    }

    public int getDrugReactionHistory() {
        return drugReactionHistory;
    }

    public void setDrugReactionHistory(int drugReactionHistory) {
        this.drugReactionHistory = drugReactionHistory;
    }

    public int getDrugReactionResult() {
        return drugReactionResult;
    }

    public void setDrugReactionResult(int drugReactionResult) {
        this.drugReactionResult = drugReactionResult;
    }

    public int getDrugReactionDisappeared() {
        return drugReactionDisappeared;
    }

    public void setDrugReactionDisappeared(int drugReactionDisappeared) {
        this.drugReactionDisappeared = drugReactionDisappeared;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this report.
     */
    public ArrayList<DrugUseInformation> getDrugUseTogetherList() {
        return drugUseTogetherList;
    }

    public void setDrugUseTogetherList(ArrayList<DrugUseInformation> drugUseTogetherList) {
        this.drugUseTogetherList = drugUseTogetherList;
    }


    /**
     * Stores the caller's list object itself. Passing null makes writeToParcel write the null
     * marker for this list.
     */
    public void setDrugUseInformationList(ArrayList<DrugUseInformation> drugUseInformationList) {
        this.drugUseInformationList = drugUseInformationList;
    }

    public int getDrugReactionAgain() {
        return drugReactionAgain;
    }

    /**
     * Nests each DrugUseInformation entry's toString inside the list output, so a report with many
     * drugs yields a long string. Null fields print as null.
     */
    @Override
    public String toString() {
        return "Adverse{" +
                "adverseEventName='" + adverseEventName + '\'' +
                ", adverseReactionDate='" + adverseReactionDate + '\'' +
                ", diseaseBefore='" + diseaseBefore + '\'' +
                ", drugReactionBeforeText='" + drugReactionBeforeText + '\'' +
                ", drugReactionFamilyText='" + drugReactionFamilyText + '\'' +
                ", adverseReactionsDesc='" + adverseReactionsDesc + '\'' +
                ", drugReactionResultText='" + drugReactionResultText + '\'' +
                ", judgeRole='" + judgeRole + '\'' +
                ", isFirstReport='" + isFirstReport + '\'' +
                ", importantInfo='" + importantInfo + '\'' +
                ", otherImportantInfoContent='" + otherImportantInfoContent + '\'' +
                ", directDeathCause='" + directDeathCause + '\'' +
                ", deathDate='" + deathDate + '\'' +
                ", newAdr='" + newAdr + '\'' +
                ", createDate='" + createDate + '\'' +
                ", drugReactionBefore=" + drugReactionBefore +
                ", drugReactionHistory=" + drugReactionHistory +
                ", drugReactionResult=" + drugReactionResult +
                ", drugReactionDisappeared=" + drugReactionDisappeared +
                ", drugReactionAgain=" + drugReactionAgain +
                ", effectOfDiseaseBefore=" + effectOfDiseaseBefore +
                ", relationWithDrug=" + relationWithDrug +
                ", reportType=" + reportType +
                ", id=" + id +
                ", drugUseTogetherList=" + drugUseTogetherList +
                ", drugUseInformationList=" + drugUseInformationList +
                '}';
    }

    public void setDrugReactionAgain(int drugReactionAgain) {
        this.drugReactionAgain = drugReactionAgain;
    }

    public int getEffectOfDiseaseBefore() {
        return effectOfDiseaseBefore;
    }

    public void setEffectOfDiseaseBefore(int effectOfDiseaseBefore) {
        this.effectOfDiseaseBefore = effectOfDiseaseBefore;
    }

    public int getRelationWithDrug() {
        return relationWithDrug;
    }

    public void setRelationWithDrug(int relationWithDrug) {
        this.relationWithDrug = relationWithDrug;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public ArrayList<DrugUseInformation> getDrugUseInformationList() {
        return drugUseInformationList;
    }

    /**
     * A static field that must be named exactly CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Adverse> CREATOR = new Creator<Adverse>() {
        @Override
        public Adverse createFromParcel(Parcel in) {
            return new Adverse(in);
        }

        @Override
        public Adverse[] newArray(int size) {
            return new Adverse[size];
        }
    };

    /**
     * 0 means the parceled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen strings first, then ten ints ending with id and type, and last the two lists;
     * the flags argument is ignored. Each list entry is written through DrugUseInformation's own
     * parceling, so that class must keep its read and write orders matched too.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.adverseEventName);
        parcel.writeString(this.adverseReactionDate);
        parcel.writeString(this.diseaseBefore);
        parcel.writeString(this.drugReactionBeforeText);
        parcel.writeString(this.drugReactionFamilyText);
        parcel.writeString(this.adverseReactionsDesc);
        parcel.writeString(this.drugReactionResultText);
        parcel.writeString(this.judgeRole);
        parcel.writeString(this.isFirstReport);
        parcel.writeString(this.importantInfo);
        parcel.writeString(this.otherImportantInfoContent);
        parcel.writeString(this.directDeathCause);
        parcel.writeString(this.deathDate);
        parcel.writeString(this.newAdr);
        parcel.writeString(this.createDate);
        parcel.writeInt(this.drugReactionBefore);
        parcel.writeInt(this.drugReactionHistory);
        parcel.writeInt(this.drugReactionResult);
        parcel.writeInt(this.drugReactionDisappeared);
        parcel.writeInt(this.drugReactionAgain);
        parcel.writeInt(this.effectOfDiseaseBefore);
        parcel.writeInt(this.relationWithDrug);
        parcel.writeInt(this.reportType);
        parcel.writeInt(this.id);
        parcel.writeInt(this.type);
        // The order of these two lines must match the two reads in the Parcel constructor.
        // Reversing them on one side would swap the two lists' contents without any error, because
        // both hold the same element type.
        parcel.writeTypedList(this.drugUseTogetherList);
        parcel.writeTypedList(this.drugUseInformationList);
    }
    /**
     * Mirrors writeToParcel step by step. If one read were dropped, every later field would be
     * misaligned: without the reportType read, id would receive the reportType value and type
     * would receive the id value.
     */
    protected Adverse(Parcel in) {
        this.adverseEventName = in.readString();
        this.adverseReactionDate = in.readString();
        this.diseaseBefore = in.readString();
        this.drugReactionBeforeText = in.readString();
        this.drugReactionFamilyText = in.readString();
        this.adverseReactionsDesc = in.readString();
        this.drugReactionResultText = in.readString();
        this.judgeRole = in.readString();
        this.isFirstReport = in.readString();
        this.importantInfo = in.readString();
        this.otherImportantInfoContent = in.readString();
        this.directDeathCause = in.readString();
        this.deathDate = in.readString();
        this.newAdr = in.readString();
        this.createDate = in.readString();
        this.drugReactionBefore = in.readInt();
        this.drugReactionHistory = in.readInt();
        this.drugReactionResult = in.readInt();
        this.drugReactionDisappeared = in.readInt();
        this.drugReactionAgain = in.readInt();
        this.effectOfDiseaseBefore = in.readInt();
        this.relationWithDrug = in.readInt();
        this.reportType = in.readInt();
        this.id = in.readInt();
        this.type = in.readInt();
        // createTypedArrayList rebuilds each element with DrugUseInformation.CREATOR and returns
        // null when a null list was written.
        this.drugUseTogetherList = in.createTypedArrayList(DrugUseInformation.CREATOR);
        this.drugUseInformationList = in.createTypedArrayList(DrugUseInformation.CREATOR);
    }
}
