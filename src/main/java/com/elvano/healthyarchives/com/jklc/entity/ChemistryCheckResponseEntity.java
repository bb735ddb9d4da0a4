/*
 * Holds a single GetCheckChemistryNameEntity in response, the value that ChemistryCheckDataMap
 * wraps one level up. It stays null until setResponse is called.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class ChemistryCheckResponseEntity {
    private GetCheckChemistryNameEntity response;

    public GetCheckChemistryNameEntity getResponse() {
        return response;
    }

    public void setResponse(GetCheckChemistryNameEntity response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "ChemistryCheckResponseEntity{" +
                "response=" + response +
                '}';
    }
}
