/*
 * Holds one news article fetched by id: title, body text in context, summary, publish and update
 * times as strings, plus int counters and statuses. It can be filled through setters, through the
 * ten-argument constructor, or from a Parcel through the protected constructor. In all three paths
 * is_collect is set only by its setter.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import android.os.Parcel;

public class ReceiveNewsByIdRes {

    /**
     * Fields are protected, so subclasses and classes in this package can read them without going
     * through the getters.
     */
    protected int id;
    protected String title;
    protected String context;
    protected String summary;
    protected String publish_time;
    protected String update_time;
    protected int delete_status;
    protected int read_count;
    protected String article_type;
    protected int show_status;
    /**
     * Neither constructor assigns this, so it stays 0 until setIs_collect is called.
     */
    protected int is_collect;

    public ReceiveNewsByIdRes() {
    }

    /**
     * Assigns every field except is_collect, in the same order the Parcel constructor reads them.
     */
    public ReceiveNewsByIdRes(int id, String title, String context, String summary, String publish_time, String update_time, int delete_status, int read_count, String article_type, int show_status) {
        this.id = id;
        this.title = title;
        this.context = context;
        this.summary = summary;
        this.publish_time = publish_time;
        this.update_time = update_time;
        this.delete_status = delete_status;
        this.read_count = read_count;
        this.article_type = article_type;
        this.show_status = show_status;
    }

    /**
     * Reads ten values in this fixed sequence and types: int, five strings, two ints, a string,
     * then an int. Whatever writes the parcel must match this exactly, because a Parcel has no
     * field names and one shifted write misaligns every later read. is_collect is not read and
     * stays 0.
     */
    protected ReceiveNewsByIdRes(Parcel in) {
        id = in.readInt();
        title = in.readString();
        context = in.readString();
        summary = in.readString();
        publish_time = in.readString();
        update_time = in.readString();
        delete_status = in.readInt();
        read_count = in.readInt();
        article_type = in.readString();
        show_status = in.readInt();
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
