/*
 * Outer wrapper holding one GetCheckCode1 under dataMap, which in turn holds a GetCheckCode2 under
 * response; the no-argument constructor leaves dataMap null.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class GetCheckCode {
    private GetCheckCode1 dataMap;

    public  GetCheckCode(GetCheckCode1 dataMap){
        this.dataMap = dataMap;
    }

    public GetCheckCode() {

    }

    public GetCheckCode1 getDataMap() {
        return dataMap;
    }

    public void setDataMap(GetCheckCode1 dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public String toString() {
        return "GetCheckCode{" +
                "dataMap=" + dataMap +
                '}';
    }

}
