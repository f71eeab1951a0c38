/*
 * Startup component that hands the given context, cast to Application, to ObdLibrary.init and
 * returns that same context as its result.
 */
package com.ixretia.android.obd;

import app.startup.StartupComponent;

import android.app.Application;
import android.content.Context;

import com.ixretia.android.obd.statics.ObdLibrary;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObdInitializer implements StartupComponent {
    @Override
    public final List dependencies() {
        // A new empty list on each call, so nothing has to start before this component.
        return new ArrayList();
    }

    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast throws ClassCastException unless the context passed in is an Application.
        Application application = (Application) context;
        ObdLibrary.init(application);
        return context;
    }
}
