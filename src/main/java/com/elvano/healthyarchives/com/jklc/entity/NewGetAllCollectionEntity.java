/*
 * Collection list result: an error code, a list of collection entries and a total count.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class NewGetAllCollectionEntity {
    private int errorCode;
    private String errorMessage;
    private ArrayList<NewCollectionListDto> collectionListDtoList;
    /**
     * Kept apart from the list, so it is not derived from the list size.
     */
    private int totalNum;

    public int getErrorCode() {
        return errorCode;
    }

    public ArrayList<NewCollectionListDto> getCollectionListDtoList() {
        return collectionListDtoList;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
