/*
 * Finds startup components named in a meta-data Bundle and creates each one once, dependencies
 * first, inside a single process-wide manager. getInstance lazily builds that one instance using
 * double-checked locking on lock. discoverComponents fills pendingClasses and then calls
 * initialize for each class. initialize recurses through dependencies, keeps the current chain in
 * a parents set to catch cycles, and caches each create() result in initializedComponents so later
 * requests get the same object.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.startup.StartupException;

import com.zenvabex.tormeto.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class StartupManager {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed manager.
     */
    public static volatile StartupManager instance;
    public static final Object lock = new Object();

    /**
     * Kept as the application context because the manager lives as long as the process, not as
     * long as any one caller.
     */
    public final Context appContext;
    /**
     * Filled by discoverComponents and never emptied, so a later call walks earlier classes again;
     * those return their cached results.
     */
    public final HashSet<Class<? extends StartupComponent>> pendingClasses;
    /**
     * A key here means that component is finished. Its stored value is what create() returned, and
     * it is never rebuilt.
     */
    public final HashMap<Class<? extends StartupComponent>, Object> initializedComponents;

    public StartupManager(@NonNull final Context context) {
        appContext = context.getApplicationContext();
        pendingClasses = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    /**
     * Only the first caller's context is used. Later calls return the existing instance whatever
     * context they pass.
     */
    public static StartupManager getInstance(@NonNull final Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A meta-data key is taken as a class name when its value equals the
     * startup_metadata_data_value string. Null meta-data does nothing; an unknown class throws
     * StartupException.
     */
    public void discoverComponents(@Nullable final Bundle metaData) {
        final String value = appContext.getString(R.string.startup_metadata_data_value);
        try {
            if (metaData != null) {
                // Components currently being initialized, shared by all discovered classes.
                final HashSet<Class<? extends StartupComponent>> pendingSet = new HashSet<>();
                for (final String key : metaData.keySet()) {
                    // getString(key, null) gives null for a missing or non-string value, and null
                    // never equals value, so such keys are skipped.
                    if (value.equals(metaData.getString(key, null))) {
                        @SuppressWarnings("unchecked")
                        final Class<? extends StartupComponent> componentClass =
                                (Class<? extends StartupComponent>) Class.forName(key);
                        // The cast above is unchecked, so a class that is not a StartupComponent
                        // loads without error and is filtered out here.
                        if (StartupComponent.class.isAssignableFrom(componentClass)) {
                            pendingClasses.add(componentClass);
                        }
                    }
                }
                // Runs only after the whole bundle is scanned, so every discovered class is known
                // before any is created.
                for (final Class<? extends StartupComponent> clazz : pendingClasses) {
                    initialize(clazz, pendingSet);
                }
            }
        } catch (final ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Returns the cached result if the component is done. Otherwise it builds the component with
     * its no-argument constructor, initializes each uncached dependency, then caches
     * create(appContext). Example: if A depends on B and B depends on A, initialize(A) adds A to
     * parents and recurses into B, which finds A uncached and calls initialize(A); A is already in
     * parents there, so it throws.
     */
    public Object initialize(@NonNull Class<? extends StartupComponent> component,
                             @NonNull final HashSet<Class<? extends StartupComponent>> parents) {
        final boolean isTracingEnabled = Trace.isEnabled();// 检测是否启用了系统跟踪
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());// 标记当前执行的代码段，便于开发阶段监控
            }
            // A cycle found in a nested call is caught below and reaches the caller wrapped in
            // StartupException.
            if (parents.contains(component)) {
                throw new IllegalStateException(
                        "Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            Object result;
            if (!initializedComponents.containsKey(component)) {
                // Added before the dependencies are built so that a chain leading back to this
                // class is reported as a cycle.
                parents.add(component);
                try {
                    final Constructor<? extends StartupComponent> constructor =
                            component.getDeclaredConstructor();
                    // A missing no-argument constructor, or any throwable from the constructor,
                    // dependencies() or create(), is wrapped in StartupException by the catch
                    // below.
                    final StartupComponent startupComponent = constructor.newInstance();

                    // Call initialize() on the dependent components first.
                    final List<Class<? extends StartupComponent>> dependencies =
                            startupComponent.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class<? extends StartupComponent> dependency : dependencies) {
                            // Dependency results are cached, not passed in; create() receives only
                            // the context.
                            if (!initializedComponents.containsKey(dependency)) {
                                initialize(dependency, parents);
                            }
                        }
                    }

                    result = startupComponent.create(appContext);
                    // Removed only after create() succeeds. In a diamond (A needs B and C, both
                    // need D), D is cached when B finishes, so C skips it instead of reporting a
                    // false cycle.
                    parents.remove(component);
                    initializedComponents.put(component, result);
                } catch (final Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
            return result;
        } finally {
            // Runs on every exit path, including thrown exceptions.
            Trace.endSection();
        }
    }
}
