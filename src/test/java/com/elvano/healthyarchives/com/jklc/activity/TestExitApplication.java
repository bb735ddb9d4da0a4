package com.elvano.healthyarchives.com.jklc.activity;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses "Test" + the manifest's application class from the same package instead of
 * ExitApplication. SoLoader is put in test mode first, because Robolectric leaves
 * ApplicationInfo.nativeLibraryDir null and Fresco.initialize would fail on it.
 */
public class TestExitApplication extends ExitApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
