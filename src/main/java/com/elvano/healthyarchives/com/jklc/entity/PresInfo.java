package com.elvano.healthyarchives.com.jklc.entity;

import java.io.Serializable;

/**
 * 处方校验结果中的处方信息
 */
public class PresInfo implements Serializable {
}
