/*
 * Holds a sign name and a sign type as two strings, set by the two-argument constructor or by
 * setters and shown by toString. Both fields are protected, so subclasses and classes in the same
 * package can read and write them directly without the accessors.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public  class  AddFriendsDto{

        protected  String sign_name;
        protected  String sign_type;

        public AddFriendsDto(){}
        public AddFriendsDto(String sign_name, String sign_type){
            this.sign_name = sign_name;
            this.sign_type = sign_type;
        }

    public String getSign_name() {
        return sign_name;
    }

    @Override
    public String toString() {
        return "AddFriendsDto{" +
                "sign_name='" + sign_name + '\'' +
                ", sign_type='" + sign_type + '\'' +
                '}';
    }

    public void setSign_name(String sign_name) {
        this.sign_name = sign_name;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
