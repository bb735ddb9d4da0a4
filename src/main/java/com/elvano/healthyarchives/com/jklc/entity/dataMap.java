package com.elvano.healthyarchives.com.jklc.entity;

/**
 * GetTokenEntity 返回的 dataMap
 */
public class dataMap {
}
