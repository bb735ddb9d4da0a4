/*
 * Holds one pain record as three strings: creation date, joint and feeling. The date is kept as
 * unparsed text, so any formatting or ordering by date is left to callers.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class Pain {
    private String createDate;
    private String painJoint;
    private String painFeeling;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPainJoint() {
        return painJoint;
    }

    public void setPainJoint(String painJoint) {
        this.painJoint = painJoint;
    }

    public String getPainFeeling() {
        return painFeeling;
    }

    public void setPainFeeling(String painFeeling) {
        this.painFeeling = painFeeling;
    }
}
