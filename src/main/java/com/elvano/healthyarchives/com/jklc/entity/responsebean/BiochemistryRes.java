/*
 * Carries a response with an integer error code, an error message and five separate lists of
 * Biochemistry groups, each under its own name. Each getter returns exactly the reference its
 * setter stored, so a list that is never set stays null.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

public class BiochemistryRes {
   /**
    * A primitive int, so it reads 0 when the response never sets it; errorMessage is a reference
    * and reads null instead.
    */
   private int errorCode;
   private String errorMessage;
   /**
    * Nothing here checks that the five lists are disjoint, and nothing merges them.
    */
   private List<Biochemistry> yiyuan;
   private List<Biochemistry> zhuyuan;
   private List<Biochemistry> sequ;
   private List<Biochemistry> qita;
   private List<Biochemistry> tijian;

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

    public List<Biochemistry> getYiyuan() {
        return yiyuan;
    }

    public void setYiyuan(List<Biochemistry> yiyuan) {
        this.yiyuan = yiyuan;
    }

    public List<Biochemistry> getZhuyuan() {
        return zhuyuan;
    }

    public void setZhuyuan(List<Biochemistry> zhuyuan) {
        this.zhuyuan = zhuyuan;
    }

    public List<Biochemistry> getSequ() {
        return sequ;
    }

    public void setSequ(List<Biochemistry> sequ) {
        this.sequ = sequ;
    }

    public List<Biochemistry> getQita() {
        return qita;
    }

    public void setQita(List<Biochemistry> qita) {
        this.qita = qita;
    }

    public List<Biochemistry> getTijian() {
        return tijian;
    }

    public void setTijian(List<Biochemistry> tijian) {
        this.tijian = tijian;
    }
}
