package com.emc.uniman.login;

import java.util.HashMap;

/**
 * System details result holding location, serial, version, status and control station details.
 */
public class SystemDetailsResult {
    private String locationVal = null;
    private String serialVal = null;
    private String versionVal = null;
    private String statusVal = null;
    /**
     * Stays 0 until a caller sets a severity.
     */
    private int statusSeverityVal = 0;
    private String hostnameVal = null;
    private String addressVal = null;
    /**
     * Host name to address. Null until the first addCSDetail call, so getCSDetails returns null
     * when no control station was added.
     */
    private HashMap CSDetails = null;
    /**
     * @return the locationVal
     */
    public String getLocationVal() {
        return locationVal;
    }
    /**
     * @param locationVal the locationVal to set
     */
    public void setLocationVal(String locationVal) {
        this.locationVal = locationVal;
    }
    /**
     * @return the serialVal
     */
    public String getSerialVal() {
        return serialVal;
    }
    /**
     * @param serialVal the serialVal to set
     */
    public void setSerialVal(String serialVal) {
        this.serialVal = serialVal;
    }
    /**
     * @return the versionVal
     */
    public String getVersionVal() {
        return versionVal;
    }
    /**
     * @param versionVal the versionVal to set
     */
    public void setVersionVal(String versionVal) {
        this.versionVal = versionVal;
    }
    /**
     * @return the statusVal
     */
    public String getStatusVal() {
        return statusVal;
    }
    /**
     * @param statusVal the statusVal to set
     */
    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }
    /**
     * @return the statusSeverityVal
     */
    public int getStatusSeverityVal() {
        return statusSeverityVal;
    }
    /**
     * @param statusSeverityVal the statusSeverityVal to set
     */
    public void setStatusSeverityVal(int statusSeverityVal) {
        this.statusSeverityVal = statusSeverityVal;
    }
    /**
     * Returns the stored map itself, not a copy, so caller changes show up in this result. May be
     * null.
     */
    public HashMap getCSDetails() {
        return CSDetails;
    }
    /**
     * @return the hostnameVal
     */
    public String getHostnameVal() {
        return hostnameVal;
    }
    /**
     * @param hostnameVal the hostnameVal to set
     */
    public void setHostnameVal(String hostnameVal) {
        this.hostnameVal = hostnameVal;
    }
    /**
     * @return the addressVal
     */
    public String getAddressVal() {
        return addressVal;
    }
    /**
     * @param addressVal the addressVal to set
     */
    public void setAddressVal(String addressVal) {
        this.addressVal = addressVal;
    }
    /**
     * Creates the map on first use. Keys are host names, so adding the same host twice keeps only
     * the last address.
     */
    public void addCSDetail(String hostnameVal, String addressVal) {
        if(CSDetails == null) {
            CSDetails = new HashMap();
        }
        CSDetails.put(hostnameVal, addressVal);
    }
    

}
