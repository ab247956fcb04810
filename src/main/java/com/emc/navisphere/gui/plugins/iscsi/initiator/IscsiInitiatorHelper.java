package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_ZoneGlobalAuth;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class IscsiInitiatorHelper
{
	private final static boolean DEBUG = false;
	
	private boolean _IscsiInitiatorIsEnabled = false;
	
    // ========================================================================
    //
    //          S T A T I C   S U P P O R T   F U N C T I O N S
    //
    // ========================================================================
    
    /** 
     * Returns the name of the storage system given an array of INaviObjects.
     * Assumes that we just want the name of the first object in the array, which
     * are usually the selected storage system objects in the tree.
     * 
     * @param storageSystems
     * @return storage system name
     */
    public static String getSystemName(INaviObject[] storageSystems)
    {
    	String returnVal = null;
    	// A non-null array must hold at least one element; only element 0 is read. A missing array
    	// or property yields "" rather than null.
    	if (storageSystems != null)
    		returnVal = storageSystems[0].getPropertyValueByName("Name");
    	if (returnVal == null)
    		returnVal = new String("");
    	return returnVal;
    }
    
    /** 
     * Returns the ID of the storage system given an array of INaviObjects.
     * Assumes that we just want the ID of the first object in the array, which
     * are usually the selected storage system objects in the tree.
     * 
     * @param storageSystems
     * @return storage system ID
     */
    public static String getSystemId(INaviObject[] storageSystems)
    {
    	String returnVal = null;
    	// A non-null array must hold at least one element; only element 0 is read. A missing array
    	// or property yields "" rather than null.
    	if (storageSystems != null)
    		returnVal = storageSystems[0].getPropertyValueByName("Id");
    	if (returnVal == null)
    		returnVal = new String("");
    	return returnVal;
    }


    /** 
     * Returns the IP address of the storage system given an array of INaviObjects.
     * Assumes that we just want the address of the first object in the array, which
     * are usually the selected storage system objects in the tree.
     * 
     * @param viewObjs storage system objects
     * @return storage system ip address
     */
    public static String getSystemIpAddress(INaviObject[] viewObjs)
    	throws MalformedURLException
    {
        String returnVal   = null; 
        
    	if (viewObjs != null)
    	{
	        String secureURL   = null;       
	        URL    url         = null; 
	        ICimomCluster cimomCluster = viewObjs[0].getInstanceName().getCimomCluster();

	        if (cimomCluster != null)
	        {
	        	// The host comes from the active CIMOM's secure URL. A malformed URL propagates
	        	// MalformedURLException. A missing cluster or URL yields "".
	        	secureURL = cimomCluster.getActiveCimom().getSecureURLasString();
	        	if (secureURL != null)
	        	{
	            	url = new URL(secureURL);
	                String hostName = url.getHost();
	                returnVal = CIMAPI.decodeIPv6Host(hostName);
	        	}
	        }
	    }
        
        if (returnVal == null)
        	returnVal = new String("");

        return returnVal;
    }
    
    
    /** 
     * Returns a sorted array of front end ports (JEV_SPPort objects) given a
     * storage system object.
     * 
     * @param object storage system
     * @return JEV_SPPort[], containing front end ports of storage system
     */
    public static JEV_SPPort[] getFrontEndPorts(INaviObject object)
    {
    	boolean useCache = true;
        JEV_SPSubsystem   subsystem = JEV_SPSubsystemFactory.Create(object, useCache);
        if (subsystem == null)
        {
            // A null return means the wrapper or its SPs could not be fetched. An array that is
            // empty but not null means the SPs were found but reported no front-end ports.
            JNfxLog.ERROR("Internal error: unable to create JEV_SPSubsystem wrapper",
                          "IscsiInitiatorHelper.getFrontEndPorts()");
            return null;
        }
    	
        //
        // Call through to get all the sp devices. Each SP can have its own array
        // of front-end ports (SPPort/NetworkVirtualPort).
        //
        
        String[] deviceProperties = {"Name"};

        JEV_SPDevice[] devices = subsystem.EV_HasSP(deviceProperties);  

        if (devices == null || devices.length == 0)
        {       
            JNfxLog.ERROR("Internal error: unable to fetch JEV_SPDevice objects", 
            		      "IscsiInitiatorHelper.getFrontEndPorts()");  
            return null;
        }

        Vector frontEndPorts = new Vector();

        String[] busProperties = { "PortID", "SPID", "FabricWWN", "PortWWN", "IsFrontEndLinkUp",
        						   "NameServerWWN", "PortType", "PortIPAddress",
        						   "UniqueKeyFromObject"};
	        
	    for (int i = 0; i < devices.length; i++)
	    {
		    // Then call this to get all the front-end ports.
	    	JEV_SPPort[] fePortsPerSP = devices[i].EV_HasSPPorts(busProperties);
	
	        if (fePortsPerSP != null && fePortsPerSP.length > 0)
	            for (int j = 0; j < fePortsPerSP.length; j++)
	                frontEndPorts.add(fePortsPerSP[j]);
	    }
	
	    JEV_SPPort[] returnVal = new JEV_SPPort[frontEndPorts.size()];
	    frontEndPorts.toArray(returnVal);
	
	    // Sorting uses the natural ordering of JEV_SPPort, so the ports of all SPs come back
	    // merged into one order.
	    Arrays.sort(returnVal);
	    return returnVal;
    }
    

    public static JNaviConnection_ZoneGlobalAuth GetStorageSystemGlobalAuth(INaviObject storageSystem)
    {

    	JNaviConnection_Feature f_array = SubsystemInfo.getConnectionFeature(storageSystem);

    	if (f_array==null) {
            return(null);
        }
        // Got the connection feature. Fetch its zone global auth objects.
        JNaviConnection_ZoneGlobalAuth[] a_array = null;

        // With a null property list, this returns only the first zone global auth object. A
        // non-null result must hold at least one element.
        a_array = f_array.NaviConnection_FeatureHasZoneGlobalAuth( (String[]) null);
        if (a_array == null)
        {
            return(null);
        }       
        // Return the zone global auth object at position 0
        return a_array[0]; 
    }    

        
    // ------------------------------------------------------------------
    
	public static boolean IscsiInitiatorIsEnabled(INaviObject storageSystem) throws Exception 
	{
		
		boolean dataMigrationIsEnabled = false;
		boolean haveConnectionFeature  = false;
		JNaviConnection_Feature connectionFeatureObj = null;
		
		INaviObject[] featureArray = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatures(storageSystem);
		
        // Only the first feature of each class is taken. The scan stops as soon as both have been
        // seen, so later duplicates are ignored.
        for (int i = 0; i < featureArray.length; i++) 
        {
            String featureAsString = featureArray[i].getInstanceName().getClassName();
            
            if (!dataMigrationIsEnabled && 
            	featureAsString.compareTo("EV_DataMigrationFeature") == 0)
            {
                // we must have Migrating Data Object to use the Initiator feature
            	dataMigrationIsEnabled = true;
            }
            else if (!haveConnectionFeature && featureAsString.compareTo("NaviConnection_Feature") == 0)
            {
            	haveConnectionFeature = true;
            	connectionFeatureObj = JNaviConnection_FeatureFactory.Create(featureArray[i]);
            }
            
            if (dataMigrationIsEnabled && haveConnectionFeature)
            	break;        
        }

        // The order of the && terms matters. initiatorIsEnabled() is reached only when both
        // features were seen, and connectionFeatureObj was assigned when the connection feature
        // matched.
        return (dataMigrationIsEnabled && haveConnectionFeature && connectionFeatureObj.initiatorIsEnabled());
	}
	
    // ------------------------------------------------------------------

        
    /** 
     * Returns a list of iSCSI front end ports that are contained within the
     * given zone path.
     *  
     * @param zPath
     * @param fePorts
     * @return comma separated list of iSCSI front end ports
     */
    public static String getPortsInZonePathAsString(
    		ZonePathInfo zPath,
    		NetworkVirtualPort.List fePorts)
    {
        String portList = "";
        int    count    = 0;

        try
        {
            Iterator feIter = fePorts.iterator();
            while (feIter.hasNext())
            {
                boolean isFound = false;

                NetworkVirtualPort curPort = (NetworkVirtualPort)feIter.next();
    
                // only iSCSI ports (port type 2) are considered
                if (curPort.getPortType() != 2)
                    continue;
				
				// A null zone path skips every port, so the result is "".
				if (zPath == null)
					continue;
					
				if (zPath.isNetworkVirtualPortSupported())
				{
					Iterator vpiter = zPath.getPathVirtualPorts().iterator();
					while (vpiter.hasNext())
					{
						NetworkVirtualPort curVPort = (NetworkVirtualPort) vpiter.next();
						if ( curVPort.matches(curPort) )
						{
							// The comma goes before every entry after the first, so two matches
							// give "a,b" with no trailing separator.
							count++;								
							if (count > 1)
								portList += ",";
	
							String vPortNum = curVPort.getVirtualPortIDAsString();
	
							portList += vPortNum;
							// Only the first matching path port is listed for each front-end port.
							break;
						}
					}
				}
				else
                {            
					Iterator pathIterator = zPath.getPathPorts().iterator();
					while (pathIterator.hasNext())
					{
						SPPort sPort = (SPPort)pathIterator.next();
						if (sPort.matches(curPort.getParentSPPort()))
						{
							count++;								
							if (count > 1)
								portList += ",";
							
							String portNum = sPort.getSPIDAndPortIDAsString();
								
							portList += portNum;
							break;
						}
					}
                }
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception determining front-end port type",
                          "IscsiInitiatorHelper.getPortsInZonePath");   
        }

        return portList;
    }
    
	/** 
     * Returns true if any of the storage system's iSCSI ports
     * have the given <code>ipAddress</code>.
     * 
     * @param viewObj, an INaviObject representing the storage system.
     * @param ipAddress, String, the IP address to search for in the given storage system
     * @return true if the given ipAddress is found on an iSCSI port of the storage system
     */
    public static boolean sysHasIscsiPort(INaviObject viewObj,
    									  String ipAddress)
    	throws Exception
    {
    	// validate the ipAddress argument
    	if ((ipAddress == null) || (ipAddress.length() == 0)) 
    	{
            JNfxLog.ERROR("NULL IP address",
                          "IscsiInitiatorHelper.sysHasIscsiPort()");
    		return false;
    	}
        boolean             useCache           = true;
        
        JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(viewObj, useCache);
        if( subsystem == null )
        {
            JNfxLog.ERROR("Internal error: unable to create JEV_SPSubsystem wrapper",
                          "IscsiInitiatorHelper.sysHasIscsiPort()");
           return false;
        }
		
		NetworkVirtualPort.List list_vport = 
			NetworkVirtualPort.getAlliSCSIVirtualPortsOnArray(subsystem, false);            
		if (list_vport == null)
        {
            JNfxLog.ERROR("Internal error: unable to get ISCSI ports",
                          "IscsiInitiatorHelper.sysHasIscsiPort()");
            return false;    	
    	}
		
		// Check if storage system has a port with a matching ip address
		for (int ii = 0, ilen = list_vport.size(); ii < ilen; ii++)
		{
	        NetworkVirtualPort iscsiv = list_vport.get(ii);
	        if (iscsiv == null)
	        	continue;
    		ArrayList ips = iscsiv.getIpAddresses();
	        if( ips == null )
    			continue;
    		else
    		{
    			Iterator ipIter = ips.iterator();
				while( ipIter.hasNext() )
    			{
					// Addresses are compared through NetUtil here, whereas isMatchingIscsiPort
					// uses exact String.equals on the port address.
					if ( NetUtil.areIPAddressesEqual((String) ipIter.next(), ipAddress) )
    					return true;
    			}
    		}
		}
		
		return false;
    }    
    
    /** 
     * Returns true if the given ipAddress matches the IP address of the
     * given JEV_SPPort object and the port is an iSCSI port.
     * 
     * @param ipAddress
     * @param port
     * @return true if the given ipAddress is found on the given port and its type is iSCSI
     */
    public static boolean isMatchingIscsiPort(String ipAddress, JEV_SPPort port)
      throws Exception
    {
        // port and its PortIPAddress() must be non-null. Type 2 is the iSCSI port type, as in
        // getPortsInZonePathAsString.
        if( port.PortIPAddress().equals(ipAddress) && port.PortType() == 2L )
        {
            return true;
        }
        return false;
    }

    /**
     * Returns a string containing the ip address and port in the appropriate
     * format. If the port is the default iSCSI port (3260) or zero, then the
     * string will contain just the address.
     */
    public static String getFormattedIpAddressAndPort(String address, long port)
    {
        String formattedString = address;
        if (port != 3260L && port != 0)
        {
            JNfxResourceManager rm = new JNfxResourceManager("IscsiInitiatorRsc");

            Object[] args = new Object[2];
            args[0] = address;
            // The port is passed as a String so MessageFormat does not apply locale number
            // grouping to it, which would turn 3261 into "3,261".
            args[1] = Long.toString(port);

            MessageFormat form = new MessageFormat( rm.getString("IP_AND_PORTNUM_FORMAT") );
            formattedString = form.format(args);
        }
        return formattedString;
    }

    /**
     * With vport true, this lists the storage system names of targets whose IP maps to a virtual
     * port. With vport false, it lists the raw target IPs that map to no virtual port. It returns
     * null when nothing qualifies.
     */
    private JNfxTable _targetTable(IscsiZone zone, HashMap mapIpToVPorts, boolean vport)
    {
    	JNfxTable returnVal = null;
    	
    	ArrayList pathInfos = zone.getAllPaths();

    	Vector targets = new Vector();

    	Iterator pathIter = pathInfos.iterator();
    	while (pathIter.hasNext())
		{
    		ZonePathInfo curPathInfo = (ZonePathInfo) pathIter.next();
    		NetworkVirtualPort vPort = (NetworkVirtualPort) mapIpToVPorts.get(curPathInfo.getTargetIpAddress());
    		
			if (vport)
			{
				if (vPort != null)
				{
					String vportName = vPort.getStorageSystemName();
					targets.add(vportName);
				}
			}
			else if (vPort == null)
				targets.add(curPathInfo.getTargetIpAddress());
		}

    	int numTargets = targets.size();
    	if (numTargets > 0)
    	{
	    	String[] names = new String[numTargets];
			targets.toArray(names);

			Comparator compByName = new MyComparator();
			
			Arrays.sort(names, compByName);
			
			JNfxTableModel tgtTabModel = new JNfxTableModel();
			tgtTabModel.setHeader(1);

			// names are sorted, so skipping repeats of the previous entry removes duplicates
			String lastString = "";
			for (int ii = 0; ii < names.length; ii++)
			{
				if (!lastString.equals(names[ii]))
				{
					lastString = names[ii];
					tgtTabModel.addRow(new Object[]{names[ii]});
				}
			}
			
			returnVal = new JNfxTable(true);			
			returnVal.setModel(tgtTabModel);
    	}
    	
		return returnVal;
    }
    
    /**
     * The wrapper method to obtain target table
     * @param zone
     * @return JNfxTable
     */
    public static JNfxTable makeTargetTable(IscsiZone zone, HashMap mapIpToVPorts, boolean vport)
    {
        // An instance is needed because MyComparator is a non-static inner class and can only be
        // created with an enclosing IscsiInitiatorHelper.
        IscsiInitiatorHelper self = new IscsiInitiatorHelper();
        return self._targetTable(zone, mapIpToVPorts, vport);
    }
    
    /**
     * This method is to get the total number of port-to-port connection pathways
     * within the zone that have been verified.
     * 
     * @param list_ZonePathInfo
     *            The list of all ZonePathInfo objects in the zone
     * @return The total number of verifiable port-to-port pathways
     *            
     */
    public static int getNumberOfVerifiedPortToPortPathways(ArrayList list_ZonePathInfo)
    {
    	int successCount = 0;
	    int pathCount = 0;
	    // These one-element arrays are reused for every port. Each verifyZonePath call sees only
	    // the port stored at index 0 in that iteration.
	    JEV_SPPort[] fePorts = new JEV_SPPort[1];
	    JClar_VirtualPort[] fePorts_VPort = new JClar_VirtualPort[1];
	    
	    // If zone paths do not exist, return 0
	    if(list_ZonePathInfo == null)
	    	return successCount;  
	    else
	    {
		    Iterator zonePathIterator = list_ZonePathInfo.iterator();
		    while (zonePathIterator.hasNext())
		    {
		    	ZonePathInfo zonePathInfo = (ZonePathInfo) zonePathIterator.next();
		    	// Paths without a path wrapper are skipped and add nothing to the count.
		    	if (zonePathInfo.getPathWrapper() != null)
		    	{
		        	SPPort.List   fePortList = zonePathInfo.getPathPorts();
		            NetworkVirtualPort.List fePortList_VPort = zonePathInfo.getPathVirtualPorts();
		        	    		        	
		            pathCount = fePortList.size();
		            boolean isVPortSupported = zonePathInfo.isNetworkVirtualPortSupported();
		            // When virtual ports are supported but none are available, the whole path is
		            // skipped, so none of its ports are counted.
		            if (isVPortSupported && (fePortList_VPort == null || fePortList_VPort.isEmpty()))
		            {
		            	JNfxLog.ERROR("Error occured when getting Virtual Ports from zone path",
                        		"IscsiInitiatorHelper.getNumberOfVerifiedPortToPortPathways()");
		            	continue;
		            }
		        	
		            // Each port is verified on its own. For example, two paths with 3 and 2 ports
		            // where 4 checks succeed return 4. Failed checks and exceptions are logged and
		            // not counted.
		            for (int i = 0; i < pathCount; i++)
		            {
		                SPPort fePort = fePortList.get(i);
		                fePorts[0] = fePort.getPortWrapper();
		                NetworkVirtualPort nvpPort = null;
		                
		                if (isVPortSupported)
		                {
		                	// The virtual port list is indexed in step with the SP port list, so
		                	// it must hold at least as many entries as getPathPorts().
		                	nvpPort = fePortList_VPort.get(i);
		                	if (nvpPort == null)
		                		{
		                		JNfxLog.ERROR("Empty virtual port is founf from zone path",
	                            		"IscsiInitiatorHelper.getNumberOfVerifiedPortToPortPathways()");
		                		continue;
		                		}
		                	fePorts_VPort[0] = nvpPort.getVirtualPortWrapper();
		                }
		                
		                try
		                {
		                	INaviObject spDevice = null;
		                	JNavi_Error success = zonePathInfo.verifyZonePath(fePorts, fePorts_VPort);
		                	if (success == null || !success.success())
		                	{
		                		String sourceName = zonePathInfo.getZone().getName();
		                		String inSubsystemName = fePort.getStorageSystemName();
		                		String portSpidAndId = fePort.getSPIDAndPortIDAsString();
		                		if (isVPortSupported)
		                			portSpidAndId = nvpPort.getVirtualPortIDAsString();	                        		
		                		String targetIPAdder = zonePathInfo.getTargetIpAddress();	                        		
		                		String debugString = "iSCSI connection \"" + sourceName +
		                		",\" on storage system " + inSubsystemName +
		                		", from " + inSubsystemName + " front-end port " + portSpidAndId +
		                		" to target IP address " + targetIPAdder +
		                		" is not working, i.e. failed verification.";
		                		JNfxLog.WARNING(debugString,
		                				"IscsiInitiatorHelper.getNumberOfVerifiedPortToPortPathways()");
		                	}
		                	else
		                	{
		                		successCount++;
		                	}
		                }
		                catch(Exception e)
		                {
		                	JNfxLog.ERROR(e.toString(),
		                			"IscsiZone.getNumberOfVerifiedPortToPortPathways()");
		                }
		            }
		    	}        
		    }
	    }
	    return successCount;
    }
    
    private class MyComparator implements Comparator
	{
		/**
		 * Names are compared with smartStringCompare rather than plain String ordering.
		 */
		public MyComparator()
		{
		}

		public int compare(Object obj1, Object obj2)
		{
			String name1 = (String) obj1;
			String name2 = (String) obj2;
			return JNfxStringUtils.smartStringCompare(name1, name2);
		}
	}
}
