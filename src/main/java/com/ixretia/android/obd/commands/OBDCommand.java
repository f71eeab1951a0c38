package com.ixretia.android.obd.commands;

import com.ixretia.android.obd.models.PID;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sends a PID's request (mode and pid, e.g. "010C" or "ATSP0") and reads its answer into the PID.
 */
public final class OBDCommand extends BaseObdCommand {

    public OBDCommand(PID pid) {
        super(pid.j() + pid.k(), pid);
    }

    public final void e(InputStream inputStream, OutputStream outputStream) throws IOException {
        execute(inputStream, outputStream);
    }

    public final void f() {
        ignoreResult();
    }

    public final String b() {
        return getRawData();
    }

    /**
     * The result as shown: a text result as it is, a number with its units, e.g. "1726.0 rpm". A PID
     * without an answer shows its 0.0 with its units, "0.0 null" for the text PIDs.
     */
    public final String g() {
        Object result = mPid.c();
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
