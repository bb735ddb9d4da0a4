/*
 * Holds one String and one list of Strings. Both are public and also reachable through getters and
 * setters, and toString prints both. The list is null until set and is stored by reference.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

//月经史
public class YueJingHistory {
    public String yuejing;
    public ArrayList<String> yuejingList;

    public String getYuejing() {
        return yuejing;
    }

    /**
     * The list prints via ArrayList.toString, e.g. [a, b], or null when unset.
     */
    @Override
    public String toString() {
        return "YueJingHistory{" +
                "yuejing='" + yuejing + '\'' +
                ", yuejingList=" + yuejingList +
                '}';
    }

    public void setYuejing(String yuejing) {
        this.yuejing = yuejing;
    }

    public ArrayList<String> getYuejingList() {
        return yuejingList;
    }

    public void setYuejingList(ArrayList<String> yuejingList) {
        this.yuejingList = yuejingList;
    }
}
