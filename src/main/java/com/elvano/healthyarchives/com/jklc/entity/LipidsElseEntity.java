/*
 * Fixed pair of a name and a value for an extra blood lipid item; the constructor sets both once
 * and nothing changes them afterwards.
 */
package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 其他血脂项目：名称和数值
 */
public class LipidsElseEntity {
    private String name;
    private String value;

    public LipidsElseEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
