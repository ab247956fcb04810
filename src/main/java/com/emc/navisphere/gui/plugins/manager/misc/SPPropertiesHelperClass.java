/*
 * Provides static helpers for SP properties: a printable-ASCII check, lookup of an SP's
 * network-admin properties through the subsystem's network-admin feature, and a reverse DNS
 * lookup. getNetAdmin depends on getNetAdminFeature and returns null whenever that yields no
 * feature.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Sp Properties models helper class.
 */

public class SPPropertiesHelperClass
{
    static String ip;
    
    /**
     * returns true if string contains non-printable character
     * @param inputString
     * @return boolean
     */
    public static boolean containsNonPrintableCharacter(String inputString) {
        // Returns true on the first character below ' ' or above '~'. For example, "abc" gives
        // false, while "a\tb" and "é" give true. An empty string gives false.
        char[] c = inputString.toCharArray();
    for (int a=0; a<c.length; a++)
    {
        if(c[a]<' ' || c[a]>'~')
        {
            return true;
        }
    }
        return false;
    }
    
    /**
     * gets the net admin properties of this SP
     * @param sp
     * @return JEV_SPNetAdmin array
     */
    public static JEV_SPNetAdmin[] getNetAdmin(JEV_SPDevice sp, JEV_SPSubsystem strg)
    {
        String [] props = new String[]{"NetAdminIP", "NetAdminGateway", "NetAdminSubnetMask",
                "NetAdminNetworkName", "isSNMPServiceCotnrolSupported", 
                "SNMPServiceState"};
        
        JEV_SPNetAdmin netAdmin[] = null;
        
        // A null SP gives null, the same result as a missing feature or any exception below.
        if(null == sp)
            return netAdmin;
        
        try
        {
            JEV_NetworkAdminFeature feature = getNetAdminFeature(strg);

            if(null == feature)
                return null;

            // A DeviceSuffix of 1 queries the SPA network-admin data; any other value queries SPB.
            if(sp.DeviceSuffix() == 1)
            {
                netAdmin = feature.EV_HasSPANetworkAdmin(props);
            }
            else
            {
                netAdmin = feature.EV_HasSPBNetworkAdmin(props);
            }
        }
        catch(Exception e)
        {}
        
        return netAdmin;
    }
    
    /**
     * @param strg
     * @return JEV_NetworkAdminFeature
     */
    public static JEV_NetworkAdminFeature getNetAdminFeature(JEV_SPSubsystem strg)
    {
        JEV_NetworkAdminFeature netManager = null;
        try
        {
            // The network-admin feature is looked up by ID 5. Any exception, including one from a
            // null strg, leaves the result null.
            JEV_Feature nwFeature = strg.GetFeatureByID(5);
            if(nwFeature != null)
                netManager = JEV_NetworkAdminFeatureFactory.Create(nwFeature.getNaviObject());
        }
        catch (Exception ex)
        {}
        
        return netManager;
    }
    
    /**
     * Resolves only the first comma-separated entry of names and returns the host names of all its
     * addresses, joined by commas. For "h1,h2" only h1 is resolved. An unknown host gives an empty
     * string.
     */
    public static String getDNSLookup(String names)
    {
        StringBuffer res = new StringBuffer();
        String delim = ",";
        String[] ips = names.split(delim);
        String ip = ips[0];
        InetAddress[] neta;
        try
        {
            neta = InetAddress.getAllByName(ip);
            for(int a=0; a<neta.length ; a++)
            {
                String retName = neta[a].getHostName();
                if(res.length()>0)
                {
                    res.append(delim);
                }
                res.append(retName);
            }
        }
        catch (UnknownHostException e)
        {
        }
        return res.toString();
    }
}
