package com.emc.navisphere.gui.plugins.utilities;

/**
 * This is a simple holder for the information about the configuration of a device for the
 * Interconnect Host Properties tab.
 *
 */
public class HostPropConfigDeviceInfo
{
    /**
     * These fields are public and unchecked; any field not set keeps null, 0 or false.
     */
    public String sOSDeviceName = null;

    public String sDeviceName = null;

    public String sDeviceDescription = null;

    public int nConnectionType = 0;

    public boolean bCloseDeviceHandle = false;
}
