package com.ixretia.android.obd.enums;

/**
 * ELM327 protocol numbers for "AT SP". AUTO lets the adapter search for the vehicle's protocol.
 */
public enum ObdProtocols {
    AUTO(0);

    private final int number;

    ObdProtocols(int number) {
        this.number = number;
    }

    public final Integer getNumber() {
        return this.number;
    }
}
