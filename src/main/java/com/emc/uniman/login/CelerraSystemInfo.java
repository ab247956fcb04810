/*
 * Mutable holder for six string properties of a storage system: version, host name, ID, model,
 * serial and mode, with no validation, so any may be null. In the shown code
 * LoginUtil.getSystemPropertiesAndName6 returns it, and callers treat a null result or a null
 * version or model as unsupported.
 */
package com.emc.uniman.login;

public class CelerraSystemInfo {

    private String version;
    private String hostname;
    private String id;
    private String model;
    private String serial;
    private String mode;

    /**
     * Leaves every field null until the setters fill them.
     */
    public CelerraSystemInfo() {

    }

    public CelerraSystemInfo(String version, String hostname, String id, String model, String serial, String mode) {
        this.version = version;
        this.hostname = hostname;
        this.id = id;
        this.model = model;
        this.serial = serial;
        this.mode = mode;
    }

    public String getVersion() {
        return version;
    }

    public String getHostname() {
        return hostname;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }

    public String getMode() {
        return mode;
    }

    public void setVersion(String v) {
        this.version = v;
    }

    public void setHostname(String n) {
        this.hostname = n;
    }

    public void setId(String i) {
        this.id = i;
    }

    public void setModel(String m) {
        this.model = m;
    }

    public void setSerial(String s) {
        this.serial = s;
    }

    public void setMode(String m) {
        this.mode = m;
    }

}
