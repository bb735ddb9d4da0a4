/*
 * Read-only record of one handling step in a medication check. It has no setters and no
 * constructor arguments, so its fields are filled only by direct field access such as reflection.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 用药校验的处理记录
 */
public class ReformLog {
    private String update_date;
    private String update_name;
    private String type;
    private String operation;

    public String getUpdate_date() {
        return update_date;
    }

    public String getUpdate_name() {
        return update_name;
    }

    public String getType() {
        return type;
    }

    public String getOperation() {
        return operation;
    }
}
