/*
 * Read-only report summary holding id, test date and institution as strings, which only reflection
 * can fill.
 */
package com.elvano.healthyarchives.com.jklc.entity.mymedical;

/**
 * 一份体检报告的概要
 */
public class PrInfo {
    private String id;
    private String test_date;
    private String pe_institution;

    public String getId() {
        return id;
    }

    public String getTest_date() {
        return test_date;
    }

    public String getPe_institution() {
        return pe_institution;
    }
}
