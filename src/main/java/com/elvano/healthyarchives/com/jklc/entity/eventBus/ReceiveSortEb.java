/*
 * Carries a single refresh flag that is false by default. It has only the implicit constructor and
 * no toString.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

public class ReceiveSortEb {
    private boolean isRefreshreceiveSortEb;

    public boolean isRefreshreceiveSortEb() {
        return isRefreshreceiveSortEb;
    }

    public void setRefreshreceiveSortEb(boolean refreshreceiveSortEb) {
        isRefreshreceiveSortEb = refreshreceiveSortEb;
    }
}
