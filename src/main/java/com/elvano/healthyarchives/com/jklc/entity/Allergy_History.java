package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 过敏史记录（GetAllergyEntity 的 info）
 */
public class Allergy_History {
}
