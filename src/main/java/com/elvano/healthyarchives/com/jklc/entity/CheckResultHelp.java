/*
 * Holds one display item for a check result: drug name, color, name, warning level, warning text
 * and reference source, all as strings. Only accessors, two constructors and toString are defined.
 * Nothing here checks or converts the values.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 对应单个修复的Item
 */
public class CheckResultHelp {

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * 颜色
     */
    private String color;

    /**
     * 名称
     */
    private String name;

    /**
     * 告警级别
     */
    private String warning_level;

    /**
     * 用于显示的用户警告信息
     */
    private String warning_info;

    /**
     * 参考源
     */
    private String ref_source;

    /**
     * Leaves all six fields null.
     */
    public CheckResultHelp() {
    }

    /**
     * All six parameters are strings in field order, so arguments passed in the wrong order still
     * compile and are stored as given.
     */
    public CheckResultHelp(String drugName, String color, String name, String warning_level, String warning_info, String ref_source) {
        this.drugName = drugName;
        this.color = color;
        this.name = name;
        this.warning_level = warning_level;
        this.warning_info = warning_info;
        this.ref_source = ref_source;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWarning_level() {
        return warning_level;
    }

    public void setWarning_level(String warning_level) {
        this.warning_level = warning_level;
    }

    public String getWarning_info() {
        return warning_info;
    }

    public void setWarning_info(String warning_info) {
        this.warning_info = warning_info;
    }

    public String getRef_source() {
        return ref_source;
    }

    public void setRef_source(String ref_source) {
        this.ref_source = ref_source;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, not as empty strings.
        return "CheckResultHelp{" +
                "drugName='" + drugName + '\'' +
                ", color='" + color + '\'' +
                ", name='" + name + '\'' +
                ", warning_level='" + warning_level + '\'' +
                ", warning_info='" + warning_info + '\'' +
                ", ref_source='" + ref_source + '\'' +
                '}';
    }
}
