/*
 * Wraps a single Regiester value under the name response, with accessors and a toString that
 * prints the wrapped value; Register3 nests this type one level further.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class Register2 {

    private Regiester response;

    public Register2() {
    }

    public Register2(Regiester response) {

        this.response = response;
    }

    public Regiester getResponse() {
        return response;
    }

    public void setResponse(Regiester response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "Register2{" +
                "response=" + response +
                '}';
    }
}
