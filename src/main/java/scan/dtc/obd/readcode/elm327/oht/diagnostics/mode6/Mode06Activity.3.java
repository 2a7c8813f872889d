package scan.dtc.obd.readcode.elm327.oht.diagnostics.mode6;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;
import scan.dtc.obd.readcode.elm327.oht.carsys.R;
import scan.dtc.obd.readcode.elm327.oht.connect.ConnectActivity;

public class Mode06Activity extends AppCompatActivity{

    /**
     * Compared case-insensitively against the five protocol names below. The default "Auto"
     * matches none of them.
     */
    private String strProtocol = "Auto";
    /**
     * Service prefix sent in front of each two-digit test ID.
     */
    private String MODE_01_LD_REQ = "06";
    /**
     * Positive-response prefix, which is the request service 0x06 plus 0x40. Every marker searched
     * for is this prefix plus the two-digit test ID.
     */
    private String MODE_01_LD_RES = "46";

    /**
     * Background task for non-CAN protocols. Progress values are strings, nine per published
     * record.
     */
    class Mode06NonCanTask extends AsyncTask<Void, String, Void> {

        /**
         * Initialises the adapter for the chosen non-CAN protocol, then reads the
         * supported Mode 06 test IDs and reports each result through publishProgress.
         */
        private void startSendMode06NonCan() {
            try {
                // Only these five names send a reset and a protocol number, and the match ignores
                // case. The default "Auto", or any other string, sends no ATZ or ATSP and goes
                // straight to the AT settings below.
                if (strProtocol.equalsIgnoreCase("ISO9141")) {
                    String Resp = "";
                    // Up to three resets, and i = 3 ends the loop once the reply contains the
                    // command text. After three misses the code continues anyway, and Resp is not
                    // checked again.
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    // Waits 500 ms between the reset loop and the protocol selection.
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        // ATSP3 for ISO9141; the branches below use 4 and 5 for the two KW2000
                        // names, 1 for PWM and 2 for VPW. The retry rule is the same as for the
                        // reset.
                        ConnectActivity.sendCommand("ATSP3");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP3")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("KW2000 5-Baud")) {
                    // Same reset-then-select sequence as ISO9141, with ATSP4.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP4");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP4")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("KW2000 Fast")) {
                    // Same sequence, with ATSP5.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP5");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP5")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("PWM-J1850")) {
                    // Same sequence, with ATSP1.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP1");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP1")) {
                            i = 3;
                        }
                    }
                } else if (strProtocol.equalsIgnoreCase("VPW-J1850")) {
                    // Same sequence, with ATSP2.
                    String Resp = "";
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATZ");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATZ")) {
                            i = 3;
                        }
                    }
                    SystemClock.sleep(500);
                    for (int i = 0; i < 3; i++) {
                        ConnectActivity.sendCommand("ATSP2");
                        Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                        if (Resp.contains("ATSP2")) {
                            i = 3;
                        }
                    }
                }
                //headers off, line feeds on, echo on
                ConnectActivity.sendCommand("ATH0");
                // Each AT reply is read and discarded so that it is not picked up by the next
                // read.
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                ConnectActivity.sendCommand("ATL1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);

                ConnectActivity.sendCommand("ATE1");
                ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                String Resp="";
                for (int i = 0; i <2 ; i++) {
                    // Up to two attempts. Setting i to 3 ends the loop as soon as the marker
                    // appears.
                    ConnectActivity.sendCommand(MODE_01_LD_REQ + "00");
                    Resp = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                    // With echo on, the reply also repeats the request "0600". Matching on "4600"
                    // accepts only the positive response, not the echo.
                    if (Resp.contains(MODE_01_LD_RES + "00"))
                        i=3;
                }
                if (Resp.contains(MODE_01_LD_RES + "00")) {
                    // Takes the text after the first "4600". If the marker ends the reply, split
                    // drops the trailing empty piece, index 1 does not exist and the catch ends
                    // the scan.
                    String list_PID_4100 = Resp.split(MODE_01_LD_RES + "00")[1];
                    // Characters 0–2 after the marker are skipped. Characters 2–4 are the byte
                    // whose eight bit characters gate test IDs 01 to 08, with index 0 gating 01
                    // and index 7 gating 08.
                    String byteA4100 = list_PID_4100.substring(2,4);
                    String binByteA4100 = HexToBinary(byteA4100);
                    String binXuLyByteA4100 = xuLyCong0du8bit(binByteA4100);
                    char bitA7of4100 = binXuLyByteA4100.charAt(0);
                    // Test ID 01 is requested only when its bit character is '1'. Each later block
                    // checks its own bit, so an unsupported ID does not stop the others.
                    if (bitA7of4100 == '1') {
                        String Resp0101 = "";
                        // Up to three requests. If no reply carries the marker after three tries,
                        // this test ID is skipped without any message.
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"01");
                            Resp0101 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0101.contains(MODE_01_LD_RES+"01"))
                                i=3;
                        }
                        if(Resp0101.contains(MODE_01_LD_RES+"01")) {
                            // Splitting on the marker with a limit of 9 gives at most nine pieces.
                            // Piece 0 is the text before the first marker and is skipped, so at
                            // most eight records are decoded, and any text after the eighth marker
                            // stays inside the last piece.
                            String[] list_msg_0101 = Resp0101.split(MODE_01_LD_RES+"01", 9);
                            for (int i = 1; i < list_msg_0101.length; i++) {
                                String line = list_msg_0101[i];
                                // Record layout as read here: characters 0–2 are one byte, 2–6 are
                                // the test value and 6–10 are the single limit. A record shorter
                                // than ten characters makes substring throw, and the catch below
                                // then ends the whole scan.
                                String byteAof4101 = line.substring(0, 2);
                                String binByteAof4101 = HexToBinary(byteAof4101);
                                String binXuLyByteAof4101 = xuLyCong0du8bit(binByteAof4101);
                                // The first bit character picks the limit kind and the other seven
                                // form the CID, so the CID covers 0 to 127. If the eight
                                // characters are 10000101, index 0 gives "min" and 0000101 goes to
                                // binaryToHex.
                                String CID = binaryToHex(binXuLyByteAof4101.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4101.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4101 = line.substring(2, 6);
                                // CalTestId01 scales the value and the limit for IDs 01–04, 07 and
                                // 08, and the unit sent with them is "v".
                                Float value = CalTestId01(byteBCof4101);
                                String byteDEof4101 = line.substring(6, 10);
                                // Each record carries only one limit, so only one of these two is
                                // filled from the reply. The other keeps -0.1 and is published as
                                // the text "-0.1"; that value is what marks the limit the record
                                // did not carry.
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                // A min limit passes when value >= limit and a max limit when
                                // value <= limit, so equality passes either way. The value and the
                                // limit go through the same scaling method, which keeps the
                                // comparison in one unit.
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4101);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4101);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                // The receiver gets the arguments in this order: test ID, CID,
                                // value, min limit, max limit, status, test description, CID
                                // description, unit.
                                publishProgress("01", CID, value + "", vLimitMin + "", vLimitMax + "", status, "Rich to lean sensor threshold volt", "Manufacturer CID description", "v");
                                // Pauses 100 ms after each published record before decoding the
                                // next one.
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    // Test ID 02 is gated by index 1 and handled the same way as 01.
                    char bitA6of4100 = binXuLyByteA4100.charAt(1);
                    if (bitA6of4100 == '1') {
                        String Resp0102 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"02");
                            Resp0102 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0102.contains(MODE_01_LD_RES+"02"))
                                i=3;
                        }
                        if(Resp0102.contains(MODE_01_LD_RES+"02")) {
                            String[] list_msg_0102 = Resp0102.split(MODE_01_LD_RES+"02", 9);
                            for (int i = 1; i < list_msg_0102.length; i++) {
                                String line = list_msg_0102[i];
                                String byteAof4102 = line.substring(0, 2);
                                String binByteAof4102 = HexToBinary(byteAof4102);
                                String binXuLyByteAof4102 = xuLyCong0du8bit(binByteAof4102);
                                String CID = binaryToHex(binXuLyByteAof4102.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4102.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4102 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4102);
                                String byteDEof4102 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4102);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4102);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("02", CID, value + "", vLimitMin + "", vLimitMax + "", status, "Lean to rich sensor threshold volt", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // Test ID 03 is gated by index 2 and uses the same decoding and scaling as 01.
                    char bitA5of4100 = binXuLyByteA4100.charAt(2);
                    if (bitA5of4100 == '1') {
                        String Resp0103 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"03");
                            Resp0103 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0103.contains(MODE_01_LD_RES+"03"))
                                i=3;
                        }
                        if(Resp0103.contains(MODE_01_LD_RES+"03")) {
                            String[] list_msg_0103 = Resp0103.split(MODE_01_LD_RES+"03", 9);
                            for (int i = 1; i < list_msg_0103.length; i++) {
                                String line = list_msg_0103[i];
                                String byteAof4103 = line.substring(0, 2);
                                String binByteAof4103 = HexToBinary(byteAof4103);
                                String binXuLyByteAof4103 = xuLyCong0du8bit(binByteAof4103);
                                String CID = binaryToHex(binXuLyByteAof4103.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4103.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4103 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4103);
                                String byteDEof4103 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4103);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4103);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("03", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Low sensor volt for sw time calculation", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    char bitA4of4100 = binXuLyByteA4100.charAt(3);
                    if (bitA4of4100 == '1') {
                        String Resp0104 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"04");
                            Resp0104 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0104.contains(MODE_01_LD_RES+"04"))
                                i=3;
                        }
                        if(Resp0104.contains(MODE_01_LD_RES+"04")) {
                            String[] list_msg_0104 = Resp0104.split(MODE_01_LD_RES+"04", 9);
                            for (int i = 1; i < list_msg_0104.length; i++) {
                                String line = list_msg_0104[i];
                                String byteAof4104 = line.substring(0, 2);
                                String binByteAof4104 = HexToBinary(byteAof4104);
                                String binXuLyByteAof4104 = xuLyCong0du8bit(binByteAof4104);
                                String CID = binaryToHex(binXuLyByteAof4104.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4104.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4104 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4104);
                                String byteDEof4104 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4104);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4104);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("04", CID, value + "", vLimitMin + "", vLimitMax + "", status,"High sensor volt for sw time calculation", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // Test ID 05 is gated by index 4. From here the scaling switches to
                    // CalTestId05.
                    char bitA3of4100 = binXuLyByteA4100.charAt(4);
                    if (bitA3of4100 == '1') {
                        String Resp0105 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"05");
                            Resp0105 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0105.contains(MODE_01_LD_RES+"05"))
                                i=3;
                        }
                        if(Resp0105.contains(MODE_01_LD_RES+"05")) {
                            String[] list_msg_0105 = Resp0105.split(MODE_01_LD_RES+"05", 9);
                            for (int i = 1; i < list_msg_0105.length; i++) {
                                String line = list_msg_0105[i];
                                String byteAof4105 = line.substring(0, 2);
                                String binByteAof4105 = HexToBinary(byteAof4105);
                                String binXuLyByteAof4105 = xuLyCong0du8bit(binByteAof4105);
                                String CID = binaryToHex(binXuLyByteAof4105.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4105.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4105 = line.substring(2, 6);
                                // CalTestId05 scales both numbers for IDs 05 and 06, and the unit
                                // sent is "s".
                                Float value = CalTestId05(byteBCof4105);
                                String byteDEof4105 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId05(byteDEof4105);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId05(byteDEof4105);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("05", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Rich to lean sensor sw time", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    char bitA2of4100 = binXuLyByteA4100.charAt(5);
                    if (bitA2of4100 == '1') {
                        String Resp0106 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"06");
                            Resp0106 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0106.contains(MODE_01_LD_RES+"06"))
                                i=3;
                        }
                        if(Resp0106.contains(MODE_01_LD_RES+"06")) {
                            String[] list_msg_0106 = Resp0106.split(MODE_01_LD_RES+"06", 9);
                            for (int i = 1; i < list_msg_0106.length; i++) {
                                String line = list_msg_0106[i];
                                String byteAof4106 = line.substring(0, 2);
                                String binByteAof4106 = HexToBinary(byteAof4106);
                                String binXuLyByteAof4106 = xuLyCong0du8bit(binByteAof4106);
                                String CID = binaryToHex(binXuLyByteAof4106.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4106.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4106 = line.substring(2, 6);
                                Float value = CalTestId05(byteBCof4106);
                                String byteDEof4106 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId05(byteDEof4106);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId05(byteDEof4106);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("06", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Lean to rich sensor switch time", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // Test IDs 07 and 08, gated by indexes 6 and 7, go back to CalTestId01 and
                    // volts.
                    char bitA1of4100 = binXuLyByteA4100.charAt(6);
                    if (bitA1of4100 == '1') {
                        String Resp0107 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"07");
                            Resp0107 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0107.contains(MODE_01_LD_RES+"07"))
                                i=3;
                        }
                        if(Resp0107.contains(MODE_01_LD_RES+"07")) {
                            String[] list_msg_0107 = Resp0107.split(MODE_01_LD_RES+"07", 9);
                            for (int i = 1; i < list_msg_0107.length; i++) {
                                String line = list_msg_0107[i];
                                String byteAof4107 = line.substring(0, 2);
                                String binByteAof4107 = HexToBinary(byteAof4107);
                                String binXuLyByteAof4107 = xuLyCong0du8bit(binByteAof4107);
                                String CID = binaryToHex(binXuLyByteAof4107.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4107.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4107 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4107);
                                String byteDEof4107 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4107);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4107);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("07", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Minimum sensor volt for test cycle", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    char bitA0of4100 = binXuLyByteA4100.charAt(7);
                    if (bitA0of4100 == '1') {
                        String Resp0108 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"08");
                            Resp0108 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0108.contains(MODE_01_LD_RES+"08"))
                                i=3;
                        }
                        if(Resp0108.contains(MODE_01_LD_RES+"08")) {
                            String[] list_msg_0108 = Resp0108.split(MODE_01_LD_RES+"08", 9);
                            for (int i = 1; i < list_msg_0108.length; i++) {
                                String line = list_msg_0108[i];
                                String byteAof4108 = line.substring(0, 2);
                                String binByteAof4108 = HexToBinary(byteAof4108);
                                String binXuLyByteAof4108 = xuLyCong0du8bit(binByteAof4108);
                                String CID = binaryToHex(binXuLyByteAof4108.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4108.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4108 = line.substring(2, 6);
                                Float value = CalTestId01(byteBCof4108);
                                String byteDEof4108 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId01(byteDEof4108);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId01(byteDEof4108);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("08", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Maximum sensor volt for test cycle", "Manufacturer CID description", "v");
                                SystemClock.sleep(100);
                            }
                        }
                    }

                    // The next two characters gate 09 at index 0 and 0A at index 1. The other six
                    // positions of this byte are not read, so no test ID after 0A is ever
                    // requested.
                    String byteB4100 = list_PID_4100.substring(4,6);
                    String binByteB = HexToBinary(byteB4100);
                    String binXuLyByteB4100 = xuLyCong0du8bit(binByteB);

                    char bitB7of4100 = binXuLyByteB4100.charAt(0);
                    if (bitB7of4100 == '1') {
                        String Resp0109 = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"09");
                            // For 09 and 0A only, the task waits 100 ms between sending and
                            // reading.
                            SystemClock.sleep(100);
                            Resp0109 = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp0109.contains(MODE_01_LD_RES+"09"))
                                i=3;
                        }
                        if(Resp0109.contains(MODE_01_LD_RES+"09")) {
                            String[] list_msg_0109 = Resp0109.split(MODE_01_LD_RES+"09", 9);
                            for (int i = 1; i < list_msg_0109.length; i++) {
                                String line = list_msg_0109[i];
                                String byteAof4109 = line.substring(0, 2);
                                String binByteAof4109 = HexToBinary(byteAof4109);
                                String binXuLyByteAof4109 = xuLyCong0du8bit(binByteAof4109);
                                String CID = binaryToHex(binXuLyByteAof4109.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof4109.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof4109 = line.substring(2, 6);
                                // CalTestId09 scales both numbers for IDs 09 and 0A, and the unit
                                // sent is "s".
                                Float value = CalTestId09(byteBCof4109);
                                String byteDEof4109 = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId09(byteDEof4109);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId09(byteDEof4109);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("09", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Time between sensor transitions", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }
                    char bitB6of4100 = binXuLyByteB4100.charAt(1);
                    if (bitB6of4100 == '1') {
                        String Resp010A = "";
                        for (int i = 0; i <3 ; i++) {
                            ConnectActivity.sendCommand(MODE_01_LD_REQ+"0A");
                            SystemClock.sleep(100);
                            Resp010A = ConnectActivity.cleanResponse(ConnectActivity.readRawData(), 1);
                            if (Resp010A.contains(MODE_01_LD_RES+"0A"))
                                i=3;
                        }
                        if(Resp010A.contains(MODE_01_LD_RES+"0A")) {
                            String[] list_msg_010A = Resp010A.split(MODE_01_LD_RES+"0A", 9);
                            for (int i = 1; i < list_msg_010A.length; i++) {
                                String line = list_msg_010A[i];
                                String byteAof410A = line.substring(0, 2);
                                String binByteAof410A = HexToBinary(byteAof410A);
                                String binXuLyByteAof410A = xuLyCong0du8bit(binByteAof410A);
                                String CID = binaryToHex(binXuLyByteAof410A.substring(1));
                                String iLimit;
                                char bitA7 = binXuLyByteAof410A.charAt(0);
                                if (bitA7 == '1')
                                    iLimit = "min";
                                else
                                    iLimit = "max";
                                String byteBCof410A = line.substring(2, 6);
                                Float value = CalTestId09(byteBCof410A);
                                String byteDEof410A = line.substring(6, 10);
                                Float vLimitMin = -0.1f;
                                Float vLimitMax = -0.1f;
                                String status;
                                if (iLimit.equalsIgnoreCase("min")) {
                                    vLimitMin = CalTestId09(byteDEof410A);
                                    if (value >= vLimitMin)
                                        status = "ok";
                                    else
                                        status = "fail";
                                } else {
                                    vLimitMax = CalTestId09(byteDEof410A);
                                    if (value <= vLimitMax)
                                        status = "ok";
                                    else
                                        status = "fail";
                                }
                                publishProgress("0A", CID, value + "", vLimitMin + "", vLimitMax + "", status,"Sensor period", "Manufacturer CID description", "s");
                                SystemClock.sleep(100);
                            }
                        }
                    }
                } else {
                    // Reached when no reply to "0600" contained "4600". Nothing is published in
                    // that case.
                    Toast.makeText(Mode06Activity.this, getResources().getString(R.string.str_mode06_mode_not_supported), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception, including a short record or a missing piece after a split, ends
                // the rest of the scan. Records already published stay, and the error is only
                // logged.
                Log.e("loi mode6", e.toString());
            }
        }
    }
}
