/*
 * Pairs an integer id with one ReformDetail object. toString nests ReformDetail's own toString, or
 * prints null when none is set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class AddDrugEntity {
    private int id;
    /**
     * The reference passed in is stored as is, so later changes to that ReformDetail object are
     * visible here.
     */
    private ReformDetail reformDetail;

    public AddDrugEntity(int id, ReformDetail reformDetail) {
        this.id = id;
        this.reformDetail = reformDetail;
    }

    public AddDrugEntity() {
    }

    @Override
    public String toString() {
        return "AddDrugEntity{" +
                "id=" + id +
                ", reformDetail=" + reformDetail +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ReformDetail getReformDetail() {
        return reformDetail;
    }

    public void setReformDetail(ReformDetail reformDetail) {
        this.reformDetail = reformDetail;
    }
}
