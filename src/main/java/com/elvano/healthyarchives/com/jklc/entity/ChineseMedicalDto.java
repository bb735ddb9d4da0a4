/*
 * Holds one Chinese-medicine entry as three strings: content, num and method. They are set either
 * all at once through the three-argument constructor, or one by one through the no-argument
 * constructor and the setters, and toString prints all three.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 名称：中药
 */

public class ChineseMedicalDto {
    private String chinese_medical_content;
    /**
     * num is a String, so no parsing or range check happens; any text, empty or null, is kept as
     * given.
     */
    private String chinese_medical_num;
    private String chinese_medical_method;

    public ChineseMedicalDto(String chinese_medical_content, String chinese_medical_num, String chinese_medical_method) {
        this.chinese_medical_content = chinese_medical_content;
        this.chinese_medical_num = chinese_medical_num;
        this.chinese_medical_method = chinese_medical_method;
    }

    public String getChinese_medical_content() {
        return chinese_medical_content;
    }

    @Override
    public String toString() {
        return "ChineseMedicalDto{" +
                "chinese_medical_content='" + chinese_medical_content + '\'' +
                ", chinese_medical_num='" + chinese_medical_num + '\'' +
                ", chinese_medical_method='" + chinese_medical_method + '\'' +
                '}';
    }

    public void setChinese_medical_content(String chinese_medical_content) {
        this.chinese_medical_content = chinese_medical_content;
    }

    public String getChinese_medical_num() {
        return chinese_medical_num;
    }

    public void setChinese_medical_num(String chinese_medical_num) {
        this.chinese_medical_num = chinese_medical_num;
    }

    public String getChinese_medical_method() {
        return chinese_medical_method;
    }

    public void setChinese_medical_method(String chinese_medical_method) {
        this.chinese_medical_method = chinese_medical_method;
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    public ChineseMedicalDto() {
    }
}
