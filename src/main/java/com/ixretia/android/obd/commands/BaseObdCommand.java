/*
 * Sends one command line to an adapter over a pair of streams, reads the text answer up to the '>'
 * prompt, and turns its hex pairs into a list of ints that a subclass reads in processResponse.
 * execute holds the class lock and puts the command's PID back in the shared mPid. It then either
 * reuses the answer PersistentStorage holds for a persistent PID, with no write and no read, or
 * writes the command and calls readResponse. readResponse keeps the last line of the trimmed
 * answer, decodes it, calls processResponse and stores a persistent PID once. getRawData reports
 * missing or status answers as NODATA.
 */
package com.ixretia.android.obd.commands;

import kotlin.jvm.internal.Intrinsics;

import com.ixretia.android.obd.models.PID;
import com.ixretia.android.obd.statics.PersistentStorage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;

/**
 * mPid is static. Every constructor overwrites it, and execute sets it back to the command's own
 * PID, so each command decodes, caches and times against its own PID.
 */
public abstract class BaseObdCommand {
    /**
     * Markers getRawData searches for, case-sensitively; an answer holding SEARCHING, DATA or
     * ELM327 is replaced by NODATA, so an answer of "NO DATA" also maps to NODATA because it
     * contains DATA.
     */
    public static final String DATA = "DATA";
    public static final Companion Companion = new Companion();
    public static final String ELM327 = "ELM327";
    public static final String NODATA = "NODATA";
    public static PID mPid;
    public static final String SEARCHING = "SEARCHING";
    /**
     * One int per hex pair of the last decoded answer, 0 to 255, or 0 to 15 for a trailing single
     * digit; cleared and refilled by readResponse unless the result is ignored.
     */
    private ArrayList<Integer> buffer;
    private String cmd;
    private boolean mIgnoreResult;
    private String rawData;
    private boolean useImperialUnits;
    /**
     * Kept per instance so execute can put it back into the static mPid, however many commands
     * were built since.
     */
    private final PID commandPid;

    public BaseObdCommand(String command, PID pid) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(pid, "pid");
        // Trims leading and trailing whitespace from the command
        int length = command.length() - 1;
        int i = 0;
        boolean foundStart = false;
        while (i <= length) {
            // Characters with code 32 or below count as whitespace, as in String.trim: i moves
            // forward to the first visible character, then length moves back to the last one, so "
            // 010C" followed by a carriage return gives "010C".
            boolean isWhitespace = Intrinsics.compare(command.charAt(!foundStart ? i : length), 32) <= 0;
            if (!foundStart) {
                if (!isWhitespace) {
                    foundStart = true;
                } else {
                    i++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        // An empty or all-blank command leaves i at length + 1, so the result is the empty string.
        String trimmed = command.subSequence(i, length + 1).toString();
        this.buffer = new ArrayList<>();
        this.cmd = trimmed;
        // Constructing any other command after this one replaces mPid until this one executes.
        mPid = pid;
        this.commandPid = pid;
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next readResponse.
     */
    public final ArrayList getBuffer() {
        return this.buffer;
    }

    public final String getRawData() {
        String result;
        String data = this.rawData;
        // Null also becomes NODATA. Writing NODATA back into rawData means every later call
        // returns NODATA too, since NODATA itself contains DATA.
        if (data != null && !StringsKt.contains(data, SEARCHING, false)) {
            if (!StringsKt.contains(data, "DATA", false)) {
                if (!StringsKt.contains(data, ELM327, false)) {
                    result = this.rawData;
                    this.rawData = result;
                    Intrinsics.checkNotNull(result);
                    return result;
                }
            }
        }
        result = NODATA;
        this.rawData = result;
        Intrinsics.checkNotNull(result);
        return result;
    }

    public abstract void processResponse();

    public final void readResponse(InputStream inputStream) throws IOException {
        String substring;
        // No charset is given, so bytes are decoded with the platform default.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        // Reads until the '>' prompt or the end of the stream
        while (true) {
            int read = bufferedReader.read();
            if (read <= -1) {
                break;
            }
            char c = (char) read;
            // The '>' prompt ends the answer and is not kept; a stream that ends first yields
            // whatever was read.
            if (c == '>') {
                break;
            } else {
                sb.append(c);
            }
        }
        String response = sb.toString();
        Intrinsics.checkNotNullExpressionValue(response, "toString(...)");
        int end = response.length() - 1;
        int start = 0;
        boolean foundStart = false;
        while (start <= end) {
            boolean isWhitespace = Intrinsics.compare(response.charAt(!foundStart ? start : end), 32) <= 0;
            if (!foundStart) {
                if (!isWhitespace) {
                    foundStart = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        String trimmed = response.subSequence(start, end + 1).toString();
        this.rawData = trimmed;
        // Keeps only the text after the last carriage return
        if (trimmed != null) {
            // lastIndexOf gives -1 when there is no carriage return, so substring(0) keeps the
            // whole text; "SEARCHING...", a carriage return, then "410C1AF8" leaves "410C1AF8".
            substring = trimmed.substring(trimmed.lastIndexOf('\r') + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        } else {
            substring = null;
        }
        this.rawData = substring;
        // An ignored result still updates rawData, but leaves buffer with its old values and skips
        // processResponse and storage.
        if (this.mIgnoreResult) {
            return;
        }
        this.buffer.clear();
        String data = this.rawData;
        if (data != null) {
            int length = data.length();
            // Capacity is the chunk count, length/2 rounded up: 7 characters give 4 chunks.
            ArrayList arrayList = new ArrayList((length / 2) + (length % 2 == 0 ? 0 : 1));
            int i = 0;
            while (i >= 0 && i < length) {
                int i2 = i + 2;
                // Clamps the last chunk, so an odd-length answer ends with one character: "41C"
                // splits into "41" and "C".
                if (i2 < 0 || i2 > length) {
                    i2 = length;
                }
                CharSequence subSequence = data.subSequence(i, i2);
                Intrinsics.checkNotNullParameter(subSequence, "it");
                arrayList.add(subSequence.toString());
                i = i2;
            }
            // Decoding stops at the first chunk that is not hex and keeps what came before:
            // "410C1AF8" gives 65, 12, 26, 248, while "41 0C" gives only 65 because " 0" fails.
            for (Object chunk : arrayList) {
                try {
                    this.buffer.add(Integer.decode("0x" + ((String) chunk)));
                } catch (NumberFormatException e) {
                    break;
                }
            }
        }
        // Runs after buffer and rawData hold the new answer; subclasses read them here.
        processResponse();
        // A PID for which PersistentStorage.isStored returns true is not stored again, so an existing
        // entry is never replaced here.
        if (Companion.getCurrentPid().isPersistent()) {
            PID pid = Companion.getCurrentPid();
            if (PersistentStorage.isStored(pid)) {
                return;
            }
            PID storedPid = Companion.getCurrentPid();
            PersistentStorage.getStorage().put(PersistentStorage.getKey(storedPid), storedPid);
        }
    }

    /**
     * Locking on the class serializes every command's execute, since all commands share the static
     * mPid.
     */
    public final void execute(InputStream inputStream, OutputStream outputStream) throws IOException {
        synchronized (BaseObdCommand.class) {
            mPid = this.commandPid;
            // Captured before useStoredPid may swap mPid, so the timing lands on this command's
            // own PID even when the answer comes from storage.
            PID pid = Companion.getCurrentPid();
            long currentTimeMillis = System.currentTimeMillis();
            send: {
                if (Companion.getCurrentPid().isPersistent()) {
                    PID storedPid = Companion.getCurrentPid();
                    if (PersistentStorage.isStored(storedPid)) {
                        Companion.useStoredPid();
                        // Leaves the block with no write, no read and no processResponse call.
                        break send;
                    }
                }
                String command = this.cmd;
                Intrinsics.checkNotNull(command);
                // A carriage return is appended to end the command line, and the text is sent as
                // UTF-8 bytes.
                byte[] bytes = command.concat("\r").getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                outputStream.write(bytes);
                outputStream.flush();
                readResponse(inputStream);
            }
            // Elapsed milliseconds, covering the send and read, or only the storage lookup when
            // the stored answer is used.
            pid.setResponseTime(System.currentTimeMillis() - currentTimeMillis);
        }
    }

    public final void ignoreResult() {
        // Nothing in this class sets it back to false, so this instance ignores every later
        // result.
        this.mIgnoreResult = true;
    }

    /**
     * The class's shared part: the PID of the command in hand (mPid) and the answer PersistentStorage
     * keeps for it.
     */
    public static final class Companion {
        /**
         * Reachable only through the static Companion field, which holds the single instance.
         */
        private Companion() {
        }

        public PID getCurrentPid() {
            return mPid;
        }

        /** Puts the PID that PersistentStorage keeps for mPid, with its stored answer, in its place. */
        public void useStoredPid() {
            // execute calls this only after PersistentStorage.isStored returned true for mPid.
            mPid = PersistentStorage.getStorage().get(PersistentStorage.getKey(mPid));
        }
    }
}
