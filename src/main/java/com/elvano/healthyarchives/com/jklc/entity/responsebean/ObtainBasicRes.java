/*
 * Read-only response for the basic profile: errorCode and errorMessage report the outcome, and
 * basic holds the profile. BasicBean is a static nested class with thirteen string fields and
 * getters only. Every value, including height, weight and bmi, reaches the caller as text and has
 * to be parsed before any arithmetic.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

/**
 * 基本信息评估的应答
 */
public class ObtainBasicRes {
    private int errorCode;
    private String errorMessage;
    private BasicBean basic;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public BasicBean getBasic() {
        return basic;
    }

    public static class BasicBean {
        private String realName;
        private String sex;
        /**
         * data is a string like the others; nothing here parses it, so its format is whatever the
         * source sends.
         */
        private String data;
        private String height;
        private String weight;
        /**
         * bmi arrives as its own value and is not computed from height and weight here, so the
         * three can disagree if the incoming values do.
         */
        private String bmi;
        private String bloodType;
        private String rhType;
        private String educationalLevel;
        private String job;
        private String marriage;
        private String liveWith;
        private String otherMedicalPayment;

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getData() {
            return data;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getBmi() {
            return bmi;
        }

        public String getBloodType() {
            return bloodType;
        }

        public String getRhType() {
            return rhType;
        }

        public String getEducationalLevel() {
            return educationalLevel;
        }

        public String getJob() {
            return job;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getLiveWith() {
            return liveWith;
        }

        public String getOtherMedicalPayment() {
            return otherMedicalPayment;
        }
    }
}
