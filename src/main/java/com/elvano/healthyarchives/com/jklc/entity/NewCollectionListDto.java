/*
 * Carries one collection entry: its id, theme id, type, creation date and delete state, plus three
 * payload slots typed Object, ListBeanModel and SignCircle. No constructor is declared, so the
 * implicit no-arg one leaves ints at 0 and references null until setters run.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class NewCollectionListDto {

    /**
     * Date kept as plain text; nothing here parses it or checks its format.
     */
    private String create_date;
    private String delete_state;
    /**
     * Typed Object, so a reader has to check or cast the value before using it as any specific
     * type.
     */
    private Object healthNews;
    private int id;
    private ListBeanModel naturalTherapyDto;
    private SignCircle signCircleDto;
    private int theme_id;
    private String type;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDelete_state() {
        return delete_state;
    }

    public void setDelete_state(String delete_state) {
        this.delete_state = delete_state;
    }

    public Object getHealthNews() {
        return healthNews;
    }

    public void setHealthNews(Object healthNews) {
        this.healthNews = healthNews;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ListBeanModel getNaturalTherapyDto() {
        return naturalTherapyDto;
    }

    public void setNaturalTherapyDto(ListBeanModel naturalTherapyDto) {
        this.naturalTherapyDto = naturalTherapyDto;
    }

    public SignCircle getSignCircleDto() {
        return signCircleDto;
    }

    public void setSignCircleDto(SignCircle signCircleDto) {
        this.signCircleDto = signCircleDto;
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
}
