package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A component that StartupManager creates once at start-up, after the components it depends on.
 * Its class is named by a meta-data key of the application in the manifest.
 */
public interface StartupComponent {
    /** Creates the component with the application context; the result is cached. */
    @NonNull
    Object create(@NonNull Context context);

    /** The components that must be created before this one. */
    @NonNull
    List<Class<? extends StartupComponent>> dependencies();
}
