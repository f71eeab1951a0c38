package com.ixretia.android.obd.enums;

/**
 * The OBD-II service modes the library knows, with the code sent to the adapter.
 */
public enum ObdModes {
    // Current powertrain data
    MODE_01("01"),
    // Vehicle information (VIN, calibration IDs)
    MODE_09("09");

    private final String code;

    ObdModes(String code) {
        this.code = code;
    }

    public final String a() {
        return this.code;
    }
}
