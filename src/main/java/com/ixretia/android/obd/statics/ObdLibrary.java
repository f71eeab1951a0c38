package com.ixretia.android.obd.statics;

import android.app.Application;

/**
 * Holds the Application the library reads its resources (the PID translations) from. ObdInitializer
 * calls d() at start-up.
 */
public final class ObdLibrary {
    public static final ObdLibrary INSTANCE = new ObdLibrary();
    private static Application application;

    private ObdLibrary() {
    }

    public static void d(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
