package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.net.URL;

public class JEV_SPDevice extends JEV_SPDeviceAuto
        implements java.lang.Comparable {
    //---------------------------------------------------------------------------------------
    //
    // @constructor
    //
    // Public Constructor that models a single instance of a JEV_SPDevice
    //
    // @param naviObject  The assigned INaviObject
    //
    //---------------------------------------------------------------------------------------
    public JEV_SPDevice(INaviObject naviObject) {
        super(naviObject);
    }
    

    //---------------------------------------------------------------------------------------
    //
    // @constructor
    //
    // Public Constructor that models a single instance of a JEV_SPDevice
    //
    // @param naviObject  The assigned INaviObject
    // @param guess  Boolean variable
    //
    //---------------------------------------------------------------------------------------
    public JEV_SPDevice(INaviObject naviObject, boolean guess) {
        super(naviObject, guess);
    }
    

    //---------------------------------------------------------------------------------------
    //
    // @constructor
    //
    // Public Constructor that models a single instance of a JEV_SPDevice
    //
    // @param naviObject  The assigned INaviObject
    //
    //---------------------------------------------------------------------------------------
    public JEV_SPDevice(INaviObject naviObject, String[] propertyList) {
        super(naviObject, propertyList);
    }
    

    //---------------------------------------------------------------------------------------
    //
    // @constructor
    //
    // Public Constructor that models a single instance of a JEV_SPDevice
    //
    // @param naviObject  The assigned INaviObject
    // @param guess  Boolean variable
    //
    //---------------------------------------------------------------------------------------
    public JEV_SPDevice(INaviObject naviObject, boolean guess, 
    		String[] propertyList) {
        super(naviObject, guess, propertyList);
    }
    
    /**
     * Returns null when the chosen NAT URL is null or no SP IP was found. Callers must therefore
     * handle a missing URL.
     */
    public String getSPUrlPath() throws Exception{
        String spURL = null;

        if (JNfxRunEnvironment.isRscMode()) {
            // A suffix of 1 selects the SP A NAT URL. Any other value, including 0, selects SP B.
            int spNUM = (int) DeviceSuffix();
            URL url = null;
            if (spNUM == 1)
                url = JNfxRunEnvironment.getSPANatURL();
            else
                url = JNfxRunEnvironment.getSPBNatURL();
            if (url != null) {
                spURL = url.toString();
            }
        } else {
            String spIP = getSPIPAddress();
            if (spIP != null) {
            	// A port of -1 means no active CIMOM was found, so the URL is left without a port.
            	// For example, 443 yields ":443" appended after the encoded host.
            	int port = getSecurePort();
            	String sPort = "";
            	if (port != -1)
            		sPort = ":" + Integer.toString(port);
                spURL = "http://" + CIMAPI.encodeIPv6Host(spIP) + sPort;
            }
        }
        return spURL;
    }

    /**
     * Never throws. Any failure, including an empty net-admin array whose index 0 would be out of
     * range, is logged and leaves the result null. Only the first net-admin entry's NetAdminIP is
     * used.
     */
    public String getSPIPAddress() {
        String spName = null;
        JNfxVersionManager verManager = JNfxVersionManager.getInstance();
        JEV_SPNetAdmin[] spNetAdmin = null;

        try {
            final String[] propertyNetAdmin =
                    {
                            "NetAdminIP",
                            "NetAdminNetworkName",
                            "CommunicationChannel"
                    };

            JEV_SPNetAdmin netAdmin = null;

            JEV_Subsystem subsys = null;
            subsys = GetSubsystem();

            // CIMOMs at version 6.24.0 or later expose the SP's net-admin objects through a direct
            // association. Older ones need the feature-based lookup in _getNetAdmin.
            if (verManager.IsCimomAtLeastVersion(subsys.getNaviObject(),
                                   "6.24.0")) {
            	spNetAdmin = EV_HasSPNetAdmin(propertyNetAdmin);
            } else {
            	spNetAdmin = _getNetAdmin(subsys);
            	}

            if (null != spNetAdmin) {
            	netAdmin = spNetAdmin[0];
				spName = netAdmin.NetAdminIP();
			}
        } catch (Exception e) {
        	JNfxLog.ERROR("Exception retrieving SP Ip Address", "JEV_SPDevice::getSPIPAddress");
        }

        return spName;
    }

    /**
     * Looks up the network admin feature in the feature cache first. On a miss it scans every
     * subsystem feature for the first one whose class is an EV_NetworkAdminFeature. It then reads
     * the SP A or SP B net-admin association, depending on the device suffix.
     */
    private JEV_SPNetAdmin[] _getNetAdmin(JEV_Subsystem subsys){
    	SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();
		JEV_SPNetAdmin[] spNetAdmin = null;
        String[] spIPPropertyNetAdminList =
            {
               "NetAdminIP",
                        "NetAdminGateway",
                        "NetAdminSubnetMask",
                        "NetAdminNetworkName",
                        "isSNMPServiceCotnrolSupported",
                        "SNMPServiceState"
            };
		try {
        INaviObject networkAdminFeatureNaviObj = cacheManager
                .getSubsystemFeatureByName(subsys.getNaviObject(),
                        "EV_NetworkAdminFeature");
        // A cache miss costs a full EV_HasFeature query of the subsystem, so the cache is tried
        // first.
        if (networkAdminFeatureNaviObj == null) {
            // We dont have network obj in our cache. Fetch it from array
            JEV_Feature features[] = subsys.EV_HasFeature(null);
            if (features != null && features.length > 0) {
                for (JEV_Feature feature : features) {
                    if (feature != null
                            && feature.getInstanceName().classIsA(
                                    "EV_NetworkAdminFeature")) {
                        networkAdminFeatureNaviObj = feature.getNaviObject();
                        break;
                    }
                }
            }
        }

		JEV_NetworkAdminFeature netAdminFeature = JEV_NetworkAdminFeatureFactory
					.Create(networkAdminFeatureNaviObj);

		// When the factory yields null, no association is queried and the method returns null.
		if( null != netAdminFeature )
			if (DeviceSuffix() == 1L) {
					spNetAdmin = netAdminFeature.EV_HasSPANetworkAdmin(spIPPropertyNetAdminList);
				} else {
					spNetAdmin = netAdminFeature.EV_HasSPBNetworkAdmin(spIPPropertyNetAdminList);
				}

        }catch( Exception e ){
			JNfxLog.handleException(e, "JNfxStorageSystemPropertiesGeneralPage._getNetAdmin");
		}
        return spNetAdmin;
    }
    /**
     * Passes the active CIMOM's port through CIMAPI.getSSLPort. When the instance's CIMOM cluster
     * has no active CIMOM, it returns -1.
     */
    private int getSecurePort() {
    	int port = -1;
        ICimom cimom = this.getInstanceName().getCimomCluster().getActiveCimom();
        if (cimom != null)
        {
        	int nonSecurePort = cimom.getSecurePort();
        	CIMAPI api = CIMAPI.getInstance();
        	port = api.getSSLPort(nonSecurePort);
        }
        return port;   
    } 
    
	/**
	 * Orders devices by the string form of their instance names. A null argument ranks below this
	 * device. A non-JEV_SPDevice argument fails the cast with ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {		
		if (o == null) {
			return 1;
		}
		
    	JEV_SPDevice device = (JEV_SPDevice) o;
    	// The equality check runs first so that equal instance names return 0 without string
    	// conversion. Otherwise the lexicographic order of the toString forms decides.
    	if (this.getInstanceName().equals(device.getInstanceName())) {
    		return 0;
    	} else {
    		return this.getInstanceName().toString().compareTo(device.getInstanceName().toString());
    	}
	}


}
