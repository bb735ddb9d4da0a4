package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 收藏的资讯
 */
public class HealthNewsSlDto {
    private int id;
    private String title;
    private ArrayList<String> imageList;

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }
}
