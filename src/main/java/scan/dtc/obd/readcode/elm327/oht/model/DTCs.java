/*
 * Mutable trouble-code row filled through setters; each field stays null until its setter runs, so
 * readers must allow for a missing code, description or status.
 */
package scan.dtc.obd.readcode.elm327.oht.model;

/**
 * One trouble code row: the SAE code, its description and its status label.
 */
public class DTCs {
    private String dtcSAE;
    private String dtcDefinition;
    private String dtcStatus;

    public String getDtcSAE() {
        return dtcSAE;
    }

    public void setDtcSAE(String dtcSAE) {
        this.dtcSAE = dtcSAE;
    }

    public String getDtcDefinition() {
        return dtcDefinition;
    }

    public void setDtcDefinition(String dtcDefinition) {
        this.dtcDefinition = dtcDefinition;
    }

    public String getDtcStatus() {
        return dtcStatus;
    }

    public void setDtcStatus(String dtcStatus) {
        this.dtcStatus = dtcStatus;
    }
}
