package com.ixretia.android.obd.statics;

import com.ixretia.android.obd.models.PID;

import java.util.HashMap;

/**
 * Answers of the PIDs that do not change while connected (PID.isPersistent()), kept by mode and pid so they are
 * asked once per connection.
 */
public final class PersistentStorage {
    private static final HashMap<String, PID> storage = new HashMap<>();

    private PersistentStorage() {
    }

    public static HashMap<String, PID> getStorage() {
        return storage;
    }

    public static boolean isStored(PID pid) {
        return storage.containsKey(getKey(pid));
    }

    // For example, mode "09" and pid "02" give the key "0902".
    public static String getKey(PID pid) {
        return pid.getMode() + pid.getPid();
    }
}
