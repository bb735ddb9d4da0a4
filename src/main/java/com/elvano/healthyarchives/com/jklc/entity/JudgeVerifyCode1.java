/*
 * Outer layer of a nested holder: dataMap contains a JudgeVerifyCode2, which contains a
 * JudgeVerifyCode3 as response. Reaching the innermost value means calling
 * getDataMap().getResponse() with a null check at each level.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class JudgeVerifyCode1 {
    private JudgeVerifyCode2 dataMap;

    public JudgeVerifyCode1() {
    }

    public JudgeVerifyCode1(JudgeVerifyCode2 dataMap) {
        this.dataMap = dataMap;
    }

    public JudgeVerifyCode2 getDataMap() {
        return dataMap;
    }

    public void setDataMap(JudgeVerifyCode2 dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        return "JudgeVerifyCode1{" +
                "dataMap=" + dataMap +
                '}';
    }

}
