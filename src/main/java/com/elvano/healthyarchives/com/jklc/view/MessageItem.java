/*
 * Plain data holder for one blood pressure row; ListViewCompat reads its slideView to forward
 * touches.
 */
package com.elvano.healthyarchives.com.jklc.view;

/**
 * One row of the swipe-to-delete blood pressure list, with the SlideView that currently shows it.
 */
public class MessageItem {
    public String tvHigh;
    public String tvLow;
    public String tvHeartRate;
    public String tvTime;
    public SlideView slideView;
}
