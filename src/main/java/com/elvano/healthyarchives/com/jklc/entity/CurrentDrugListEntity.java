/*
 * Holds the response to a query for the drugs a user is currently taking: a numeric error code, a
 * message, the list of drug entries and a map of diagnosis sets. These are filled through the
 * constructor or the setters and printed by toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class CurrentDrugListEntity {

    /**
     * errorCode : 00000
     * errorMessage : 查询当前正在服用的药品信息成功！
     * list : [{"current_drug_information_id":"156138392864362","drug_group_name":"药品组名","drug_name":"药品名","drug_spec":"药品规格","drug_use_method":"用药方法","start_date":"开始时间","end_date":"结束时间"},
     * {"current_drug_information_id":"156138392864362","drug_group_name":"药品组名","drug_name":"药品名","drug_spec":"药品规格","drug_use_method":"用药方法","start_date":"开始时间","end_date":"结束时间"}]
     */

    private int errorCode;
    private String errorMessage;
    private ArrayList< DrugUseInformation > list;
    /**
     * Has no access modifier, so code in the same package can read or replace this map without the
     * accessors. Each key maps to a set of Strings, so duplicate values under one key collapse
     * into one.
     */
    Map< String, Set< String > >            diagnosis;

    public CurrentDrugListEntity() {
    }

    /**
     * errorCode is an int, so a code written like the sample's 00000 is held as the number 0 and
     * its leading zeros are lost; the list and map are stored by reference, not copied.
     */
    public CurrentDrugListEntity( int errorCode, String errorMessage,
            ArrayList< DrugUseInformation > list, Map< String, Set< String > > diagnosis ) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.list = list;
        this.diagnosis = diagnosis;
    }

    @Override
    public String toString() {
        return "CurrentDrugListEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", list=" + list +
                ", diagnosis=" + diagnosis +
                '}';
    }

    public Map< String, Set< String > > getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis( Map< String, Set< String > > diagnosis ) {
        this.diagnosis = diagnosis;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode( int errorCode ) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage( String errorMessage ) {
        this.errorMessage = errorMessage;
    }

    public ArrayList< DrugUseInformation > getList() {
        return list;
    }

    public void setList( ArrayList< DrugUseInformation > list ) {
        this.list = list;
    }

}
