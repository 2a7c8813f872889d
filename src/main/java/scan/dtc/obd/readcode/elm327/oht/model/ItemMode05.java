/*
 * Immutable O2 sensor result row that Mode05Activity builds with preformatted texts. min and max
 * hold "N/A" when the vehicle sent no limits, and value is formatted to three decimals.
 */
package scan.dtc.obd.readcode.elm327.oht.model;

/**
 * One mode 05 O2 sensor monitor result: the sensor location, the test id, the value with its
 * limits and unit, and the pass/fail icon.
 */
public class ItemMode05 {
    private String o2SensorPossition;
    private String testID;
    private String value;
    private String min;
    private String max;
    private String unit;
    /**
     * A drawable resource id, either the check or the cancel icon, chosen by the pass test in
     * Mode05Activity.
     */
    private int imgMode05Status;

    public ItemMode05(String o2SensorPossition, String testID, String value, String min, String max, String unit,
                      int imgMode05Status) {
        this.o2SensorPossition = o2SensorPossition;
        this.testID = testID;
        this.value = value;
        this.min = min;
        this.max = max;
        this.unit = unit;
        this.imgMode05Status = imgMode05Status;
    }

    public String getO2SensorPossition() {
        return o2SensorPossition;
    }

    public String getTestID() {
        return testID;
    }

    public String getValue() {
        return value;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getUnit() {
        return unit;
    }

    public int getImgMode05Status() {
        return imgMode05Status;
    }
}
