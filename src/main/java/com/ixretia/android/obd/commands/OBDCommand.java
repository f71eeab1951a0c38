package com.ixretia.android.obd.commands;

import com.ixretia.android.obd.models.PID;

/**
 * Sends a PID's request (mode and pid, e.g. "010C" or "ATSP0") and reads its answer into the PID.
 */
public final class OBDCommand extends BaseObdCommand {

    public OBDCommand(PID pid) {
        super(pid.getMode() + pid.getPid(), pid);
    }

    /**
     * The result as shown: a text result as it is, a number with its units, e.g. "1726.0 rpm". A PID
     * without an answer shows its 0.0 with its units, "0.0 null" for the text PIDs.
     */
    public final String getFormattedResult() {
        Object result = mPid.getCalculatedResult();
        if (result instanceof String) {
            return (String) result;
        }
        return result + " " + mPid.getUnits();
    }

    @Override
    public void processResponse() {
        mPid.calculate(getBuffer());
    }
}
