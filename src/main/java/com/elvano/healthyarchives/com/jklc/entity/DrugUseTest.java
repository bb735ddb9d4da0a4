/*
 * Write-only record of one medication test result for a user, holding the test kind, a
 * serial_field string, an int score and a date string.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import com.elvano.healthyarchives.com.jklc.entity.entityEnum.TestType;

/**
 * 用药测评
 */
public class DrugUseTest {
    private int user_id;
    /**
     * test_type is the TestType enum, so it can hold only one of that enum's declared constants or
     * null.
     */
    private TestType test_type;
    private String serial_field;
    private int score;
    private String date;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setTest_type(TestType test_type) {
        this.test_type = test_type;
    }

    public void setSerial_field(String serial_field) {
        this.serial_field = serial_field;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
