/*
 * Prepares what KratosApplication expects from a device's runtime, then hands over to its normal
 * start.
 */
package com.seldaren.kratos;

import java.io.File;

/**
 * Robolectric runs this in place of KratosApplication (its Test- prefix convention). It only does
 * what a device's runtime does before an app starts and Robolectric leaves out: a native library
 * folder (Fresco's SoLoader needs one) and a default handler for uncaught exceptions (the app's
 * CrashHandler hands each crash on to it). Then the app starts as on a device.
 */
public class TestKratosApplication extends KratosApplication {
    @Override
    public void onCreate() {
        File libs = new File(getFilesDir(), "lib");
        // mkdirs returns false when the folder already exists, which does no harm here because
        // only the path is used.
        libs.mkdirs();
        getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        // A handler is installed only when none is set, so one that is already in place stays.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        // super.onCreate runs last, so the library folder and the default handler exist before the
        // app's own start code runs.
        super.onCreate();
    }
}
