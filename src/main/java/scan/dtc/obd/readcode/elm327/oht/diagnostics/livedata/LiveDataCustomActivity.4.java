package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity whose logic here turns one live-data reading into display text. The reading arrives as
 * a label, a string of hex byte text and a unit setting. Everything is done by
 * findFormulaByNamePID below.
 */
public class LiveDataCustomActivity extends AppCompatActivity {

    /**
     * Maps a live-data label and its raw hex text to the string shown to the user, with the unit
     * attached. The result is "N/A" when the label matches no case or the bytes match no listed
     * code or flag. strUnitType only matters in cases that offer a metric and a non-metric form.
     * In every other case it is never read, so a null there is harmless. A null strNamePID always
     * throws.
     */
    private String findFormulaByNamePID(String strNamePID, String strByteCalValue, String strUnitType) {
        String strKQ = "N/A";

        // A switch on a String compares labels with equals. A label therefore matches only when it
        // is exact, including case, spacing and suffixes such as "$16". A null label throws
        // NullPointerException before any case runs. A label with no case falls out of the switch
        // and returns the initial "N/A".
        switch (strNamePID) {
            // Each case body sits in braces, so its locals live only inside that case. That is why
            // many cases can reuse the same local names, such as value4168G or value41679, without
            // clashing.
            case "Fuel system 1": {
                // The flag cases read fixed character positions 3 to 7 from this string, and the
                // list cases read 0 to 7. The text coming out of HexToBinary and xuLyCong0du8bit
                // must therefore be at least eight characters long. Anything shorter throws
                // StringIndexOutOfBoundsException at the first charAt past its end.
                String byteAof4103 = HexToBinary(strByteCalValue);
                String byteXuLyAof4103 = xuLyCong0du8bit(byteAof4103);
                // The five checks run in order, and each one that matches overwrites strKQ. When
                // several of these characters are '1', the check that runs last wins. Index 3
                // beats 4, which beats 5, then 6, then 7. If none of them is '1', the result stays
                // "N/A". Characters 0 to 2 are never read.
                if (byteXuLyAof4103.charAt(7) == '1') {
                    strKQ = "OL";
                }
                if (byteXuLyAof4103.charAt(6) == '1') {
                    strKQ = "CL";
                }
                if (byteXuLyAof4103.charAt(5) == '1') {
                    strKQ = "OL-Drive";
                }
                if (byteXuLyAof4103.charAt(4) == '1') {
                    strKQ = "OL-Fault";
                }
                if (byteXuLyAof4103.charAt(3) == '1') {
                    // This label ends in a space, unlike the other four labels. Anything that
                    // compares the returned text must include that trailing space.
                    strKQ = "CL-Fault ";
                }
                break;
            }
            case "Fuel system 2": {
                // Bank 2 goes through the same steps as bank 1. Only the hex text the caller
                // passes in differs, and the same overwrite order applies: index 3 takes priority
                // over 4, 5, 6 and 7.
                String byteBof4103 = HexToBinary(strByteCalValue);
                String byteXuLyBof4103 = xuLyCong0du8bit(byteBof4103);
                if (byteXuLyBof4103.charAt(7) == '1') {
                    strKQ = "OL";
                }
                if (byteXuLyBof4103.charAt(6) == '1') {
                    strKQ = "CL";
                }
                if (byteXuLyBof4103.charAt(5) == '1') {
                    strKQ = "OL-Drive";
                }
                if (byteXuLyBof4103.charAt(4) == '1') {
                    strKQ = "OL-Fault";
                }
                if (byteXuLyBof4103.charAt(3) == '1') {
                    strKQ = "CL-Fault ";
                }
                break;
            }
            case "Calculated LOAD": {
                int value4104 = calLOAD(strByteCalValue);
                // This is the only numeric case with a space between number and unit, as in "35
                // %". The other cases join them directly, as in "2500rpm".
                strKQ = "" + value4104 + " " + "%";
                break;
            }
            case "Engine Coolant Temperature": {
                // Only the text "SI(International Units)", compared ignoring case, selects the
                // metric branch. Every other value, including an empty string or a differently
                // worded setting, takes the non-metric branch. strUnitType is dereferenced here,
                // so a null unit setting throws only in cases that perform this check.
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4105 = calECT(strByteCalValue);
                    // An int joined to a string prints without a decimal point, so this shows
                    // "90°C" rather than "90.0°C".
                    strKQ = value4105 + "" + "°C";
                } else {
                    int value4105 = calECT(strByteCalValue);
                    // The Celsius value is multiplied by 1.8, truncated toward zero by the int
                    // cast, and only then increased by 32. For example, 21°C gives 37.8, cast to
                    // 37, and shows "69°F" (exact value 69.8). For negative inputs the truncation
                    // moves upward: -7°C gives -12.6, cast to -12, and shows "20°F" (exact value
                    // 19.4). -40°C stays "-40°F".
                    int value4105F = (int) (value4105 * 1.8f) + 32;
                    strKQ = value4105F + "" + "°F";
                }
                break;
            }
            case "Short Term Fuel Trim - Bank1": {
                // The float is printed by Float.toString. Whole values keep a trailing ".0", as in
                // "0.0%", and fractions are not rounded to a fixed number of places.
                float value4106A = calSHRTFT(strByteCalValue);
                strKQ = value4106A + "" + "%";
                break;
            }
            case "Short Term Fuel Trim - Bank2": {
                float value4106B = calSHRTFT(strByteCalValue);
                strKQ = value4106B + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank1": {
                // The long-term trims reuse calSHRTFT, the same decoder as the short-term trims.
                // All eight trim cases, plus "EGR Error" and "EGR A Error", depend on it, so
                // changing calSHRTFT changes every one of them.
                float value4107A = calSHRTFT(strByteCalValue);
                strKQ = value4107A + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank2": {
                float value4107B = calSHRTFT(strByteCalValue);
                strKQ = value4107B + "" + "%";
                break;
            }
            case "Short Term Fuel Trim - Bank3": {
                float value4108A = calSHRTFT(strByteCalValue);
                strKQ = value4108A + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank3": {
                float value4108B = calSHRTFT(strByteCalValue);
                strKQ = value4108B + "" + "%";
                break;
            }
            case "Short Term Fuel Trim - Bank4": {
                float value4109A = calSHRTFT(strByteCalValue);
                strKQ = value4109A + "" + "%";
                break;
            }
            case "Long Term Fuel Trim - Bank4": {
                float value4109B = calSHRTFT(strByteCalValue);
                strKQ = value4109B + "" + "%";
                break;
            }
            case "Fuel Pressure (gauge)": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value410A = calFRP(strByteCalValue);
                    strKQ = value410A + "" + "kPa";
                } else {
                    int value410A = calFRP(strByteCalValue);
                    // The non-metric branch multiplies kPa by 0.145 and truncates to whole psi.
                    // For example, 300 kPa gives 43.5 and shows "43psi".
                    int value410AF = (int) (value410A * 0.145f);
                    strKQ = value410AF + "" + "psi";
                }
                break;
            }
            case "Intake Manifold Absolute Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value410B = calMAP(strByteCalValue);
                    strKQ = value410B + "" + "kPa";
                } else {
                    int value410B = calMAP(strByteCalValue);
                    // kPa is multiplied by 0.3 and truncated to whole inHg. For example, 101 kPa
                    // gives 30.3 and shows "30inHg".
                    int value410BF = (int) (value410B * 0.3f);
                    strKQ = value410BF + "" + "inHg";
                }
                break;
            }
            case "Engine RPM": {
                int value410C = calRPM(strByteCalValue);
                strKQ = value410C + "" + "rpm";
                break;
            }
            case "Vehicle Speed Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The metric branch prints calVSS's int result directly in km/h with no
                    // decimals.
                    int value410D = calVSS(strByteCalValue);
                    strKQ = value410D + "" + "km/h";
                } else {
                    int value410B = calMAP(strByteCalValue);
                    int value410DF = (int) (value410B * 0.6213712f);
                    strKQ = value410DF + "" + "mph";
                }
                break;
            }
            case "Ign Timing Advance Cylinder #1": {
                float value410E = calSPARKADV(strByteCalValue);
                strKQ = value410E + "" + "°";
                break;
            }
            case "Intake Air Temperature": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value410F = calIAT(strByteCalValue);
                    strKQ = value410F + "" + "°C";
                } else {
                    int value410F = calIAT(strByteCalValue);
                    int value410FF = (int) (value410F * 1.8f) + 32;
                    strKQ = value410FF + "" + "°F";
                }
                break;
            }
            case "Mass Air Flow Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The metric branch shows the float in g/s. The other branch multiplies by
                    // 0.132277 and truncates. For example, a 50.0 g/s reading gives 6.61 and shows
                    // "6lb/min". Readings below about 7.6 g/s show "0lb/min".
                    float value4110 = calMAF(strByteCalValue);
                    strKQ = value4110 + "" + "g/s";
                } else {
                    float value4110 = calMAF(strByteCalValue);
                    int value4110F = (int) (value4110 * 0.132277f);
                    strKQ = value4110F + "" + "lb/min";
                }
                break;
            }
            case "Absolute Throttle Position": {
                float value4111 = calTP(strByteCalValue);
                strKQ = value4111 + "" + "%";
                break;
            }
            case "Cmd Secondary Air Status": {
                String byteAof4112 = HexToBinary(strByteCalValue);
                String byteXuLyAof4112 = xuLyCong0du8bit(byteAof4112);
                // Same overwrite rule as the fuel system cases, but only indices 7 down to 4 are
                // tested. If several are '1', index 4 wins. Indices 0 to 3 are never read, and no
                // matching flag leaves "N/A".
                if (byteXuLyAof4112.charAt(7) == '1') {
                    strKQ = "UPS";
                }
                if (byteXuLyAof4112.charAt(6) == '1') {
                    strKQ = "DNS";
                }
                if (byteXuLyAof4112.charAt(5) == '1') {
                    strKQ = "OFF";
                }
                if (byteXuLyAof4112.charAt(4) == '1') {
                    strKQ = "DIAG";
                }
                break;
            }
            case "Location of O2 Sensor": {
                String byteAof4113 = HexToBinary(strByteCalValue);
                String byteXuLyAof4113 = xuLyCong0du8bit(byteAof4113);
                // Builds a comma-separated list, walking from index 7 down to 0. Only the index-7
                // match replaces strKQ. Every later match appends to whatever is already there.
                // When index 7 is '0', the first append lands on the initial "N/A". For example,
                // indices 6 and 5 set give "N/A,O2S12,O2S13". With no index set, the result is
                // plain "N/A".
                if (byteXuLyAof4113.charAt(7) == '1') {
                    strKQ = "O2S11";
                }
                if (byteXuLyAof4113.charAt(6) == '1') {
                    strKQ = strKQ + "," + "O2S12";
                }
                if (byteXuLyAof4113.charAt(5) == '1') {
                    strKQ = strKQ + "," + "O2S13";
                }
                if (byteXuLyAof4113.charAt(4) == '1') {
                    strKQ = strKQ + "," + "O2S14";
                }
                if (byteXuLyAof4113.charAt(3) == '1') {
                    strKQ = strKQ + "," + "O2S21";
                }
                if (byteXuLyAof4113.charAt(2) == '1') {
                    strKQ = strKQ + "," + "O2S22";
                }
                if (byteXuLyAof4113.charAt(1) == '1') {
                    strKQ = strKQ + "," + "O2S23";
                }
                if (byteXuLyAof4113.charAt(0) == '1') {
                    strKQ = strKQ + "," + "O2S24";
                }
                break;
            }
            case "O2 Sensor Output Volt(B1-S1)": {
                float value4114A = calO2Sxy(strByteCalValue);
                strKQ = value4114A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S1)": {
                // Per-sensor trims use calSHRTFTxy, not calSHRTFT. The label wording, with or
                // without a "(Bx-Sy)" part, decides which of the two decoders applies.
                float value4114B = calSHRTFTxy(strByteCalValue);
                strKQ = value4114B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B1-S2)": {
                float value4115A = calO2Sxy(strByteCalValue);
                strKQ = value4115A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S2)": {
                float value4115B = calSHRTFTxy(strByteCalValue);
                strKQ = value4115B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B1-S3)": {
                float value4116A = calO2Sxy(strByteCalValue);
                strKQ = value4116A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S3)": {
                float value4116B = calSHRTFTxy(strByteCalValue);
                strKQ = value4116B + "" + "%";
                break;
            }
            // The "$16" suffix is part of the label. It keeps this case apart from "O2 Sensor
            // Output Volt(B2-S1)$18", which is decoded the same way. Callers must pass the suffix
            // exactly as written.
            case "O2 Sensor Output Volt(B2-S1)$16": {
                float value4116A = calO2Sxy(strByteCalValue);
                strKQ = value4116A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S1)$16": {
                float value4116B = calSHRTFTxy(strByteCalValue);
                strKQ = value4116B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B1-S4)": {
                float value4117A = calO2Sxy(strByteCalValue);
                strKQ = value4117A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B1-S4)": {
                float value4117B = calSHRTFTxy(strByteCalValue);
                strKQ = value4117B + "" + "%";
                break;
            }
            // The "$17" and "$19" suffixes separate the two B2-S2 output-voltage labels in the
            // same way. Both decode with calO2Sxy.
            case "O2 Sensor Output Volt(B2-S2)$17": {
                float value4117A = calO2Sxy(strByteCalValue);
                strKQ = value4117A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S2)$17": {
                float value4117B = calSHRTFTxy(strByteCalValue);
                strKQ = value4117B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S1)$18": {
                float value4118A = calO2Sxy(strByteCalValue);
                strKQ = value4118A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S1)$18": {
                float value4118B = calSHRTFTxy(strByteCalValue);
                strKQ = value4118B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S2)$19": {
                float value4118A = calO2Sxy(strByteCalValue);
                strKQ = value4118A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S2)$19": {
                float value4118B = calSHRTFTxy(strByteCalValue);
                strKQ = value4118B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B3-S1)": {
                float value4118A = calO2Sxy(strByteCalValue);
                strKQ = value4118A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B3-S1)": {
                float value4118B = calSHRTFTxy(strByteCalValue);
                strKQ = value4118B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B3-S2)": {
                float value4119A = calO2Sxy(strByteCalValue);
                strKQ = value4119A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B3-S2)": {
                float value4119B = calSHRTFTxy(strByteCalValue);
                strKQ = value4119B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S3)": {
                float value4119A = calO2Sxy(strByteCalValue);
                strKQ = value4119A + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S3)": {
                float value4119B = calSHRTFTxy(strByteCalValue);
                strKQ = value4119B + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B4-S1)": {
                float value411AA = calO2Sxy(strByteCalValue);
                strKQ = value411AA + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B4-S1)": {
                float value411AB = calSHRTFTxy(strByteCalValue);
                strKQ = value411AB + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B2-S4)": {
                float value411AA = calO2Sxy(strByteCalValue);
                strKQ = value411AA + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B2-S4)": {
                float value411AB = calSHRTFTxy(strByteCalValue);
                strKQ = value411AB + "" + "%";
                break;
            }
            case "O2 Sensor Output Volt(B4-S2)": {
                float value411BA = calO2Sxy(strByteCalValue);
                strKQ = value411BA + "" + "V";
                break;
            }
            case "Short Term Fuel Trim (B4-S2)": {
                float value411BB = calSHRTFTxy(strByteCalValue);
                strKQ = value411BB + "" + "%";
                break;
            }
            case "OBD vehicle is designed": {
                // The hex text is compared ignoring case, so "0a" and "0A" both give "JOBD". The
                // text must be exactly two characters: "1" does not match "01". Codes with no
                // branch, such as "10", "16" and "19" to "1B", leave "N/A". A null value throws
                // NullPointerException at the first comparison.
                if (strByteCalValue.equalsIgnoreCase("01")) {
                    strKQ = "OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("02")) {
                    strKQ = "OBD";
                } else if (strByteCalValue.equalsIgnoreCase("03")) {
                    strKQ = "OBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("04")) {
                    strKQ = "OBD I";
                } else if (strByteCalValue.equalsIgnoreCase("05")) {
                    strKQ = "No OBD";
                } else if (strByteCalValue.equalsIgnoreCase("06")) {
                    strKQ = "EOBD";
                } else if (strByteCalValue.equalsIgnoreCase("07")) {
                    strKQ = "EOBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("08")) {
                    strKQ = "EOBD and OBD";
                } else if (strByteCalValue.equalsIgnoreCase("09")) {
                    strKQ = "EOBD, OBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("0A")) {
                    strKQ = "JOBD";
                } else if (strByteCalValue.equalsIgnoreCase("0B")) {
                    strKQ = "JOBD and OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("0C")) {
                    strKQ = "JOBD and EOBD";
                } else if (strByteCalValue.equalsIgnoreCase("0D")) {
                    strKQ = "JOBD,EOBD, OBD II";
                } else if (strByteCalValue.equalsIgnoreCase("0E")) {
                    strKQ = "OBD,EOBD,KOBD";
                } else if (strByteCalValue.equalsIgnoreCase("0F")) {
                    strKQ = "OBD,OBDII,EOBD,KOBD";
                } else if (strByteCalValue.equalsIgnoreCase("11")) {
                    strKQ = "EMD";
                } else if (strByteCalValue.equalsIgnoreCase("12")) {
                    strKQ = "EMD+";
                } else if (strByteCalValue.equalsIgnoreCase("13")) {
                    strKQ = "HD OBD-C";
                } else if (strByteCalValue.equalsIgnoreCase("14")) {
                    strKQ = "HD OBD";
                } else if (strByteCalValue.equalsIgnoreCase("15")) {
                    strKQ = "WWH OBD";
                } else if (strByteCalValue.equalsIgnoreCase("17")) {
                    strKQ = "HD EOBD-I";
                } else if (strByteCalValue.equalsIgnoreCase("18")) {
                    strKQ = "HD EOBD-I N";
                } else if (strByteCalValue.equalsIgnoreCase("1C")) {
                    strKQ = "OBD Brazil-1";
                } else if (strByteCalValue.equalsIgnoreCase("1D")) {
                    strKQ = "OBD Brazil-2";
                } else if (strByteCalValue.equalsIgnoreCase("1E")) {
                    strKQ = "Korean OBD";
                } else if (strByteCalValue.equalsIgnoreCase("1F")) {
                    strKQ = "India OBD I";
                } else if (strByteCalValue.equalsIgnoreCase("20")) {
                    strKQ = "India OBD II";
                }
                break;
            }
            case "Location of O2 Sensor ($1D)": {
                String byteAof411D = HexToBinary(strByteCalValue);
                String byteXuLyAof411D = xuLyCong0du8bit(byteAof411D);
                // Same list building as "Location of O2 Sensor", including the "N/A" prefix when
                // index 7 is '0'. Here the eight names run through four banks of two sensors
                // (O2S11 to O2S42) instead of two banks of four.
                if (byteXuLyAof411D.charAt(7) == '1') {
                    strKQ = "O2S11";
                }
                if (byteXuLyAof411D.charAt(6) == '1') {
                    strKQ = strKQ + "," + "O2S12";
                }
                if (byteXuLyAof411D.charAt(5) == '1') {
                    strKQ = strKQ + "," + "O2S21";
                }
                if (byteXuLyAof411D.charAt(4) == '1') {
                    strKQ = strKQ + "," + "O2S22";
                }
                if (byteXuLyAof411D.charAt(3) == '1') {
                    strKQ = strKQ + "," + "O2S31";
                }
                if (byteXuLyAof411D.charAt(2) == '1') {
                    strKQ = strKQ + "," + "O2S32";
                }
                if (byteXuLyAof411D.charAt(1) == '1') {
                    strKQ = strKQ + "," + "O2S41";
                }
                if (byteXuLyAof411D.charAt(0) == '1') {
                    strKQ = strKQ + "," + "O2S42";
                }
                break;
            }
            case "Power Take Off (PTO)": {
                String byteAof411E = HexToBinary(strByteCalValue);
                String byteXuLyAof411E = xuLyCong0du8bit(byteAof411E);
                // Only index 7 decides the result. Any other flags in the byte are ignored, and
                // '0' always gives "OFF".
                if (byteXuLyAof411E.charAt(7) == '1') {
                    strKQ = "ON";
                } else {
                    strKQ = "OFF";
                }
                break;
            }
            case "Time Since Engine Start": {
                int value411F = calRUNTM(strByteCalValue);
                strKQ = value411F + "" + "sec";
                break;
            }
            case "Distance Travelled While MIL ON": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // calRUNTM also serves run times, barometric pressure, absolute fuel rail
                    // pressure and turbo inlet pressures. Any change to it shifts all of those
                    // cases together.
                    int value4121 = calRUNTM(strByteCalValue);
                    strKQ = value4121 + "" + "km";
                } else {
                    int value4121 = calRUNTM(strByteCalValue);
                    // Kilometres are multiplied by 0.6213712 and truncated to whole miles. For
                    // example, 100 km gives 62.13712 and shows "62miles". Any distance under 2 km
                    // shows as 0 or 1.
                    int value4121F = (int) (value4121 * 0.6213712f);
                    strKQ = value4121F + "" + "miles";
                }
                break;
            }
            case "Fuel Pressure relative to manifold vacuum": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4122 = calFRP22(strByteCalValue);
                    strKQ = value4122 + "" + "kPa";
                } else {
                    float value4122 = calFRP22(strByteCalValue);
                    // kPa is multiplied by 0.1450377 and truncated. For example, a 250.0 kPa
                    // reading gives 36.26 and shows "36psi".
                    int value4122F = (int) (value4122 * 0.1450377f);
                    strKQ = value4122F + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Fuel Rail Pressure uses calMAP, the same decoder as intake manifold
                    // pressure, warm-up count and distance since codes were cleared. A change to
                    // calMAP reaches all of them.
                    int value4123 = calMAP(strByteCalValue);
                    strKQ = value4123 + "" + "kPa";
                } else {
                    int value4123 = calMAP(strByteCalValue);
                    int value4123F = (int) (value4123 * 0.1450377f);
                    strKQ = value4123F + "" + "psi";
                }
                break;
            }
            // The "$24" suffix tells this lambda label apart from "Equivalence
            // Ratio(lambda)(B1-S1)$34". Both call calLAMBDAxy, so only the caller's hex text makes
            // them differ.
            case "Equivalence Ratio(lambda)(B1-S1)$24": {
                float value4124 = calLAMBDAxy(strByteCalValue);
                // An equivalence ratio has no unit, so nothing is appended after the number.
                strKQ = value4124 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S1)": {
                // Labels beginning "O2 Sensor Volt" go to calO2Sxy2, while labels beginning "O2
                // Sensor Output Volt" go to calO2Sxy. The exact wording of the label selects the
                // decoder.
                float value4124CD = calO2Sxy2(strByteCalValue);
                strKQ = value4124CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S2)$25": {
                float value4125 = calLAMBDAxy(strByteCalValue);
                strKQ = value4125 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S2)": {
                float value4125CD = calO2Sxy2(strByteCalValue);
                strKQ = value4125CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S3)$26": {
                float value4126 = calLAMBDAxy(strByteCalValue);
                strKQ = value4126 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S3)": {
                float value4126CD = calO2Sxy2(strByteCalValue);
                strKQ = value4126CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$26": {
                float value4126so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4126so2 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S1)$26": {
                float value4126CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4126CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S4)$27": {
                float value4127 = calLAMBDAxy(strByteCalValue);
                strKQ = value4127 + "";
                break;
            }
            case "O2 Sensor Volt(B1-S4)": {
                float value4127CD = calO2Sxy2(strByteCalValue);
                strKQ = value4127CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$27": {
                float value4127so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4127so2 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S2)$27": {
                float value4127CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4127CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$28": {
                float value4128 = calLAMBDAxy(strByteCalValue);
                strKQ = value4128 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S1)$28": {
                float value4128CD = calO2Sxy2(strByteCalValue);
                strKQ = value4128CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S1)$28": {
                float value4128so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4128so2 + "";
                break;
            }
            case "O2 Sensor Volt(B3-S1)": {
                float value4128CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4128CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$29": {
                float value4129 = calLAMBDAxy(strByteCalValue);
                strKQ = value4129 + "";
                break;
            }
            case "O2 Sensor Volt(B2-S2)$29": {
                float value4129CD = calO2Sxy2(strByteCalValue);
                strKQ = value4129CD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S2)$29": {
                float value4129so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4129so2 + "";
                break;
            }
            case "O2 Sensor Volt(B3-S2)": {
                float value4129CDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value4129CDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S3)$2A": {
                float value412A = calLAMBDAxy(strByteCalValue);
                strKQ = value412A + "";
                break;
            }
            case "O2 Sensor Volt(B2-S3)": {
                float value412ACD = calO2Sxy2(strByteCalValue);
                strKQ = value412ACD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S1)$2A": {
                float value412Aso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value412Aso2 + "";
                break;
            }
            case "O2 Sensor Volt(B4-S1)": {
                float value412ACDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value412ACDso2 + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S4)$2B": {
                float value412B = calLAMBDAxy(strByteCalValue);
                strKQ = value412B + "";
                break;
            }
            case "O2 Sensor Volt(B2-S4)": {
                float value412BCD = calO2Sxy2(strByteCalValue);
                strKQ = value412BCD + "" + "V";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S2)$2B": {
                float value412Bso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value412Bso2 + "";
                break;
            }
            case "O2 Sensor Volt(B4-S2)": {
                float value412BCDso2 = calO2Sxy2(strByteCalValue);
                strKQ = value412BCDso2 + "" + "V";
                break;
            }
            case "Commanded EGR": {
                // calTP decodes most percentage readings: throttle, pedal, EGR command and
                // position, purge, fuel level, alcohol share, battery life, intake air flow, turbo
                // geometry and wastegate. Changing it changes every one of those outputs.
                float value412C = calTP(strByteCalValue);
                strKQ = value412C + "" + "%";
                break;
            }
            case "EGR Error": {
                // EGR Error goes through calSHRTFT, the trim decoder, not calTP like the other EGR
                // percentages.
                float value412D = calSHRTFT(strByteCalValue);
                strKQ = value412D + "" + "%";
                break;
            }
            case "Commanded Evaporative Purge": {
                float value412E = calTP(strByteCalValue);
                strKQ = value412E + "" + "%";
                break;
            }
            case "Fuel Level Input": {
                float value412F = calTP(strByteCalValue);
                strKQ = value412F + "" + "%";
                break;
            }
            case "Warm-ups since DTCs cleared": {
                // A plain count with no unit appended. calMAP's int result prints without
                // decimals.
                int value4130 = calMAP(strByteCalValue);
                strKQ = value4130 + "";
                break;
            }
            case "Distance since DTCs cleared": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The metric branch shows calMAP's int in km. The other branch truncates to
                    // whole miles, as in the MIL distance case.
                    int value4131 = calMAP(strByteCalValue);
                    strKQ = value4131 + "" + "km";
                } else {
                    int value4131 = calMAP(strByteCalValue);
                    int value4131F = (int) (value4131 * 0.6213712f);
                    strKQ = value4131F + "" + "miles";
                }
                break;
            }
            case "Evap System Vapour Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4132 = calEVAP_VP(strByteCalValue);
                    strKQ = value4132 + "" + "Pa";
                } else {
                    float value4132 = calEVAP_VP(strByteCalValue);
                    // Pa is multiplied by 0.0040146 and truncated, so small readings collapse to
                    // zero. For example, 200 Pa gives 0.80 and shows "0inH2O", while 1000 Pa gives
                    // 4.0146 and shows "4inH2O".
                    int value4132F = (int) (value4132 * 0.0040146f);
                    strKQ = value4132F + "" + "inH2O";
                }
                break;
            }
            case "Barometric Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // calRUNTM's int result is stored in a float. The metric text therefore
                    // carries ".0", as in "101.0kPa", unlike the int-typed pressure cases.
                    float value4133 = calRUNTM(strByteCalValue);
                    strKQ = value4133 + "" + "kPa";
                } else {
                    // The non-metric branch multiplies kPa by 0.3 and truncates. For example,
                    // 101.0 kPa gives 30.3 and shows "30inHg".
                    float value4133 = calRUNTM(strByteCalValue);
                    int value4133F = (int) (value4133 * 0.3f);
                    strKQ = value4133F + "" + "inHg";
                }
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S1)$34": {
                float value4134 = calLAMBDAxy(strByteCalValue);
                strKQ = value4134 + "";
                break;
            }
            case "O2 Sensor Current(B1-S1)": {
                // The current cases use calO2Sxy3 and report milliamps. Their lambda partners with
                // the same suffix share calLAMBDAxy with the voltage group.
                float value4134_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4134_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S2)$35": {
                float value4135 = calLAMBDAxy(strByteCalValue);
                strKQ = value4135 + "";
                break;
            }
            case "O2 Sensor Current(B1-S2)": {
                float value4135_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4135_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S3)$36": {
                float value4136 = calLAMBDAxy(strByteCalValue);
                strKQ = value4136 + "";
                break;
            }
            case "O2 Sensor Current(B1-S3)": {
                float value4136_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4136_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$36": {
                float value4136so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4136so2 + "";
                break;
            }
            case "O2 Sensor Current(B2-S1)$36": {
                float value4136_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4136_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B1-S4)$37": {
                float value4137 = calLAMBDAxy(strByteCalValue);
                strKQ = value4137 + "";
                break;
            }
            case "O2 Sensor Current(B1-S4)": {
                float value4137_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4137_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$37": {
                float value4137so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4137so2 + "";
                break;
            }
            case "O2 Sensor Current(B2-S2)$37": {
                float value4137_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4137_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S1)$38": {
                float value4138 = calLAMBDAxy(strByteCalValue);
                strKQ = value4138 + "";
                break;
            }
            case "O2 Sensor Current(B2-S1)$38": {
                float value4138_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4138_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S1)$38": {
                float value4138so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4138so2 + "";
                break;
            }
            case "O2 Sensor Current(B3-S1)": {
                float value4138_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4138_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S2)$39": {
                float value4139 = calLAMBDAxy(strByteCalValue);
                strKQ = value4139 + "";
                break;
            }
            case "O2 Sensor Current(B2-S2)$39": {
                float value4139_CD = calO2Sxy3(strByteCalValue);
                strKQ = value4139_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B3-S2)$39": {
                float value4139so2 = calLAMBDAxy(strByteCalValue);
                strKQ = value4139so2 + "";
                break;
            }
            case "O2 Sensor Current(B3-S2)": {
                float value4139_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value4139_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S3)$3A": {
                float value413A = calLAMBDAxy(strByteCalValue);
                strKQ = value413A + "";
                break;
            }
            case "O2 Sensor Current(B2-S3)": {
                float value413A_CD = calO2Sxy3(strByteCalValue);
                strKQ = value413A_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S1)$3A": {
                float value413Aso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value413Aso2 + "";
                break;
            }
            case "O2 Sensor Current(B4-S1)": {
                float value413A_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value413A_CDso2 + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B2-S4)$3B": {
                float value413AB = calLAMBDAxy(strByteCalValue);
                strKQ = value413AB + "";
                break;
            }
            case "O2 Sensor Current(B2-S4)": {
                float value413B_CD = calO2Sxy3(strByteCalValue);
                strKQ = value413B_CD + "" + "mA";
                break;
            }
            case "Equivalence Ratio(lambda)(B4-S2)$3B": {
                float value413ABso2 = calLAMBDAxy(strByteCalValue);
                strKQ = value413ABso2 + "";
                break;
            }
            case "O2 Sensor Current(B4-S2)": {
                float value413B_CDso2 = calO2Sxy3(strByteCalValue);
                strKQ = value413B_CDso2 + "" + "mA";
                break;
            }
            case "Catalyst Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413C = calCATEMP11(strByteCalValue);
                    strKQ = value413C + "" + "°C";
                } else {
                    float value413C = calCATEMP11(strByteCalValue);
                    // The catalyst temperature is a float. In the Fahrenheit branch the int cast
                    // truncates the scaled value before 32 is added, the same as in the coolant
                    // case.
                    int value413CF = (int) (value413C * 1.8f) + 32;
                    strKQ = value413CF + "" + "°F";
                }
                break;
            }
            case "Catalyst Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413D = calCATEMP11(strByteCalValue);
                    strKQ = value413D + "" + "°C";
                } else {
                    float value413D = calCATEMP11(strByteCalValue);
                    int value413DF = (int) (value413D * 1.8f) + 32;
                    strKQ = value413DF + "" + "°F";
                }
                break;
            }
            case "Catalyst Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413E = calCATEMP11(strByteCalValue);
                    strKQ = value413E + "" + "°C";
                } else {
                    float value413E = calCATEMP11(strByteCalValue);
                    int value413EF = (int) (value413E * 1.8f) + 32;
                    strKQ = value413EF + "" + "°F";
                }
                break;
            }
            case "Catalyst Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value413F = calCATEMP11(strByteCalValue);
                    strKQ = value413F + "" + "°C";
                } else {
                    float value413F = calCATEMP11(strByteCalValue);
                    int value413FF = (int) (value413F * 1.8f) + 32;
                    strKQ = value413FF + "" + "°F";
                }
                break;
            }
            case "Control module voltage": {
                // calVPWR is shared with the exhaust pressure cases and the DPF inlet and outlet
                // pressure cases, which label the same decoded value in kPa.
                float value4142 = calVPWR(strByteCalValue);
                strKQ = value4142 + "" + "V";
                break;
            }
            case "Absolute Load Value": {
                float value4143 = calLOAD_ABS(strByteCalValue);
                strKQ = value4143 + "" + "%";
                break;
            }
            case "Fuel/Air Commanded Equivalence Ratio": {
                float value4144 = calEQ_RAT(strByteCalValue);
                strKQ = value4144 + "";
                break;
            }
            case "Relative Throttle Position": {
                float value4145 = calTP(strByteCalValue);
                strKQ = value4145 + "" + "%";
                break;
            }
            case "Ambient air temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The local here is a float, so this prints "25.0°C". "Engine Coolant
                    // Temperature" prints "25°C" from the same calECT call because it keeps an
                    // int.
                    float value4146 = calECT(strByteCalValue);
                    strKQ = value4146 + "" + "°C";
                } else {
                    float value4146 = calECT(strByteCalValue);
                    int value4146F = (int) (value4146 * 1.8f) + 32;
                    strKQ = value4146F + "" + "°F";
                }
                break;
            }
            case "Absolute Throttle Position B": {
                float value4147 = calTP(strByteCalValue);
                strKQ = value4147 + "" + "%";
                break;
            }
            case "Absolute Throttle Position C": {
                float value4148 = calTP(strByteCalValue);
                strKQ = value4148 + "" + "%";
                break;
            }
            case "Absolute Throttle Position D": {
                float value4149 = calTP(strByteCalValue);
                strKQ = value4149 + "" + "%";
                break;
            }
            case "Accelerator Pedal Position E": {
                float value414A = calTP(strByteCalValue);
                strKQ = value414A + "" + "%";
                break;
            }
            case "Accelerator Pedal Position F": {
                float value414B = calTP(strByteCalValue);
                strKQ = value414B + "" + "%";
                break;
            }
            case "Commanded Throttle Actuator": {
                float value414C = calTP(strByteCalValue);
                strKQ = value414C + "" + "%";
                break;
            }
            case "Time run engine while MIL On": {
                // calVSS's int result is widened to float, so minutes show with ".0", as in
                // "15.0min". "Engine Reference Torque" keeps it as int and shows no decimals.
                float value414D = calVSS(strByteCalValue);
                strKQ = value414D + "" + "min";
                break;
            }
            case "Engine Run Time since DTCs cleared": {
                float value414E = calVSS(strByteCalValue);
                strKQ = value414E + "" + "min";
                break;
            }
            case "Type of fuel currently": {
                // Same two-character matching as the OBD type list. "0F" to "17", and anything
                // above "1C", match no branch and return "N/A".
                if (strByteCalValue.equalsIgnoreCase("01")) {
                    strKQ = "Gasoline/petrol";
                } else if (strByteCalValue.equalsIgnoreCase("02")) {
                    strKQ = "Methanol";
                } else if (strByteCalValue.equalsIgnoreCase("03")) {
                    strKQ = "Ethanol";
                } else if (strByteCalValue.equalsIgnoreCase("04")) {
                    strKQ = "Diesel";
                } else if (strByteCalValue.equalsIgnoreCase("05")) {
                    strKQ = "LPG";
                } else if (strByteCalValue.equalsIgnoreCase("06")) {
                    strKQ = "CNG";
                } else if (strByteCalValue.equalsIgnoreCase("07")) {
                    strKQ = "Propane";
                } else if (strByteCalValue.equalsIgnoreCase("08")) {
                    strKQ = "Battery/electric";
                } else if (strByteCalValue.equalsIgnoreCase("09")) {
                    strKQ = "Bi-fuel gasoline";
                } else if (strByteCalValue.equalsIgnoreCase("0A")) {
                    strKQ = "Bi-fuel methanol";
                } else if (strByteCalValue.equalsIgnoreCase("0B")) {
                    strKQ = "Bi-fuel ethanol";
                } else if (strByteCalValue.equalsIgnoreCase("0C")) {
                    strKQ = "Bi-fuel LPG";
                } else if (strByteCalValue.equalsIgnoreCase("0D")) {
                    strKQ = "Bi-fuel CNG";
                } else if (strByteCalValue.equalsIgnoreCase("0E")) {
                    strKQ = "Bi-fuel propane";
                } else if (strByteCalValue.equalsIgnoreCase("18")) {
                    strKQ = "Bi-fuel Natural Gas";
                } else if (strByteCalValue.equalsIgnoreCase("19")) {
                    strKQ = "Bi-fuel diesel";
                } else if (strByteCalValue.equalsIgnoreCase("1A")) {
                    strKQ = "Natural Gas";
                } else if (strByteCalValue.equalsIgnoreCase("1B")) {
                    strKQ = "Diesel and CNG";
                } else if (strByteCalValue.equalsIgnoreCase("1C")) {
                    strKQ = "Diesel and NG";
                }
                break;
            }
            // This label ends in "Percentag". The name passed in must use that same spelling to
            // reach this case. Otherwise it falls through to "N/A".
            case "Alcohol Fuel Percentag": {
                float value4152 = calTP(strByteCalValue);
                strKQ = value4152 + "" + "%";
                break;
            }
            case "Absolute Evap System Vapour": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4153 = calEVAP_VPA(strByteCalValue);
                    strKQ = value4153 + "" + "kPa";
                } else {
                    float value4153 = calEVAP_VPA(strByteCalValue);
                    int value4153F = (int) (value4153 * 0.0040146f);
                    strKQ = value4153F + "" + "inH2O";
                }
                break;
            }
            case "Evap System Vapour Pressure $54": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4154 = calEVAP_VP(strByteCalValue);
                    strKQ = value4154 + "" + "kPa";
                } else {
                    float value4154 = calEVAP_VP(strByteCalValue);
                    int value4154F = (int) (value4154 * 0.0040146f);
                    strKQ = value4154F + "" + "inH2O";
                }
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B1": {
                float value4155A = calSHRTFTxy(strByteCalValue);
                strKQ = value4155A + "" + "%";
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B2": {
                float value4155B = calSHRTFTxy(strByteCalValue);
                strKQ = value4155B + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B1": {
                float value4156A = calSHRTFTxy(strByteCalValue);
                strKQ = value4156A + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B2": {
                float value4156B = calSHRTFTxy(strByteCalValue);
                strKQ = value4156B + "" + "%";
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B3": {
                float value4157A = calSHRTFTxy(strByteCalValue);
                strKQ = value4157A + "" + "%";
                break;
            }
            case "Short Term Secondary O2 Fuel Trim B4": {
                float value4157B = calSHRTFTxy(strByteCalValue);
                strKQ = value4157B + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B3": {
                float value4158A = calSHRTFTxy(strByteCalValue);
                strKQ = value4158A + "" + "%";
                break;
            }
            case "Long Term Secondary O2 Fuel Trim B4": {
                float value4158B = calSHRTFTxy(strByteCalValue);
                strKQ = value4158B + "" + "%";
                break;
            }
            case "Fuel Rail Pressure (absolute)": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4159 = calRUNTM(strByteCalValue);
                    strKQ = value4159 + "" + "kPa";
                } else {
                    int value4159 = calRUNTM(strByteCalValue);
                    int value4159F = (int) (value4159 * 0.1450377f);
                    strKQ = value4159F + "" + "psi";
                }
                break;
            }
            case "Relative Accelerator Pedal": {
                float value415A = calTP(strByteCalValue);
                strKQ = value415A + "" + "%";
                break;
            }
            case "Hybrid Battery Pack Remaining Life": {
                float value415B = calTP(strByteCalValue);
                strKQ = value415B + "" + "%";
                break;
            }
            case "Engine Oil Temperature": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The oil temperature is held as a float, so the metric branch prints ".0"
                    // after the degrees.
                    float value415C = calIAT(strByteCalValue);
                    strKQ = value415C + "" + "°C";
                } else {
                    float value415C = calIAT(strByteCalValue);
                    int value415CF = (int) (value415C * 1.8f) + 32;
                    strKQ = value415CF + "" + "°F";
                }
                break;
            }
            case "Fuel Injection Timing": {
                float value415D = calFUEL_TIMING(strByteCalValue);
                strKQ = value415D + "" + "°";
                break;
            }
            case "Engine Fuel Rate $5E": {
                // Fuel rate $5E reuses calFUEL_TIMING, the injection timing decoder. Only the
                // appended unit differs between the two cases.
                float value415E = calFUEL_TIMING(strByteCalValue);
                strKQ = value415E + "" + "L/h";
                break;
            }
            case "Emission requirements": {
                // Only these three codes are recognised. Every other code returns "N/A".
                if (strByteCalValue.equalsIgnoreCase("0E")) {
                    strKQ = "EURO IV B1";
                } else if (strByteCalValue.equalsIgnoreCase("0F")) {
                    strKQ = "EURO V B2";
                } else if (strByteCalValue.equalsIgnoreCase("10")) {
                    strKQ = "EURO C";
                }
                break;
            }
            case "Driver's Demand Engine Percent Torque": {
                // calTQ_DD serves every percent-torque case: driver's demand, actual, the five
                // torque points and friction. All of them move together if it changes.
                float value4161 = calTQ_DD(strByteCalValue);
                strKQ = value4161 + "" + "%";
                break;
            }
            case "Actual Engine - Percent Torque": {
                float value4162 = calTQ_DD(strByteCalValue);
                strKQ = value4162 + "" + "%";
                break;
            }
            case "Engine Reference Torque": {
                // Kept as int, so the torque reading shows whole newton-metres without a decimal
                // point.
                int value4163 = calVSS(strByteCalValue);
                strKQ = value4163 + "" + "Nm";
                break;
            }
            case "Engine Percent Torque At Point 1": {
                float value4164A = calTQ_DD(strByteCalValue);
                strKQ = value4164A + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 2": {
                float value4164B = calTQ_DD(strByteCalValue);
                strKQ = value4164B + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 3": {
                float value4164C = calTQ_DD(strByteCalValue);
                strKQ = value4164C + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 4": {
                float value4164D = calTQ_DD(strByteCalValue);
                strKQ = value4164D + "" + "%";
                break;
            }
            case "Engine Percent Torque At Point 5": {
                float value4164E = calTQ_DD(strByteCalValue);
                strKQ = value4164E + "" + "%";
                break;
            }
            case "Power Take Off (PTO) Output Status": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                // This case and the next three read the same decoded byte. They differ only in
                // which character they test: index 7 for PTO, 6 for the automatic transmission, 5
                // for the manual and 4 for the glow plug lamp. Each has an else branch, so once
                // the string is long enough these never return "N/A".
                if (byteXuLyBof4165.charAt(7) == '1') {
                    strKQ = "ON";
                } else {
                    strKQ = "OFF";
                }
                break;
            }
            case "Auto Trans Neutral Drive": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                if (byteXuLyBof4165.charAt(6) == '1') {
                    strKQ = "DRIVE";
                } else {
                    strKQ = "NEUT";
                }
                break;
            }
            case "Manual Trans Neutral Gear": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                // Same labels as the automatic transmission case. '1' at index 5 reads "DRIVE" and
                // anything else reads "NEUT".
                if (byteXuLyBof4165.charAt(5) == '1') {
                    strKQ = "DRIVE";
                } else {
                    strKQ = "NEUT";
                }
                break;
            }
            case "Glow Plug Lamp": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                if (byteXuLyBof4165.charAt(4) == '1') {
                    strKQ = "ON";
                } else {
                    strKQ = "OFF";
                }
                break;
            }
            case "Transmission gear": {
                String byteBof4165 = HexToBinary(strByteCalValue);
                String byteXuLyBof4165 = xuLyCong0du8bit(byteBof4165);
                // substring(4) keeps characters 4 to 7, the last four of the eight-character
                // string. Each branch compares that text against a four-character pattern of '0'
                // and '1'. The patterns are plain strings, not numbers, so the length and the
                // characters must match exactly.
                String byteBDof4165 = byteXuLyBof4165.substring(4);
                // "0000" shows "Reserved", and "0001" to "1001" show gears 1 to 9. Patterns "1010"
                // to "1111" match no branch and return "N/A".
                if (byteBDof4165.equalsIgnoreCase("0000")) {
                    strKQ = "Reserved";
                } else if (byteBDof4165.equalsIgnoreCase("0001")) {
                    strKQ = "1";
                } else if (byteBDof4165.equalsIgnoreCase("0010")) {
                    strKQ = "2";
                } else if (byteBDof4165.equalsIgnoreCase("0011")) {
                    strKQ = "3";
                } else if (byteBDof4165.equalsIgnoreCase("0100")) {
                    strKQ = "4";
                } else if (byteBDof4165.equalsIgnoreCase("0101")) {
                    strKQ = "5";
                } else if (byteBDof4165.equalsIgnoreCase("0110")) {
                    strKQ = "6";
                } else if (byteBDof4165.equalsIgnoreCase("0111")) {
                    strKQ = "7";
                } else if (byteBDof4165.equalsIgnoreCase("1000")) {
                    strKQ = "8";
                } else if (byteBDof4165.equalsIgnoreCase("1001")) {
                    strKQ = "9";
                }
                break;
            }
            case "Mass Air Flow Sensor A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Sensors A and B run identical code with calMAFA. The caller's hex text alone
                    // decides which sensor's value is shown.
                    float value4166BC = calMAFA(strByteCalValue);
                    strKQ = value4166BC + "" + "g/s";
                } else {
                    float value4166BC = calMAFA(strByteCalValue);
                    int value4166BCF = (int) (value4166BC * 0.132277f);
                    strKQ = value4166BCF + "" + "lb/min";
                }
                break;
            }
            case "Mass Air Flow Sensor B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4166DE = calMAFA(strByteCalValue);
                    strKQ = value4166DE + "" + "g/s";
                } else {
                    float value4166DE = calMAFA(strByteCalValue);
                    int value4166DEF = (int) (value4166DE * 0.132277f);
                    strKQ = value4166DEF + "" + "lb/min";
                }
                break;
            }
            case "Engine Coolant Temp 1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // These coolant temperature labels use calIAT, while "Engine Coolant
                    // Temperature" uses calECT. Each label keeps its own decoder.
                    int value4167B = calIAT(strByteCalValue);
                    strKQ = value4167B + "" + "°C";
                } else {
                    int value4167B = calIAT(strByteCalValue);
                    int value4167BF = (int) (value4167B * 1.8f) + 32;
                    strKQ = value4167BF + "" + "°F";
                }
                break;
            }
            case "Engine Coolant Temp 2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4167C = calIAT(strByteCalValue);
                    strKQ = value4167C + "" + "°C";
                } else {
                    int value4167C = calIAT(strByteCalValue);
                    int value4167CF = (int) (value4167C * 1.8f) + 32;
                    strKQ = value4167CF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168B = calIAT(strByteCalValue);
                    strKQ = value4168B + "" + "°C";
                } else {
                    int value4168B = calIAT(strByteCalValue);
                    int value4168BF = (int) (value4168B * 1.8f) + 32;
                    strKQ = value4168BF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168C = calIAT(strByteCalValue);
                    strKQ = value4168C + "" + "°C";
                } else {
                    int value4168C = calIAT(strByteCalValue);
                    int value4168CF = (int) (value4168C * 1.8f) + 32;
                    strKQ = value4168CF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B1S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168D = calIAT(strByteCalValue);
                    strKQ = value4168D + "" + "°C";
                } else {
                    int value4168D = calIAT(strByteCalValue);
                    int value4168DF = (int) (value4168D * 1.8f) + 32;
                    strKQ = value4168DF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168E = calIAT(strByteCalValue);
                    strKQ = value4168E + "" + "°C";
                } else {
                    int value4168E = calIAT(strByteCalValue);
                    int value4168EF = (int) (value4168E * 1.8f) + 32;
                    strKQ = value4168EF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168F = calIAT(strByteCalValue);
                    strKQ = value4168F + "" + "°C";
                } else {
                    int value4168F = calIAT(strByteCalValue);
                    int value4168FF = (int) (value4168F * 1.8f) + 32;
                    strKQ = value4168FF + "" + "°F";
                }
                break;
            }
            case "Intake Air Temp B2S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Com EGR A Duty Cycle/Position": {
                float value4169B = calTP(strByteCalValue);
                strKQ = value4169B + "" + "%";
                break;
            }
            case "Actual EGR A Duty Cycle/Position": {
                float value4169C = calTP(strByteCalValue);
                strKQ = value4169C + "" + "%";
                break;
            }
            case "EGR A Error": {
                float value4169D = calSHRTFT(strByteCalValue);
                strKQ = value4169D + "" + "%";
                break;
            }
            case "Com EGR B Duty Cycle/Position": {
                float value4169E = calTP(strByteCalValue);
                strKQ = value4169E + "" + "%";
                break;
            }
            case "Actual EGR B Duty Cycle/Position": {
                float value4169F = calTP(strByteCalValue);
                strKQ = value4169F + "" + "%";
                break;
            }
            case "EGR B Error": {
                float value4169G = calTP(strByteCalValue);
                strKQ = value4169G + "" + "%";
                break;
            }
            case "Com Intake Air Flow A": {
                float value416A_B = calTP(strByteCalValue);
                strKQ = value416A_B + "" + "%";
                break;
            }
            case "Relative Intake Air Flow A": {
                float value416A_C = calTP(strByteCalValue);
                strKQ = value416A_C + "" + "%";
                break;
            }
            case "Com Intake Air Flow B": {
                float value416A_D = calTP(strByteCalValue);
                strKQ = value416A_D + "" + "%";
                break;
            }
            case "Relative Intake Air Flow B": {
                float value416A_E = calTP(strByteCalValue);
                strKQ = value416A_E + "" + "%";
                break;
            }
            case "Exhaust Gas Rec Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The exhaust gas recirculation temperatures repeat the intake-air temperature
                    // code, including its local names. The braces around each case keep those
                    // names from colliding.
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Rec Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Rec Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Rec Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value4168G = calIAT(strByteCalValue);
                    strKQ = value4168G + "" + "°C";
                } else {
                    int value4168G = calIAT(strByteCalValue);
                    int value4168GF = (int) (value4168G * 1.8f) + 32;
                    strKQ = value4168GF + "" + "°F";
                }
                break;
            }
            case "Commanded Throttle Actuator A": {
                float value416C_B = calTP(strByteCalValue);
                strKQ = value416C_B + "" + "%";
                break;
            }
            case "Relative Throttle A Position": {
                float value416C_C = calTP(strByteCalValue);
                strKQ = value416C_C + "" + "%";
                break;
            }
            case "Commanded Throttle Actuator B": {
                float value416C_D = calTP(strByteCalValue);
                strKQ = value416C_D + "" + "%";
                break;
            }
            case "Relative Throttle B Position": {
                float value416C_E = calTP(strByteCalValue);
                strKQ = value416C_E + "" + "%";
                break;
            }
            case "Commanded Fuel Rail Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // calFRP_CMD returns an int, so the metric text has no decimals. The psi
                    // branch truncates, so for example 30000 kPa gives 4351.13 and shows
                    // "4351psi".
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Temperature A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The fuel rail temperature is held as a float. The metric branch prints ".0",
                    // unlike the int-based calECT cases.
                    float value416DF = calECT(strByteCalValue);
                    strKQ = value416DF + "" + "°C";
                } else {
                    float value416DF = calECT(strByteCalValue);
                    int value416DFF = (int) (value416DF * 1.8f) + 32;
                    strKQ = value416DFF + "" + "°F";
                }
                break;
            }
            case "Commanded Fuel Rail Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    strKQ = value416DBC + "" + "kPa";
                } else {
                    int value416DBC = calFRP_CMD(strByteCalValue);
                    int value416DBCF = (int) (value416DBC * 0.1450377f);
                    strKQ = value416DBCF + "" + "psi";
                }
                break;
            }
            case "Fuel Rail Temperature B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value416DK = calECT(strByteCalValue);
                    strKQ = value416DK + "" + "°C";
                } else {
                    float value416DK = calECT(strByteCalValue);
                    int value416DKF = (int) (value416DK * 1.8f) + 32;
                    strKQ = value416DKF + "" + "°F";
                }
                break;
            }
            case "Commanded Injection Control Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Injection Control Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Commanded Injection Control Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Injection Control Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    int value416E = calFRP_CMD(strByteCalValue);
                    strKQ = value416E + "" + "kPa";
                } else {
                    int value416E = calFRP_CMD(strByteCalValue);
                    int value416EF = (int) (value416E * 0.1450377f);
                    strKQ = value416EF + "" + "psi";
                }
                break;
            }
            case "Turbo Compressor Inlet Pressure Sensor A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The turbo inlet pressure uses calRUNTM's int widened to float. The metric
                    // text carries ".0", and the inHg branch truncates the value after multiplying
                    // by 0.3.
                    float value416F = calRUNTM(strByteCalValue);
                    strKQ = value416F + "" + "kPa";
                } else {
                    float value416F = calRUNTM(strByteCalValue);
                    int value416FF = (int) (value416F * 0.3f);
                    strKQ = value416FF + "" + "inHg";
                }
                break;
            }
            case "Turbo Compressor Inlet Pressure Sensor B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value416F = calRUNTM(strByteCalValue);
                    strKQ = value416F + "" + "kPa";
                } else {
                    float value416F = calRUNTM(strByteCalValue);
                    int value416FF = (int) (value416F * 0.3f);
                    strKQ = value416FF + "" + "inHg";
                }
                break;
            }
            case "Commanded Boost Pressure A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Boost pressures use calMAFA, the same decoder as mass air flow sensors A and
                    // B, but label the result kPa or psi.
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Boost Pressure Sensor A": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Commanded Boost Pressure B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Boost Pressure Sensor B": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4170 = calMAFA(strByteCalValue);
                    strKQ = value4170 + "" + "kPa";
                } else {
                    float value4170 = calMAFA(strByteCalValue);
                    int value4170F = (int) (value4170 * 0.1450377f);
                    strKQ = value4170F + "" + "psi";
                }
                break;
            }
            case "Cmd Variable Geometry Turbo A Position": {
                float value4171_B = calTP(strByteCalValue);
                strKQ = value4171_B + "" + "%";
                break;
            }
            case "Variable Geometry Turbo A Position": {
                float value4171_C = calTP(strByteCalValue);
                strKQ = value4171_C + "" + "%";
                break;
            }
            case "Cmd Variable Geometry Turbo B Position": {
                float value4171_D = calTP(strByteCalValue);
                strKQ = value4171_D + "" + "%";
                break;
            }
            case "Variable Geometry Turbo B Position": {
                float value4171_E = calTP(strByteCalValue);
                strKQ = value4171_E + "" + "%";
                break;
            }
            case "Commanded Wastegate A Position": {
                float value4172_B = calTP(strByteCalValue);
                strKQ = value4172_B + "" + "%";
                break;
            }
            case "Wastegate A Position": {
                float value4172_C = calTP(strByteCalValue);
                strKQ = value4172_C + "" + "%";
                break;
            }
            case "Commanded Wastegate B Position": {
                float value4172_D = calTP(strByteCalValue);
                strKQ = value4172_D + "" + "%";
                break;
            }
            case "Wastegate B Position": {
                float value4172_E = calTP(strByteCalValue);
                strKQ = value4172_E + "" + "%";
                break;
            }
            case "Exhaust Pressure Sensor Bank 1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Exhaust pressure uses calVPWR, the control module voltage decoder, labelled
                    // kPa. The psi branch truncates after multiplying by 0.1450377.
                    float value4173 = calVPWR(strByteCalValue);
                    strKQ = value4173 + "" + "kPa";
                } else {
                    float value4173 = calVPWR(strByteCalValue);
                    int value4173F = (int) (value4173 * 0.1450377f);
                    strKQ = value4173F + "" + "psi";
                }
                break;
            }
            case "Exhaust Pressure Sensor Bank 2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value4173 = calVPWR(strByteCalValue);
                    strKQ = value4173 + "" + "kPa";
                } else {
                    float value4173 = calVPWR(strByteCalValue);
                    int value4173F = (int) (value4173 * 0.1450377f);
                    strKQ = value4173F + "" + "psi";
                }
                break;
            }
            case "Turbocharger A RPM": {
                // The int from calFRP_CMD is widened to float, so the reading shows ".0" before
                // "min^-1". The pressure cases that call the same decoder keep it as int.
                float value4174 = calFRP_CMD(strByteCalValue);
                strKQ = value4174 + "" + "min^-1";
                break;
            }
            case "Turbocharger B RPM": {
                float value4174_DE = calFRP_CMD(strByteCalValue);
                strKQ = value4174_DE + "" + "min^-1";
                break;
            }
            case "Turbocharger A Compressor Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = calECT(strByteCalValue);
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = calECT(strByteCalValue);
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger A Compressor Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = calECT(strByteCalValue);
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = calECT(strByteCalValue);
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger A Turbine Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = calECT(strByteCalValue);
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = calECT(strByteCalValue);
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger A Turbine Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41675 = calECT(strByteCalValue);
                    strKQ = value41675 + "" + "°C";
                } else {
                    float value41675 = calECT(strByteCalValue);
                    int value41675F = (int) (value41675 * 1.8f) + 32;
                    strKQ = value41675F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Compressor Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = calECT(strByteCalValue);
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = calECT(strByteCalValue);
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Turbine Inlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = calECT(strByteCalValue);
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = calECT(strByteCalValue);
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Turbine Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = calECT(strByteCalValue);
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = calECT(strByteCalValue);
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Turbocharger B Compressor Outlet Temp": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41676 = calECT(strByteCalValue);
                    strKQ = value41676 + "" + "°C";
                } else {
                    float value41676 = calECT(strByteCalValue);
                    int value41676F = (int) (value41676 * 1.8f) + 32;
                    strKQ = value41676F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Charge Air Cooler Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41677 = calECT(strByteCalValue);
                    strKQ = value41677 + "" + "°C";
                } else {
                    float value41677 = calECT(strByteCalValue);
                    int value41677F = (int) (value41677 * 1.8f) + 32;
                    strKQ = value41677F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // Exhaust gas temperatures share calCATEMP11 with the catalyst and DPF
                    // temperature cases. The Fahrenheit branch truncates before adding 32.
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B1S4": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41678 = calCATEMP11(strByteCalValue);
                    strKQ = value41678 + "" + "°C";
                } else {
                    float value41678 = calCATEMP11(strByteCalValue);
                    int value41678F = (int) (value41678 * 1.8f) + 32;
                    strKQ = value41678F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S1": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S2": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S3": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Exhaust Gas Temp B2S4": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 1 Delta Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    // The delta-pressure cases use calVPWR_Sined, while the inlet and outlet
                    // pressure cases use calVPWR.
                    float value417A = calVPWR_Sined(strByteCalValue);
                    strKQ = value417A + "" + "kPa";
                } else {
                    float value417A = calVPWR_Sined(strByteCalValue);
                    int value417AF = (int) (value417A * 0.1450377f);
                    strKQ = value417AF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 1 Inlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417A = calVPWR(strByteCalValue);
                    strKQ = value417A + "" + "kPa";
                } else {
                    float value417A = calVPWR(strByteCalValue);
                    int value417AF = (int) (value417A * 0.1450377f);
                    strKQ = value417AF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 1 Outlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417A = calVPWR(strByteCalValue);
                    strKQ = value417A + "" + "kPa";
                } else {
                    float value417A = calVPWR(strByteCalValue);
                    int value417AF = (int) (value417A * 0.1450377f);
                    strKQ = value417AF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 2 Delta Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417B = calVPWR_Sined(strByteCalValue);
                    strKQ = value417B + "" + "kPa";
                } else {
                    float value417B = calVPWR_Sined(strByteCalValue);
                    int value417BF = (int) (value417B * 0.1450377f);
                    strKQ = value417BF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 2 Inlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417B = calVPWR(strByteCalValue);
                    strKQ = value417B + "" + "kPa";
                } else {
                    float value417B = calVPWR(strByteCalValue);
                    int value417BF = (int) (value417B * 0.1450377f);
                    strKQ = value417BF + "" + "psi";
                }
                break;
            }
            case "Diesel Particulate Filter Bank 2 Outlet Pressure": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value417B = calVPWR(strByteCalValue);
                    strKQ = value417B + "" + "kPa";
                } else {
                    float value417B = calVPWR(strByteCalValue);
                    int value417BF = (int) (value417B * 0.1450377f);
                    strKQ = value417BF + "" + "psi";
                }
                break;
            }
            case "DPF Bank 1 Inlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "DPF Bank 1 Outlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "DPF Bank 2 Inlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "DPF Bank 2 Outlet Temp Sensor": {
                if (strUnitType.equalsIgnoreCase("SI(International Units)")) {
                    float value41679 = calCATEMP11(strByteCalValue);
                    strKQ = value41679 + "" + "°C";
                } else {
                    float value41679 = calCATEMP11(strByteCalValue);
                    int value41679F = (int) (value41679 * 1.8f) + 32;
                    strKQ = value41679F + "" + "°F";
                }
                break;
            }
            case "Total Engine Run Time": {
                // The three lifetime run-time counters share calRUNTM and stay in seconds. No
                // conversion to minutes or hours is applied.
                int value417F_BCDE = calRUNTM(strByteCalValue);
                strKQ = value417F_BCDE + "" + "sec";
                break;
            }
            case "Total Idle Run Time": {
                int value417F_FGHI = calRUNTM(strByteCalValue);
                strKQ = value417F_FGHI + "" + "sec";
                break;
            }
            case "Total Run Time With PTO Active": {
                int value417F_JKLM = calRUNTM(strByteCalValue);
                strKQ = value417F_JKLM + "" + "sec";
                break;
            }
            case "Absolute Throttle Position G": {
                float value418D = calTP(strByteCalValue);
                strKQ = value418D + "" + "%";
                break;
            }
            case "Engine Friction - Percent Torque": {
                float value418E = calTQ_DD(strByteCalValue);
                strKQ = value418E + "" + "%";
                break;
            }
            // The "$9D" suffix separates this from "Engine Fuel Rate $5E". That case uses a
            // different decoder and a different unit, L/h instead of g/s.
            case "Engine Fuel Rate $9D": {
                float value419D = calENG_FUEL_RATE(strByteCalValue);
                strKQ = value419D + "" + "g/s";
                break;
            }
            case "Engine Exhaust Flow Rate": {
                float value419D_CD = calENG_FUEL_RATE(strByteCalValue);
                strKQ = value419D_CD + "" + "g/s";
                break;
            }
        }
        // Every path ends here. strKQ still holds "N/A" when no case matched or no branch inside
        // the matched case assigned it.
        return strKQ;
    }
}
