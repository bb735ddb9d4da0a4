/*
 * Mutable holder for a family member's id, display name and portrait as an Android Uri. The plain
 * getters and setters do no checks.
 */
package com.elvano.healthyarchives.com.jklc.entity.requestbean;

import android.net.Uri;

/**
 * 发给融云的家庭成员信息
 */
public class SendRongYunRelevanceFriendMes {
    private String id;
    private String name;
    /**
     * portraitUri stays null until setPortraitUri is called.
     */
    private Uri portraitUri;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }
}
