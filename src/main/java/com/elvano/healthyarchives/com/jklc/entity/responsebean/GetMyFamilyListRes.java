/*
 * Read-only response holding a status code and the family list, where each MyFamilyListBean stands
 * for one member.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * 我的家庭成员列表的应答
 */
public class GetMyFamilyListRes {
    private int errorCode;
    private List<MyFamilyListBean> myFamilyList;

    public int getErrorCode() {
        return errorCode;
    }

    public List<MyFamilyListBean> getMyFamilyList() {
        return myFamilyList;
    }

    /**
     * Declared static, so it can be created without an outer instance. fam_user_id is an int id,
     * and appellation, nick_name and image are strings; none of them has a setter.
     */
    public static class MyFamilyListBean {
        private int fam_user_id;
        private String appellation;
        private String nick_name;
        private String image;

        public int getFam_user_id() {
            return fam_user_id;
        }

        public String getAppellation() {
            return appellation;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getImage() {
            return image;
        }
    }
}
