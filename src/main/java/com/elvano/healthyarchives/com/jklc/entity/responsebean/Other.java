/*
 * Read-only entry holding a creation date and a free-text comment, both as strings.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 自我监测中的其他记录
 */
public class Other {
    private String createDate;
    private String comment;

    public String getCreateDate() {
        return createDate;
    }

    public String getComment() {
        return comment;
    }
}
