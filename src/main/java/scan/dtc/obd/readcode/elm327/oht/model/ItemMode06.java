/*
 * Immutable Mode 06 result row with every field set once in the constructor. All values arrive as
 * preformatted text, and the status is a drawable resource id for the pass or fail icon.
 */
package scan.dtc.obd.readcode.elm327.oht.model;

/**
 * One mode 06 result: the monitor (TID or OBDMID), the test or component id, the value with its
 * limits, the pass/fail icon and the descriptions and unit.
 */
public class ItemMode06 {
    private String TIDorOBDMID;
    private String CIDorTEID;
    private String valueMode06;
    private String minMode06;
    private String maxMode06;
    private int imgStatusMode06;
    private String fullDescription;
    private String testIdfullDescription;
    private String txtUnit;

    /**
     * Seven of the nine parameters are Strings passed by position, so swapping two of them, such
     * as minMode06 and maxMode06, still compiles and shows wrong text.
     */
    public ItemMode06(String TIDorOBDMID, String CIDorTEID, String valueMode06, String minMode06, String maxMode06,
                      int imgStatusMode06, String fullDescription, String testIdfullDescription, String txtUnit) {
        this.TIDorOBDMID = TIDorOBDMID;
        this.CIDorTEID = CIDorTEID;
        this.valueMode06 = valueMode06;
        this.minMode06 = minMode06;
        this.maxMode06 = maxMode06;
        this.imgStatusMode06 = imgStatusMode06;
        this.fullDescription = fullDescription;
        this.testIdfullDescription = testIdfullDescription;
        this.txtUnit = txtUnit;
    }

    public String getTIDorOBDMID() {
        return TIDorOBDMID;
    }

    public String getCIDorTEID() {
        return CIDorTEID;
    }

    public String getValueMode06() {
        return valueMode06;
    }

    public String getMinMode06() {
        return minMode06;
    }

    public String getMaxMode06() {
        return maxMode06;
    }

    public int getImgStatusMode06() {
        return imgStatusMode06;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public String getTestIdfullDescription() {
        return testIdfullDescription;
    }

    public String getTxtUnit() {
        return txtUnit;
    }
}
