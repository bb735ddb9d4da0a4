/*
 * Holds four condition fields and a record creation date, each as a string, behind plain getters
 * and setters.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class ColdAndHeat {
    /*{
        “coldCondition”: xxx,
            “coldJoint”: xxx,
            “hotCondition”: xxx,
            “hotSummer”: xxx,
            “createDate”:xxx   （记录创建时间）
    }*/
    private String createDate;
    /**
     * The fields carry the same names as the keys in the JSON sketch above; keep the two aligned
     * if either changes.
     */
    private String coldCondition;
    private String coldJoint;
    private String hotCondition;
    private String hotSummer;

    /**
     * Every field is a String reference with no default, so each getter returns null until its
     * setter runs.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getColdCondition() {
        return coldCondition;
    }

    public void setColdCondition(String coldCondition) {
        this.coldCondition = coldCondition;
    }

    public String getColdJoint() {
        return coldJoint;
    }

    public void setColdJoint(String coldJoint) {
        this.coldJoint = coldJoint;
    }

    public String getHotCondition() {
        return hotCondition;
    }

    public void setHotCondition(String hotCondition) {
        this.hotCondition = hotCondition;
    }

    public String getHotSummer() {
        return hotSummer;
    }

    public void setHotSummer(String hotSummer) {
        this.hotSummer = hotSummer;
    }
}
