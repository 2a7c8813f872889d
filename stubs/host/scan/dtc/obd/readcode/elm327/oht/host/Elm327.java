// Stand-in for the ELM327 adapter and the vehicle behind it (a device, not rebuilt): it answers
// the app's commands over the Bluetooth socket's far end, computing every reply from the vehicle
// state below, in the shape that shared/ELM327.md describes.
package scan.dtc.obd.readcode.elm327.oht.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class Elm327 {
    /** The vehicle's protocol, as the digit of ATSPn (6 = CAN 11 bit 500k). */
    public int protocol = 6;
    public String batteryVoltage = "12.6V";
    /** Mode 01 data bytes by PID, e.g. "0C" -> "1A F8"; a test may change them while the app polls. */
    public final Map<String, String> pids = new ConcurrentSkipListMap<>();
    /** Mode 05 results by test id and O2 sensor, e.g. "0101" -> "5A 50 64" (value, min, max). */
    public final Map<String, String> mode05 = new TreeMap<>();
    /** Mode 08 test results by test id, e.g. "01" -> "00 00 00 00 00". */
    public final Map<String, String> mode08 = new TreeMap<>();
    /** Trouble codes, e.g. "P0133", by the mode that reads them: 03 stored, 07 pending, 0A permanent. */
    public final List<String> storedDtcs = new ArrayList<>();
    public final List<String> pendingDtcs = new ArrayList<>();
    public final List<String> permanentDtcs = new ArrayList<>();
    /** The code that stored the freeze frame (null: none) and the frame's data bytes by PID. */
    public String freezeFrameDtc;
    public final Map<String, String> freezeFrame = new TreeMap<>();
    /**
     * Mode 06 results. CAN: by OBDMID, records of 8 bytes "TID UASID VH VL MINH MINL MAXH MAXL".
     * Other protocols: by TID, records of 5 bytes "CID VH VL LH LL".
     */
    public final Map<String, List<String>> mode06 = new TreeMap<>();
    /** Mode 09 data by info type ("02" VIN, "04", "06", "08", "0B"), in hex after the count byte. */
    public final Map<String, String> mode09 = new TreeMap<>();
    /** Every command received, in order, without the carriage return. */
    public final List<String> received = new ArrayList<>();

    private static final int REPLY_MILLIS = 20;
    private boolean echo = true;
    private int selectedProtocol = 0;

    /** Starts one long-lived thread that reads commands from the app and writes the replies. */
    public void attach(final InputStream fromApp, final OutputStream toApp) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder command = new StringBuilder();
                while (true) {
                    int c = readRetrying(fromApp);
                    if (c < 0) {
                        return;
                    }
                    if (c != '\r') {
                        command.append((char) c);
                        continue;
                    }
                    String reply = reply(command.toString());
                    command.setLength(0);
                    // A real adapter and vehicle take tens of milliseconds to answer.
                    pause(REPLY_MILLIS);
                    writeRetrying(toApp, reply);
                }
            }
        }, "elm327");
        thread.setDaemon(true);
        thread.start();
    }

    // A piped stream fails while the app thread that last used its other end is gone; the next
    // app thread to use it mends that, so a failure means wait and retry.
    private static int readRetrying(InputStream in) {
        while (true) {
            try {
                return in.read();
            } catch (IOException e) {
                if ("Pipe closed".equals(e.getMessage())) {
                    return -1;
                }
                pause(5);
            }
        }
    }

    private static void writeRetrying(OutputStream out, String text) {
        while (true) {
            try {
                out.write(text.getBytes());
                out.flush();
                return;
            } catch (IOException e) {
                if ("Pipe closed".equals(e.getMessage())) {
                    return;
                }
                pause(5);
            }
        }
    }

    private static void pause(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The whole answer to one command: echo, reply lines, blank line and one prompt. */
    public synchronized String reply(String rawCommand) {
        // The echo is the command with its spaces dropped and upper-cased, unlike a real ELM327,
        // which echoes the characters as they arrive.
        String cmd = rawCommand.replace(" ", "").trim().toUpperCase();
        received.add(cmd);
        StringBuilder out = new StringBuilder();
        if (echo) {
            out.append(cmd).append('\r');
        }
        for (String line : answer(cmd)) {
            out.append(line).append('\r');
        }
        return out.append("\r>").toString();
    }

    private List<String> answer(String cmd) {
        List<String> lines = new ArrayList<>();
        if (cmd.startsWith("AT")) {
            lines.add(at(cmd.substring(2)));
            return lines;
        }
        // With protocol 0 (after ATZ or ATSP0), the first request is answered at once, without the
        // SEARCHING... line that a real ELM327 prints while it finds the protocol.
        if (selectedProtocol != 0 && selectedProtocol != protocol) {
            lines.add("NO DATA");
            return lines;
        }
        if (cmd.equals("03") || cmd.equals("07") || cmd.equals("0A")) {
            List<String> codes = cmd.equals("03") ? storedDtcs : cmd.equals("07") ? pendingDtcs : permanentDtcs;
            return dtcLines(Integer.toHexString(0x40 + Integer.parseInt(cmd, 16)).toUpperCase(), codes);
        }
        if (cmd.length() == 4 && cmd.startsWith("06") && !isCan()) {
            return mode06Lines(cmd.substring(2));
        }
        if (cmd.length() == 4 && cmd.startsWith("09") && !isCan()) {
            return mode09Lines(cmd.substring(2));
        }
        String data = obd(cmd);
        if (data == null) {
            lines.add("NO DATA");
        } else {
            lines.addAll(frames(data));
        }
        return lines;
    }

    private String at(String at) {
        if (at.equals("Z")) {
            echo = true;
            selectedProtocol = 0;
            return "ELM327 v1.5";
        }
        if (at.equals("RV")) {
            return batteryVoltage;
        }
        if (at.startsWith("SP")) {
            selectedProtocol = Integer.parseInt(at.substring(2), 16);
            return "OK";
        }
        if (at.equals("E0") || at.equals("E1")) {
            echo = at.equals("E1");
            return "OK";
        }
        // ATCRA, ATH and ATL get OK but change nothing here. On a real ELM327, ATH1 puts header
        // bytes before each reply line and ATL1 adds a line feed after each carriage return.
        if (at.startsWith("CRA") || at.startsWith("H") || at.startsWith("L")) {
            return "OK";
        }
        return "?";
    }

    /** The reply's data bytes as hex without spaces, or null for NO DATA. */
    private String obd(String cmd) {
        if (cmd.length() == 4 && cmd.startsWith("01")) {
            String pid = cmd.substring(2);
            String bytes = mode01(pid);
            return bytes == null ? null : "41" + pid + bytes.replace(" ", "");
        }
        if (cmd.equals("04")) {
            storedDtcs.clear();
            pendingDtcs.clear();
            freezeFrameDtc = null;
            freezeFrame.clear();
            return "44";
        }
        if (cmd.length() == 6 && cmd.startsWith("02") && cmd.endsWith("00")) {
            String pid = cmd.substring(2, 4);
            String bytes;
            if (pid.equals("02")) {
                bytes = freezeFrameDtc == null ? "0000" : dtcHex(freezeFrameDtc);
            } else if (Integer.parseInt(pid, 16) % 0x20 == 0) {
                List<String> held = new ArrayList<>(freezeFrame.keySet());
                held.add("02");
                bytes = freezeFrameDtc == null ? null : bitmap(held, Integer.parseInt(pid, 16));
            } else {
                bytes = freezeFrameDtc == null ? null : freezeFrame.get(pid);
            }
            return bytes == null ? null : "42" + pid + "00" + bytes.replace(" ", "");
        }
        if (cmd.length() == 4 && cmd.startsWith("06")) {
            String mid = cmd.substring(2);
            if (Integer.parseInt(mid, 16) % 0x20 == 0) {
                String bits = bitmap(mode06.keySet(), Integer.parseInt(mid, 16));
                return bits == null || mode06.isEmpty() ? null : "46" + mid + bits;
            }
            if (!mode06.containsKey(mid)) {
                return null;
            }
            StringBuilder records = new StringBuilder("46");
            for (String record : mode06.get(mid)) {
                records.append(mid).append(record.replace(" ", ""));
            }
            return records.toString();
        }
        if (cmd.length() == 4 && cmd.startsWith("09")) {
            String type = cmd.substring(2);
            if (type.equals("00")) {
                return mode09.isEmpty() ? null : "4900" + bitmap(mode09.keySet(), 0);
            }
            String bytes = mode09.get(type);
            return bytes == null ? null : "49" + type + String.format("%02X", infoCount(type, bytes)) + bytes.replace(" ", "");
        }
        if (cmd.length() == 6 && cmd.startsWith("05") && !isCan()) {
            String bytes = mode05.get(cmd.substring(2));
            return bytes == null ? null : "45" + cmd.substring(2) + bytes.replace(" ", "");
        }
        if (cmd.length() == 14 && cmd.startsWith("08")) {
            String tid = cmd.substring(2, 4);
            String bytes = tid.equals("00") ? bitmap(mode08.keySet(), 0) : mode08.get(tid);
            return bytes == null || mode08.isEmpty() ? null : "48" + tid + bytes.replace(" ", "");
        }
        return null;
    }

    private String mode01(String pid) {
        int p = Integer.parseInt(pid, 16);
        if (p % 0x20 == 0) {
            return bitmap(pids.keySet(), p);
        }
        return pids.get(pid);
    }

    /**
     * Mode 03, 07 and 0A replies. CAN: the reply byte, the count, then two bytes a code. Other
     * protocols: a line of the reply byte and three codes, padded with 00 00.
     */
    private List<String> dtcLines(String replyByte, List<String> codes) {
        StringBuilder hex = new StringBuilder();
        for (String code : codes) {
            hex.append(dtcHex(code));
        }
        if (isCan()) {
            return frames(replyByte + String.format("%02X", codes.size()) + hex);
        }
        List<String> lines = new ArrayList<>();
        do {
            while (hex.length() % 12 != 0 || hex.length() == 0) {
                hex.append("0000");
            }
            lines.add(spaced(replyByte + hex.substring(0, 12)));
            hex.delete(0, 12);
        } while (hex.length() > 0);
        return lines;
    }

    /** Other protocols' mode 06: the TID bitmap after a zero CID, or one line a record. */
    private List<String> mode06Lines(String tid) {
        List<String> lines = new ArrayList<>();
        if (tid.equals("00") && !mode06.isEmpty()) {
            lines.add(spaced("460000" + bitmap(mode06.keySet(), 0)));
        } else if (mode06.containsKey(tid)) {
            for (String record : mode06.get(tid)) {
                lines.add(spaced("46" + tid + record.replace(" ", "")));
            }
        } else {
            lines.add("NO DATA");
        }
        return lines;
    }

    /** Other protocols' mode 09: lines "49 TT 0n" and four data bytes, the VIN padded in front. */
    private List<String> mode09Lines(String type) {
        List<String> lines = new ArrayList<>();
        String bytes = type.equals("00") ? (mode09.isEmpty() ? null : bitmap(mode09.keySet(), 0)) : mode09.get(type);
        if (bytes == null) {
            lines.add("NO DATA");
            return lines;
        }
        StringBuilder hex = new StringBuilder(bytes.replace(" ", ""));
        while (hex.length() % 8 != 0) {
            if (type.equals("02")) {
                hex.insert(0, "00");
            } else {
                hex.append("00");
            }
        }
        for (int n = 0; n < hex.length() / 8; n++) {
            lines.add(spaced(String.format("49%s%02X", type, n + 1) + hex.substring(n * 8, n * 8 + 8)));
        }
        return lines;
    }

    /** The byte after "49 TT" on CAN: how many items (or, for counters, data items) follow. */
    private static int infoCount(String type, String bytes) {
        int length = bytes.replace(" ", "").length() / 2;
        switch (type) {
            case "04":
                return length / 16;
            case "06":
                return length / 4;
            case "08":
            case "0B":
                return length / 2;
            default:
                return 1;
        }
    }

    /** "P0133" -> "0133": the letter and first digit share the first hex digit. */
    static String dtcHex(String code) {
        int first = ("PCBU".indexOf(code.charAt(0)) << 2) | Character.digit(code.charAt(1), 16);
        return Integer.toHexString(first).toUpperCase() + code.substring(2);
    }

    /**
     * A reply's lines: one line when it fits a frame; on CAN, a longer one as a byte count, then
     * lines "0:", "1:" ... of up to 6 and then 7 bytes.
     */
    private List<String> frames(String hex) {
        List<String> lines = new ArrayList<>();
        int bytes = hex.length() / 2;
        if (!isCan() || bytes <= 7) {
            lines.add(spaced(hex));
            return lines;
        }
        lines.add(String.format("%03X", bytes));
        int at = 0;
        for (int n = 0; at < hex.length(); n++) {
            int end = Math.min(hex.length(), at + (n == 0 ? 12 : 14));
            lines.add(n + ": " + spaced(hex.substring(at, end)));
            at = end;
        }
        return lines;
    }

    private boolean isCan() {
        return protocol >= 6;
    }

    /** The 4-byte support bitmap for PIDs base+1 .. base+0x20 of the given set. */
    static String bitmap(Iterable<String> held, int base) {
        long bits = 0;
        int highest = 0;
        for (String key : held) {
            int p = Integer.parseInt(key, 16);
            highest = Math.max(highest, p);
            if (p > base && p <= base + 0x20) {
                bits |= 1L << (0x20 - (p - base));
            }
        }
        if (highest > base + 0x20) {
            bits |= 1;
        }
        if (base != 0 && highest <= base) {
            return null;
        }
        return String.format("%08X", bits);
    }

    static String spaced(String hex) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) {
                s.append(' ');
            }
            s.append(hex, i, Math.min(i + 2, hex.length()));
        }
        return s.toString();
    }
}
