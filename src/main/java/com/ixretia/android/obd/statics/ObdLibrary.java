package com.ixretia.android.obd.statics;

import android.app.Application;

/**
 * Holds the Application the library reads its resources (the PID translations) from. ObdInitializer
 * calls init() at start-up.
 */
public final class ObdLibrary {
    private static Application application;

    private ObdLibrary() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
