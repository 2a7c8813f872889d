package scan.dtc.obd.readcode.elm327.oht.diagnostics.livedata;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity holding the lookup from live data display names to PID and byte selectors.
 */
public class LiveDataCustomActivity extends AppCompatActivity {

    // Maps a live data item's display name to "<PID>-<data bytes>"; empty when the name is unknown.
    private String findPIDSByName(String name) {
        // Starts empty so that a name with no case returns "" instead of null.
        String pid = "";
        // A switch on a String compares with equals, so a name matches only when its spelling,
        // case and spacing equal a label exactly. A null name throws NullPointerException before
        // any case is tried.
        switch (name) {
            // Each result is a two-digit hex PID, a hyphen, then letters naming reply data bytes,
            // with A as the first byte. Several letters form one value over those bytes in order.
            // For example, 0C-AB is PID 0x0C (12) read from bytes A and B, and 03-B reads only the
            // second byte of PID 03.
            case "Fuel system 1":
                pid  = "03-A";
                break;
            case "Fuel system 2":
                pid  = "03-B";
                break;
            case "Calculated LOAD":
                pid  = "04-A";
                break;
            case "Engine Coolant Temperature":
                pid  = "05-A";
                break;
            // Bank 3 and bank 4 trims share the PIDs of bank 1 and bank 2 and differ only by
            // reading byte B instead of A.
            case "Short Term Fuel Trim - Bank1":
                pid  = "06-A";
                break;
            case "Short Term Fuel Trim - Bank3":
                pid  = "06-B";
                break;
            case "Long Term Fuel Trim - Bank1":
                pid  = "07-A";
                break;
            case "Long Term Fuel Trim - Bank3":
                pid  = "07-B";
                break;
            case "Short Term Fuel Trim - Bank2":
                pid  = "08-A";
                break;
            case "Short Term Fuel Trim - Bank4":
                pid  = "08-B";
                break;
            case "Long Term Fuel Trim - Bank2":
                pid  = "09-A";
                break;
            case "Long Term Fuel Trim - Bank4":
                pid  = "09-B";
                break;
            case "Fuel Pressure (gauge)":
                pid  = "0A-A";
                break;
            case "Intake Manifold Absolute Pressure":
                pid  = "0B-A";
                break;
            case "Engine RPM":
                pid  = "0C-AB";
                break;
            case "Vehicle Speed Sensor":
                pid  = "0D-A";
                break;
            case "Ign Timing Advance Cylinder #1":
                pid  = "0E-A";
                break;
            case "Intake Air Temperature":
                pid  = "0F-A";
                break;
            case "Mass Air Flow Sensor":
                pid  = "10-AB";
                break;
            case "Absolute Throttle Position":
                pid  = "11-A";
                break;
            case "Cmd Secondary Air Status":
                pid  = "12-A";
                break;
            case "Location of O2 Sensor":
                pid  = "13-A";
                break;
            case "O2 Sensor Output Volt(B1-S1)":
                pid  = "14-A";
                break;
            case "Short Term Fuel Trim (B1-S1)":
                pid  = "14-B";
                break;
            case "O2 Sensor Output Volt(B1-S2)":
                pid  = "15-A";
                break;
            case "Short Term Fuel Trim (B1-S2)":
                pid  = "15-B";
                break;
            case "O2 Sensor Output Volt(B1-S3)":
                pid  = "16-A";
                break;
            case "Short Term Fuel Trim (B1-S3)":
                pid  = "16-B";
                break;
            // Java rejects duplicate case labels, so a display name that would repeat another
            // carries a $ suffix holding its PID. B2-S1 appears as $16 here and $18 below, with
            // different results. This pair returns the same selectors as the B1-S3 pair above it,
            // so the result alone does not show which bank and sensor label was chosen.
            case "O2 Sensor Output Volt(B2-S1)$16":
                pid  = "16-A";
                break;
            case "Short Term Fuel Trim (B2-S1)$16":
                pid  = "16-B";
                break;
            case "O2 Sensor Output Volt(B1-S4)":
                pid  = "17-A";
                break;
            case "Short Term Fuel Trim (B1-S4)":
                pid  = "17-B";
                break;
            case "O2 Sensor Output Volt(B2-S2)$17":
                pid  = "17-A";
                break;
            case "Short Term Fuel Trim (B2-S2)$17":
                pid  = "17-B";
                break;
            case "O2 Sensor Output Volt(B2-S1)$18":
                pid  = "18-A";
                break;
            case "Short Term Fuel Trim (B2-S1)$18":
                pid  = "18-B";
                break;
            case "O2 Sensor Output Volt(B3-S1)":
                pid  = "18-A";
                break;
            case "Short Term Fuel Trim (B3-S1)":
                pid  = "18-B";
                break;
            case "O2 Sensor Output Volt(B2-S2)$19":
                pid  = "19-A";
                break;
            case "Short Term Fuel Trim (B2-S2)$19":
                pid  = "19-B";
                break;
            case "O2 Sensor Output Volt(B3-S2)":
                pid  = "19-A";
                break;
            case "Short Term Fuel Trim (B3-S2)":
                pid  = "19-B";
                break;
            case "O2 Sensor Output Volt(B2-S3)":
                pid  = "1A-A";
                break;
            case "Short Term Fuel Trim (B2-S3)":
                pid  = "1A-B";
                break;
            case "O2 Sensor Output Volt(B4-S1)":
                pid  = "1A-A";
                break;
            case "Short Term Fuel Trim (B4-S1)":
                pid  = "1A-B";
                break;
            case "O2 Sensor Output Volt(B2-S4)":
                pid  = "1B-A";
                break;
            case "Short Term Fuel Trim (B2-S4)":
                pid  = "1B-B";
                break;
            case "O2 Sensor Output Volt(B4-S2)":
                pid  = "1B-A";
                break;
            case "Short Term Fuel Trim (B4-S2)":
                pid  = "1B-B";
                break;
            case "OBD vehicle is designed":
                pid  = "1C-A";
                break;
            case "Location of O2 Sensor ($1D)":
                pid  = "1D-A";
                break;
            case "Power Take Off (PTO)":
                pid  = "1E-A";
                break;
            case "Time Since Engine Start":
                pid  = "1F-AB";
                break;
            case "Distance Travelled While MIL ON":
                pid  = "21-AB";
                break;
            case "Fuel Pressure relative to manifold vacuum":
                pid  = "22-AB";
                break;
            case "Fuel Rail Pressure":
                pid  = "23-AB";
                break;
            // From 24 to 2B each PID yields two values: AB for the equivalence ratio and CD for
            // the voltage. Both names for one PID read the same reply.
            case "Equivalence Ratio(lambda)(B1-S1)$24":
                pid  = "24-AB";
                break;
            case "O2 Sensor Volt(B1-S1)":
                pid  = "24-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S2)$25":
                pid  = "25-AB";
                break;
            case "O2 Sensor Volt(B1-S2)":
                pid  = "25-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S3)$26":
                pid  = "26-AB";
                break;
            case "O2 Sensor Volt(B1-S3)":
                pid  = "26-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$26":
                pid  = "26-AB";
                break;
            case "O2 Sensor Volt(B2-S1)$26":
                pid  = "26-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S4)$27":
                pid  = "27-AB";
                break;
            case "O2 Sensor Volt(B1-S4)":
                pid  = "27-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$27":
                pid  = "27-AB";
                break;
            case "O2 Sensor Volt(B2-S2)$27":
                pid  = "27-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$28":
                pid  = "28-AB";
                break;
            case "O2 Sensor Volt(B2-S1)$28":
                pid  = "28-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S1)$28":
                pid  = "28-AB";
                break;
            case "O2 Sensor Volt(B3-S1)":
                pid  = "28-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$29":
                pid  = "29-AB";
                break;
            case "O2 Sensor Volt(B2-S2)$29":
                pid  = "29-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S2)$29":
                pid  = "29-AB";
                break;
            case "O2 Sensor Volt(B3-S2)":
                pid  = "29-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S3)$2A":
                pid  = "2A-AB";
                break;
            case "O2 Sensor Volt(B2-S3)":
                pid  = "2A-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S1)$2A":
                pid  = "2A-AB";
                break;
            case "O2 Sensor Volt(B4-S1)":
                pid  = "2A-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S4)$2B":
                pid  = "2B-AB";
                break;
            case "O2 Sensor Volt(B2-S4)":
                pid  = "2B-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S2)$2B":
                pid  = "2B-AB";
                break;
            case "O2 Sensor Volt(B4-S2)":
                pid  = "2B-CD";
                break;
            case "Commanded EGR":
                pid  = "2C-A";
                break;
            case "EGR Error":
                pid  = "2D-A";
                break;
            case "Commanded Evaporative Purge":
                pid  = "2E-A";
                break;
            case "Fuel Level Input":
                pid  = "2F-A";
                break;
            case "Warm-ups since DTCs cleared":
                pid  = "30-A";
                break;
            case "Distance since DTCs cleared":
                pid  = "31-AB";
                break;
            case "Evap System Vapour Pressure":
                pid  = "32-AB";
                break;
            case "Barometric Pressure":
                pid  = "33-A";
                break;
            // From 34 to 3B the same split holds: AB is the equivalence ratio and CD is the
            // current.
            case "Equivalence Ratio(lambda)(B1-S1)$34":
                pid  = "34-AB";
                break;
            case "O2 Sensor Current(B1-S1)":
                pid  = "34-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S2)$35":
                pid  = "35-AB";
                break;
            case "O2 Sensor Current(B1-S2)":
                pid  = "35-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S3)$36":
                pid  = "36-AB";
                break;
            case "O2 Sensor Current(B1-S3)":
                pid  = "36-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$36":
                pid  = "36-AB";
                break;
            case "O2 Sensor Current(B2-S1)$36":
                pid  = "36-CD";
                break;
            case "Equivalence Ratio(lambda)(B1-S4)$37":
                pid  = "37-AB";
                break;
            case "O2 Sensor Current(B1-S4)":
                pid  = "37-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$37":
                pid  = "37-AB";
                break;
            case "O2 Sensor Current(B2-S2)$37":
                pid  = "37-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S1)$38":
                pid  = "38-AB";
                break;
            case "O2 Sensor Current(B2-S1)$38":
                pid  = "38-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S1)$38":
                pid  = "38-AB";
                break;
            case "O2 Sensor Current(B3-S1)":
                pid  = "38-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S2)$39":
                pid  = "39-AB";
                break;
            case "O2 Sensor Current(B2-S2)$39":
                pid  = "39-CD";
                break;
            case "Equivalence Ratio(lambda)(B3-S2)$39":
                pid  = "39-AB";
                break;
            case "O2 Sensor Current(B3-S2)":
                pid  = "39-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S3)$3A":
                pid  = "3A-AB";
                break;
            case "O2 Sensor Current(B2-S3)":
                pid  = "3A-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S1)$3A":
                pid  = "3A-AB";
                break;
            case "O2 Sensor Current(B4-S1)":
                pid  = "3A-CD";
                break;
            case "Equivalence Ratio(lambda)(B2-S4)$3B":
                pid  = "3B-AB";
                break;
            case "O2 Sensor Current(B2-S4)":
                pid  = "3B-CD";
                break;
            case "Equivalence Ratio(lambda)(B4-S2)$3B":
                pid  = "3B-AB";
                break;
            case "O2 Sensor Current(B4-S2)":
                pid  = "3B-CD";
                break;
            case "Catalyst Temp B1S1":
                pid  = "3C-AB";
                break;
            case "Catalyst Temp B2S1":
                pid  = "3D-AB";
                break;
            case "Catalyst Temp B1S2":
                pid  = "3E-AB";
                break;
            case "Catalyst Temp B2S2":
                pid  = "3F-AB";
                break;
            case "Control module voltage":
                pid  = "42-AB";
                break;
            case "Absolute Load Value":
                pid  = "43-AB";
                break;
            case "Fuel/Air Commanded Equivalence Ratio":
                pid  = "44-AB";
                break;
            case "Relative Throttle Position":
                pid  = "45-A";
                break;
            case "Ambient air temp":
                pid  = "46-A";
                break;
            case "Absolute Throttle Position B":
                pid  = "47-A";
                break;
            case "Absolute Throttle Position C":
                pid  = "48-A";
                break;
            case "Absolute Throttle Position D":
                pid  = "49-A";
                break;
            case "Accelerator Pedal Position E":
                pid  = "4A-A";
                break;
            case "Accelerator Pedal Position F":
                pid  = "4B-A";
                break;
            case "Commanded Throttle Actuator":
                pid  = "4C-A";
                break;
            case "Time run engine while MIL On":
                pid  = "4D-AB";
                break;
            case "Engine Run Time since DTCs cleared":
                pid  = "4E-AB";
                break;
            case "Type of fuel currently":
                pid  = "51-A";
                break;
            case "Alcohol Fuel Percentag":
                pid  = "52-A";
                break;
            case "Absolute Evap System Vapour":
                pid  = "53-AB";
                break;
            case "Evap System Vapour Pressure $54":
                pid  = "54-AB";
                break;
            case "Short Term Secondary O2 Fuel Trim B1":
                pid  = "55-A";
                break;
            case "Short Term Secondary O2 Fuel Trim B3":
                pid  = "55-B";
                break;
            case "Long Term Secondary O2 Fuel Trim B1":
                pid  = "56-A";
                break;
            case "Long Term Secondary O2 Fuel Trim B3":
                pid  = "56-B";
                break;
            case "Short Term Secondary O2 Fuel Trim B2":
                pid  = "57-A";
                break;
            case "Short Term Secondary O2 Fuel Trim B4":
                pid  = "57-B";
                break;
            case "Long Term Secondary O2 Fuel Trim B2":
                pid  = "58-A";
                break;
            case "Long Term Secondary O2 Fuel Trim B4":
                pid  = "58-B";
                break;
            case "Fuel Rail Pressure (absolute)":
                pid  = "59-AB";
                break;
            case "Relative Accelerator Pedal":
                pid  = "5A-A";
                break;
            case "Hybrid Battery Pack Remaining Life":
                pid  = "5B-A";
                break;
            case "Engine Oil Temperature":
                pid  = "5C-A";
                break;
            case "Fuel Injection Timing":
                pid  = "5D-AB";
                break;
            case "Engine Fuel Rate $5E":
                pid  = "5E-AB";
                break;
            case "Emission requirements":
                pid  = "5F-A";
                break;
            case "Driver's Demand Engine Percent Torque":
                pid  = "61-A";
                break;
            case "Actual Engine - Percent Torque":
                pid  = "62-A";
                break;
            case "Engine Reference Torque":
                pid  = "63-AB";
                break;
            case "Engine Percent Torque At Point 1":
                pid  = "64-A";
                break;
            case "Engine Percent Torque At Point 2":
                pid  = "64-B";
                break;
            case "Engine Percent Torque At Point 3":
                pid  = "64-C";
                break;
            case "Engine Percent Torque At Point 4":
                pid  = "64-D";
                break;
            case "Engine Percent Torque At Point 5":
                pid  = "64-E";
                break;
            // These five names all return 65-B, so the returned string alone cannot tell them
            // apart. Only the name says which item of that byte is meant.
            case "Power Take Off (PTO) Output Status":
                pid  = "65-B";
                break;
            case "Auto Trans Neutral Drive":
                pid  = "65-B";
                break;
            case "Manual Trans Neutral Gear":
                pid  = "65-B";
                break;
            case "Glow Plug Lamp":
                pid  = "65-B";
                break;
            case "Transmission gear":
                pid  = "65-B";
                break;
            // From PID 65 through 7F no entry selects byte A. Every value there starts at B or
            // later, so byte A of those replies is never returned.
            case "Mass Air Flow Sensor A":
                pid  = "66-BC";
                break;
            case "Mass Air Flow Sensor B":
                pid  = "66-DE";
                break;
            case "Engine Coolant Temp 1":
                pid  = "67-B";
                break;
            case "Engine Coolant Temp 2":
                pid  = "67-C";
                break;
            case "Intake Air Temp B1S1":
                pid  = "68-B";
                break;
            case "Intake Air Temp B1S2":
                pid  = "68-C";
                break;
            case "Intake Air Temp B1S3":
                pid  = "68-D";
                break;
            case "Intake Air Temp B2S1":
                pid  = "68-E";
                break;
            case "Intake Air Temp B2S2":
                pid  = "68-F";
                break;
            case "Intake Air Temp B2S3":
                pid  = "68-G";
                break;
            case "Com EGR A Duty Cycle/Position":
                pid  = "69-B";
                break;
            case "Actual EGR A Duty Cycle/Position":
                pid  = "69-C";
                break;
            case "EGR A Error":
                pid  = "69-D";
                break;
            case "Com EGR B Duty Cycle/Position":
                pid  = "69-E";
                break;
            case "Actual EGR B Duty Cycle/Position":
                pid  = "69-F";
                break;
            case "EGR B Error":
                pid  = "69-G";
                break;
            case "Com Intake Air Flow A":
                pid  = "6A-B";
                break;
            case "Relative Intake Air Flow A":
                pid  = "6A-C";
                break;
            case "Com Intake Air Flow B":
                pid  = "6A-D";
                break;
            case "Relative Intake Air Flow B":
                pid  = "6A-E";
                break;
            case "Exhaust Gas Rec Temp B1S1":
                pid  = "6B-B";
                break;
            case "Exhaust Gas Rec Temp B1S2":
                pid  = "6B-C";
                break;
            case "Exhaust Gas Rec Temp B2S1":
                pid  = "6B-D";
                break;
            case "Exhaust Gas Rec Temp B2S2":
                pid  = "6B-E";
                break;
            case "Commanded Throttle Actuator A":
                pid  = "6C-B";
                break;
            case "Relative Throttle A Position":
                pid  = "6C-C";
                break;
            case "Commanded Throttle Actuator B":
                pid  = "6C-D";
                break;
            case "Relative Throttle B Position":
                pid  = "6C-E";
                break;
            // PID 6D carries six values in one reply. The pairs BC, DE, GH and IJ are two-byte
            // values, and F and K are single bytes. The last entry reads byte K, the 11th, so the
            // reply must be at least that long.
            case "Commanded Fuel Rail Pressure A":
                pid  = "6D-BC";
                break;
            case "Fuel Rail Pressure A":
                pid  = "6D-DE";
                break;
            case "Fuel Rail Temperature A":
                pid  = "6D-F";
                break;
            case "Commanded Fuel Rail Pressure B":
                pid  = "6D-GH";
                break;
            case "Fuel Rail Pressure B":
                pid  = "6D-IJ";
                break;
            case "Fuel Rail Temperature B":
                pid  = "6D-K";
                break;
            case "Commanded Injection Control Pressure A":
                pid  = "6E-BC";
                break;
            case "Injection Control Pressure A":
                pid  = "6E-DE";
                break;
            case "Commanded Injection Control Pressure B":
                pid  = "6E-FG";
                break;
            case "Injection Control Pressure B":
                pid  = "6E-HI";
                break;
            case "Turbo Compressor Inlet Pressure Sensor A":
                pid  = "6F-B";
                break;
            case "Turbo Compressor Inlet Pressure Sensor B":
                pid  = "6F-C";
                break;
            case "Commanded Boost Pressure A":
                pid  = "70-BC";
                break;
            case "Boost Pressure Sensor A":
                pid  = "70-DE";
                break;
            case "Commanded Boost Pressure B":
                pid  = "70-FG";
                break;
            case "Boost Pressure Sensor B":
                pid  = "70-HI";
                break;
            case "Cmd Variable Geometry Turbo A Position":
                pid  = "71-B";
                break;
            case "Variable Geometry Turbo A Position":
                pid  = "71-C";
                break;
            case "Cmd Variable Geometry Turbo B Position":
                pid  = "71-D";
                break;
            case "Variable Geometry Turbo B Position":
                pid  = "71-E";
                break;
            case "Commanded Wastegate A Position":
                pid  = "72-B";
                break;
            case "Wastegate A Position":
                pid  = "72-C";
                break;
            case "Commanded Wastegate B Position":
                pid  = "72-D";
                break;
            case "Wastegate B Position":
                pid  = "72-E";
                break;
            case "Exhaust Pressure Sensor Bank 1":
                pid  = "73-BC";
                break;
            case "Exhaust Pressure Sensor Bank 2":
                pid  = "73-DE";
                break;
            case "Turbocharger A RPM":
                pid  = "74-BC";
                break;
            case "Turbocharger B RPM":
                pid  = "74-DE";
                break;
            case "Turbocharger A Compressor Inlet Temp":
                pid  = "75-B";
                break;
            case "Turbocharger A Compressor Outlet Temp":
                pid  = "75-C";
                break;
            case "Turbocharger A Turbine Inlet Temp":
                pid  = "75-DE";
                break;
            case "Turbocharger A Turbine Outlet Temp":
                pid  = "75-FG";
                break;
            case "Turbocharger B Compressor Inlet Temp":
                pid  = "76-B";
                break;
            case "Turbocharger B Compressor Outlet Temp":
                pid  = "76-C";
                break;
            case "Turbocharger B Turbine Inlet Temp":
                pid  = "76-DE";
                break;
            case "Turbocharger B Turbine Outlet Temp":
                pid  = "76-FG";
                break;
            case "Charge Air Cooler Temp B1S1":
                pid  = "77-B";
                break;
            case "Charge Air Cooler Temp B1S2":
                pid  = "77-C";
                break;
            case "Charge Air Cooler Temp B2S1":
                pid  = "77-D";
                break;
            case "Charge Air Cooler Temp B2S2":
                pid  = "77-E";
                break;
            case "Exhaust Gas Temp B1S1":
                pid  = "78-BC";
                break;
            case "Exhaust Gas Temp B1S2":
                pid  = "78-DE";
                break;
            case "Exhaust Gas Temp B1S3":
                pid  = "78-FG";
                break;
            case "Exhaust Gas Temp B1S4":
                pid  = "78-HI";
                break;
            case "Exhaust Gas Temp B2S1":
                pid  = "79-BC";
                break;
            case "Exhaust Gas Temp B2S2":
                pid  = "79-DE";
                break;
            case "Exhaust Gas Temp B2S3":
                pid  = "79-FG";
                break;
            case "Exhaust Gas Temp B2S4":
                pid  = "79-HI";
                break;
            case "Diesel Particulate Filter Bank 1 Delta Pressure":
                pid  = "7A-BC";
                break;
            case "Diesel Particulate Filter Bank 1 Inlet Pressure":
                pid  = "7A-DE";
                break;
            case "Diesel Particulate Filter Bank 1 Outlet Pressure":
                pid  = "7A-FG";
                break;
            case "Diesel Particulate Filter Bank 2 Delta Pressure":
                pid  = "7B-BC";
                break;
            case "Diesel Particulate Filter Bank 2 Inlet Pressure":
                pid  = "7B-DE";
                break;
            case "Diesel Particulate Filter Bank 2 Outlet Pressure":
                pid  = "7B-FG";
                break;
            case "DPF Bank 1 Inlet Temp Sensor":
                pid  = "7C-BC";
                break;
            case "DPF Bank 1 Outlet Temp Sensor":
                pid  = "7C-DE";
                break;
            case "DPF Bank 2 Inlet Temp Sensor":
                pid  = "7C-FG";
                break;
            case "DPF Bank 2 Outlet Temp Sensor":
                pid  = "7C-HI";
                break;
            // Four letters make one value spanning four bytes. J to M are the 10th to 13th data
            // bytes (zero-based indices 9 to 12), so a 7F reply needs at least 13 data bytes for
            // this entry.
            case "Total Engine Run Time":
                pid  = "7F-BCDE";
                break;
            case "Total Idle Run Time":
                pid  = "7F-FGHI";
                break;
            case "Total Run Time With PTO Active":
                pid  = "7F-JKLM";
                break;
            case "Absolute Throttle Position G":
                pid  = "8D-A";
                break;
            case "Engine Friction - Percent Torque":
                pid  = "8E-A";
                break;
            case "Engine Fuel Rate $9D":
                pid  = "9D-AB";
                break;
            case "Engine Exhaust Flow Rate":
                pid  = "9E-AB";
                break;
            default:
                break;
        }
        // The result is never null. It is either a selector from a case above or the empty string,
        // so callers must check for empty before using it as a PID. Every non-empty selector has
        // exactly one hyphen, so splitting on '-' gives the PID first and the byte letters second.
        return pid;
    }

}
