/*
 * Carries a disease name and a type label as two mutable Strings. The one-argument constructor
 * sets only the name and leaves type null until setType is called.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class DiagnoseICDDto {

    private  String type;
    private String disease_name;

    public DiagnoseICDDto(){

    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints disease_name before type, the reverse of the order in which the fields are
        // declared.
        return "DiagnoseICDDto{" +
                "disease_name='" + disease_name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public void setType(String type) {
        this.type = type;
    }

    public DiagnoseICDDto(String disease_name){
        this.disease_name = disease_name;

    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }
}
