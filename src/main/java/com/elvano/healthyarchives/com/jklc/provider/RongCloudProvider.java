/*
 * Adds nothing to FileProvider; serves as a separately declarable provider class.
 */
package com.elvano.healthyarchives.com.jklc.provider;

import android.support.v4.content.FileProvider;

public class RongCloudProvider extends FileProvider {
}
