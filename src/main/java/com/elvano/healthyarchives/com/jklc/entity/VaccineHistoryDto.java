/*
 * Wraps a list of VaccineHistory records in a single field with a getter, setter and toString. The
 * list is null until set, and the same list object is shared, not copied, between setter, getter
 * and caller.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

//疫苗接种历史
public class VaccineHistoryDto {
    private ArrayList<VaccineHistory> vaccinationHistoryList;

    public ArrayList<VaccineHistory> getVaccinationHistoryList() {
        return vaccinationHistoryList;
    }

    public void setVaccinationHistoryList(ArrayList<VaccineHistory> vaccinationHistoryList) {
        this.vaccinationHistoryList = vaccinationHistoryList;
    }

    /**
     * Prints the list via ArrayList.toString, which in turn calls each VaccineHistory's toString.
     */
    @Override
    public String toString() {
        return "VaccineHistoryDto{" +
                "vaccinationHistoryList=" + vaccinationHistoryList +
                '}';
    }
}
