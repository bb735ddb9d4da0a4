/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class AllHealthMonitorEntity {
}
