package com.ixretia.android.obd.enums;

/**
 * The OBD-II service modes the library has PIDs for.
 */
public enum ObdModes {
    // Current powertrain data
    MODE_01,
    // Vehicle information (VIN, calibration IDs)
    MODE_09
}
