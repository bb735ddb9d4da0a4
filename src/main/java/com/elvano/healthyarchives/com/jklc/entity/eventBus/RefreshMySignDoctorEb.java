/*
 * The only constructor is the implicit no-argument one, so the flag starts false until setRefresh
 * is called.
 */
package com.elvano.healthyarchives.com.jklc.entity.eventBus;

public class RefreshMySignDoctorEb {
    private boolean isRefresh; //是否刷新

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
