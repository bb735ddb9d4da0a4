/*
 * Holds a refresh type code and a refresh flag, set through one of three constructors and read
 * back through the getters. The three-argument constructor stores an extra string value alongside
 * the other two fields.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * @Name:RefreshMyMedicalEb
 * @Description:为了刷我的病历报告页面eventBus 实体
 */
public class RefreshMyMedicalEb {

    private int refreshType; // 刷新的类型
    private boolean isRefresh; //是否刷新
    private String value;

    /**
     * The no-argument form leaves refreshType at 0, isRefresh false and value null until the
     * setters run.
     */
    public RefreshMyMedicalEb() {
    }

    public RefreshMyMedicalEb(int refreshType, boolean isRefresh) {
        this.refreshType = refreshType;
        this.isRefresh = isRefresh;
    }

    public RefreshMyMedicalEb(int refreshType, boolean isRefresh, String value) {
        this.refreshType = refreshType;
        this.isRefresh = isRefresh;
        this.value = value;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    public String toString() {
        return "RefreshMyMedicalEb{" +
                "refreshType=" + refreshType +
                ", isRefresh=" + isRefresh +
                '}';
    }
}
