/*
 * Plain holder for one list row: two display strings, the CheckItem shown with them, and the
 * SlideView currently drawing that row.
 */
package com.elvano.healthyarchives.com.jklc.view;

import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;

/**
 * One row of the swipe-to-delete glucose list, with the SlideView that currently shows it.
 */
public class MessageItem2 {
    public String tvGlucose;
    public String tvCheckTime;
    public CheckItem tvTime;
    public SlideView slideView;
}
