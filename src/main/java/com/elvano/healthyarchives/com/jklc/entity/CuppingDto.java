/*
 * Holds one cupping entry as three plain Strings: the content, body position and time. These are
 * set through either constructor or the setters, and toString prints all three.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class CuppingDto {

    /**
     * cupping_content : 密闭罐排空
     * cupping_position : 腰背
     * cupping_time : 12
     */

    private String cupping_content;
    private String cupping_position;
    /**
     * cupping_time is a String even though the sample value is numeric, so it is never parsed or
     * range-checked here.
     */
    private String cupping_time;

    public CuppingDto() {
    }

    /**
     * Assigns the three arguments in declaration order; all are Strings, so a swapped pair
     * compiles unnoticed.
     */
    public CuppingDto( String cupping_content, String cupping_position, String cupping_time ) {
        this.cupping_content = cupping_content;
        this.cupping_position = cupping_position;
        this.cupping_time = cupping_time;
    }

    @Override
    public String toString() {
        return "CuppingDto{" +
                "cupping_content='" + cupping_content + '\'' +
                ", cupping_position='" + cupping_position + '\'' +
                ", cupping_time='" + cupping_time + '\'' +
                '}';
    }

    public String getCupping_content() {
        return cupping_content;
    }

    public void setCupping_content( String cupping_content ) {
        this.cupping_content = cupping_content;
    }

    public String getCupping_position() {
        return cupping_position;
    }

    public void setCupping_position( String cupping_position ) {
        this.cupping_position = cupping_position;
    }

    public String getCupping_time() {
        return cupping_time;
    }

    public void setCupping_time( String cupping_time ) {
        this.cupping_time = cupping_time;
    }
}
