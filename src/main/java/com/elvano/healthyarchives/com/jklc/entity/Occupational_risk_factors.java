/*
 * Holds one set of occupational-hazard answers as plain strings. Each of dust, radioactive
 * material, physical factors, chemical substances and an "other" category has a content string, a
 * paired protective-measure string and a separate is_have flag string. Nothing is validated or
 * derived, so every field is whatever a constructor or setter last stored, and null until then.
 * There are three ways to fill it: the no-argument constructor plus setters, the 11-argument
 * constructor and the 15-argument constructor, and they differ only in which flags they set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 职业病危害因素
 */
public class Occupational_risk_factors  {
    private String dust;//粉尘
    /**
     * Each _fhcs field follows the field it belongs to, so dust_fhcs pairs with dust,
     * radioactive_fhcs with radioactive, and so on. The pairing is only by name and position;
     * nothing in the code links them.
     */
    private String dust_fhcs;//  防护措施
    private String radioactive;//   放射物质
    private String radioactive_fhcs;//  防护措施
    private String physical;//   物理因素
    private String physical_fhcs;//  防护措施
    private String chemistry;//    化学物质
    private String chemistry_fhcs;//   防护措施
    private String otherElement;//     其他
    private String otherElement_fhcs;//    防护措施

    /**
     * Set by both the 11-argument and the 15-argument constructor, unlike the four flags below.
     */
    private String is_have_otherElement;//是否有其他


    /**
     * These four flags are set only by the 15-argument constructor or by their setters, and the
     * 11-argument constructor leaves them null. They are Strings, so "has it" is whatever text the
     * caller chose rather than a boolean.
     */
    private String is_have_dust;
    private String is_have_radioactive;
    private String is_have_physical;

    private String is_have_chemistry;

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, so an empty value and a missing
        // one show differently: dust='' versus dust='null'.
        return "Occupational_risk_factors{" +
                "dust='" + dust + '\'' +
                ", dust_fhcs='" + dust_fhcs + '\'' +
                ", radioactive='" + radioactive + '\'' +
                ", radioactive_fhcs='" + radioactive_fhcs + '\'' +
                ", physical='" + physical + '\'' +
                ", physical_fhcs='" + physical_fhcs + '\'' +
                ", chemistry='" + chemistry + '\'' +
                ", chemistry_fhcs='" + chemistry_fhcs + '\'' +
                ", otherElement='" + otherElement + '\'' +
                ", otherElement_fhcs='" + otherElement_fhcs + '\'' +
                ", is_have_otherElement='" + is_have_otherElement + '\'' +
                ", is_have_dust='" + is_have_dust + '\'' +
                ", is_have_radioactive='" + is_have_radioactive + '\'' +
                ", is_have_physical='" + is_have_physical + '\'' +
                ", is_have_chemistry='" + is_have_chemistry + '\'' +
                '}';
    }

    public String getIs_have_dust() {
        return is_have_dust;
    }

    /**
     * Stores the flag as given; it is not checked against dust, so a flag and its content can
     * disagree.
     */
    public void setIs_have_dust(String is_have_dust) {
        this.is_have_dust = is_have_dust;
    }

    public String getIs_have_radioactive() {
        return is_have_radioactive;
    }

    public void setIs_have_radioactive(String is_have_radioactive) {
        this.is_have_radioactive = is_have_radioactive;
    }

    public String getIs_have_physical() {
        return is_have_physical;
    }

    public void setIs_have_physical(String is_have_physical) {
        this.is_have_physical = is_have_physical;
    }

    public String getIs_have_chemistry() {
        return is_have_chemistry;
    }

    public void setIs_have_chemistry(String is_have_chemistry) {
        this.is_have_chemistry = is_have_chemistry;
    }

    /**
     * All fifteen parameters are Strings passed by position in field-declaration order, so
     * swapping two arguments still compiles and silently stores values in the wrong fields.
     */
    public Occupational_risk_factors(String dust, String dust_fhcs, String radioactive, String radioactive_fhcs, String physical, String physical_fhcs, String chemistry, String chemistry_fhcs, String otherElement, String otherElement_fhcs, String is_have_otherElement, String is_have_dust, String is_have_radioactive, String is_have_physical, String is_have_chemistry) {
        this.dust = dust;
        this.dust_fhcs = dust_fhcs;
        this.radioactive = radioactive;
        this.radioactive_fhcs = radioactive_fhcs;
        this.physical = physical;
        this.physical_fhcs = physical_fhcs;
        this.chemistry = chemistry;
        this.chemistry_fhcs = chemistry_fhcs;
        this.otherElement = otherElement;
        this.otherElement_fhcs = otherElement_fhcs;
        this.is_have_otherElement = is_have_otherElement;
        this.is_have_dust = is_have_dust;
        this.is_have_radioactive = is_have_radioactive;
        this.is_have_physical = is_have_physical;
        this.is_have_chemistry = is_have_chemistry;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public Occupational_risk_factors() {
    }

    public String getDust() {
        return dust;
    }

    public void setDust(String dust) {
        this.dust = dust;
    }

    /**
     * Same as the 15-argument constructor without the last four flags. is_have_dust,
     * is_have_radioactive, is_have_physical and is_have_chemistry stay null, so code reading those
     * flags sees null for objects built this way.
     */
    public Occupational_risk_factors(String dust, String dust_fhcs, String radioactive, String radioactive_fhcs, String physical, String physical_fhcs, String chemistry, String chemistry_fhcs, String otherElement, String otherElement_fhcs, String is_have_otherElement) {
        this.dust = dust;
        this.dust_fhcs = dust_fhcs;
        this.radioactive = radioactive;
        this.radioactive_fhcs = radioactive_fhcs;
        this.physical = physical;
        this.physical_fhcs = physical_fhcs;
        this.chemistry = chemistry;
        this.chemistry_fhcs = chemistry_fhcs;
        this.otherElement = otherElement;
        this.otherElement_fhcs = otherElement_fhcs;
        this.is_have_otherElement = is_have_otherElement;
    }

    public String getDust_fhcs() {
        return dust_fhcs;
    }

    public void setDust_fhcs(String dust_fhcs) {
        this.dust_fhcs = dust_fhcs;
    }

    public String getRadioactive() {
        return radioactive;
    }

    public void setRadioactive(String radioactive) {
        this.radioactive = radioactive;
    }

    public String getRadioactive_fhcs() {
        return radioactive_fhcs;
    }

    public void setRadioactive_fhcs(String radioactive_fhcs) {
        this.radioactive_fhcs = radioactive_fhcs;
    }

    public String getPhysical() {
        return physical;
    }

    public void setPhysical(String physical) {
        this.physical = physical;
    }

    public String getPhysical_fhcs() {
        return physical_fhcs;
    }

    public void setPhysical_fhcs(String physical_fhcs) {
        this.physical_fhcs = physical_fhcs;
    }

    public String getChemistry() {
        return chemistry;
    }

    public void setChemistry(String chemistry) {
        this.chemistry = chemistry;
    }

    public String getChemistry_fhcs() {
        return chemistry_fhcs;
    }

    public void setChemistry_fhcs(String chemistry_fhcs) {
        this.chemistry_fhcs = chemistry_fhcs;
    }

    public String getOtherElement() {
        return otherElement;
    }

    public void setOtherElement(String otherElement) {
        this.otherElement = otherElement;
    }

    public String getOtherElement_fhcs() {
        return otherElement_fhcs;
    }

    public void setOtherElement_fhcs(String otherElement_fhcs) {
        this.otherElement_fhcs = otherElement_fhcs;
    }

    public String getIs_have_otherElement() {
        return is_have_otherElement;
    }

    public void setIs_have_otherElement(String is_have_otherElement) {
        this.is_have_otherElement = is_have_otherElement;
    }
}
