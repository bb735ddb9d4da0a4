/*
 * Plain data holder for one check entry. It links a PresInfo with a display color, a name, a
 * warning level and text, a reference source and five further string fields. It has no logic
 * beyond accessors and toString, and it implements neither Parcelable nor Serializable.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class CheckInfo {
    private int id;
    /**
     * Held by reference: the getter returns and the setter stores the same PresInfo instance,
     * without copying it.
     */
    private PresInfo presInfo;
    private String color;
    private String name;
    private String warning_level;
    private String warning_info;
    private String ref_source;
    private String ypmc;
    private String jsxx;
    private String zyjl;
    private String tysm;
    private String lcsy;

    /**
     * Leaves id at 0 and every reference field null.
     */
    public CheckInfo() {
    }

    /**
     * Parameters follow field order. Eleven of the twelve parameters are strings, so swapping two
     * of them still compiles and silently stores values in the wrong fields.
     */
    public CheckInfo(int id, PresInfo presInfo, String color, String name, String warning_level, String warning_info, String ref_source, String ypmc, String jsxx, String zyjl, String tysm, String lcsy) {
        this.id = id;
        this.presInfo = presInfo;
        this.color = color;
        this.name = name;
        this.warning_level = warning_level;
        this.warning_info = warning_info;
        this.ref_source = ref_source;
        this.ypmc = ypmc;
        this.jsxx = jsxx;
        this.zyjl = zyjl;
        this.tysm = tysm;
        this.lcsy = lcsy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PresInfo getPresInfo() {
        return presInfo;
    }

    public void setPresInfo(PresInfo presInfo) {
        this.presInfo = presInfo;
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

    public String getYpmc() {
        return ypmc;
    }

    public void setYpmc(String ypmc) {
        this.ypmc = ypmc;
    }

    public String getJsxx() {
        return jsxx;
    }

    public void setJsxx(String jsxx) {
        this.jsxx = jsxx;
    }

    public String getZyjl() {
        return zyjl;
    }

    public void setZyjl(String zyjl) {
        this.zyjl = zyjl;
    }

    public String getTysm() {
        return tysm;
    }

    public void setTysm(String tysm) {
        this.tysm = tysm;
    }

    public String getLcsy() {
        return lcsy;
    }

    public void setLcsy(String lcsy) {
        this.lcsy = lcsy;
    }

    @Override
    public String toString() {
        // presInfo prints through its own toString, or as null when unset.
        return "CheckInfo{" +
                "id=" + id +
                ", presInfo=" + presInfo +
                ", color='" + color + '\'' +
                ", name='" + name + '\'' +
                ", warning_level='" + warning_level + '\'' +
                ", warning_info='" + warning_info + '\'' +
                ", ref_source='" + ref_source + '\'' +
                ", ypmc='" + ypmc + '\'' +
                ", jsxx='" + jsxx + '\'' +
                ", zyjl='" + zyjl + '\'' +
                ", tysm='" + tysm + '\'' +
                ", lcsy='" + lcsy + '\'' +
                '}';
    }
}
