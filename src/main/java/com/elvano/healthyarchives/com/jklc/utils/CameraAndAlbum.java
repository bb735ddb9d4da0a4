/*
 * Declares an empty class with no fields or methods.
 */
package com.elvano.healthyarchives.com.jklc.utils;

public class CameraAndAlbum {
}
