package elm327;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands for an ELM327 OBD-II Bluetooth adapter plugged into a car. attach() takes the two ends of the
 * app's Bluetooth socket (with Robolectric: ShadowBluetoothSocket's getOutputStreamSink() and
 * getInputStreamFeeder()) and answers on its own thread, as the adapter does: each command ends with
 * '\r', each answer with "\r\r>"; echo, line feeds and spaces follow AT E/L/S (echo and spaces on
 * after AT Z / AT D); the first request after AT SP 0 prints "SEARCHING..."; a PID the car does not
 * answer gives NO DATA, an unknown AT command "?". The car's state is the public fields, which a run or
 * test sets at any time.
 */
public final class Elm327 {
    public volatile double rpm;
    public volatile int speed;
    /** null for a car that does not give its VIN. */
    public volatile String vin = "1D4GP00R55B123456";
    public volatile int coolantTemp = 90;
    public volatile int fuelLevel = 60;
    public volatile int fuelType = 1;
    public volatile long runTime;
    public volatile String calibrationId = "CAL0001";
    public volatile boolean mil;
    public volatile int troubleCodes;
    /** With the ignition off the engine's ECU is asleep: no mode 01 PID is answered. */
    public volatile boolean ignitionOn = true;
    /** Every command received, as sent (without the '\r'). */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private boolean echo = true;
    private boolean lineFeeds;
    private boolean spaces = true;
    private boolean searching;
    private InputStream in;
    private OutputStream out;

    /** Starts answering the app: in carries what the app writes, out what it reads. */
    public void attach(InputStream fromApp, OutputStream toApp) {
        this.in = fromApp;
        this.out = toApp;
        Thread thread = new Thread(this::serve, "ELM327 stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The link drops (adapter unplugged or out of range): the app's next write or read fails. */
    public void hangUp() throws IOException {
        in.close();
        out.close();
    }

    private void serve() {
        StringBuilder line = new StringBuilder();
        try {
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r') {
                    line.append((char) c);
                    continue;
                }
                String command = line.toString();
                line.setLength(0);
                received.add(command);
                String answer = answer(command.replace(" ", "").toUpperCase());
                String eol = lineFeeds ? "\r\n" : "\r";
                String text = (echo ? command + eol : "") + answer.replace("\r", eol) + eol + eol + ">";
                out.write(text.getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        } catch (IOException e) {
            // the link is gone
        }
    }

    private String answer(String command) {
        if (command.startsWith("AT")) {
            return at(command.substring(2));
        }
        String data = command.length() == 4 ? pid(command.substring(0, 2), command.substring(2)) : null;
        if (data == null) {
            return command.matches("[0-9A-F]+") ? "NO DATA" : "?";
        }
        // The reply repeats mode + 0x40 and the pid before the data bytes
        String reply = Integer.toHexString(Integer.parseInt(command.substring(0, 2), 16) + 0x40).toUpperCase()
                + command.substring(2) + data;
        if (spaces) {
            reply = reply.replaceAll("(..)(?!$)", "$1 ");
        }
        if (searching) {
            searching = false;
            return "SEARCHING...\r" + reply;
        }
        return reply;
    }

    private String at(String setting) {
        switch (setting) {
            case "Z":
                // reset: the defaults come back, the adapter names itself
                defaults();
                return "\rELM327 v1.5";
            case "D":
                defaults();
                return "OK";
            case "E0": echo = false; return "OK";
            case "E1": echo = true; return "OK";
            case "L0": lineFeeds = false; return "OK";
            case "L1": lineFeeds = true; return "OK";
            case "S0": spaces = false; return "OK";
            case "S1": spaces = true; return "OK";
            case "H0":
            case "H1":
                return "OK";
            case "I":
                return "ELM327 v1.5";
        }
        if (setting.startsWith("SP") || setting.startsWith("TP")) {
            searching = setting.endsWith("0");
            return "OK";
        }
        if (setting.startsWith("ST")) {
            return "OK";
        }
        return "?";
    }

    private void defaults() {
        echo = true;
        lineFeeds = false;
        spaces = true;
    }

    /** The data bytes in hex, null when the car does not answer that PID. */
    private String pid(String mode, String pid) {
        if (mode.equals("01") && ignitionOn) {
            switch (pid) {
                // supported among 01-20: 01, 05, 0C, 0D (PID n is bit 32 - n)
                case "00": return "88180000";
                case "01": return hex((mil ? 0x80 : 0) | troubleCodes) + "000000";
                case "05": return hex(coolantTemp + 40);
                case "0C": return hex4((int) Math.round(rpm * 4));
                case "0D": return hex(speed);
                case "2F": return hex((int) Math.round(fuelLevel * 255 / 100.0));
                case "51": return hex(fuelType);
                case "7F": return "01" + String.format("%08X", runTime) + "0000000000000000";
            }
        } else if (mode.equals("09")) {
            switch (pid) {
                case "00": return "50000000"; // 02, 04
                case "02": return vin == null ? null : "01" + ascii(vin, 17);
                case "04": return "01" + ascii(calibrationId, 16);
            }
        }
        return null;
    }

    private static String hex(int value) {
        return String.format("%02X", value & 0xFF);
    }

    private static String hex4(int value) {
        return String.format("%04X", value & 0xFFFF);
    }

    // ASCII bytes, padded with zero bytes to length
    private static String ascii(String text, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < length; i++) {
            hex.append(hex(i < text.length() ? text.charAt(i) : 0));
        }
        return hex.toString();
    }
}
