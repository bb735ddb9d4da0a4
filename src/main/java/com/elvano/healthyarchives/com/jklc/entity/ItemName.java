/*
 * Holds one item-name string, null until set, and prints it quoted in toString.
 */
package com.elvano.healthyarchives.com.jklc.entity;

public class ItemName {
    private String itemName;

    @Override
    public String toString() {
        return "ItemName{" +
                "itemName='" + itemName + '\'' +
                '}';
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
