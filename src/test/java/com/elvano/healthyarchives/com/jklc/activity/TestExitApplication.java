/*
 * Stands in for ExitApplication when Robolectric runs the tests. It resets library state that
 * would otherwise carry over between tests in the same JVM, and only then runs the real startup.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

/**
 * Robolectric uses "Test" + the manifest's application class from the same package instead of
 * ExitApplication. SoLoader is put in test mode first, because Robolectric leaves
 * ApplicationInfo.nativeLibraryDir null and Fresco.initialize would fail on it. Each test gets a
 * new application; like a new process it also starts with a new event bus (screens of earlier
 * tests stay subscribed to the old one) and takes a first click.
 */
public class TestExitApplication extends ExitApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            // Clearing the cached default lets EventBus.getDefault() build a new bus, so
            // subscribers from earlier tests no longer get events.
            setStatic(EventBus.class, "defaultInstance", null);
            // Re-enables the shared click debouncer, in case a test ended while it was disabled by
            // a click.
            setStatic(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs last, so the app's own startup already sees the test-mode SoLoader and the fresh
        // bus.
        super.onCreate();
    }

    /**
     * Passing null as the receiver works only for static fields; setAccessible is needed because
     * these fields are not public.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
