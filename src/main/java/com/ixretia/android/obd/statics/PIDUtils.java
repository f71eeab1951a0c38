package com.ixretia.android.obd.statics;

import com.ixretia.android.obd.enums.ObdModes;
import com.ixretia.android.obd.models.PID;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The PID definitions of each mode, by pid code. Every lookup hands out fresh copies, so a caller can
 * change a copy (the set-up turns one into AT commands) and keep its answer to itself.
 */
public final class PIDUtils {
    private static final Map<ObdModes, LinkedHashMap<String, PID>> definitions = new LinkedHashMap<>();

    static {
        LinkedHashMap<String, PID> mode1 = new LinkedHashMap<>();
        put(mode1, new PID("01", "00", "PIDs supported [01 - 20]", null, PID.BITMASK, true));
        put(mode1, new PID("01", "01", "Monitor status since DTCs cleared", null, PID.MONITOR_STATUS, false));
        put(mode1, new PID("01", "04", "Calculated engine load", "%", PID.PERCENT_A, false));
        put(mode1, new PID("01", "05", "Engine coolant temperature", "°C", PID.A_MINUS_40, false));
        put(mode1, new PID("01", "0B", "Intake manifold absolute pressure", "kPa", PID.VALUE_A, false));
        put(mode1, new PID("01", "0C", "Engine speed", "rpm", PID.RPM, false));
        put(mode1, new PID("01", "0D", "Vehicle speed", "km/h", PID.VALUE_A, false));
        put(mode1, new PID("01", "0F", "Intake air temperature", "°C", PID.A_MINUS_40, false));
        put(mode1, new PID("01", "11", "Throttle position", "%", PID.PERCENT_A, false));
        put(mode1, new PID("01", "1F", "Run time since engine start", "s", PID.WORD_AB, false));
        put(mode1, new PID("01", "2F", "Fuel tank level input", "%", PID.PERCENT_A, false));
        put(mode1, new PID("01", "46", "Ambient air temperature", "°C", PID.A_MINUS_40, false));
        put(mode1, new PID("01", "51", "Fuel type", null, PID.FUEL_TYPE, true));
        put(mode1, new PID("01", "7F", "Engine run time", "s", PID.RUN_TIME, false));
        definitions.put(ObdModes.MODE_01, mode1);
        LinkedHashMap<String, PID> mode9 = new LinkedHashMap<>();
        put(mode9, new PID("09", "00", "Service 9 supported PIDs [01 - 20]", null, PID.BITMASK, true));
        put(mode9, new PID("09", "02", "Vehicle Identification Number (VIN)", null, PID.TEXT, true));
        put(mode9, new PID("09", "04", "Calibration ID", null, PID.TEXT, true));
        definitions.put(ObdModes.MODE_09, mode9);
    }

    private PIDUtils() {
    }

    private static void put(Map<String, PID> mode, PID pid) {
        mode.put(pid.getPid(), pid);
    }

    /** The PID of that mode and code (e.g. "0C"), or null when the library does not know it. */
    public static PID getPid(ObdModes mode, String code) {
        PID pid = definitions.get(mode).get(code);
        return pid != null ? pid.copy() : null;
    }

    /** Every PID of the mode, in pid order. */
    public static Map<String, PID> getPids(ObdModes mode) {
        LinkedHashMap<String, PID> copies = new LinkedHashMap<>();
        for (PID pid : definitions.get(mode).values()) {
            copies.put(pid.getPid(), pid.copy());
        }
        return copies;
    }
}
