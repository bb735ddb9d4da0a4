package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

public enum TestType {
    /**
     * The drug-use test kinds are knowledge, conviction and dependency.
     */
    DRUG_USE_KNOWLEDGE
    ,DRUG_USE_CONVICTION
    ,DRUG_USE_DEPENDENCY
}
