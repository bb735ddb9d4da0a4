/*
 * Orders BloodFatDataNew items by the natural order of their names; a null name on the first item
 * throws NullPointerException.
 */
package com.elvano.healthyarchives.com.jklc.entity.responsebean;

import java.util.Comparator;

public class CompareName implements Comparator<BloodFatDataNew> {
    @Override
    public int compare(BloodFatDataNew p1, BloodFatDataNew p2) {
        return p1.getName().compareTo(p2.getName());
    }
}
