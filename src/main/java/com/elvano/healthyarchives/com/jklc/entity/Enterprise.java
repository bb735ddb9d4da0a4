package com.elvano.healthyarchives.com.jklc.entity;

/*
 * 实体类：管理部门表
 * */
public class Enterprise {
}
