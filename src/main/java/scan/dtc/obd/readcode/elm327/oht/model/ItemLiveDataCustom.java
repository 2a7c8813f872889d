/*
 * Immutable live data row whose value and unit are already joined into one text by the caller.
 */
package scan.dtc.obd.readcode.elm327.oht.model;

/**
 * One custom live data row: the PID name and its value with the unit joined in one text.
 */
public class ItemLiveDataCustom {
    private String itemNameLD;
    private String itemValueUnit;

    public ItemLiveDataCustom(String itemNameLD, String itemValueUnit) {
        this.itemNameLD = itemNameLD;
        this.itemValueUnit = itemValueUnit;
    }

    public String getItemNameLD() {
        return itemNameLD;
    }

    public String getItemValueUnit() {
        return itemValueUnit;
    }
}
