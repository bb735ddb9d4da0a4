/*
 * Carries a corrected check result back toward the source data. It holds an id, the
 * TestReformContainer with the correction, the drug use list, three ReformDetail lists for
 * updates, creations and deletions, and a reCheck flag. Every list is stored and returned by
 * reference, so changes made through a getter alter this entity's own list. No method fills or
 * reconciles the lists; their contents come entirely from the constructor or setter arguments.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 返回的修正过后的数据
 */
public class CheckResultToOrigEntity {
    private int id;//修复的唯一ID
    private TestReformContainer testReformContainer;//修复结果
    private ArrayList<ReformDetail> drugUseInformations;

    /**
     * The three change lists are independent. Nothing here stops the same ReformDetail from
     * appearing in more than one of them.
     */
    private ArrayList<ReformDetail> mUpdateList;
    private ArrayList<ReformDetail> mCreateList;
    private ArrayList<ReformDetail> mDeleteList;

    /**
     * Stays false unless the full constructor or setReCheck sets it.
     */
    private boolean reCheck;

    /**
     * Stores every argument as given, including null lists.
     */
    public CheckResultToOrigEntity(int id, TestReformContainer testReformContainer, ArrayList<ReformDetail> drugUseInformations, ArrayList<ReformDetail> mUpdateList, ArrayList<ReformDetail> mCreateList, ArrayList<ReformDetail> mDeleteList, boolean reCheck) {
        this.id = id;
        this.testReformContainer = testReformContainer;
        this.drugUseInformations = drugUseInformations;
        this.mUpdateList = mUpdateList;
        this.mCreateList = mCreateList;
        this.mDeleteList = mDeleteList;
        this.reCheck = reCheck;
    }

    public ArrayList<ReformDetail> getDrugUseInformations() {
        return drugUseInformations;
    }

    public void setDrugUseInformations(ArrayList<ReformDetail> drugUseInformations) {
        this.drugUseInformations = drugUseInformations;
    }

    public ArrayList<ReformDetail> getmUpdateList() {
        return mUpdateList;
    }

    public boolean isReCheck() {
        return reCheck;
    }

    @Override
    public String toString() {
        return "CheckResultToOrigEntity{" +
                "id=" + id +
                ", testReformContainer=" + testReformContainer +
                ", drugUseInformations=" + drugUseInformations +
                ", mUpdateList=" + mUpdateList +
                ", mCreateList=" + mCreateList +
                ", mDeleteList=" + mDeleteList +
                ", reCheck=" + reCheck +
                '}';
    }

    public void setReCheck(boolean reCheck) {
        this.reCheck = reCheck;
    }


    public void setmUpdateList(ArrayList<ReformDetail> mUpdateList) {
        this.mUpdateList = mUpdateList;
    }

    public ArrayList<ReformDetail> getmCreateList() {
        return mCreateList;
    }

    public void setmCreateList(ArrayList<ReformDetail> mCreateList) {
        this.mCreateList = mCreateList;
    }

    public ArrayList<ReformDetail> getmDeleteList() {
        return mDeleteList;
    }

    public void setmDeleteList(ArrayList<ReformDetail> mDeleteList) {
        this.mDeleteList = mDeleteList;
    }

    /**
     * Leaves id at 0, all references null and reCheck false.
     */
    public CheckResultToOrigEntity() {
    }

    /**
     * Sets only id and the container. The four lists stay null, so code must set them or check for
     * null before iterating.
     */
    public CheckResultToOrigEntity(int id, TestReformContainer testReformContainer) {
        this.id = id;
        this.testReformContainer = testReformContainer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TestReformContainer getTestReformContainer() {
        return testReformContainer;
    }

    public void setTestReformContainer(TestReformContainer testReformContainer) {
        this.testReformContainer = testReformContainer;
    }
}
