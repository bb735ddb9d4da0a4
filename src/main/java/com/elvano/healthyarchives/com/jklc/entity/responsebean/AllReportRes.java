/*
 * Read-only response for one page of reports: a status pair, totalPages for the whole result, and
 * prInfoList with this page's PrInfo entries. None of the fields has a setter.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import com.elvano.healthyarchives.com.jklc.entity.mymedical.PrInfo;
import java.util.List;

/**
 * 分页获取全部体检报告的应答
 */
public class AllReportRes {
    private int errorCode;
    private String errorMessage;
    private int totalPages;
    private List<PrInfo> prInfoList;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<PrInfo> getPrInfoList() {
        return prInfoList;
    }
}
