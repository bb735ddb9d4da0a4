/*
 * Middle layer holding one JudgeVerifyCode3 as response. The no-argument constructor and
 * setResponse both allow it to be null, and toString embeds the nested object's own toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class JudgeVerifyCode2 {
    private JudgeVerifyCode3 response;

    public JudgeVerifyCode3 getResponse() {
        return response;
    }

    public void setResponse(JudgeVerifyCode3 response) {
        this.response = response;
    }

    public JudgeVerifyCode2() {
    }

    public JudgeVerifyCode2(JudgeVerifyCode3 response) {

        this.response = response;
    }

    @Override
    public String toString() {
        return "JudgeVerifyCode2{" +
                "response=" + response +
                '}';
    }
}
