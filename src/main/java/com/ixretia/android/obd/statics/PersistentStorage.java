package com.ixretia.android.obd.statics;

import com.ixretia.android.obd.models.PID;

import java.util.HashMap;

/**
 * Answers of the PIDs that do not change while connected (PID.m()), kept by mode and pid so they are
 * asked once per connection.
 */
public final class PersistentStorage {
    public static final PersistentStorage INSTANCE = new PersistentStorage();
    private static final HashMap<String, PID> storage = new HashMap<>();

    private PersistentStorage() {
    }

    public static HashMap<String, PID> d() {
        return storage;
    }

    public static boolean a(PID pid) {
        return storage.containsKey(b(pid));
    }

    // For example, mode "09" and pid "02" give the key "0902".
    public static String b(PID pid) {
        return pid.j() + pid.k();
    }
}
