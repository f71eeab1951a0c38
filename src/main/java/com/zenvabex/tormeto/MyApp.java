package com.zenvabex.tormeto;

import android.app.Application;

public final class MyApp extends Application {
    public static MyApp instance;

    public MyApp() {
        // Set in the constructor, so the static is filled before onCreate runs.
        instance = this;
    }
}
