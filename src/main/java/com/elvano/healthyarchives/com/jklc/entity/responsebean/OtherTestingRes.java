/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

public class OtherTestingRes {
}
