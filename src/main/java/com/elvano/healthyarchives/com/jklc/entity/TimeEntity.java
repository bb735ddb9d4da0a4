/*
 * Pairs a type string with an integer timeDifference as a plain value object with no parcelling.
 * The two-argument constructor and the setters store both values as given, and no unit or range is
 * enforced on the difference.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class TimeEntity {
    private String type ;

    private int timeDifference;

    public TimeEntity(String type, int timeDifference) {
        this.type = type;
        this.timeDifference = timeDifference;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TimeEntity{" +
                "type='" + type + '\'' +
                ", timeDifference=" + timeDifference +
                '}';
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(int timeDifference) {
        this.timeDifference = timeDifference;
    }

    public TimeEntity() {
    }
}
