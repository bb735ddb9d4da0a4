package com.elvano.healthyarchives.com.jklc.entity;

/**
 * 药品附加信息（GetDrugDetails 的 addition）
 */
public class DrugAddition {
}
