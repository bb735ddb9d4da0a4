package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 轮播广告返回的 dataMap
 */
public class DataMapBean {
}
