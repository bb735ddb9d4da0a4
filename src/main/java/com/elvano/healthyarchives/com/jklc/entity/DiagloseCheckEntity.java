/*
 * A mutable name and value pair, both free text, so the value keeps whatever unit or formatting it
 * was given.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 检查项目名称和结果
 */
public class DiagloseCheckEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
