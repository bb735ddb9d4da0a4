package com.elvano.healthyarchives.com.jklc.manager;

/**
 * 描述 : 论坛
 */
    public class ForumManager {
    }
