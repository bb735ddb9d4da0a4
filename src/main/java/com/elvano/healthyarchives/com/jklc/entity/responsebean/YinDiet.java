/*
 * Holds eleven text values about diet, taste, thirst, mouth and throat. Each value is stored and
 * returned exactly as given through a getter and setter pair. No parsing or checks are done, so
 * each value is null until its setter runs.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class YinDiet {
   /**
    * All eleven fields share this one declaration and none has an initialiser, so each starts as
    * null.
    */
   private String createDate,dietQuantity,dietDd,dietHc,dietTaste,tasteCondition,thirstyDrink,thirstyRelease,thirstyHc,mouthCondition,throatCondition;

    /**
     * The getter and setter named creteDate read and write the createDate field.
     */
    public String getCreteDate() {
        return createDate;
    }

    public void setCreteDate(String creteDate) {
        this.createDate = creteDate;
    }

    public String getDietQuantity() {
        return dietQuantity;
    }

    public void setDietQuantity(String dietQuantity) {
        this.dietQuantity = dietQuantity;
    }

    public String getDietDd() {
        return dietDd;
    }

    public void setDietDd(String dietDd) {
        this.dietDd = dietDd;
    }

    public String getDietHc() {
        return dietHc;
    }

    public void setDietHc(String dietHc) {
        this.dietHc = dietHc;
    }

    public String getDietTaste() {
        return dietTaste;
    }

    public void setDietTaste(String dietTaste) {
        this.dietTaste = dietTaste;
    }

    public String getTasteCondition() {
        return tasteCondition;
    }

    public void setTasteCondition(String tasteCondition) {
        this.tasteCondition = tasteCondition;
    }

    public String getThirstyDrink() {
        return thirstyDrink;
    }

    public void setThirstyDrink(String thirstyDrink) {
        this.thirstyDrink = thirstyDrink;
    }

    public String getThirstyRelease() {
        return thirstyRelease;
    }

    public void setThirstyRelease(String thirstyRelease) {
        this.thirstyRelease = thirstyRelease;
    }

    public String getThirstyHc() {
        return thirstyHc;
    }

    public void setThirstyHc(String thirstyHc) {
        this.thirstyHc = thirstyHc;
    }

    public String getMouthCondition() {
        return mouthCondition;
    }

    public void setMouthCondition(String mouthCondition) {
        this.mouthCondition = mouthCondition;
    }

    public String getThroatCondition() {
        return throatCondition;
    }

    public void setThroatCondition(String throatCondition) {
        this.throatCondition = throatCondition;
    }
}
