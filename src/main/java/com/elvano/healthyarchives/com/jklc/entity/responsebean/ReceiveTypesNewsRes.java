/*
 * Holds the reply for fetching news by type: a list of items, each with a title, a publish time
 * kept as a raw string, and image strings.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.List;

/**
 * 按类型获取资讯的应答
 */
public class ReceiveTypesNewsRes {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        /**
         * Keeps the underscore so that it matches its JSON key.
         */
        private String publish_time;
        private List<String> imageList;

        public String getTitle() {
            return title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
