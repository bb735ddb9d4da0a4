/*
 * Middle layer of the GetCheckCode nesting, holding a single GetCheckCode2 response.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetCheckCode1 {

    private GetCheckCode2 response;

    /**
     * This is the only constructor, so every instance is created with a response argument, which
     * may be null.
     */
    public GetCheckCode1(GetCheckCode2 response){
        this.response = response;
    }


    public GetCheckCode2 getResponse() {
        return response;
    }

    public void setResponse(GetCheckCode2 response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "GetCheckCode1{" +
                "response=" + response +
                '}';
    }

}
