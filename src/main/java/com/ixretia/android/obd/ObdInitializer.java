package com.ixretia.android.obd;

import app.startup.StartupComponent;

import android.app.Application;
import android.content.Context;

import com.ixretia.android.obd.statics.ObdLibrary;

import java.util.ArrayList;
import java.util.List;

import s3.g;

public final class ObdInitializer implements StartupComponent {
    @Override
    public final List dependencies() {
        return new ArrayList();
    }

    @Override
    public final Object create(Context context) {
        g.e("context", context);
        ObdLibrary obdLibrary = ObdLibrary.INSTANCE;
        // This assumes the Context passed in is the Application. Any other Context throws
        // ClassCastException here.
        Application application = (Application) context;
        obdLibrary.getClass();
        ObdLibrary.d(application);
        // The same context object it received is returned.
        return context;
    }
}
