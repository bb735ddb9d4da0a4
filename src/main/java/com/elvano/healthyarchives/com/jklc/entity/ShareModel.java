/*
 * Mutable holder for the four pieces of a share: title, body text, link and image address. Every
 * field starts null and the setters add no checks, so a getter returns null for any field not yet
 * set.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 分享的内容：标题、文字、链接和图片地址
 */
public class ShareModel {
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
