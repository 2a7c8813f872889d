package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import java.util.Objects;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

public class LiveDataCustomActivity extends AppCompatActivity {

    /**
     * Only the exact labels tested in doCheckPidAndValue start a reset and protocol selection,
     * compared ignoring case. "Auto" and any other text skip both steps, so the adapter keeps
     * whatever protocol it already has and the scan starts at the ATH0 step.
     */
    private String strProtocol = "Auto";

    // Selects the chosen protocol on the adapter, then collects the live-data PIDs the vehicle reports as supported.
    class LDCheckSupportTask extends AsyncTask<Void, String, Objects> {

        /**
         * Runs the whole adapter exchange on the calling thread, with SystemClock.sleep pauses and
         * blocking reads, so it must run from the task's background work and not the UI thread.
         * The order is: optional reset and protocol pick, display settings, the PID 00 bitmap,
         * then follow-up queries for each PID whose bit is set. The bitmaps chain through PIDs 20,
         * 40, 60 and 80. Every supported PID is recorded through addNameLookupByPIDs as one or
         * more text labels.
         */
        private void doCheckPidAndValue() {
            try {
                // ISO 15765-4 CAN with 11-bit IDs at 500 kbit/s is ELM327 protocol 6. The order is
                // reset, then select the protocol, then set the receive filter.
                if (strProtocol.equalsIgnoreCase("CAN 500k 11bit")) {
                    // Up to three resets. The loop stops once the reply contains the echoed "ATZ"
                    // text, which relies on echo being on, the adapter's state after a reset.
                    // After three misses the code goes on to the protocol command with no error,
                    // so a silent adapter is only noticed later when "4100" never arrives.
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(100);
                    // Success is judged by the echoed command text, not by an "OK" in the reply,
                    // so a bare "OK" without the echo would use up all three tries. After three
                    // misses the code goes on regardless.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP6");
                        String strATSP6 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP6.contains("ATSP6")) {
                            break;
                        }
                    }
                    // ATCRA with 7E8 makes the adapter accept only frames from CAN ID 7E8, the
                    // 11-bit OBD reply ID of the first ECU. Replies from other modules then cannot
                    // mix into the bitmap parsing below. Only this branch sets a receive filter;
                    // the 29-bit branch leaves reception open.
                    ConnectActivity.sendCommand("ATCRA7E8"); //CAN receive address 7E8
                    // The reply to ATCRA is read and dropped, so the next read in the sequence
                    // belongs to the next command.
                    ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                }else if (strProtocol.equalsIgnoreCase("CAN 500k 29bit")) {
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    // Same 100 ms pause as the 11-bit branch; the non-CAN branches wait 500 ms
                    // here.
                    SystemClock.sleep(100);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP7");
                        String strATSP6 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP6.contains("ATSP7")) {
                            break;
                        }
                    }

                }
                else if (strProtocol.equalsIgnoreCase("ISO9141")) {
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    // Every non-CAN branch waits 500 ms after the reset loop, five times the CAN
                    // wait.
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP3");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP3")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")){
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP4");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP4")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP5");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP5")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("PWM-J1850")){
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP1");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP1")) {
                            break; //out of "for"
                        }
                    }
                }
                else if (strProtocol.equalsIgnoreCase("VPW-J1850")){
                    for (int i=0; i<3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        String strATZ = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATZ.contains("ATZ")) {
                            break;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP2");
                        String strATSP1 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (strATSP1.contains("ATSP2")) {
                            break; //out of "for"
                        }
                    }
                }

                // These three settings are sent for every protocol choice, including "Auto". With
                // headers off, header and checksum bytes stay out of the reply. The text after
                // each "41xx" marker is then only that PID's data, and the length checks below
                // count data characters.
                ConnectActivity.sendCommand("ATH0"); //ATH0 Headers OFF
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                ConnectActivity.sendCommand("ATL1"); //ATL1 Linefeed ON
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                // Echo stays on, so each reply begins with the command that was sent. The "41xx"
                // searches are not fooled by the echo, because the echoed request starts with "01"
                // rather than "41".
                ConnectActivity.sendCommand("ATE1"); //ATE1 Echo ON
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                // Starts empty, so three failed tries leave no "4100" in it and the whole decoding
                // block is skipped.
                String Resp = "";
                for (int i=0; i<3 ; i++) {
                    // Mode 01 PID 00 asks which PIDs 01 to 20 are supported. A positive reply
                    // carries 41 00 followed by four bitmap bytes. Up to three tries are made,
                    // each with a 50 ms pause before the read. The last reply is kept whether or
                    // not it matched.
                    ConnectActivity.sendCommand("0100");
                    SystemClock.sleep(50);
                    Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // The retry loop ends at the first reply containing "4100". A reply that only
                    // contains it partway through still counts.
                    if (Resp.contains("4100")) {
                        break;
                    }
                }

                // Without a positive 0100 reply nothing is added and the method returns quietly;
                // no error is logged on this path.
                if (Resp.contains("4100")) {
                    // The text after the first "4100" is taken as the four bitmap bytes A to D,
                    // eight hex digits in a row. For example, "4100A8018001" gives "A8018001". If
                    // "4100" appears again later in the reply, index 1 stops there. If nothing
                    // follows the marker, split drops the empty tail and returns one element, so
                    // index 1 throws and the outer catch ends the whole scan.
                    String[] byteSplit = Resp.split("4100");
                    String byteSplitSau4100 = byteSplit[1];

                    // The offsets 0-2, 2-4, 4-6 and 6-8 only line up with bytes A to D if the data
                    // after the marker is plain hex with no spaces or line breaks. Fewer than
                    // eight characters throws StringIndexOutOfBoundsException, which stops the
                    // scan partway through. Byte A covers PIDs 01 to 08.
                    String byteA4100 = byteSplitSau4100.substring(0,2);
                    String binByteA = HexToBinary(byteA4100);
                    // The charAt(0) to charAt(7) reads below need this result to hold at least
                    // eight characters. Index 0 is read as the top bit of the byte, which the
                    // OBD-II PID 00 bitmap gives to the lowest PID of the range. For example, byte
                    // A "A8" is 10101000: indices 0, 2 and 4 are '1', so PIDs 01, 03 and 05 are
                    // marked supported.
                    String binXuLyByteA4100 = xuLyCong0du8bit(binByteA);

                    // Indices 0 and 1 (PIDs 01 and 02) are never turned into labels; the first
                    // label comes from index 2, PID 03.
                    char bitA5of4100 = binXuLyByteA4100.charAt(2);
                    if (bitA5of4100 == '1') { //PID 03
                        // Unlike 04 and 05, which are added from the bitmap bit alone, PID 03 is
                        // queried so the length of its data can decide how many labels to add.
                        // There is no pause between send and read here, unlike the PID 07 and 08
                        // queries.
                        ConnectActivity.sendCommand("0103");
                        String Resp0103 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0103.contains("4103")) {
                            String[] byteSplit4103 = Resp0103.split("4103");
                            String byteSplitSau4103 = byteSplit4103[1];
                            addNameLookupByPIDs("03-A");
                            // ">= 3" means a second data byte has started after the two hex digits
                            // of byte A. For example, "0100" has length 4 and gives "03-A" and
                            // "03-B", while "01" gives only "03-A". "03-A" is added whenever the
                            // marker is found, even with no data after it.
                            if (byteSplitSau4103.length() >= 3) {
                                addNameLookupByPIDs("03-B");
                            }
                        }
                    }
                    char bitA4of4100 = binXuLyByteA4100.charAt(3); // PID 04
                    if (bitA4of4100 == '1') {
                        addNameLookupByPIDs("04");
                    }
                    char bitA3of4100 = binXuLyByteA4100.charAt(4); // PID 05
                    if (bitA3of4100 == '1') {
                        addNameLookupByPIDs("05");
                    }
                    char bitA2of4100 = binXuLyByteA4100.charAt(5);
                    if (bitA2of4100 == '1') { //PID 06
                        // Same one-or-two-byte rule as PID 03: "06-A" on any reply with the
                        // marker, "06-B" only when at least three characters follow it.
                        ConnectActivity.sendCommand("0106");
                        String Resp0106 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0106.contains("4106")) {
                            String[] byteSplit4106 = Resp0106.split("4106");
                            String byteSplitSau4106 = byteSplit4106[1];
                            addNameLookupByPIDs("06-A");
                            if (byteSplitSau4106.length() >= 3) {
                                addNameLookupByPIDs("06-B");
                            }
                        }
                    }
                    char bitA1of4100 = binXuLyByteA4100.charAt(6);
                    if (bitA1of4100 == '1') { //PID 07
                        ConnectActivity.sendCommand("0107");
                        // PID 07 waits 100 ms before the read and PID 08 waits 50 ms. Both then
                        // use the same one-or-two-byte label rule as PID 03.
                        SystemClock.sleep(100);
                        String Resp0107 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0107.contains("4107")) {
                            String[] byteSplit4107 = Resp0107.split("4107");
                            String byteSplitSau4107 = byteSplit4107[1];
                            addNameLookupByPIDs("07-A");
                            if (byteSplitSau4107.length() >= 3) {
                                addNameLookupByPIDs("07-B");
                            }
                        }
                    }
                    char bitA0of4100 = binXuLyByteA4100.charAt(7);
                    if (bitA0of4100 == '1') { // PID 08
                        // Same A/B label rule as PID 03; a reply without "4108" adds nothing for
                        // this PID.
                        ConnectActivity.sendCommand("0108");
                        SystemClock.sleep(50);
                        String Resp0108 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0108.contains("4108")) {
                            String[] byteSplit4108 = Resp0108.split("4108");
                            String byteSplitSau4108 = byteSplit4108[1];
                            addNameLookupByPIDs("08-A");
                            if (byteSplitSau4108.length() >= 3) {
                                addNameLookupByPIDs("08-B");
                            }
                        }
                    }

                    // Byte B covers PIDs 09 to 10. Its index 7 is PID 10 in hex, recorded with the
                    // label "10".
                    String byteB4100 = byteSplitSau4100.substring(2, 4);
                    String binByteB = HexToBinary(byteB4100);
                    String binXuLybyteB4100 = xuLyCong0du8bit(binByteB);

                    char bitB7of4100 = binXuLybyteB4100.charAt(0); //PID 09-A 09-B
                    if (bitB7of4100 == '1') {
                        // PID 09 is queried instead of read from the bitmap alone, so its second
                        // label depends on the reply having at least three characters after
                        // "4109".
                        ConnectActivity.sendCommand("0109");
                        SystemClock.sleep(100);
                        String Resp0109 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0109.contains("4109")) {
                            String[] byteSplit4109 = Resp0109.split("4109");
                            String byteSplitSau4109 = byteSplit4109[1];
                            addNameLookupByPIDs("09-A");
                            if (byteSplitSau4109.length() >= 3) {
                                addNameLookupByPIDs("09-B");
                            }
                        }
                    }
                    char bitB6of4100 = binXuLybyteB4100.charAt(1); // PID 0A
                    if (bitB6of4100 == '1') {
                        // PIDs 0A to 10 are recorded from the bitmap bit alone, with no query
                        // sent.
                        addNameLookupByPIDs("0A");
                    }
                    char bitB5of4100 = binXuLybyteB4100.charAt(2); // PID 0B
                    if (bitB5of4100 == '1') {
                        addNameLookupByPIDs("0B");
                    }
                    char bitB4of4100 = binXuLybyteB4100.charAt(3); //PID 0C
                    if (bitB4of4100 == '1') {
                        addNameLookupByPIDs("0C");
                    }
                    char bitB3of4100 = binXuLybyteB4100.charAt(4); //PID 0D
                    if (bitB3of4100 == '1') {
                        addNameLookupByPIDs("0D");
                    }
                    char bitB2of4100 = binXuLybyteB4100.charAt(5); //PID 0E
                    if (bitB2of4100 == '1') {
                        addNameLookupByPIDs("0E");
                    }
                    char bitB1of4100 = binXuLybyteB4100.charAt(6); // PID 0F
                    if (bitB1of4100 == '1') {
                        addNameLookupByPIDs("0F");
                    }
                    char bitB0of4100 = binXuLybyteB4100.charAt(7);
                    if (bitB0of4100 == '1') {
                        addNameLookupByPIDs("10");
                    }

                    // Byte C covers PIDs 11 to 18 and byte D covers 19 to 20. Byte D is decoded
                    // before either is used because the sensor blocks under PID 13 and PID 1D read
                    // bits from both bytes.
                    String byteC4100 = byteSplitSau4100.substring(4, 6);
                    String binByteC = HexToBinary(byteC4100);
                    String binXuLybyteC4100 = xuLyCong0du8bit(binByteC);
                    String bytD4100 = byteSplitSau4100.substring(6, 8);
                    String binByteD = HexToBinary(bytD4100);
                    String binXuLybyteD4100 = xuLyCong0du8bit(binByteD);

                    char bitC7of4100 = binXuLybyteC4100.charAt(0); // PID 11
                    if (bitC7of4100 == '1') {
                        addNameLookupByPIDs("11");
                    }
                    char bitC6of4100 = binXuLybyteC4100.charAt(1); // PID 12
                    if (bitC6of4100 == '1') {
                        addNameLookupByPIDs("12");
                    }
                    char bitC5of4100 = binXuLybyteC4100.charAt(2);
                    // PID 13 and PID 1D are the two OBD-II layouts for reporting which oxygen
                    // sensors are present. The sensor PIDs 14 to 1B are only queried inside a
                    // layout branch. If neither 13 nor 1D is supported, bits 14 to 1B are never
                    // looked at, even when set. If both are supported, every sensor PID is queried
                    // twice and gets a "-13-" label and a "-1D-" label.
                    if (bitC5of4100 == '1') { //PID 13
                        addNameLookupByPIDs("13");

                        char bitC4of4100 = binXuLybyteC4100.charAt(3); //PID 14
                        if (bitC4of4100 == '1') {
                            // A sensor reply gives "14-13-A" whenever "4114" is found and
                            // "14-13-B" when at least three characters follow it. A 100 ms pause
                            // precedes each sensor read.
                            ConnectActivity.sendCommand("0114");
                            SystemClock.sleep(100);
                            String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0114.contains("4114")) {
                                String[] byteSplit4114 = Resp0114.split("4114");
                                String byteSplitSau4114 = byteSplit4114[1];
                                addNameLookupByPIDs("14-13-A");
                                if (byteSplitSau4114.length() >= 3) {
                                    addNameLookupByPIDs("14-13-B");
                                }
                            }
                        }
                        char bitC3of4100 = binXuLybyteC4100.charAt(4); // PID 15
                        if (bitC3of4100 == '1') {
                            // Same A/B rule for PID 15 under the PID 13 layout.
                            ConnectActivity.sendCommand("0115");
                            SystemClock.sleep(100);
                            String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0115.contains("4115")) {
                                String[] byteSplit4115 = Resp0115.split("4115");
                                String byteSplitSau4115 = byteSplit4115[1];
                                addNameLookupByPIDs("15-13-A");
                                if (byteSplitSau4115.length() >= 3) {
                                    addNameLookupByPIDs("15-13-B");
                                }
                            }
                        }
                        char bitC2of4100 = binXuLybyteC4100.charAt(5); // PID 16
                        if (bitC2of4100 == '1') {
                            // Same A/B rule for PID 16 under the PID 13 layout.
                            ConnectActivity.sendCommand("0116");
                            SystemClock.sleep(100);
                            String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0116.contains("4116")) {
                                String[] byteSplit4116 = Resp0116.split("4116");
                                String byteSplitSau4116 = byteSplit4116[1];
                                addNameLookupByPIDs("16-13-A");
                                if (byteSplitSau4116.length() >= 3) {
                                    addNameLookupByPIDs("16-13-B");
                                }
                            }
                        }
                        char bitC1of4100 = binXuLybyteC4100.charAt(6); // PID 17
                        if (bitC1of4100 == '1') {
                            // Same A/B rule for PID 17 under the PID 13 layout.
                            ConnectActivity.sendCommand("0117");
                            SystemClock.sleep(100);
                            String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0117.contains("4117")) {
                                String[] byteSplit4117 = Resp0117.split("4117");
                                String byteSplitSau4117 = byteSplit4117[1];
                                addNameLookupByPIDs("17-13-A");
                                if (byteSplitSau4117.length() >= 3) {
                                    addNameLookupByPIDs("17-13-B");
                                }
                            }
                        }
                        char bitC0of4100 = binXuLybyteC4100.charAt(7); // PID 18
                        if (bitC0of4100 == '1') {
                            // Same A/B rule for PID 18, the last sensor PID held in byte C.
                            ConnectActivity.sendCommand("0118");
                            SystemClock.sleep(100);
                            String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0118.contains("4118")) {
                                String[] byteSplit4118 = Resp0118.split("4118");
                                String byteSplitSau4118 = byteSplit4118[1];
                                addNameLookupByPIDs("18-13-A");
                                if (byteSplitSau4118.length() >= 3) {
                                    addNameLookupByPIDs("18-13-B");
                                }
                            }
                        }
                        // The first three bits of byte D, PIDs 19 to 1B, continue the sensor range
                        // that started in byte C, so they sit inside the same layout branch.
                        char bitD7of4100 = binXuLybyteD4100.charAt(0); // PID 19
                        if (bitD7of4100 == '1') {
                            ConnectActivity.sendCommand("0119");
                            SystemClock.sleep(100);
                            String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0119.contains("4119")) {
                                String[] byteSplit4119 = Resp0119.split("4119");
                                String byteSplitSau4119 = byteSplit4119[1];
                                addNameLookupByPIDs("19-13-A");
                                if (byteSplitSau4119.length() >= 3) {
                                    addNameLookupByPIDs("19-13-B");
                                }
                            }
                        }
                        char bitD6of4100 = binXuLybyteD4100.charAt(1); // PID 1A
                        if (bitD6of4100 == '1') {
                            ConnectActivity.sendCommand("011A");
                            SystemClock.sleep(100);
                            String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011A.contains("411A")) {
                                String[] byteSplit411A = Resp011A.split("411A");
                                String byteSplitSau411A = byteSplit411A[1];
                                addNameLookupByPIDs("1A-13-A");
                                if (byteSplitSau411A.length() >= 3) {
                                    addNameLookupByPIDs("1A-13-B");
                                }
                            }
                        }
                        char bitD5of4100 = binXuLybyteD4100.charAt(2); // PID 1B
                        if (bitD5of4100 == '1') {
                            ConnectActivity.sendCommand("011B");
                            SystemClock.sleep(100);
                            String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011B.contains("411B")) {
                                String[] byteSplit411B = Resp011B.split("411B");
                                String byteSplitSau411B = byteSplit411B[1];
                                addNameLookupByPIDs("1B-13-A");
                                if (byteSplitSau411B.length() >= 3) {
                                    addNameLookupByPIDs("1B-13-B");
                                }
                            }
                        }
                    }

                    // PID 1C is outside the sensor range and is recorded from its bit regardless
                    // of PID 13 or 1D.
                    char bitD4of4100 = binXuLybyteD4100.charAt(3); // PID 1C
                    if (bitD4of4100 == '1') {
                        addNameLookupByPIDs("1C");
                    }
                    char bitD3of4100 = binXuLybyteD4100.charAt(4); // PID 1D
                    if (bitD3of4100 == '1') {
                        // This repeats the PID 13 block for the PID 1D layout, with "-1D-" in
                        // every label. The bit variables are redeclared here because the ones
                        // above are local to the PID 13 branch. Each query still costs a send, a
                        // 100 ms pause and a read, even when the same PID was already asked under
                        // PID 13.
                        addNameLookupByPIDs("1D");

                        char bitC4of4100 = binXuLybyteC4100.charAt(3); // PID 14
                        if (bitC4of4100 == '1') {
                            // Same query and A/B rule as under PID 13, but with "-1D-" labels.
                            ConnectActivity.sendCommand("0114");
                            SystemClock.sleep(100);
                            String Resp0114 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0114.contains("4114")) {
                                String[] byteSplit4114 = Resp0114.split("4114");
                                String byteSplitSau4114 = byteSplit4114[1];
                                addNameLookupByPIDs("14-1D-A");
                                if (byteSplitSau4114.length() >= 3) {
                                    addNameLookupByPIDs("14-1D-B");
                                }
                            }
                        }
                        char bitC3of4100 = binXuLybyteC4100.charAt(4); // PID 15
                        if (bitC3of4100 == '1') {
                            ConnectActivity.sendCommand("0115");
                            SystemClock.sleep(100);
                            String Resp0115 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0115.contains("4115")) {
                                String[] byteSplit4115 = Resp0115.split("4115");
                                String byteSplitSau4115 = byteSplit4115[1];
                                addNameLookupByPIDs("15-1D-A");
                                if (byteSplitSau4115.length() >= 3) {
                                    addNameLookupByPIDs("15-1D-B");
                                }
                            }
                        }
                        char bitC2of4100 = binXuLybyteC4100.charAt(5); // PID 16
                        if (bitC2of4100 == '1') {
                            ConnectActivity.sendCommand("0116");
                            SystemClock.sleep(100);
                            String Resp0116 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0116.contains("4116")) {
                                String[] byteSplit4116 = Resp0116.split("4116");
                                String byteSplitSau4116 = byteSplit4116[1];
                                addNameLookupByPIDs("16-1D-A");
                                if (byteSplitSau4116.length() >= 3) {
                                    addNameLookupByPIDs("16-1D-B");
                                }
                            }
                        }
                        char bitC1of4100 = binXuLybyteC4100.charAt(6); // PID 17
                        if (bitC1of4100 == '1') {
                            ConnectActivity.sendCommand("0117");
                            SystemClock.sleep(100);
                            String Resp0117 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0117.contains("4117")) {
                                String[] byteSplit4117 = Resp0117.split("4117");
                                String byteSplitSau4117 = byteSplit4117[1];
                                addNameLookupByPIDs("17-1D-A");
                                if (byteSplitSau4117.length() >= 3) {
                                    addNameLookupByPIDs("17-1D-B");
                                }
                            }
                        }
                        char bitC0of4100 = binXuLybyteC4100.charAt(7); // PID 18
                        if (bitC0of4100 == '1') {
                            ConnectActivity.sendCommand("0118");
                            SystemClock.sleep(100);
                            String Resp0118 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0118.contains("4118")) {
                                String[] byteSplit4118 = Resp0118.split("4118");
                                String byteSplitSau4118 = byteSplit4118[1];
                                addNameLookupByPIDs("18-1D-A");
                                if (byteSplitSau4118.length() >= 3) {
                                    addNameLookupByPIDs("18-1D-B");
                                }
                            }
                        }
                        char bitD7of4100 = binXuLybyteD4100.charAt(0); // PID 19
                        if (bitD7of4100 == '1') {
                            ConnectActivity.sendCommand("0119");
                            SystemClock.sleep(100);
                            String Resp0119 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0119.contains("4119")) {
                                String[] byteSplit4119 = Resp0119.split("4119");
                                String byteSplitSau4119 = byteSplit4119[1];
                                addNameLookupByPIDs("19-1D-A");
                                if (byteSplitSau4119.length() >= 3) {
                                    addNameLookupByPIDs("19-1D-B");
                                }
                            }
                        }
                        char bitD6of4100 = binXuLybyteD4100.charAt(1); // PID 1A
                        if (bitD6of4100 == '1') {
                            ConnectActivity.sendCommand("011A");
                            SystemClock.sleep(100);
                            String Resp011A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011A.contains("411A")) {
                                String[] byteSplit411A = Resp011A.split("411A");
                                String byteSplitSau411A = byteSplit411A[1];
                                addNameLookupByPIDs("1A-1D-A");
                                if (byteSplitSau411A.length() >= 3) {
                                    addNameLookupByPIDs("1A-1D-B");
                                }
                            }
                        }
                        char bitD5of4100 = binXuLybyteD4100.charAt(2); // PID 1B
                        if (bitD5of4100 == '1') {
                            ConnectActivity.sendCommand("011B");
                            SystemClock.sleep(100);
                            String Resp011B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp011B.contains("411B")) {
                                String[] byteSplit411B = Resp011B.split("411B");
                                String byteSplitSau411B = byteSplit411B[1];
                                addNameLookupByPIDs("1B-1D-A");
                                if (byteSplitSau411B.length() >= 3) {
                                    addNameLookupByPIDs("1B-1D-B");
                                }
                            }
                        }
                    }

                    // Index 4 of byte D, PID 1D, was handled above, so single-bit reads resume at
                    // index 5.
                    char bitD2of4100 = binXuLybyteD4100.charAt(5); // PID 1E
                    if (bitD2of4100 == '1') {
                        addNameLookupByPIDs("1E");
                    }
                    char bitD1of4100 = binXuLybyteD4100.charAt(6); //PID 1F
                    if (bitD1of4100 == '1') {
                        addNameLookupByPIDs("1F");
                    }
                    // Index 7 of byte D is PID 20, which says whether the next bitmap, PIDs 21 to
                    // 40, can be requested. Everything from PID 21 onward is nested inside a
                    // positive 4120 reply. If that reply is missing, nothing higher is scanned; if
                    // it is too short, the exception ends the scan.
                    char bitD0of4100 = binXuLybyteD4100.charAt(7);
                    if (bitD0of4100 == '1') { // PID 20
                        // A 100 ms pause before reading the second bitmap; the wide-range sensor
                        // queries inside it use 50 ms.
                        ConnectActivity.sendCommand("0120");
                        SystemClock.sleep(100);
                        String Resp0120 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp0120.contains("4120")) {
                            String[] byteSplit4120 = Resp0120.split("4120");
                            String byteSplitSau4120 = byteSplit4120[1];

                            // Same eight-digit decoding as for 4100, now for PIDs 21 to 28. The
                            // offsets need eight hex digits after "4120" or the scan stops with an
                            // exception.
                            String byteA4120 = byteSplitSau4120.substring(0, 2);
                            String binByteA4120 = HexToBinary(byteA4120);
                            String binXuLyByteA4120 = xuLyCong0du8bit(binByteA4120);

                            char bitA7of4120 = binXuLyByteA4120.charAt(0); //PID 21
                            if (bitA7of4120 == '1') {
                                addNameLookupByPIDs("21");
                            }
                            char bitA6of4120 = binXuLyByteA4120.charAt(1); //PID 22
                            if (bitA6of4120 == '1') {
                                addNameLookupByPIDs("22");
                            }
                            char bitA5of4120 = binXuLyByteA4120.charAt(2); //PID 23
                            if (bitA5of4120 == '1') {
                                addNameLookupByPIDs("23");
                            }
                            char bitA4of4120 = binXuLyByteA4120.charAt(3); //PID 24
                            if (bitA4of4120 == '1') {
                                // PIDs 24 to 2B and 34 to 3B are the wide-range oxygen sensor
                                // PIDs. Their reply is two bytes AB and, when present, two more
                                // bytes CD. Labels are grouped by sensor layout, "-13-" or "-1D-",
                                // and both groups are added when both layouts are supported.
                                ConnectActivity.sendCommand("0124");
                                SystemClock.sleep(50);
                                String Resp0124 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0124.contains("4124")) {
                                    String[] byteSplit4124 = Resp0124.split("4124");
                                    String byteSplitSau4124 = byteSplit4124[1];
                                    // bitC5of4100 and bitD3of4100 are the PID 13 and PID 1D
                                    // support bits decoded from the 4100 bitmap further up. They
                                    // are still in scope here because they were declared in the
                                    // enclosing block. If neither is '1', this PID is queried and
                                    // answered but no label is added.
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("24-13-AB");
                                        // ">= 5" means at least one hex digit follows the first
                                        // two data bytes, which take four characters, so byte C
                                        // has started. For example, "80008000" has length 8 and
                                        // gives both AB and CD, while "8000" gives only AB.
                                        if (byteSplitSau4124.length() >= 5) {
                                            addNameLookupByPIDs("24-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("24-1D-AB");
                                        if (byteSplitSau4124.length() >= 5) {
                                            addNameLookupByPIDs("24-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA3of4120 = binXuLyByteA4120.charAt(4); //PID 25
                            if (bitA3of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0125");
                                SystemClock.sleep(50);
                                String Resp0125 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0125.contains("4125")) {
                                    String[] byteSplit4125 = Resp0125.split("4125");
                                    String byteSplitSau4125 = byteSplit4125[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("25-13-AB");
                                        if (byteSplitSau4125.length() >= 5) {
                                            addNameLookupByPIDs("25-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("25-1D-AB");
                                        if (byteSplitSau4125.length() >= 5) {
                                            addNameLookupByPIDs("25-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA2of4120 = binXuLyByteA4120.charAt(5); //PID 26
                            if (bitA2of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0126");
                                SystemClock.sleep(50);
                                String Resp0126 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0126.contains("4126")) {
                                    String[] byteSplit4126 = Resp0126.split("4126");
                                    String byteSplitSau4126 = byteSplit4126[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("26-13-AB");
                                        if (byteSplitSau4126.length() >= 5) {
                                            addNameLookupByPIDs("26-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("26-1D-AB");
                                        if (byteSplitSau4126.length() >= 5) {
                                            addNameLookupByPIDs("26-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA1of4120 = binXuLyByteA4120.charAt(6); //PID 27
                            if (bitA1of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0127");
                                SystemClock.sleep(50);
                                String Resp0127 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0127.contains("4127")) {
                                    String[] byteSplit4127 = Resp0127.split("4127");
                                    String byteSplitSau4127 = byteSplit4127[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("27-13-AB");
                                        if (byteSplitSau4127.length() >= 5) {
                                            addNameLookupByPIDs("27-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("27-1D-AB");
                                        if (byteSplitSau4127.length() >= 5) {
                                            addNameLookupByPIDs("27-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitA0of4120 = binXuLyByteA4120.charAt(7); //PID 28
                            if (bitA0of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24; this is the last bit of
                                // byte A of the 4120 bitmap.
                                ConnectActivity.sendCommand("0128");
                                SystemClock.sleep(50);
                                String Resp0128 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0128.contains("4128")) {
                                    String[] byteSplit4128 = Resp0128.split("4128");
                                    String byteSplitSau4128 = byteSplit4128[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("28-13-AB");
                                        if (byteSplitSau4128.length() >= 5) {
                                            addNameLookupByPIDs("28-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("28-1D-AB");
                                        if (byteSplitSau4128.length() >= 5) {
                                            addNameLookupByPIDs("28-1D-CD");
                                        }
                                    }
                                }
                            }

                            // Byte B of the second bitmap covers PIDs 29 to 30. It again needs
                            // characters 2 to 4 after "4120".
                            String byteB4120 = byteSplitSau4120.substring(2, 4);
                            String binByteB4120 = HexToBinary(byteB4120);
                            String binXuLyByteB4120 = xuLyCong0du8bit(binByteB4120);

                            char bitB7of4120 = binXuLyByteB4120.charAt(0); //PID 29
                            if (bitB7of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("0129");
                                SystemClock.sleep(50);
                                String Resp0129 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0129.contains("4129")) {
                                    String[] byteSplit4129 = Resp0129.split("4129");
                                    String byteSplitSau4129 = byteSplit4129[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("29-13-AB");
                                        if (byteSplitSau4129.length() >= 5) {
                                            addNameLookupByPIDs("29-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("29-1D-AB");
                                        if (byteSplitSau4129.length() >= 5) {
                                            addNameLookupByPIDs("29-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitB6of4120 = binXuLyByteB4120.charAt(1); //PID 2A
                            if (bitB6of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24.
                                ConnectActivity.sendCommand("012A");
                                SystemClock.sleep(50);
                                String Resp012A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012A.contains("412A")) {
                                    String[] byteSplit412A = Resp012A.split("412A");
                                    String byteSplitSau412A = byteSplit412A[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("2A-13-AB");
                                        if (byteSplitSau412A.length() >= 5) {
                                            addNameLookupByPIDs("2A-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("2A-1D-AB");
                                        if (byteSplitSau412A.length() >= 5) {
                                            addNameLookupByPIDs("2A-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitB5of4120 = binXuLyByteB4120.charAt(2); //PID 2B
                            if (bitB5of4120 == '1') {
                                // Same AB/CD and layout rule as PID 24, the last wide-range sensor
                                // PID in this byte.
                                ConnectActivity.sendCommand("012B");
                                SystemClock.sleep(50);
                                String Resp012B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp012B.contains("412B")) {
                                    String[] byteSplit412B = Resp012B.split("412B");
                                    String byteSplitSau412B = byteSplit412B[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("2B-13-AB");
                                        if (byteSplitSau412B.length() >= 5) {
                                            addNameLookupByPIDs("2B-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("2B-1D-AB");
                                        if (byteSplitSau412B.length() >= 5) {
                                            addNameLookupByPIDs("2B-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitB4of4120 = binXuLyByteB4120.charAt(3); //PID 2C
                            if (bitB4of4120 == '1') {
                                // From this bit on, byte B is recorded from the bitmap alone, with
                                // no query.
                                addNameLookupByPIDs("2C");
                            }
                            char bitB3of4120 = binXuLyByteB4120.charAt(4); //PID 2D
                            if (bitB3of4120 == '1') {
                                addNameLookupByPIDs("2C");
                            }
                            char bitB2of4120 = binXuLyByteB4120.charAt(5); //PID 2E
                            if (bitB2of4120 == '1') {
                                addNameLookupByPIDs("2E");
                            }
                            char bitB1of4120 = binXuLyByteB4120.charAt(6); //PID 2F
                            if (bitB1of4120 == '1') {
                                addNameLookupByPIDs("2F");
                            }
                            char bitB0of4120 = binXuLyByteB4120.charAt(7); //PID 30
                            if (bitB0of4120 == '1') {
                                addNameLookupByPIDs("30");
                            }

                            // Byte C covers PIDs 31 to 38. The first three bits are recorded
                            // directly and the rest are wide-range sensor queries.
                            String byteC4120 = byteSplitSau4120.substring(4, 6);
                            String binByteC4120 = HexToBinary(byteC4120);
                            String binXuLyByteC4120 = xuLyCong0du8bit(binByteC4120);

                            char bitC7of4120 = binXuLyByteC4120.charAt(0); //PID 31
                            if (bitC7of4120 == '1') {
                                addNameLookupByPIDs("31");
                            }
                            char bitC6of4120 = binXuLyByteC4120.charAt(1); //PID 32
                            if (bitC6of4120 == '1') {
                                addNameLookupByPIDs("32");
                            }
                            char bitC5of4120 = binXuLyByteC4120.charAt(2); //PID 33
                            if (bitC5of4120 == '1') {
                                addNameLookupByPIDs("33");
                            }
                            char bitC4of4120 = binXuLyByteC4120.charAt(3); // PID 34
                            if (bitC4of4120 == '1') {
                                // PIDs 34 to 38 follow the same AB/CD rule as 24 to 2B. The labels
                                // are again split by the PID 13 and PID 1D support bits from the
                                // first bitmap.
                                ConnectActivity.sendCommand("0134");
                                SystemClock.sleep(50);
                                String Resp0134 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0134.contains("4134")) {
                                    String[] byteSplit4134 = Resp0134.split("4134");
                                    String byteSplitSau4134 = byteSplit4134[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("34-13-AB");
                                        if (byteSplitSau4134.length() >= 5) {
                                            addNameLookupByPIDs("34-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("34-1D-AB");
                                        if (byteSplitSau4134.length() >= 5) {
                                            addNameLookupByPIDs("34-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC3of4120 = binXuLyByteC4120.charAt(4); //PID 35
                            if (bitC3of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0135");
                                SystemClock.sleep(50);
                                String Resp0135 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0135.contains("4135")) {
                                    String[] byteSplit4135 = Resp0135.split("4135");
                                    String byteSplitSau4135 = byteSplit4135[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("35-13-AB");
                                        if (byteSplitSau4135.length() >= 5) {
                                            addNameLookupByPIDs("35-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("35-1D-AB");
                                        if (byteSplitSau4135.length() >= 5) {
                                            addNameLookupByPIDs("35-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC2of4120 = binXuLyByteC4120.charAt(5); // PID 36
                            if (bitC2of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0136");
                                SystemClock.sleep(50);
                                String Resp0136 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0136.contains("4136")) {
                                    String[] byteSplit4136 = Resp0136.split("4136");
                                    String byteSplitSau4136 = byteSplit4136[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("36-13-AB");
                                        if (byteSplitSau4136.length() >= 5) {
                                            addNameLookupByPIDs("36-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("36-1D-AB");
                                        if (byteSplitSau4136.length() >= 5) {
                                            addNameLookupByPIDs("36-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC1of4120 = binXuLyByteC4120.charAt(6); //PID 37
                            if (bitC1of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0137");
                                SystemClock.sleep(50);
                                String Resp0137 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0137.contains("4137")) {
                                    String[] byteSplit4137 = Resp0137.split("4137");
                                    String byteSplitSau4137 = byteSplit4137[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("37-13-AB");
                                        if (byteSplitSau4137.length() >= 5) {
                                            addNameLookupByPIDs("37-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("37-1D-AB");
                                        if (byteSplitSau4137.length() >= 5) {
                                            addNameLookupByPIDs("37-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitC0of4120 = binXuLyByteC4120.charAt(7); //PID 38
                            if (bitC0of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("0138");
                                SystemClock.sleep(50);
                                String Resp0138 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0138.contains("4138")) {
                                    String[] byteSplit4138 = Resp0138.split("4138");
                                    String byteSplitSau4138 = byteSplit4138[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("38-13-AB");
                                        if (byteSplitSau4138.length() >= 5) {
                                            addNameLookupByPIDs("38-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("38-1D-AB");
                                        if (byteSplitSau4138.length() >= 5) {
                                            addNameLookupByPIDs("38-1D-CD");
                                        }
                                    }
                                }
                            }

                            // Byte D covers PIDs 39 to 40. Its last bit decides whether the third
                            // bitmap is requested.
                            String byteD4120 = byteSplitSau4120.substring(6, 8);
                            String binByteD4120 = HexToBinary(byteD4120);
                            String binXuLyByteD4120 = xuLyCong0du8bit(binByteD4120);

                            char bitD7of4120 = binXuLyByteD4120.charAt(0); //PID 39
                            if (bitD7of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34; these are the last
                                // wide-range sensor PIDs queried.
                                ConnectActivity.sendCommand("0139");
                                SystemClock.sleep(50);
                                String Resp0139 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0139.contains("4139")) {
                                    String[] byteSplit4139 = Resp0139.split("4139");
                                    String byteSplitSau4139 = byteSplit4139[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("39-13-AB");
                                        if (byteSplitSau4139.length() >= 5) {
                                            addNameLookupByPIDs("39-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("39-1D-AB");
                                        if (byteSplitSau4139.length() >= 5) {
                                            addNameLookupByPIDs("39-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitD6of4120 = binXuLyByteD4120.charAt(1); //PID 3A
                            if (bitD6of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("013A");
                                SystemClock.sleep(50);
                                String Resp013A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013A.contains("413A")) {
                                    String[] byteSplit413A = Resp013A.split("413A");
                                    String byteSplitSau413A = byteSplit413A[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("3A-13-AB");
                                        if (byteSplitSau413A.length() >= 5) {
                                            addNameLookupByPIDs("3A-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("3A-1D-AB");
                                        if (byteSplitSau413A.length() >= 5) {
                                            addNameLookupByPIDs("3A-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitD5of4120 = binXuLyByteD4120.charAt(2); //PID 3B
                            if (bitD5of4120 == '1') {
                                // Same AB/CD and layout rule as PID 34.
                                ConnectActivity.sendCommand("013B");
                                SystemClock.sleep(50);
                                String Resp013B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp013B.contains("413B")) {
                                    String[] byteSplit413B = Resp013B.split("413B");
                                    String byteSplitSau413B = byteSplit413B[1];
                                    if (bitC5of4100 == '1') {
                                        addNameLookupByPIDs("3B-13-AB");
                                        if (byteSplitSau413B.length() >= 5) {
                                            addNameLookupByPIDs("3B-13-CD");
                                        }
                                    }
                                    if (bitD3of4100 == '1') {
                                        addNameLookupByPIDs("3B-1D-AB");
                                        if (byteSplitSau413B.length() >= 5) {
                                            addNameLookupByPIDs("3B-1D-CD");
                                        }
                                    }
                                }
                            }
                            char bitD4of4120 = binXuLyByteD4120.charAt(3); //PID 3C
                            if (bitD4of4120 == '1') {
                                // PIDs 3C to 3F are recorded from the bitmap alone.
                                addNameLookupByPIDs("3C");
                            }
                            char bitD3of4120 = binXuLyByteD4120.charAt(4); //PID 3D
                            if (bitD3of4120 == '1') {
                                addNameLookupByPIDs("3D");
                            }
                            char bitD2of4120 = binXuLyByteD4120.charAt(5); //PID 3E
                            if (bitD2of4120 == '1') {
                                addNameLookupByPIDs("3E");
                            }
                            char bitD1of4120 = binXuLyByteD4120.charAt(6); //PID 3F
                            if (bitD1of4120 == '1') {
                                addNameLookupByPIDs("3F");
                            }

                            char bitD0of4120 = binXuLyByteD4120.charAt(7); //PID 40
                            if (bitD0of4120 == '1') {
                                // Requests the PIDs 41 to 60 bitmap. Everything above PID 40 is
                                // nested in its positive reply, so a missing "4140" ends the scan
                                // for all higher PIDs.
                                ConnectActivity.sendCommand("0140");
                                SystemClock.sleep(100);
                                String Resp0140 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                if (Resp0140.contains("4140")) {
                                    String[] byteSplit4140 = Resp0140.split("4140");
                                    String byteSplitSau4140 = byteSplit4140[1];

                                    // Byte A covers PIDs 41 to 48. Index 0, PID 41, gets no label;
                                    // the reads start at index 1.
                                    String byteA4140 = byteSplitSau4140.substring(0, 2);
                                    String binByteA4140 = HexToBinary(byteA4140);
                                    String binXuLyByteA4140 = xuLyCong0du8bit(binByteA4140);

                                    char bitA6of4140 = binXuLyByteA4140.charAt(1); // PID 42
                                    if (bitA6of4140 == '1') {
                                        addNameLookupByPIDs("42");
                                    }
                                    char bitA5of4140 = binXuLyByteA4140.charAt(2); // PID 43
                                    if (bitA5of4140 == '1') {
                                        addNameLookupByPIDs("43");
                                    }
                                    char bitA4of4140 = binXuLyByteA4140.charAt(3); // PID 44
                                    if (bitA4of4140 == '1') {
                                        addNameLookupByPIDs("44");
                                    }
                                    char bitA3of4140 = binXuLyByteA4140.charAt(4); // PID 45
                                    if (bitA3of4140 == '1') {
                                        addNameLookupByPIDs("45");
                                    }
                                    char bitA2of4140 = binXuLyByteA4140.charAt(5); // PID 46
                                    if (bitA2of4140 == '1') {
                                        addNameLookupByPIDs("46");
                                    }
                                    char bitA1of4140 = binXuLyByteA4140.charAt(6); // PID 47
                                    if (bitA1of4140 == '1') {
                                        addNameLookupByPIDs("47");
                                    }
                                    char bitA0of4140 = binXuLyByteA4140.charAt(7); //PID 48
                                    if (bitA0of4140 == '1') {
                                        addNameLookupByPIDs("47");
                                    }

                                    // Byte B covers PIDs 49 to 50. Only indices 0 to 5 (49 to 4E)
                                    // are read; 4F and 50 get no label.
                                    String byteB4140 = byteSplitSau4140.substring(2, 4);
                                    String binByteB4140 = HexToBinary(byteB4140);
                                    String binXuLyByteB4140 = xuLyCong0du8bit(binByteB4140);

                                    char bitB7of4140 = binXuLyByteB4140.charAt(0); //PID 49
                                    if (bitB7of4140 == '1') {
                                        addNameLookupByPIDs("49");
                                    }
                                    char bitB6of4140 = binXuLyByteB4140.charAt(1); //PID 4A
                                    if (bitB6of4140 == '1') {
                                        addNameLookupByPIDs("4A");
                                    }
                                    char bitB5of4140 = binXuLyByteB4140.charAt(2); //PID 4B
                                    if (bitB5of4140 == '1') {
                                        addNameLookupByPIDs("4B");
                                    }
                                    char bitB4of4140 = binXuLyByteB4140.charAt(3); //PID 4C
                                    if (bitB4of4140 == '1') {
                                        addNameLookupByPIDs("4C");
                                    }
                                    char bitB3of4140 = binXuLyByteB4140.charAt(4); //PID 4D
                                    if (bitB3of4140 == '1') {
                                        addNameLookupByPIDs("4D");
                                    }
                                    char bitB2of4140 = binXuLyByteB4140.charAt(5); //PID 4E
                                    if (bitB2of4140 == '1') {
                                        addNameLookupByPIDs("4E");
                                    }

                                    // Byte C covers PIDs 51 to 58. The first four are recorded
                                    // directly and 55 to 58 are queried for their byte count.
                                    String byteC4140 = byteSplitSau4140.substring(4, 6);
                                    String binByteC4140 = HexToBinary(byteC4140);
                                    String binXuLyByteC4140 = xuLyCong0du8bit(binByteC4140);

                                    char bitC7of4140 = binXuLyByteC4140.charAt(0); //PID 51
                                    if (bitC7of4140 == '1') {
                                        addNameLookupByPIDs("51");
                                    }
                                    char bitC6of4140 = binXuLyByteC4140.charAt(1); //PID 52
                                    if (bitC6of4140 == '1') {
                                        addNameLookupByPIDs("52");
                                    }
                                    char bitC5of4140 = binXuLyByteC4140.charAt(2); //PID 53
                                    if (bitC5of4140 == '1') {
                                        addNameLookupByPIDs("53");
                                    }
                                    char bitC4of4140 = binXuLyByteC4140.charAt(3); //PID 54
                                    if (bitC4of4140 == '1') {
                                        addNameLookupByPIDs("54");
                                    }
                                    char bitC3of4140 = binXuLyByteC4140.charAt(4); //PID 55
                                    if (bitC3of4140 == '1') {
                                        // PIDs 55 to 58 carry one or two bytes. The "-A" label is
                                        // added on any reply with the marker and "-B" when at
                                        // least three characters follow it.
                                        ConnectActivity.sendCommand("0155");
                                        SystemClock.sleep(50);
                                        String Resp0155 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0155.contains("4155")) {
                                            String[] byteSplit4155 = Resp0155.split("4155");
                                            String byteSplitSau4155 = byteSplit4155[1];
                                            addNameLookupByPIDs("55-A");
                                            if (byteSplitSau4155.length() >= 3) {
                                                addNameLookupByPIDs("55-B");
                                            }
                                        }
                                    }
                                    char bitC2of4140 = binXuLyByteC4140.charAt(5); //PID 56
                                    if (bitC2of4140 == '1') {
                                        // Same one-or-two-byte rule as PID 55.
                                        ConnectActivity.sendCommand("0156");
                                        SystemClock.sleep(50);
                                        String Resp0156 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0156.contains("4156")) {
                                            String[] byteSplit4156 = Resp0156.split("4156");
                                            String byteSplitSau4156 = byteSplit4156[1];
                                            addNameLookupByPIDs("56-A");
                                            if (byteSplitSau4156.length() >= 3) {
                                                addNameLookupByPIDs("56-B");
                                            }
                                        }
                                    }
                                    char bitC1of4140 = binXuLyByteC4140.charAt(6); //PID 57
                                    if (bitC1of4140 == '1') {
                                        // Same one-or-two-byte rule as PID 55.
                                        ConnectActivity.sendCommand("0157");
                                        SystemClock.sleep(50);
                                        String Resp0157 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0157.contains("4157")) {
                                            String[] byteSplit4157 = Resp0157.split("4157");
                                            String byteSplitSau4157 = byteSplit4157[1];
                                            addNameLookupByPIDs("57-A");
                                            if (byteSplitSau4157.length() >= 3) {
                                                addNameLookupByPIDs("57-B");
                                            }
                                        }
                                    }
                                    char bitC0of4140 = binXuLyByteC4140.charAt(7); //PID 58
                                    if (bitC0of4140 == '1') {
                                        // Same one-or-two-byte rule as PID 55.
                                        ConnectActivity.sendCommand("0158");
                                        SystemClock.sleep(50);
                                        String Resp0158 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0158.contains("4158")) {
                                            String[] byteSplit4158 = Resp0158.split("4158");
                                            String byteSplitSau4158 = byteSplit4158[1];
                                            addNameLookupByPIDs("58-A");
                                            if (byteSplitSau4158.length() >= 3) {
                                                addNameLookupByPIDs("58-B");
                                            }
                                        }
                                    }

                                    // Byte D covers PIDs 59 to 60. Its last bit decides whether
                                    // the fourth bitmap is requested.
                                    String byteD4140 = byteSplitSau4140.substring(6, 8);
                                    String binByteD4140 = HexToBinary(byteD4140);
                                    String binXuLyByteD4140 = xuLyCong0du8bit(binByteD4140);

                                    char bitD7of4140 = binXuLyByteD4140.charAt(0); //PID 59
                                    if (bitD7of4140 == '1') {
                                        // PIDs 59 to 5F are recorded from the bitmap alone.
                                        addNameLookupByPIDs("59");
                                    }
                                    char bitD6of4140 = binXuLyByteD4140.charAt(1); //PID 5A
                                    if (bitD6of4140 == '1') {
                                        addNameLookupByPIDs("5A");
                                    }
                                    char bitD5of4140 = binXuLyByteD4140.charAt(2); //PID 5B
                                    if (bitD5of4140 == '1') {
                                        addNameLookupByPIDs("5B");
                                    }
                                    char bitD4of4140 = binXuLyByteD4140.charAt(3); //PID 5C
                                    if (bitD4of4140 == '1') {
                                        addNameLookupByPIDs("5C");
                                    }
                                    char bitD3of4140 = binXuLyByteD4140.charAt(4); //PID 5D
                                    if (bitD3of4140 == '1') {
                                        addNameLookupByPIDs("5D");
                                    }
                                    char bitD2of4140 = binXuLyByteD4140.charAt(5); //PID 5E
                                    if (bitD2of4140 == '1') {
                                        addNameLookupByPIDs("5E");
                                    }
                                    char bitD1of4140 = binXuLyByteD4140.charAt(6); //PID 5F
                                    if (bitD1of4140 == '1') {
                                        addNameLookupByPIDs("5F");
                                    }
                                    char bitD0of4140 = binXuLyByteD4140.charAt(7); //PID 60
                                    if (bitD0of4140 == '1') {
                                        // Requests the PIDs 61 to 80 bitmap. Everything from PID
                                        // 61 up is nested in its positive reply.
                                        ConnectActivity.sendCommand("0160");
                                        SystemClock.sleep(50);
                                        String Resp0160 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                        if (Resp0160.contains("4160")) {
                                            String[] byteSplit4160 = Resp0160.split("4160");
                                            String byteSplitSau4160 = byteSplit4160[1];

                                            // Byte A covers PIDs 61 to 68. It again needs eight
                                            // hex digits after "4160" for the later bytes.
                                            String byteA4160 = byteSplitSau4160.substring(0, 2);
                                            String binByteA4160 = HexToBinary(byteA4160);
                                            String binXuLyByteA4160 = xuLyCong0du8bit(binByteA4160);

                                            char bitA7of4160 = binXuLyByteA4160.charAt(0); //PID 61
                                            if (bitA7of4160 == '1') {
                                                // PIDs 61 to 63 are recorded from the bitmap alone.
                                                addNameLookupByPIDs("61");
                                            }
                                            char bitA6of4160 = binXuLyByteA4160.charAt(1); //PID 62
                                            if (bitA6of4160 == '1') {
                                                addNameLookupByPIDs("62");
                                            }
                                            char bitA5of4160 = binXuLyByteA4160.charAt(2); //PID 63
                                            if (bitA5of4160 == '1') {
                                                addNameLookupByPIDs("63");
                                            }
                                            char bitA4of4160 = binXuLyByteA4160.charAt(3); //PID 64
                                            if (bitA4of4160 == '1') {
                                                // PID 64 can carry up to five bytes. "64-A" is added
                                                // on any reply, and B to E at 3, 5, 7 and 9
                                                // characters, each the first digit of the next byte.
                                                // For example, "7F7F7F7F7F" has length 10 and gives
                                                // A to E, while "7F7F" gives A and B.
                                                ConnectActivity.sendCommand("0164");
                                                SystemClock.sleep(50);
                                                String Resp0164 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0164.contains("4164")) {
                                                    String[] byteSplit4164 = Resp0164.split("4164");
                                                    String byteSplitSau4164 = byteSplit4164[1];
                                                    addNameLookupByPIDs("64-A");
                                                    if (byteSplitSau4164.length() >= 3) {
                                                        addNameLookupByPIDs("64-B");
                                                    }
                                                    if (byteSplitSau4164.length() >= 5) {
                                                        addNameLookupByPIDs("64-C");
                                                    }
                                                    if (byteSplitSau4164.length() >= 7) {
                                                        addNameLookupByPIDs("64-D");
                                                    }
                                                    if (byteSplitSau4164.length() >= 9) {
                                                        addNameLookupByPIDs("64-E");
                                                    }
                                                }
                                            }
                                            char bitA3of4160 = binXuLyByteA4160.charAt(4); //PID 65
                                            if (bitA3of4160 == '1') {
                                                // From PID 65 on, most PIDs here start with a byte A
                                                // whose bits say which values follow. Its bits are
                                                // read from index 7, the lowest bit, upward. For
                                                // example, A = "05" is 00000101: indices 7 and 5 are
                                                // set, giving "65-B0" and "65-B2".
                                                ConnectActivity.sendCommand("0165");
                                                SystemClock.sleep(100);
                                                String Resp0165 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0165.contains("4165")) {
                                                    String[] byteSplit4165 = Resp0165.split("4165");
                                                    String byteSplitSau4165 = byteSplit4165[1];

                                                    // Only byte A of the PID 65 reply is decoded. Its
                                                    // index 3 (bit 4) gives the "65-B47" label, and
                                                    // higher bits are not read.
                                                    String byteA4165 = byteSplitSau4165.substring(0, 2);
                                                    String binByteA4165 = HexToBinary(byteA4165);
                                                    String binXuLyByteA4165 = xuLyCong0du8bit(binByteA4165);

                                                    char bitA0of4165 = binXuLyByteA4165.charAt(7); //PID 65-B0
                                                    if (bitA0of4165 == '1') {
                                                        addNameLookupByPIDs("65-B0");
                                                    }
                                                    char bitA1of4165 = binXuLyByteA4165.charAt(6); //PID 65-B1
                                                    if (bitA1of4165 == '1') {
                                                        addNameLookupByPIDs("65-B1");
                                                    }
                                                    char bitA2of4165 = binXuLyByteA4165.charAt(5); //PID 65-B2
                                                    if (bitA2of4165 == '1') {
                                                        addNameLookupByPIDs("65-B2");
                                                    }
                                                    char bitA3of4165 = binXuLyByteA4165.charAt(4); //PID 65-B3
                                                    if (bitA3of4165 == '1') {
                                                        addNameLookupByPIDs("65-B3");
                                                    }
                                                    char bitA4of4165 = binXuLyByteA4165.charAt(3); //PID 65-B47
                                                    if (bitA4of4165 == '1') {
                                                        addNameLookupByPIDs("65-B47");
                                                    }
                                                }
                                            }// end PID 65
                                            char bitA2of4160 = binXuLyByteA4160.charAt(5); //PID 66
                                            if (bitA2of4160 == '1') {
                                                // PID 66 uses bit 0 of its first byte for "66-BC"
                                                // and bit 1 for "66-DE"; other bits are ignored. For
                                                // example, A = "03" adds both labels.
                                                ConnectActivity.sendCommand("0166");
                                                SystemClock.sleep(100);
                                                String Resp0166 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0166.contains("4166")) {
                                                    String[] byteSplit4166 = Resp0166.split("4166");
                                                    String byteSplitSau4166 = byteSplit4166[1];

                                                    String byteA4166 = byteSplitSau4166.substring(0, 2);
                                                    String binByteA4166 = HexToBinary(byteA4166);
                                                    String binXuLyByteA4166 = xuLyCong0du8bit(binByteA4166);

                                                    char bitA0of4166 = binXuLyByteA4166.charAt(7); //PID 66-BC
                                                    if (bitA0of4166 == '1') {
                                                        addNameLookupByPIDs("66-BC");
                                                    }
                                                    char bitA1of4166 = binXuLyByteA4166.charAt(6); //PID 66-DE
                                                    if (bitA1of4166 == '1') {
                                                        addNameLookupByPIDs("66-DE");
                                                    }
                                                }
                                            }
                                            char bitA1of4160 = binXuLyByteA4160.charAt(6); //PID 67
                                            if (bitA1of4160 == '1') {
                                                // PID 67 uses bits 0 and 1 of its first byte for the
                                                // B and C labels.
                                                ConnectActivity.sendCommand("0167");
                                                SystemClock.sleep(100);
                                                String Resp0167 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0167.contains("4167")) {
                                                    String[] byteSplit4167 = Resp0167.split("4167");
                                                    String byteSplitSau4167 = byteSplit4167[1];

                                                    String byteA4167 = byteSplitSau4167.substring(0, 2);
                                                    String binByteA4167 = HexToBinary(byteA4167);
                                                    String binXuLyByteA4167 = xuLyCong0du8bit(binByteA4167);

                                                    char bitA0of4167 = binXuLyByteA4167.charAt(7); //PID 67-B
                                                    if (bitA0of4167 == '1') {
                                                        addNameLookupByPIDs("67-B");
                                                    }
                                                    char bitA1of4167 = binXuLyByteA4167.charAt(6); //PID 67-C
                                                    if (bitA1of4167 == '1') {
                                                        addNameLookupByPIDs("67-C");
                                                    }
                                                }
                                            }
                                            char bitA0of4160 = binXuLyByteA4160.charAt(7); //PID 68
                                            if (bitA0of4160 == '1') {
                                                // PID 68 uses bits 0 to 5 of its first byte for
                                                // labels B to G. Bits 6 and 7 are not read.
                                                ConnectActivity.sendCommand("0168");
                                                SystemClock.sleep(100);
                                                String Resp0168 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0168.contains("4168")) {
                                                    String[] byteSplit4168 = Resp0168.split("4168");
                                                    String byteSplitSau4168 = byteSplit4168[1];

                                                    String byteA4168 = byteSplitSau4168.substring(0, 2);
                                                    String binByteA4168 = HexToBinary(byteA4168);
                                                    String binXuLyByteA4168 = xuLyCong0du8bit(binByteA4168);

                                                    char bitA0of4168 = binXuLyByteA4168.charAt(7); //PID 68-B
                                                    if (bitA0of4168 == '1') {
                                                        addNameLookupByPIDs("68-B");
                                                    }
                                                    char bitA1of4168 = binXuLyByteA4168.charAt(6); //PID 68-C
                                                    if (bitA1of4168 == '1') {
                                                        addNameLookupByPIDs("68-C");
                                                    }
                                                    char bitA2of4168 = binXuLyByteA4168.charAt(5); //PID 68-D
                                                    if (bitA2of4168 == '1') {
                                                        addNameLookupByPIDs("68-D");
                                                    }
                                                    char bitA3of4168 = binXuLyByteA4168.charAt(4); //PID 68-E
                                                    if (bitA3of4168 == '1') {
                                                        addNameLookupByPIDs("68-E");
                                                    }
                                                    char bitA4of4168 = binXuLyByteA4168.charAt(3); //PID 68-F
                                                    if (bitA4of4168 == '1') {
                                                        addNameLookupByPIDs("68-F");
                                                    }
                                                    char bitA5of4168 = binXuLyByteA4168.charAt(2); //PID 68-G
                                                    if (bitA5of4168 == '1') {
                                                        addNameLookupByPIDs("68-G");
                                                    }
                                                }
                                            } //PID 68

                                            // Byte B of the fourth bitmap covers PIDs 69 to 70.
                                            // Each set bit leads to a query whose first byte gates
                                            // the labels.
                                            String byteB4160 = byteSplitSau4160.substring(2, 4);
                                            String binByteB4160 = HexToBinary(byteB4160);
                                            String binXuLyByteB4160 = xuLyCong0du8bit(binByteB4160);

                                            char bitB7of4160 = binXuLyByteB4160.charAt(0); //PID 69
                                            if (bitB7of4160 == '1') {
                                                // PID 69 uses bits 0 to 5 of its first byte for
                                                // labels B to G, the same layout as PID 68.
                                                ConnectActivity.sendCommand("0169");
                                                SystemClock.sleep(100);
                                                String Resp0169 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0169.contains("4169")) {
                                                    String[] byteSplit4169 = Resp0169.split("4169");
                                                    String byteSplitSau4169 = byteSplit4169[1];

                                                    String byteA4169 = byteSplitSau4169.substring(0, 2);
                                                    String binByteA4169 = HexToBinary(byteA4169);
                                                    String binXuLyByteA4169 = xuLyCong0du8bit(binByteA4169);

                                                    char bitA0of4169 = binXuLyByteA4169.charAt(7); //PID 69-B
                                                    if (bitA0of4169 == '1') {
                                                        addNameLookupByPIDs("69-B");
                                                    }
                                                    char bitA1of4169 = binXuLyByteA4169.charAt(6); //PID 69-C
                                                    if (bitA1of4169 == '1') {
                                                        addNameLookupByPIDs("69-C");
                                                    }
                                                    char bitA2of4169 = binXuLyByteA4169.charAt(5); //PID 69-D
                                                    if (bitA2of4169 == '1') {
                                                        addNameLookupByPIDs("69-D");
                                                    }
                                                    char bitA3of4169 = binXuLyByteA4169.charAt(4); //PID 69-E
                                                    if (bitA3of4169 == '1') {
                                                        addNameLookupByPIDs("69-E");
                                                    }
                                                    char bitA4of4169 = binXuLyByteA4169.charAt(3); //PID 69-F
                                                    if (bitA4of4169 == '1') {
                                                        addNameLookupByPIDs("69-F");
                                                    }
                                                    char bitA5of4169 = binXuLyByteA4169.charAt(2); //PID 69-G
                                                    if (bitA5of4169 == '1') {
                                                        addNameLookupByPIDs("69-G");
                                                    }
                                                }
                                            } //PID 69

                                            char bitB6of4160 = binXuLyByteB4160.charAt(1); //PID 6A
                                            if (bitB6of4160 == '1') {
                                                // PID 6A uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("016A");
                                                SystemClock.sleep(100);
                                                String Resp016A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016A.contains("416A")) {
                                                    String[] byteSplit416A = Resp016A.split("416A");
                                                    String byteSplitSau416A = byteSplit416A[1];

                                                    String byteA416A = byteSplitSau416A.substring(0, 2);
                                                    String binByteA416A = HexToBinary(byteA416A);
                                                    String binXuLyByteA416A = xuLyCong0du8bit(binByteA416A);

                                                    char bitA0of416A = binXuLyByteA416A.charAt(7); //PID 6A-B
                                                    if (bitA0of416A == '1') {
                                                        addNameLookupByPIDs("6A-B");
                                                    }
                                                    char bitA1of416A = binXuLyByteA416A.charAt(6); //PID 6A-C
                                                    if (bitA1of416A == '1') {
                                                        addNameLookupByPIDs("6A-C");
                                                    }
                                                    char bitA2of416A = binXuLyByteA416A.charAt(5); //PID 6A-D
                                                    if (bitA2of416A == '1') {
                                                        addNameLookupByPIDs("6A-D");
                                                    }
                                                    char bitA3of416A = binXuLyByteA416A.charAt(4); //PID 6A-E
                                                    if (bitA3of416A == '1') {
                                                        addNameLookupByPIDs("6A-E");
                                                    }
                                                }
                                            } //PID 6A

                                            char bitB5of4160 = binXuLyByteB4160.charAt(2); //PID 6B
                                            if (bitB5of4160 == '1') {
                                                // PID 6B uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("016B");
                                                SystemClock.sleep(100);
                                                String Resp016B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016B.contains("416B")) {
                                                    String[] byteSplit416B = Resp016B.split("416B");
                                                    String byteSplitSau416B = byteSplit416B[1];

                                                    String byteA416B = byteSplitSau416B.substring(0, 2);
                                                    String binByteA416B = HexToBinary(byteA416B);
                                                    String binXuLyByteA416B = xuLyCong0du8bit(binByteA416B);

                                                    char bitA0of416B = binXuLyByteA416B.charAt(7); //PID 6B-B
                                                    if (bitA0of416B == '1') {
                                                        addNameLookupByPIDs("6B-B");
                                                    }
                                                    char bitA1of416B = binXuLyByteA416B.charAt(6); //PID 6B-C
                                                    if (bitA1of416B == '1') {
                                                        addNameLookupByPIDs("6B-C");
                                                    }
                                                    char bitA2of416B = binXuLyByteA416B.charAt(5); //PID 6B-D
                                                    if (bitA2of416B == '1') {
                                                        addNameLookupByPIDs("6B-D");
                                                    }
                                                    char bitA3of416B = binXuLyByteA416B.charAt(4); //PID 6B-E
                                                    if (bitA3of416B == '1') {
                                                        addNameLookupByPIDs("6B-E");
                                                    }
                                                }
                                            } //PID 6B

                                            char bitB4of4160 = binXuLyByteB4160.charAt(3); //PID 6C
                                            if (bitB4of4160 == '1') {
                                                // PID 6C uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("016C");
                                                SystemClock.sleep(100);
                                                String Resp016C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016C.contains("416C")) {
                                                    String[] byteSplit416C = Resp016C.split("416C");
                                                    String byteSplitSau416C = byteSplit416C[1];

                                                    String byteA416C = byteSplitSau416C.substring(0, 2);
                                                    String binByteA416C = HexToBinary(byteA416C);
                                                    String binXuLyByteA416C = xuLyCong0du8bit(binByteA416C);

                                                    char bitA0of416C = binXuLyByteA416C.charAt(7); //PID 6C-B
                                                    if (bitA0of416C == '1') {
                                                        addNameLookupByPIDs("6C-B");
                                                    }
                                                    char bitA1of416C = binXuLyByteA416C.charAt(6); //PID 6C-C
                                                    if (bitA1of416C == '1') {
                                                        addNameLookupByPIDs("6C-C");
                                                    }
                                                    char bitA2of416C = binXuLyByteA416C.charAt(5); //PID 6C-D
                                                    if (bitA2of416C == '1') {
                                                        addNameLookupByPIDs("6C-D");
                                                    }
                                                    char bitA3of416C = binXuLyByteA416C.charAt(4); //PID 6C-E
                                                    if (bitA3of416C == '1') {
                                                        addNameLookupByPIDs("6C-E");
                                                    }
                                                }
                                            } //PID 6C

                                            char bitB3of4160 = binXuLyByteB4160.charAt(4); //PID 6D
                                            if (bitB3of4160 == '1') {
                                                // PID 6D uses bits 0 to 5 of its first byte. Its
                                                // labels pair up data letters, such as "6D-BC" and
                                                // "6D-GH", because some values span two bytes.
                                                ConnectActivity.sendCommand("016D");
                                                SystemClock.sleep(100);
                                                String Resp016D = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016D.contains("416D")) {
                                                    String[] byteSplit416D = Resp016D.split("416D");
                                                    String byteSplitSau416D = byteSplit416D[1];

                                                    String byteA416D = byteSplitSau416D.substring(0, 2);
                                                    String binByteA416D = HexToBinary(byteA416D);
                                                    String binXuLyByteA416D = xuLyCong0du8bit(binByteA416D);

                                                    char bitA0of416D = binXuLyByteA416D.charAt(7); //PID 6D-BC
                                                    if (bitA0of416D == '1') {
                                                        addNameLookupByPIDs("6D-BC");
                                                    }
                                                    char bitA1of416D = binXuLyByteA416D.charAt(6); //PID 6D-DE
                                                    if (bitA1of416D == '1') {
                                                        addNameLookupByPIDs("6D-DE");
                                                    }
                                                    char bitA2of416D = binXuLyByteA416D.charAt(5); //PID 6D-F
                                                    if (bitA2of416D == '1') {
                                                        addNameLookupByPIDs("6D-F");
                                                    }
                                                    char bitA3of416D = binXuLyByteA416D.charAt(4); //PID 6D-GH
                                                    if (bitA3of416D == '1') {
                                                        addNameLookupByPIDs("6D-GH");
                                                    }
                                                    char bitA4of416D = binXuLyByteA416D.charAt(3); //PID 6D-IJ
                                                    if (bitA4of416D == '1') {
                                                        addNameLookupByPIDs("6D-IJ");
                                                    }
                                                    char bitA5of416D = binXuLyByteA416D.charAt(2); //PID 6D-K
                                                    if (bitA5of416D == '1') {
                                                        addNameLookupByPIDs("6D-K");
                                                    }
                                                }
                                            } //PID 6D

                                            char bitB2of4160 = binXuLyByteB4160.charAt(5); //PID 6E
                                            if (bitB2of4160 == '1') {
                                                // PID 6E uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("016E");
                                                SystemClock.sleep(100);
                                                String Resp016E = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016E.contains("416E")) {
                                                    String[] byteSplit416E = Resp016E.split("416E");
                                                    String byteSplitSau416E = byteSplit416E[1];

                                                    String byteA416E = byteSplitSau416E.substring(0, 2);
                                                    String binByteA416E = HexToBinary(byteA416E);
                                                    String binXuLyByteA416E = xuLyCong0du8bit(binByteA416E);

                                                    char bitA0of416E = binXuLyByteA416E.charAt(7); //PID 6E-BC
                                                    if (bitA0of416E == '1') {
                                                        addNameLookupByPIDs("6E-BC");
                                                    }
                                                    char bitA1of416E = binXuLyByteA416E.charAt(6); //PID 6E-DE
                                                    if (bitA1of416E == '1') {
                                                        addNameLookupByPIDs("6E-DE");
                                                    }
                                                    char bitA2of416E = binXuLyByteA416E.charAt(5); //PID 6E-FG
                                                    if (bitA2of416E == '1') {
                                                        addNameLookupByPIDs("6E-FG");
                                                    }
                                                    char bitA3of416E = binXuLyByteA416E.charAt(4); //PID 6E-HI
                                                    if (bitA3of416E == '1') {
                                                        addNameLookupByPIDs("6E-HI");
                                                    }
                                                }
                                            } //PID 6E

                                            char bitB1of4160 = binXuLyByteB4160.charAt(6); //PID 6F
                                            if (bitB1of4160 == '1') {
                                                // PID 6F has no gating byte and no "-A" label.
                                                // "6F-B" needs at least three characters after the
                                                // marker and "6F-C" at least five. For example,
                                                // "0102" has length 4 and gives only "6F-B".
                                                ConnectActivity.sendCommand("016F");
                                                SystemClock.sleep(50);
                                                String Resp016F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp016F.contains("416F")) {
                                                    String[] byteSplit416F = Resp016F.split("416F");
                                                    String byteSplitSau416F = byteSplit416F[1];

                                                    if (byteSplitSau416F.length() >= 3) {
                                                        addNameLookupByPIDs("6F-B");
                                                    }
                                                    if (byteSplitSau416F.length() >= 5) {
                                                        addNameLookupByPIDs("6F-C");
                                                    }
                                                }
                                            } //PID 6F

                                            char bitB0of4160 = binXuLyByteB4160.charAt(7); //PID 70
                                            if (bitB0of4160 == '1') {
                                                // PID 70 uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0170");
                                                SystemClock.sleep(50);
                                                String Resp0170 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0170.contains("4170")) {
                                                    String[] byteSplit4170 = Resp0170.split("4170");
                                                    String byteSplitSau4170 = byteSplit4170[1];

                                                    String byteA4170 = byteSplitSau4170.substring(0, 2);
                                                    String binByteA4170 = HexToBinary(byteA4170);
                                                    String binXuLyByteA4170 = xuLyCong0du8bit(binByteA4170);

                                                    char bitA0of4170 = binXuLyByteA4170.charAt(7); //PID 70-BC
                                                    if (bitA0of4170 == '1') {
                                                        addNameLookupByPIDs("70-BC");
                                                    }
                                                    char bitA1of4170 = binXuLyByteA4170.charAt(6); //PID 70-DE
                                                    if (bitA1of4170 == '1') {
                                                        addNameLookupByPIDs("70-DE");
                                                    }
                                                    char bitA2of4170 = binXuLyByteA4170.charAt(5); //PID 70-FG
                                                    if (bitA2of4170 == '1') {
                                                        addNameLookupByPIDs("70-FG");
                                                    }
                                                    char bitA3of4170 = binXuLyByteA4170.charAt(4); //PID 70-HI
                                                    if (bitA3of4170 == '1') {
                                                        addNameLookupByPIDs("70-HI");
                                                    }
                                                }
                                            } //PID 70

                                            // Byte C of the fourth bitmap covers PIDs 71 to 78.
                                            // Each is queried and gated by bits of its own first
                                            // byte.
                                            String byteC4160 = byteSplitSau4160.substring(4, 6);
                                            String binByteC4160 = HexToBinary(byteC4160);
                                            String binXuLyByteC4160 = xuLyCong0du8bit(binByteC4160);

                                            char bitC7of4160 = binXuLyByteC4160.charAt(0); //PID 71
                                            if (bitC7of4160 == '1') {
                                                // PID 71 uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("0171");
                                                SystemClock.sleep(50);
                                                String Resp0171 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0171.contains("4171")) {
                                                    String[] byteSplit4171 = Resp0171.split("4171");
                                                    String byteSplitSau4171 = byteSplit4171[1];

                                                    String byteA4171 = byteSplitSau4171.substring(0, 2);
                                                    String binByteA4171 = HexToBinary(byteA4171);
                                                    String binXuLyByteA4171 = xuLyCong0du8bit(binByteA4171);

                                                    char bitA0of4171 = binXuLyByteA4171.charAt(7); //PID 71-B
                                                    if (bitA0of4171 == '1') {
                                                        addNameLookupByPIDs("71-B");
                                                    }
                                                    char bitA1of4171 = binXuLyByteA4171.charAt(6); //PID 71-C
                                                    if (bitA1of4171 == '1') {
                                                        addNameLookupByPIDs("71-C");
                                                    }
                                                    char bitA2of4170 = binXuLyByteA4171.charAt(5); //PID 71-D
                                                    if (bitA2of4170 == '1') {
                                                        addNameLookupByPIDs("71-D");
                                                    }
                                                    char bitA3of4171 = binXuLyByteA4171.charAt(4); //PID 71-E
                                                    if (bitA3of4171 == '1') {
                                                        addNameLookupByPIDs("71-E");
                                                    }
                                                }
                                            } //PID 71

                                            char bitC6of4160 = binXuLyByteC4160.charAt(1); //PID 72
                                            if (bitC6of4160 == '1') {
                                                // PID 72 uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("0172");
                                                SystemClock.sleep(50);
                                                String Resp0172 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0172.contains("4172")) {
                                                    String[] byteSplit4172 = Resp0172.split("4172");
                                                    String byteSplitSau4172 = byteSplit4172[1];

                                                    String byteA4172 = byteSplitSau4172.substring(0, 2);
                                                    String binByteA4172 = HexToBinary(byteA4172);
                                                    String binXuLyByteA4172 = xuLyCong0du8bit(binByteA4172);

                                                    char bitA0of4172 = binXuLyByteA4172.charAt(7); //PID 72-B
                                                    if (bitA0of4172 == '1') {
                                                        addNameLookupByPIDs("72-B");
                                                    }
                                                    char bitA1of4172 = binXuLyByteA4172.charAt(6); //PID 72-C
                                                    if (bitA1of4172 == '1') {
                                                        addNameLookupByPIDs("72-C");
                                                    }
                                                    char bitA2of4172 = binXuLyByteA4172.charAt(5); //PID 72-D
                                                    if (bitA2of4172 == '1') {
                                                        addNameLookupByPIDs("72-D");
                                                    }
                                                    char bitA3of4172 = binXuLyByteA4172.charAt(4); //PID 72-E
                                                    if (bitA3of4172 == '1') {
                                                        addNameLookupByPIDs("72-E");
                                                    }
                                                }
                                            } //PID 72

                                            char bitC5of4160 = binXuLyByteC4160.charAt(2); //PID 73
                                            if (bitC5of4160 == '1') {
                                                // PID 73 uses bits 0 and 1 of its first byte for two
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0173");
                                                SystemClock.sleep(50);
                                                String Resp0173 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0173.contains("4173")) {
                                                    String[] byteSplit4173 = Resp0173.split("4173");
                                                    String byteSplitSau4173 = byteSplit4173[1];

                                                    String byteA4173 = byteSplitSau4173.substring(0, 2);
                                                    String binByteA4173 = HexToBinary(byteA4173);
                                                    String binXuLyByteA4173 = xuLyCong0du8bit(binByteA4173);

                                                    char bitA0of4173 = binXuLyByteA4173.charAt(7); //PID 73-BC
                                                    if (bitA0of4173 == '1') {
                                                        addNameLookupByPIDs("73-BC");
                                                    }
                                                    char bitA1of4173 = binXuLyByteA4173.charAt(6); //PID 73-DE
                                                    if (bitA1of4173 == '1') {
                                                        addNameLookupByPIDs("73-DE");
                                                    }
                                                }
                                            } //PID 73

                                            char bitC4of4160 = binXuLyByteC4160.charAt(3); //PID 74
                                            if (bitC4of4160 == '1') {
                                                // PID 74 uses bits 0 and 1 of its first byte for two
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0174");
                                                SystemClock.sleep(50);
                                                String Resp0174 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0174.contains("4174")) {
                                                    String[] byteSplit4174 = Resp0174.split("4174");
                                                    String byteSplitSau4174 = byteSplit4174[1];

                                                    String byteA4174 = byteSplitSau4174.substring(0, 2);
                                                    String binByteA4174 = HexToBinary(byteA4174);
                                                    String binXuLyByteA4174 = xuLyCong0du8bit(binByteA4174);

                                                    char bitA0of4174 = binXuLyByteA4174.charAt(7); //PID 74-BC
                                                    if (bitA0of4174 == '1') {
                                                        addNameLookupByPIDs("74-BC");
                                                    }
                                                    char bitA1of4174 = binXuLyByteA4174.charAt(6); //PID 74-DE
                                                    if (bitA1of4174 == '1') {
                                                        addNameLookupByPIDs("74-DE");
                                                    }
                                                }
                                            } //PID 74

                                            char bitC3of4160 = binXuLyByteC4160.charAt(4); //PID 75
                                            if (bitC3of4160 == '1') {
                                                // PID 75 uses bits 0 to 3 of its first byte. Bits 0
                                                // and 1 give single-byte labels and bits 2 and 3
                                                // give two-byte labels.
                                                ConnectActivity.sendCommand("0175");
                                                SystemClock.sleep(50);
                                                String Resp0175 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0175.contains("4175")) {
                                                    String[] byteSplit4175 = Resp0175.split("4175");
                                                    String byteSplitSau4175 = byteSplit4175[1];

                                                    String byteA4175 = byteSplitSau4175.substring(0, 2);
                                                    String binByteA4175 = HexToBinary(byteA4175);
                                                    String binXuLyByteA4175 = xuLyCong0du8bit(binByteA4175);

                                                    char bitA0of4175 = binXuLyByteA4175.charAt(7); //PID 75-B
                                                    if (bitA0of4175 == '1') {
                                                        addNameLookupByPIDs("75-B");
                                                    }
                                                    char bitA1of4175 = binXuLyByteA4175.charAt(6); //PID 75-C
                                                    if (bitA1of4175 == '1') {
                                                        addNameLookupByPIDs("75-C");
                                                    }
                                                    char bitA2of4175 = binXuLyByteA4175.charAt(5); //PID 75-DE
                                                    if (bitA2of4175 == '1') {
                                                        addNameLookupByPIDs("75-DE");
                                                    }
                                                    char bitA3of4175 = binXuLyByteA4175.charAt(4); //PID 75-FG
                                                    if (bitA3of4175 == '1') {
                                                        addNameLookupByPIDs("75-FG");
                                                    }
                                                }
                                            } //PID 75

                                            char bitC2of4160 = binXuLyByteC4160.charAt(5); //PID 76
                                            if (bitC2of4160 == '1') {
                                                ConnectActivity.sendCommand("0176");
                                                SystemClock.sleep(50);
                                                String Resp0176 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0176.contains("4176")) {
                                                    String[] byteSplit4176 = Resp0176.split("4176");
                                                    String byteSplitSau4176 = byteSplit4176[1];

                                                    String byteA4176 = byteSplitSau4176.substring(0, 2);
                                                    String binByteA4176 = HexToBinary(byteA4176);
                                                    String binXuLyByteA4176 = xuLyCong0du8bit(binByteA4176);

                                                    char bitA0of4176 = binXuLyByteA4176.charAt(7); //PID 76-B
                                                    if (bitA0of4176 == '1') {
                                                        addNameLookupByPIDs("76-B");
                                                    }
                                                    char bitA1of4176 = binXuLyByteA4176.charAt(6); //PID 76-C
                                                    if (bitA1of4176 == '1') {
                                                        addNameLookupByPIDs("76-C");
                                                    }
                                                    char bitA2of4176 = binXuLyByteA4176.charAt(5); //PID 76-DE
                                                    if (bitA2of4176 == '1') {
                                                        addNameLookupByPIDs("75-DE");
                                                    }
                                                    char bitA3of4176 = binXuLyByteA4176.charAt(4); //PID 76-FG
                                                    if (bitA3of4176 == '1') {
                                                        addNameLookupByPIDs("75-FG");
                                                    }
                                                }
                                            } //PID 76

                                            char bitC1of4160 = binXuLyByteC4160.charAt(6); //PID 77
                                            if (bitC1of4160 == '1') {
                                                // PID 77 uses bits 0 to 3 of its first byte for
                                                // labels B to E.
                                                ConnectActivity.sendCommand("0177");
                                                SystemClock.sleep(50);
                                                String Resp0177 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0177.contains("4177")) {
                                                    String[] byteSplit4177 = Resp0177.split("4177");
                                                    String byteSplitSau4177 = byteSplit4177[1];

                                                    String byteA4177 = byteSplitSau4177.substring(0, 2);
                                                    String binByteA4177 = HexToBinary(byteA4177);
                                                    String binXuLyByteA4177 = xuLyCong0du8bit(binByteA4177);

                                                    char bitA0of4177 = binXuLyByteA4177.charAt(7); //PID 77-B
                                                    if (bitA0of4177 == '1') {
                                                        addNameLookupByPIDs("77-B");
                                                    }
                                                    char bitA1of4177 = binXuLyByteA4177.charAt(6); //PID 77-C
                                                    if (bitA1of4177 == '1') {
                                                        addNameLookupByPIDs("77-C");
                                                    }
                                                    char bitA2of4177 = binXuLyByteA4177.charAt(5); //PID 77-D
                                                    if (bitA2of4177 == '1') {
                                                        addNameLookupByPIDs("77-D");
                                                    }
                                                    char bitA3of4177 = binXuLyByteA4177.charAt(4); //PID 77-E
                                                    if (bitA3of4177 == '1') {
                                                        addNameLookupByPIDs("77-E");
                                                    }
                                                }
                                            } //PID 77

                                            char bitC0of4160 = binXuLyByteC4160.charAt(7); //PID 78
                                            if (bitC0of4160 == '1') {
                                                // PID 78 uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("0178");
                                                SystemClock.sleep(50);
                                                String Resp0178 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0178.contains("4178")) {
                                                    String[] byteSplit4178 = Resp0178.split("4178");
                                                    String byteSplitSau4178 = byteSplit4178[1];

                                                    String byteA4178 = byteSplitSau4178.substring(0, 2);
                                                    String binByteA4178 = HexToBinary(byteA4178);
                                                    String binXuLyByteA4178 = xuLyCong0du8bit(binByteA4178);

                                                    char bitA0of4178 = binXuLyByteA4178.charAt(7); //PID 78-BC
                                                    if (bitA0of4178 == '1') {
                                                        addNameLookupByPIDs("78-BC");
                                                    }
                                                    char bitA1of4178 = binXuLyByteA4178.charAt(6); //PID 78-DE
                                                    if (bitA1of4178 == '1') {
                                                        addNameLookupByPIDs("78-DE");
                                                    }
                                                    char bitA2of4178 = binXuLyByteA4178.charAt(5); //PID 78-FG
                                                    if (bitA2of4178 == '1') {
                                                        addNameLookupByPIDs("78-FG");
                                                    }
                                                    char bitA3of4178 = binXuLyByteA4178.charAt(4); //PID 78-HI
                                                    if (bitA3of4178 == '1') {
                                                        addNameLookupByPIDs("78-HI");
                                                    }
                                                }
                                            } //PID 78

                                            // Byte D of the fourth bitmap covers PIDs 79 to 80.
                                            // Its last bit decides whether the fifth bitmap is
                                            // requested.
                                            String byteD4160 = byteSplitSau4160.substring(6, 8);
                                            String binByteD4160 = HexToBinary(byteD4160);
                                            String binXuLyByteD4160 = xuLyCong0du8bit(binByteD4160);

                                            char bitD7of4160 = binXuLyByteD4160.charAt(0); //PID 79
                                            if (bitD7of4160 == '1') {
                                                // PID 79 uses bits 0 to 3 of its first byte for four
                                                // two-byte values, like PID 78.
                                                ConnectActivity.sendCommand("0179");
                                                SystemClock.sleep(50);
                                                String Resp0179 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0179.contains("4179")) {
                                                    String[] byteSplit4179 = Resp0179.split("4179");
                                                    String byteSplitSau4179 = byteSplit4179[1];

                                                    String byteA4179 = byteSplitSau4179.substring(0, 2);
                                                    String binByteA4179 = HexToBinary(byteA4179);
                                                    String binXuLyByteA4179 = xuLyCong0du8bit(binByteA4179);

                                                    char bitA0of4179 = binXuLyByteA4179.charAt(7); //PID 79-BC
                                                    if (bitA0of4179 == '1') {
                                                        addNameLookupByPIDs("79-BC");
                                                    }
                                                    char bitA1of4179 = binXuLyByteA4179.charAt(6); //PID 79-DE
                                                    if (bitA1of4179 == '1') {
                                                        addNameLookupByPIDs("79-DE");
                                                    }
                                                    char bitA2of4179 = binXuLyByteA4179.charAt(5); //PID 79-FG
                                                    if (bitA2of4179 == '1') {
                                                        addNameLookupByPIDs("79-FG");
                                                    }
                                                    char bitA3of4179 = binXuLyByteA4179.charAt(4); //PID 79-HI
                                                    if (bitA3of4179 == '1') {
                                                        addNameLookupByPIDs("79-HI");
                                                    }
                                                }
                                            } //PID 79

                                            char bitD6of4160 = binXuLyByteD4160.charAt(1); //PID 7A
                                            if (bitD6of4160 == '1') {
                                                // PID 7A uses bits 0 to 2 of its first byte for
                                                // three two-byte values.
                                                ConnectActivity.sendCommand("017A");
                                                SystemClock.sleep(50);
                                                String Resp017A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017A.contains("417A")) {
                                                    String[] byteSplit417A = Resp017A.split("417A");
                                                    String byteSplitSau417A = byteSplit417A[1];

                                                    String byteA417A = byteSplitSau417A.substring(0, 2);
                                                    String binByteA417A = HexToBinary(byteA417A);
                                                    String binXuLyByteA417A = xuLyCong0du8bit(binByteA417A);

                                                    char bitA0of417A = binXuLyByteA417A.charAt(7); //PID 7A-BC
                                                    if (bitA0of417A == '1') {
                                                        addNameLookupByPIDs("7A-BC");
                                                    }
                                                    char bitA1of417A = binXuLyByteA417A.charAt(6); //PID 7A-DE
                                                    if (bitA1of417A == '1') {
                                                        addNameLookupByPIDs("7A-DE");
                                                    }
                                                    char bitA2of417A = binXuLyByteA417A.charAt(5); //PID 7A-FG
                                                    if (bitA2of417A == '1') {
                                                        addNameLookupByPIDs("7A-FG");
                                                    }
                                                }
                                            } //PID 7A

                                            char bitD5of4160 = binXuLyByteD4160.charAt(2); //PID 7B
                                            if (bitD5of4160 == '1') {
                                                // PID 7B uses bits 0 to 2 of its first byte for
                                                // three two-byte values.
                                                ConnectActivity.sendCommand("017B");
                                                SystemClock.sleep(50);
                                                String Resp017B = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017B.contains("417B")) {
                                                    String[] byteSplit417B = Resp017B.split("417B");
                                                    String byteSplitSau417B = byteSplit417B[1];

                                                    String byteA417B = byteSplitSau417B.substring(0, 2);
                                                    String binByteA417B = HexToBinary(byteA417B);
                                                    String binXuLyByteA417B = xuLyCong0du8bit(binByteA417B);

                                                    char bitA0of417B = binXuLyByteA417B.charAt(7); //PID 7B-BC
                                                    if (bitA0of417B == '1') {
                                                        addNameLookupByPIDs("7B-BC");
                                                    }
                                                    char bitA1of417B = binXuLyByteA417B.charAt(6); //PID 7B-DE
                                                    if (bitA1of417B == '1') {
                                                        addNameLookupByPIDs("7B-DE");
                                                    }
                                                    char bitA2of417B = binXuLyByteA417B.charAt(5); //PID 7B-FG
                                                    if (bitA2of417B == '1') {
                                                        addNameLookupByPIDs("7B-FG");
                                                    }
                                                }
                                            } //PID 7B

                                            char bitD4of4160 = binXuLyByteD4160.charAt(3); //PID 7C
                                            if (bitD4of4160 == '1') {
                                                // PID 7C uses bits 0 to 3 of its first byte for four
                                                // two-byte values.
                                                ConnectActivity.sendCommand("017C");
                                                SystemClock.sleep(50);
                                                String Resp017C = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017C.contains("417C")) {
                                                    String[] byteSplit417C = Resp017C.split("417C");
                                                    String byteSplitSau417C = byteSplit417C[1];

                                                    String byteA417C = byteSplitSau417C.substring(0, 2);
                                                    String binByteA417C = HexToBinary(byteA417C);
                                                    String binXuLyByteA417C = xuLyCong0du8bit(binByteA417C);

                                                    char bitA0of417C = binXuLyByteA417C.charAt(7); //PID 7C-BC
                                                    if (bitA0of417C == '1') {
                                                        addNameLookupByPIDs("7C-BC");
                                                    }
                                                    char bitA1of417C = binXuLyByteA417C.charAt(6); //PID 7C-DE
                                                    if (bitA1of417C == '1') {
                                                        addNameLookupByPIDs("7C-DE");
                                                    }
                                                    char bitA2of417C = binXuLyByteA417C.charAt(5); //PID 7C-FG
                                                    if (bitA2of417C == '1') {
                                                        addNameLookupByPIDs("7C-FG");
                                                    }
                                                    char bitA3of417C = binXuLyByteA417C.charAt(4); //PID 7C-HI
                                                    if (bitA3of417C == '1') {
                                                        addNameLookupByPIDs("7C-HI");
                                                    }
                                                }
                                            } //PID 7C

                                            char bitD3of4160 = binXuLyByteD4160.charAt(4); //PID 7D
                                            char bitD1of4160 = binXuLyByteD4160.charAt(6); //PID 7F
                                            // PID 7F uses bits 0, 1 and 2 of its first byte to
                                            // gate three labels, each covering four data bytes.
                                            if (bitD1of4160 == '1') {
                                                ConnectActivity.sendCommand("017F");
                                                SystemClock.sleep(50);
                                                String Resp017F = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp017F.contains("417F")) {
                                                    String[] byteSplit417F = Resp017F.split("417F");
                                                    String byteSplitSau417F = byteSplit417F[1];

                                                    String byteA417F = byteSplitSau417F.substring(0, 2);
                                                    String binByteA417F = HexToBinary(byteA417F);
                                                    String binXuLyByteA417F = xuLyCong0du8bit(binByteA417F);

                                                    char bitA0of417F = binXuLyByteA417F.charAt(7); //PID 7F-BCDE
                                                    if (bitA0of417F == '1') {
                                                        addNameLookupByPIDs("7F-BCDE");
                                                    }
                                                    char bitA1of417F = binXuLyByteA417F.charAt(6); //PID 7F-FGHI
                                                    if (bitA1of417F == '1') {
                                                        addNameLookupByPIDs("7C-FGHI");
                                                    }
                                                    char bitA2of417F = binXuLyByteA417F.charAt(5); //PID 7F-JKLM
                                                    if (bitA2of417F == '1') {
                                                        addNameLookupByPIDs("7C-JKLM");
                                                    }
                                                }
                                            } //PID 7F

                                            char bitD0of4160 = binXuLyByteD4160.charAt(7); //PID 80
                                            if (bitD0of4160 == '1') {
                                                // Requests the PIDs 81 to A0 bitmap. Only four of
                                                // its bits are used: index 4 and 5 of byte B (8D,
                                                // 8E) and of byte D (9D, 9E). Byte C is not decoded,
                                                // and no further bitmap is followed from here.
                                                ConnectActivity.sendCommand("0180");
                                                SystemClock.sleep(50);
                                                String Resp0180 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                                                if (Resp0180.contains("4180")) {
                                                    String[] byteSplit4180 = Resp0180.split("4180");
                                                    String byteSplitSau4180 = byteSplit4180[1];

                                                    String byteA4180 = byteSplitSau4180.substring(0, 2);
                                                    String binByteA4180 = HexToBinary(byteA4180);
                                                    String binXuLyByteA4180 = xuLyCong0du8bit(binByteA4180);

                                                    // Byte B covers PIDs 89 to 90, so its indices 4 and
                                                    // 5 are PIDs 8D and 8E.
                                                    String byteB4180 = byteSplitSau4180.substring(2, 4);
                                                    String binByteB4180 = HexToBinary(byteB4180);
                                                    String binXuLyByteB4180 = xuLyCong0du8bit(binByteB4180);

                                                    char bitB3of4180 = binXuLyByteB4180.charAt(4); //PID 8D
                                                    if (bitB3of4180 == '1') {
                                                        addNameLookupByPIDs("8D");
                                                    }
                                                    char bitB2of4180 = binXuLyByteB4180.charAt(5); //PID 8E
                                                    if (bitB2of4180 == '1') {
                                                        addNameLookupByPIDs("8E");
                                                    }

                                                    // Byte D covers PIDs 99 to A0. It needs all eight
                                                    // hex digits after "4180"; a shorter reply throws
                                                    // here after 8D and 8E may already have been added.
                                                    String byteD4180 = byteSplitSau4180.substring(6, 8);
                                                    String binByteD4180 = HexToBinary(byteD4180);
                                                    String binXuLyByteD4180 = xuLyCong0du8bit(binByteD4180);

                                                    char bitD3of4180 = binXuLyByteD4180.charAt(4); //PID 9D
                                                    if (bitD3of4180 == '1') {
                                                        addNameLookupByPIDs("9D");
                                                    }
                                                    char bitD2of4180 = binXuLyByteD4180.charAt(5); //PID 9E
                                                    if (bitD2of4180 == '1') {
                                                        addNameLookupByPIDs("9E");
                                                    }


                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            } catch (Exception e1) {
                // Every failure in the sequence lands here and stops the scan at that point. This
                // includes a reply too short for split index 1 or a substring, and any exception
                // from the adapter calls. The error is only logged under tag "ErroLD" and nothing
                // is rethrown. Labels already passed to addNameLookupByPIDs stay, so a partial
                // list is possible.
                Log.e("ErroLD", e1.toString());
            }
        }

    }
}
