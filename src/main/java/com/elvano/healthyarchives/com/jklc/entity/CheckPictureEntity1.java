/*
 * Mutable wrapper for a list of image links. The setter stores the caller's list itself, so later
 * changes to that list show through the getter.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 检查图片，经EventBus传回
 */
public class CheckPictureEntity1 {
    private ArrayList<String> imageUrls;

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
