/*
 * Declares MyPhotoView as an empty class with no members.
 */
package com.elvano.healthyarchives.com.jklc.view;

public class MyPhotoView {
}
