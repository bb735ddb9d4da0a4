/*
 * Read-only history entry from a medication check; id reads 0 if it is never filled, while the
 * strings read null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 用药校验中的病史记录
 */
public class ReformPathology {
    private int id;
    private String name;
    private String value;
    private String create_date;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getCreate_date() {
        return create_date;
    }
}
