/*
 * Application subclass that stores itself in a static field from its constructor and, in onCreate,
 * passes the app's manifest meta-data to StartupManager for component discovery.
 */
package com.zenvabex.tormeto;

import android.app.Application;
import android.content.pm.PackageManager;

import app.startup.StartupManager;

public final class MyApp extends Application {
    public static MyApp instance;

    public MyApp() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // StartupManager runs the components that the application's meta-data names (ObdInitializer).
        try {
            StartupManager.getInstance(this).discoverComponents(getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
