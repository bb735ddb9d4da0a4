/*
 * Holds an error code, its message, an int type and a container that is a list of maps, each map
 * going from a string key to a list of EmotionInformation. An instance can be built through the
 * four-argument constructor or through setters after the no-argument one. Nothing here interprets
 * type or the map keys, and every collection is kept by reference.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 *
 * 心情获得其类
 *
 */
public class GetMoodEntity {
    private int errorCode;
    private String errorMessage;
    /**
     * Three levels deep: the outer list, a map per entry, then a list per key. Readers must
     * null-check at each level, since nothing in this class fills or checks them.
     */
    private ArrayList<Map<String, ArrayList<EmotionInformation>>> infoContainer;
    /**
     * Starts at 0 with the no-argument constructor; no value is given any meaning in this class.
     */
    private int type;

    public GetMoodEntity(){}

    /**
     * The argument named list becomes infoContainer by reference, with no copy and no null check.
     */
    public GetMoodEntity(int errorCode, String errorMessage, ArrayList<Map<String, ArrayList<EmotionInformation>>> list, int type) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.infoContainer = list;
        this.type = type;
    }

    /**
     * Prints the container through the standard list and map toString, so nested maps and lists
     * appear inline in full.
     */
    @Override
    public String toString() {
        return "GetMoodEntity{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", infoContainer=" + infoContainer +
                ", type=" + type +
                '}';
    }

    public int getErrorCode() {
        return errorCode;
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

    public ArrayList<Map<String, ArrayList<EmotionInformation>>> getInfoContainer() {
        return infoContainer;
    }

    public void setInfoContainer(ArrayList<Map<String, ArrayList<EmotionInformation>>> infoContainer) {
        this.infoContainer = infoContainer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
