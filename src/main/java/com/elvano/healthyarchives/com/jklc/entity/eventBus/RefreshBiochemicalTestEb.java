/*
 * Carries one BiochemistryAuditing item and an int saying whether it was added or edited. The only
 * constructor requires both, so each instance states its refresh type. By the field comment, 0
 * means add and 1 means edit, but any other int is stored without a check.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;

/**
 * 添加生化检验时，通知更新检验药物成瘾项目
 */

public class RefreshBiochemicalTestEb {
    //单个的生化检验项目
    private BiochemistryAuditing biochemistryAuditing;
    //0新增 1修改
    private int refreshType;

    /**
     * There is no null check on the item. A null is stored as is, and toString prints it as null.
     */
    public RefreshBiochemicalTestEb(BiochemistryAuditing biochemistryAuditing, int refreshType) {
        this.biochemistryAuditing = biochemistryAuditing;
        this.refreshType = refreshType;
    }

    public BiochemistryAuditing getBiochemistryAuditing() {
        return biochemistryAuditing;
    }

    public void setBiochemistryAuditing(BiochemistryAuditing biochemistryAuditing) {
        this.biochemistryAuditing = biochemistryAuditing;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    @Override
    public String toString() {
        return "RefreshBiochemicalTestEb{" +
                "biochemistryAuditing=" + biochemistryAuditing +
                ", refreshType=" + refreshType +
                '}';
    }
}
