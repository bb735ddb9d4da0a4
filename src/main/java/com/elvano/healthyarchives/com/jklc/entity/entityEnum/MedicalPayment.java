package com.elvano.healthyarchives.com.jklc.entity.entityEnum;

/**
 * 个人就诊的医疗费用支付方式
 */

public enum  MedicalPayment {
    /**
     * OTHER is not the last constant; two payment kinds come after it.
     */
    PERSONAL,
    RESIDENTS_MEDICAL_INSURANCE,//居民基本医疗保险
    EMPLOYEE_HEALTH_INSURANCE,
    SOCIALIZED_MEDICINE,
    NEW_RURAL_COOPERATIVE_MEDICAL_SYSTEM,//新型农村合作医疗
    OTHER,
    POVERTY_RELIEF_INSURANCE,
    COMMERCIAL_MEDICAL_INSURANCE
}
