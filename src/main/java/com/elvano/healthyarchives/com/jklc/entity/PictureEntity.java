/*
 * Carries a list of image URLs. The setter keeps the caller's own list, so later changes to that
 * list show through getImageUrls.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 图片，经EventBus传回
 */
public class PictureEntity {
    private ArrayList<String> imageUrls;

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
