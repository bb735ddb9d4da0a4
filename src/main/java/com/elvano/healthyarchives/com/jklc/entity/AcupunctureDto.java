/*
 * Holds three text values behind plain getters and setters and prints them through toString.
 * Nothing here checks, parses or converts the values, so the time stays whatever string was set,
 * and any of the three may be null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class AcupunctureDto {
    /**
     * acupuncture_position	穴位
     * acupuncture_time	时间
     * acupuncture_content	内容
     */
    private String acupuncture_position;
    private String acupuncture_time;
    private String acupuncture_content;

    public String getAcupuncture_position() {
        return acupuncture_position;
    }

    public void setAcupuncture_position(String acupuncture_position) {
        this.acupuncture_position = acupuncture_position;
    }

    public String getAcupuncture_time() {
        return acupuncture_time;
    }

    public void setAcupuncture_time(String acupuncture_time) {
        this.acupuncture_time = acupuncture_time;
    }

    public String getAcupuncture_content() {
        return acupuncture_content;
    }

    public void setAcupuncture_content(String acupuncture_content) {
        this.acupuncture_content = acupuncture_content;
    }

    /**
     * Builds a one-line dump of all three fields. A null field shows as the text null inside the
     * quotes, for example acupuncture_time='null'.
     */
    @Override
    public String toString() {
        return "AcupunctureDto{" +
                "acupuncture_position='" + acupuncture_position + '\'' +
                ", acupuncture_time='" + acupuncture_time + '\'' +
                ", acupuncture_content='" + acupuncture_content + '\'' +
                '}';
    }
}
