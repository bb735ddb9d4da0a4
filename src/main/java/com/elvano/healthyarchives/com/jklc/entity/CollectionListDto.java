/*
 * Describes one favourited item: a numeric id and theme_id, a string type, create_date and
 * delete_state, a url, and two nested payloads, a SignCircleDto and a HealthNewsSlDto, either of
 * which may be null. The health-news payload lives in field healthNews but is reached through
 * getHealthNewsDto and setHealthNewsDto, and toString labels it healthNewsDto. Code that goes by
 * field name therefore sees a different name from code that goes by accessor.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 收藏列表
 */

public class CollectionListDto {

    /**
     * Fields are protected, so subclasses and classes in this package can read them without the
     * accessors.
     */
    protected int id;
    protected int theme_id;
    protected String type;
    protected String create_date;
    protected String delete_state;
    protected SignCircleDto signCircleDto;
    protected HealthNewsSlDto healthNews;
    protected String url;

    public CollectionListDto() {
    }

    public HealthNewsSlDto getHealthNewsDto() {
        return healthNews;
    }

    public void setHealthNewsDto(HealthNewsSlDto healthNewsDto) {
        this.healthNews = healthNewsDto;
    }

    /**
     * Copies each argument as given, with no checks; the healthNewsDto argument is stored in field
     * healthNews.
     */
    public CollectionListDto(int id, int theme_id, String type, String create_date, String delete_state, SignCircleDto signCircleDto, HealthNewsSlDto healthNewsDto, String url) {
        this.id = id;
        this.theme_id = theme_id;
        this.type = type;
        this.create_date = create_date;
        this.delete_state = delete_state;
        this.signCircleDto = signCircleDto;
        this.healthNews = healthNewsDto;
        this.url = url;
    }

    @Override
    public String toString() {
        return "CollectionListDto{" +
                "id=" + id +
                ", theme_id=" + theme_id +
                ", type='" + type + '\'' +
                ", create_date='" + create_date + '\'' +
                ", delete_state='" + delete_state + '\'' +
                ", signCircleDto=" + signCircleDto +
                ", healthNewsDto=" + healthNews +
                ", url='" + url + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(int theme_id) {
        this.theme_id = theme_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDelete_state() {
        return delete_state;
    }

    /**
     * delete_state is a String, not a boolean, and any text is accepted.
     */
    public void setDelete_state(String delete_state) {
        this.delete_state = delete_state;
    }

    public SignCircleDto getSignCircleDto() {
        return signCircleDto;
    }

    public void setSignCircleDto(SignCircleDto signCircleDto) {
        this.signCircleDto = signCircleDto;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
