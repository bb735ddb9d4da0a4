/*
 * Carries an error code, an error message and one Nutritionuseinformation record, with plain
 * getters and setters. Only the implicit no-argument constructor exists, so every field starts as
 * 0 or null until a setter assigns it.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetNutritionDetails {
    private int errorCode;
    private String errorMessage ;
    /**
     * This is a single record, not a list; it stays null if no setter call supplies it.
     */
    private Nutritionuseinformation nutritionuseinformation;

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // The nested record is printed through its own toString, and null prints as "null".
        return "GetNutritionDetails{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", nutritionuseinformation=" + nutritionuseinformation +
                '}';
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Nutritionuseinformation getNutritionuseinformation() {
        return nutritionuseinformation;
    }

    public void setNutritionuseinformation(Nutritionuseinformation nutritionuseinformation) {
        this.nutritionuseinformation = nutritionuseinformation;
    }
}
