/*
 * Holds one news article's fields: id, title, body text, attachment flag, publish and update
 * times, delete and review status, read count and article type. Objects come either empty from the
 * no-arg constructor, to be filled by setters, or fully set through the ten-argument constructor;
 * toString renders every field for logs.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class News {
    private int id;//本条新闻的id
    private String title;//标题
    private String context;//主体内容
    private int have_attachment;//是否有附件，0：有 1：无
    /**
     * Times are plain strings; no parsing or ordering check is done here, so publish_time and
     * update_time can hold any text.
     */
    private String publish_time;//发布时间
    private String update_time;//更新日期
    private int delete_status;//删除状态,0：显示 1：删除
    /**
     * setRead_count replaces the value; this class never increments it itself.
     */
    private int read_count;//阅读量
    private String article_type;//文章类型
    private int show_status;//审核状态,0：未审核 1：审核通过 2：审核未通过 3：撤下

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not; a null string prints
        // as 'null'.
        return "News{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", context='" + context + '\'' +
                ", have_attachment=" + have_attachment +
                ", publish_time='" + publish_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", delete_status=" + delete_status +
                ", read_count=" + read_count +
                ", article_type='" + article_type + '\'' +
                ", show_status=" + show_status +
                '}';
    }

    /**
     * Leaves ints at 0 and strings null, and 0 is already a meaningful value for have_attachment,
     * delete_status and show_status per their field comments.
     */
    public News() {
    }

    /**
     * Arguments follow field declaration order; title and context are both Strings, so swapping
     * them still compiles but stores the wrong text.
     */
    public News(int id, String title, String context, int have_attachment, String publish_time, String update_time, int delete_status, int read_count, String article_type, int show_status) {
        this.id = id;
        this.title = title;
        this.context = context;
        this.have_attachment = have_attachment;
        this.publish_time = publish_time;
        this.update_time = update_time;
        this.delete_status = delete_status;
        this.read_count = read_count;
        this.article_type = article_type;
        this.show_status = show_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getHave_attachment() {
        return have_attachment;
    }

    public void setHave_attachment(int have_attachment) {
        this.have_attachment = have_attachment;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getDelete_status() {
        return delete_status;
    }

    public void setDelete_status(int delete_status) {
        this.delete_status = delete_status;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }
}
