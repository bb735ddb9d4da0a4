/*
 * Holds lifestyle answers as fields with paired getters and setters and no logic of its own:
 * smoking, drinking, exercise, diet, toilet, livestock, kitchen exhaust and fuel. Nearly every
 * value is a String, so ages, counts and frequencies arrive and leave as text, and any parsing or
 * range check is left to callers. Fields are set independently and in any order; nothing here ties
 * smokeEndAge to smokeStartAge or drinkEndAge to drinkStartAge.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class Life {

    private String smokeStartAge;
    private String drink;
    private String toilet;
    /**
     * id is the only primitive, so an instance that never had it set reports 0 rather than null,
     * unlike the text fields.
     */
    private int id;
    /**
     * Kept as text rather than boolean, so an unset value is null, not false, and callers compare
     * against whatever strings are supplied.
     */
    private String isEndDrink;
    private String drinkFrequency;
    private String smokeEndAge;
    private String drinkEndAge;
    private String kitchenExauhst;
    private String wineType;
    private String exerciseYear;
    private String smokeNumber;
    private String onceTime;
    private String drinkEveryday;
    private String otherWineType;
    private String exerciseFrequency;
    private String livestock;
    private String smokeSituation;
    /**
     * Declared as Object, so any value put here is stored as is, whether text, number, list or
     * map. Callers must check its runtime type before casting.
     */
    private Object fuelType;
    private String sportsElse;
    public String getSportsElse() {
        return sportsElse;
    }

    public void setSportsElse(String sportsElse) {
        this.sportsElse = sportsElse;
    }
    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getDrinkEndAge() {
        return drinkEndAge;
    }

    public void setDrinkEndAge(String drinkEndAge) {
        this.drinkEndAge = drinkEndAge;
    }

    public String getDrinkEveryday() {
        return drinkEveryday;
    }

    public void setDrinkEveryday(String drinkEveryday) {
        this.drinkEveryday = drinkEveryday;
    }

    public String getDrinkFrequency() {
        return drinkFrequency;
    }

    public void setDrinkFrequency(String drinkFrequency) {
        this.drinkFrequency = drinkFrequency;
    }

    /**
     * Returns eatingType, which is declared further down. Java allows fields anywhere in the class
     * body, so that placement has no effect on access or initialisation.
     */
    public String getEatingType() {
        return eatingType;
    }

    public void setEatingType(String eatingType) {
        this.eatingType = eatingType;
    }

    public String getExerciseFrequency() {
        return exerciseFrequency;
    }

    public void setExerciseFrequency(String exerciseFrequency) {
        this.exerciseFrequency = exerciseFrequency;
    }

    public String getExerciseYear() {
        return exerciseYear;
    }

    public void setExerciseYear(String exerciseYear) {
        this.exerciseYear = exerciseYear;
    }

    public Object getFuelType() {
        return fuelType;
    }

    public void setFuelType(Object fuelType) {
        this.fuelType = fuelType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsEndDrink() {
        return isEndDrink;
    }

    public void setIsEndDrink(String isEndDrink) {
        this.isEndDrink = isEndDrink;
    }

    public String getKitchenExauhst() {
        return kitchenExauhst;
    }

    public void setKitchenExauhst(String kitchenExauhst) {
        this.kitchenExauhst = kitchenExauhst;
    }

    public String getLivestock() {
        return livestock;
    }

    public void setLivestock(String livestock) {
        this.livestock = livestock;
    }

    public String getOnceTime() {
        return onceTime;
    }

    public void setOnceTime(String onceTime) {
        this.onceTime = onceTime;
    }

    public String getOtherWineType() {
        return otherWineType;
    }

    public void setOtherWineType(String otherWineType) {
        this.otherWineType = otherWineType;
    }

    public String getSmokeEndAge() {
        return smokeEndAge;
    }

    public void setSmokeEndAge(String smokeEndAge) {
        this.smokeEndAge = smokeEndAge;
    }

    public String getSmokeNumber() {
        return smokeNumber;
    }

    public void setSmokeNumber(String smokeNumber) {
        this.smokeNumber = smokeNumber;
    }

    public String getSmokeSituation() {
        return smokeSituation;
    }

    public void setSmokeSituation(String smokeSituation) {
        this.smokeSituation = smokeSituation;
    }

    public String getSmokeStartAge() {
        return smokeStartAge;
    }

    public void setSmokeStartAge(String smokeStartAge) {
        this.smokeStartAge = smokeStartAge;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getWineType() {
        return wineType;
    }

    public void setWineType(String wineType) {
        this.wineType = wineType;
    }

    /**
     * eatingType, exerciseMethod, drinkStartAge and eatingHabit sit between accessors instead of
     * in the block at the top; they are ordinary instance fields like the rest and start as null.
     */
    private String eatingType;

    public String getExerciseMethod() {
        return exerciseMethod;
    }

    public void setExerciseMethod(String exerciseMethod) {
        this.exerciseMethod = exerciseMethod;
    }

    private String exerciseMethod;

    public String getDrinkStartAge() {
        return drinkStartAge;
    }

    public void setDrinkStartAge(String drinkStartAge) {
        this.drinkStartAge = drinkStartAge;
    }

    private String drinkStartAge;

    public String getEatingHabit() {
        return eatingHabit;
    }

    public void setEatingHabit(String eatingHabit) {
        this.eatingHabit = eatingHabit;
    }

    private String eatingHabit;

}
