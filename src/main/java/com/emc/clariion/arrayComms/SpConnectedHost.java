/*
 * Wraps a CapHaObject that describes a host attached to an SP, and reads its name, IP address,
 * platform and OS fields by property name. Two hosts are equal when their names match and their
 * addresses compare equal through utils.areAddressesEqual. getBounds gives the width of each
 * field, and report holds text set by callers.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.capdata.CapHaObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

public class SpConnectedHost 
{
    private CapHaObject hostObj;
    String report;
    
    public SpConnectedHost(CapHaObject hostObj) {
        this.hostObj = hostObj;
    }
    
    public String getName() {
        return hostObj.findPropertyValue("Host Name");
    }
    
    public String getIpAddress() {
        return hostObj.findPropertyValue("IP Address");
    }
    
    public String getPlatform() {
        return hostObj.findPropertyValue("Platform");
    }
    
    public String getOSName() {
        return hostObj.findPropertyValue("OS Name");
    }
    
    public String getOSVersion() {
        return hostObj.findPropertyValue("OS Version");
    }
            
    /**
     * @return the lengths of name, IP address, platform, OS name and OS version
     */
    public int[] getBounds() {
        int [] bounds = new int[5];
        for (int i = 0; i < 5; i++)
            bounds[i] = -1;
        bounds[0] = Math.max(bounds[0], getName().length());
        bounds[1] = Math.max(bounds[1], getIpAddress().length());
        bounds[2] = Math.max(bounds[2], getPlatform().length());
        bounds[3] = Math.max(bounds[3], getOSName().length());
        bounds[4] = Math.max(bounds[4], getOSVersion().length());
        return bounds;
    }
    public void setReport(String s) {
        report = s;
    }
    public String getReport() {
        return report;
    }
    @Override
    public boolean equals(Object o) {
        if (o instanceof SpConnectedHost) 
        {
            SpConnectedHost ho = (SpConnectedHost) o;
            // Any exception raised while comparing is logged, and the hosts then count as unequal.
            try {
                return	getName().equals(ho.getName())
                &&		utils.areAddressesEqual(getIpAddress(), ho.getIpAddress());
            } catch (Exception e)
            {
                Logger.report(e);
            }
        }
        return false;
    }

}
