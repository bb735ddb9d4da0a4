/*
 * Holds one private string array and defines no behavior.
 */
package com.elvano.healthyarchives.com.jklc.utils;

public class MyXFormatter {


    private String[] mValues;

}
