package com.ixvodor.backgroundblur;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric runs every test in one process but starts a new application for each, and
 * BlurApplication can install Picasso only once per process. Before each application starts, this
 * forgets the Picasso instance of the previous test, whose threads and cache that test has ended.
 */
public class FreshPicasso implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
            // Picasso's class starts with a handler on the main looper; before the first test of a
            // sandbox there is neither a looper nor a Picasso instance to forget.
            if (Class.forName("android.os.Looper", true, sandbox).getMethod("getMainLooper").invoke(null) == null) {
                return;
            }
            Class<?> picasso = Class.forName("com.squareup.picasso.Picasso", true, sandbox);
            Field singleton = picasso.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
