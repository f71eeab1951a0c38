package com.ixretia.android.obd.models;

import android.app.Application;

import com.ixretia.android.obd.R$array;
import com.ixretia.android.obd.R$string;
import com.ixretia.android.obd.statics.ObdLibrary;

import java.util.ArrayList;

/**
 * One OBD-II parameter: the request (mode and pid, which the set-up also fills with AT commands), how
 * its answer is read (formula), and the last answer.
 */
public final class PID {
    // Formulas, on the data bytes A, B, C ... that follow the mode and pid echo of the answer
    public static final int BITMASK = 0;
    public static final int MONITOR_STATUS = 1;
    public static final int VALUE_A = 2;
    public static final int A_MINUS_40 = 3;
    public static final int PERCENT_A = 4;
    public static final int RPM = 5;
    public static final int WORD_AB = 6;
    public static final int FUEL_TYPE = 7;
    public static final int RUN_TIME = 8;
    public static final int TEXT = 9;

    private String mode;
    private String pid;
    private final String description;
    private final String units;
    private final int formula;
    private final boolean persistent;
    private long responseTime;
    // 0.0 until a valid answer is read; a Double, or a String for the text formulas
    private Object calculatedResult = 0.0;
    // The answer's data bytes in hex, null while there is no answer
    private String data;

    public PID(String mode, String pid, String description, String units, int formula, boolean persistent) {
        this.mode = mode;
        this.pid = pid;
        this.description = description;
        this.units = units;
        this.formula = formula;
        this.persistent = persistent;
    }

    /** A copy of the definition, without an answer. */
    public final PID copy() {
        return new PID(mode, pid, description, units, formula, persistent);
    }

    public final String getMode() {
        return mode;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final String getPid() {
        return pid;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final String getDescription() {
        return description;
    }

    /** The units, null for the text and bitmask formulas. */
    public final String getUnits() {
        return units;
    }

    public final Object getCalculatedResult() {
        return calculatedResult;
    }

    public final String getData() {
        return data;
    }

    public final boolean isPersistent() {
        return persistent;
    }

    public final void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Reads the answer bytes, e.g. [0x41, 0x0C, 0x1A, 0xF8] for mode 01 pid 0C. An answer that does
     * not start with 0x40 + mode and the pid (NO DATA, an error, another PID's answer) leaves no result.
     */
    public final void calculate(ArrayList<Integer> buffer) {
        calculatedResult = 0.0;
        data = null;
        if (buffer.size() < 3 || buffer.get(0) != 0x40 + Integer.parseInt(mode, 16)
                || buffer.get(1) != Integer.parseInt(pid, 16)) {
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 2; i < buffer.size(); i++) {
            hex.append(String.format("%02X", buffer.get(i)));
        }
        data = hex.toString();
        int a = buffer.get(2);
        int b = buffer.size() > 3 ? buffer.get(3) : 0;
        Application app = ObdLibrary.getApplication();
        switch (formula) {
            case BITMASK:
                // Supported PIDs: the four bytes as bits, shown as hex
                calculatedResult = data;
                break;
            case MONITOR_STATUS:
                // A bit 7 is the check-engine lamp, A bits 0-6 the number of trouble codes
                String mil = app.getString((a & 0x80) != 0 ? R$string.mode1_pid01_translation_on
                        : R$string.mode1_pid01_translation_off);
                calculatedResult = app.getString(R$string.mode1_pid01_translation, mil, a & 0x7F);
                break;
            case VALUE_A:
                calculatedResult = (double) a;
                break;
            case A_MINUS_40:
                calculatedResult = (double) (a - 40);
                break;
            case PERCENT_A:
                calculatedResult = a * 100.0 / 255.0;
                break;
            case RPM:
                calculatedResult = (256 * a + b) / 4.0;
                break;
            case WORD_AB:
                calculatedResult = (double) (256 * a + b);
                break;
            case FUEL_TYPE:
                // A indexes the fuel type table; codes past its end are shown as unavailable
                String[] types = app.getResources().getStringArray(R$array.mode1_pid51_translation);
                calculatedResult = a < types.length ? types[a] : app.getString(R$string.pid_value_unavailable);
                break;
            case RUN_TIME:
                // A tells which counters are supported; B-E is the total engine run time in seconds
                if (buffer.size() < 7) {
                    data = null;
                    break;
                }
                calculatedResult = (double) (((long) b << 24) | (buffer.get(4) << 16) | (buffer.get(5) << 8) | buffer.get(6));
                break;
            case TEXT:
                // A is the number of data items; the ASCII text follows, padded with zero bytes
                StringBuilder text = new StringBuilder();
                for (int i = 3; i < buffer.size(); i++) {
                    if (buffer.get(i) != 0) {
                        text.append((char) buffer.get(i).intValue());
                    }
                }
                calculatedResult = text.toString();
                break;
        }
    }
}
