/*
 * Carries a response with an integer error code, an error message and seven separate lists of
 * GaugeEvaluation items. Every accessor stores or returns the list reference unchanged, so a list
 * that is never set stays null, and a caller's later edits to a list it passed in show through.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

public class GaugeEvaluationRes {
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * The numbered lists are declared out of numeric order, which does not matter because each has
     * its own getter and setter; the numbers are only names, and no code here orders or merges the
     * lists.
     */
    private List<GaugeEvaluation> list;
    private List<GaugeEvaluation> list5;
    private List<GaugeEvaluation> list1;
    private List<GaugeEvaluation> list6;
    private List<GaugeEvaluation> list2;
    private List<GaugeEvaluation> list3;
    private List<GaugeEvaluation> list4;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<GaugeEvaluation> getList() {
        return list;
    }

    public void setList(List<GaugeEvaluation> list) {
        this.list = list;
    }

    public List<GaugeEvaluation> getList5() {
        return list5;
    }

    public void setList5(List<GaugeEvaluation> list5) {
        this.list5 = list5;
    }

    public List<GaugeEvaluation> getList1() {
        return list1;
    }

    public void setList1(List<GaugeEvaluation> list1) {
        this.list1 = list1;
    }

    public List<GaugeEvaluation> getList6() {
        return list6;
    }

    public void setList6(List<GaugeEvaluation> list6) {
        this.list6 = list6;
    }

    public List<GaugeEvaluation> getList2() {
        return list2;
    }

    public void setList2(List<GaugeEvaluation> list2) {
        this.list2 = list2;
    }

    public List<GaugeEvaluation> getList3() {
        return list3;
    }

    public void setList3(List<GaugeEvaluation> list3) {
        this.list3 = list3;
    }

    public List<GaugeEvaluation> getList4() {
        return list4;
    }

    public void setList4(List<GaugeEvaluation> list4) {
        this.list4 = list4;
    }
}
