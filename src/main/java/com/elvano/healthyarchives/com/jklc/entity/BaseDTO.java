/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public interface BaseDTO {

}
