/*
 * Immutable event whose only value, refresh, is fixed at construction and read back through
 * isRefresh.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

/**
 * 通知我的家人列表刷新
 */
public class RefreshMyFamilyListEb {
    private boolean refresh;

    public RefreshMyFamilyListEb(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
