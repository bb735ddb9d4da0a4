/*
 * Holds one temperature reading: check time and value as strings, plus an int type.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class TemperatureInside {
    private String checkTime;
    private String tempareture;
    private int type;

    /**
     * Omits type. For example, checkTime "08:00" and tempareture "36.5" print as
     * TemperatureInside{checkTime='08:00', tempareture='36.5'}.
     */
    @Override
    public String toString() {
        return "TemperatureInside{" +
                "checkTime='" + checkTime + '\'' +
                ", tempareture='" + tempareture + '\'' +
                '}';
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getTempareture() {
        return tempareture;
    }

    public void setTempareture(String tempareture) {
        this.tempareture = tempareture;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
