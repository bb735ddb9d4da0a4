/*
 * Wraps an ArrayList of SurgeryEntity so the whole list can be passed as one Serializable value;
 * the list is stored by reference, not copied, both in the constructor and in setAl.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SurgeryList implements Serializable {

    public SurgeryList(ArrayList<SurgeryEntity> al) {
        this.al = al;
    }

    private ArrayList<SurgeryEntity> al;

    public ArrayList<SurgeryEntity> getAl() {
        return al;
    }

    @Override
    public String toString() {
        return "SurgeryList{" +
                "al=" + al +
                '}';
    }

    public void setAl(ArrayList<SurgeryEntity> al) {
        this.al = al;
    }
}
