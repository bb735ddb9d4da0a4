/*
 * Wraps a settings reply: an int error code, an error message and a nested ContentDtoBean. The
 * bean holds an id and fifteen int setting_ fields, each with a getter and setter. The class never
 * interprets the setting values; callers read each int and decide what to do with it.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class ShowSettingsResponse {

    /**
     * Stays null until set, so callers must check it before reading the settings inside.
     */
    private ContentDtoBean contentDto;
    /**
     * Held as an int here, whereas InfoDetailRes keeps its error code as a String. Because the
     * default is 0, an unset code cannot be told apart from an explicit 0.
     */
    private int errorCode;
    private String errorMessage;

    public ContentDtoBean getContentDto() {
        return contentDto;
    }

    public void setContentDto(ContentDtoBean contentDto) {
        this.contentDto = contentDto;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Static, so it can be created on its own without an enclosing ShowSettingsResponse instance.
     */
    public static class ContentDtoBean {

        private int id;
        /**
         * Each setting_ field is an int with no range enforced here; a value never set reads as 0.
         * Each has a matching getSetting_ and setSetting_ pair, spelled with the same underscores.
         */
        private int setting_adverse_reaction;
        private int setting_basic_info;
        private int setting_community_diag;
        private int setting_current_drug;
        private int setting_diag_info;
        private int setting_health_assessment;
        private int setting_health_monitor;
        private int setting_health_product;
        private int setting_hospital_diag;
        private int setting_ill_history;
        private int setting_in_hospital;
        private int setting_other_diag;
        private int setting_physical_exam;
        private int setting_scale_evaluation;
        private int setting_self_diag;

        /**
         * The health_assessment accessors come before id's, but they follow the same plain get and
         * set pattern as the others.
         */
        public int getSetting_health_assessment() {
            return setting_health_assessment;
        }

        public void setSetting_health_assessment(int setting_health_assessment) {
            this.setting_health_assessment = setting_health_assessment;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSetting_adverse_reaction() {
            return setting_adverse_reaction;
        }

        public void setSetting_adverse_reaction(int setting_adverse_reaction) {
            this.setting_adverse_reaction = setting_adverse_reaction;
        }

        public int getSetting_basic_info() {
            return setting_basic_info;
        }

        public void setSetting_basic_info(int setting_basic_info) {
            this.setting_basic_info = setting_basic_info;
        }

        public int getSetting_community_diag() {
            return setting_community_diag;
        }

        public void setSetting_community_diag(int setting_community_diag) {
            this.setting_community_diag = setting_community_diag;
        }

        public int getSetting_current_drug() {
            return setting_current_drug;
        }

        public void setSetting_current_drug(int setting_current_drug) {
            this.setting_current_drug = setting_current_drug;
        }

        public int getSetting_diag_info() {
            return setting_diag_info;
        }

        public void setSetting_diag_info(int setting_diag_info) {
            this.setting_diag_info = setting_diag_info;
        }

        public int getSetting_health_monitor() {
            return setting_health_monitor;
        }

        public void setSetting_health_monitor(int setting_health_monitor) {
            this.setting_health_monitor = setting_health_monitor;
        }

        public int getSetting_health_product() {
            return setting_health_product;
        }

        public void setSetting_health_product(int setting_health_product) {
            this.setting_health_product = setting_health_product;
        }

        public int getSetting_hospital_diag() {
            return setting_hospital_diag;
        }

        public void setSetting_hospital_diag(int setting_hospital_diag) {
            this.setting_hospital_diag = setting_hospital_diag;
        }

        public int getSetting_ill_history() {
            return setting_ill_history;
        }

        public void setSetting_ill_history(int setting_ill_history) {
            this.setting_ill_history = setting_ill_history;
        }

        public int getSetting_in_hospital() {
            return setting_in_hospital;
        }

        public void setSetting_in_hospital(int setting_in_hospital) {
            this.setting_in_hospital = setting_in_hospital;
        }

        public int getSetting_other_diag() {
            return setting_other_diag;
        }

        public void setSetting_other_diag(int setting_other_diag) {
            this.setting_other_diag = setting_other_diag;
        }

        public int getSetting_physical_exam() {
            return setting_physical_exam;
        }

        public void setSetting_physical_exam(int setting_physical_exam) {
            this.setting_physical_exam = setting_physical_exam;
        }

        public int getSetting_scale_evaluation() {
            return setting_scale_evaluation;
        }

        public void setSetting_scale_evaluation(int setting_scale_evaluation) {
            this.setting_scale_evaluation = setting_scale_evaluation;
        }

        public int getSetting_self_diag() {
            return setting_self_diag;
        }

        public void setSetting_self_diag(int setting_self_diag) {
            this.setting_self_diag = setting_self_diag;
        }
    }
}
