/*
 * Holds eleven text values for one profile record as a mutable bean: each field has a getter and
 * setter that store and return the value unchanged, and toString renders all of them. No
 * constructor is declared, so the implicit no-argument one leaves every field null until a setter
 * runs. Nothing here validates, trims or parses any value, including the birthday and phone
 * strings.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class PerfectMyInfoEntity {

        /**
         * The first four fields are private and reachable only through the accessors. The rest are
         * protected, so subclasses and classes in this package can also assign them directly
         * without going through the setters.
         */
        private String imgUrl;
        private String nick_name;
        private String doctor_name;
        private String doctor_phone;
        /**
         * Birthday is kept as free text: no date format is enforced here, so any string is stored
         * exactly as given.
         */
        protected String birthday;
        protected String apothecary_name;
        protected String apothecary_phone;
        protected String nurse_name;
        protected String nurse_phone;
        protected String rehabilitative_name;
        protected String rehabilitative_phone;


    public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

    /**
     * Prints the fields in declaration order, each wrapped in single quotes. A field never set
     * shows as 'null', for example imgUrl='null', and quotes inside a value are written as they
     * are.
     */
    @Override
    public String toString() {
        return "PerfectMyInfoEntity{" +
                "imgUrl='" + imgUrl + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", doctor_name='" + doctor_name + '\'' +
                ", doctor_phone='" + doctor_phone + '\'' +
                ", birthday='" + birthday + '\'' +
                ", apothecary_name='" + apothecary_name + '\'' +
                ", apothecary_phone='" + apothecary_phone + '\'' +
                ", nurse_name='" + nurse_name + '\'' +
                ", nurse_phone='" + nurse_phone + '\'' +
                ", rehabilitative_name='" + rehabilitative_name + '\'' +
                ", rehabilitative_phone='" + rehabilitative_phone + '\'' +
                '}';
    }

    public String getDoctor_phone() {
            return doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getApothecary_name() {
            return apothecary_name;
        }

        public void setApothecary_name(String apothecary_name) {
            this.apothecary_name = apothecary_name;
        }

        public String getApothecary_phone() {
            return apothecary_phone;
        }

        public void setApothecary_phone(String apothecary_phone) {
            this.apothecary_phone = apothecary_phone;
        }

        public String getNurse_name() {
            return nurse_name;
        }

        public void setNurse_name(String nurse_name) {
            this.nurse_name = nurse_name;
        }

        public String getNurse_phone() {
            return nurse_phone;
        }

        public void setNurse_phone(String nurse_phone) {
            this.nurse_phone = nurse_phone;
        }

        public String getRehabilitative_name() {
            return rehabilitative_name;
        }

        public void setRehabilitative_name(String rehabilitative_name) {
            this.rehabilitative_name = rehabilitative_name;
        }

        public String getRehabilitative_phone() {
            return rehabilitative_phone;
        }

        public void setRehabilitative_phone(String rehabilitative_phone) {
            this.rehabilitative_phone = rehabilitative_phone;
        }

}
