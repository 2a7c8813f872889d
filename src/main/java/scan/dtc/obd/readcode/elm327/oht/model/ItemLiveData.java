/*
 * Immutable live data row. All three texts are set once in the constructor, so callers format the
 * value before building it.
 */
package scan.dtc.obd.readcode.elm327.oht.model;

/**
 * One live data row: the PID name, its value and its unit.
 */
public class ItemLiveData {
    private String itemNameLD;
    private String itemValue;
    private String itemUnit;

    public ItemLiveData(String itemNameLD, String itemValue, String itemUnit) {
        this.itemNameLD = itemNameLD;
        this.itemValue = itemValue;
        this.itemUnit = itemUnit;
    }

    public String getItemNameLD() {
        return itemNameLD;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getItemUnit() {
        return itemUnit;
    }
}
