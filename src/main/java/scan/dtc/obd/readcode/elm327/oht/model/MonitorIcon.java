/*
 * Mutable I/M readiness row filled through setters. The two int fields hold drawable resource ids
 * and stay 0 until set.
 */
package scan.dtc.obd.readcode.elm327.oht.model;

/**
 * One I/M readiness monitor row: its name, continuous or not, and the icons for supported and
 * complete.
 */
public class MonitorIcon {
    private String nameMonitor;
    private String kindOfMonitor;
    private int imgCheckSupport;
    private int imgComplectStatus;

    public String getNameMonitor() {
        return nameMonitor;
    }

    public void setNameMonitor(String nameMonitor) {
        this.nameMonitor = nameMonitor;
    }

    public String getKindOfMonitor() {
        return kindOfMonitor;
    }

    public void setKindOfMonitor(String kindOfMonitor) {
        this.kindOfMonitor = kindOfMonitor;
    }

    public int getImgCheckSupport() {
        return imgCheckSupport;
    }

    public void setImgCheckSupport(int imgCheckSupport) {
        this.imgCheckSupport = imgCheckSupport;
    }

    public int getImgComplectStatus() {
        return imgComplectStatus;
    }

    public void setImgComplectStatus(int imgComplectStatus) {
        this.imgComplectStatus = imgComplectStatus;
    }
}
