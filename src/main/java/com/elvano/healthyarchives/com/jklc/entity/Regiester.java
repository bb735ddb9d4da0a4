/*
 * Read-only reply to login or registration: an error code and message, the session's uID, user_id
 * and accessToken, and a nested User profile. Nothing here sets the fields, so they are filled by
 * direct field access such as deserialization.
 */
package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;

/**
 * 登录/注册结果
 */
public class Regiester {
    private int errorCode;
    private String errorMessage;
    private String uID;
    private int user_id;
    private String accessToken;
    private User user;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getuID() {
        return uID;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

    /**
     * Only this nested profile implements Serializable, so a User can be stored or handed on by
     * Java serialization on its own, apart from the outer reply.
     */
    public static class User implements Serializable {
        private int id;
        /**
         * This user_id is a separate field from the outer reply's user_id, and nothing here keeps
         * the two equal.
         */
        private int user_id;
        private String username;
        private String real_name;
        private String nick_name;
        private String image;
        private String phone_number;
        private String user_type;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getImage() {
            return image;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getUser_type() {
            return user_type;
        }
    }
}
