/*
 * Holds one sweating observation and its creation date, both as unparsed strings, with plain
 * getters and setters.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class Sweat {
    private String sweat;
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSweat() {
        return sweat;
    }

    public void setSweat(String sweat) {
        this.sweat = sweat;
    }
}
