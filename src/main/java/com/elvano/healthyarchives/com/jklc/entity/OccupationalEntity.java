/*
 * Holds an occupational-health category and its protective measures as two strings, with both
 * constructors, accessors and a toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class OccupationalEntity {
    /**
     * No access modifier, so classes in this package can read and change type and preventMeasures
     * directly, not only through the setters.
     */
    String type;//职业健康分类
    String preventMeasures;//防护措施

    public OccupationalEntity(String type, String preventMeasures) {
        this.type = type;
        this.preventMeasures = preventMeasures;
    }

    public OccupationalEntity() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPreventMeasures() {
        return preventMeasures;
    }

    public void setPreventMeasures(String preventMeasures) {
        this.preventMeasures = preventMeasures;
    }

    @Override
    public String toString() {
        return "OccupationalEntity{" +
                "type='" + type + '\'' +
                ", preventMeasures='" + preventMeasures + '\'' +
                '}';
    }
}
