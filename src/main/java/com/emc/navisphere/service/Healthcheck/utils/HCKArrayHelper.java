package com.emc.navisphere.service.Healthcheck.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that provides specialized helper functions for arrays.
 */
public class HCKArrayHelper extends SVCHelper {
	private IFxCoreLogger _coreLogger =
		FxCoreLogManager.getCoreLogger(this.getClass().getName());        

    /**
     * Constructor
     * 
     * @param scope
     *            scope passed on to the base helper.
     */
    public HCKArrayHelper(IFxScope scope) {
        super(scope);
    }

    public void resetObject() {
        cleanup();        
    }

    @Override
    protected void cleanup() {
        super.cleanup();
    }

    /**
     * Returns null when there is no subsystem or when reading its Id throws.
     */
    public String getArraySerial() {
    	String serial = null;
        JEV_Subsystem subsystem = getSubsystem();
        if(subsystem != null) {
            try {
				serial = subsystem.Id();
			} catch (Exception e) {
                JNfxLog
                .ERROR("Could not obtain subsystem name",
	                    "HCK$HCKArrayHelper.getArraySerial()");
			}
        }        
        return serial;
    }
    
    /**
     * Get SP ip addresses as HashMap <int spId, String ip>
     */
    public Map<Integer,String> getSpIpAddressMap() {
    	String logTag = "HCKArrayHelper.getSpIpAddressMap";
    	//use map to save ipList
    	Map ipMap = new HashMap<Integer,String>();
        Map ipsMap = null;
        
        // Get SP IPs
        if(getSubsystem() != null)
            ipsMap = NaviDomainMember.getCimomSecureURLsMap(getSubsystem().getNaviObject());
        if (ipsMap == null) {
        	return ipMap;
        }
        
    	//ipList for SPA
        List spAIpList = (List) ipsMap.get(Integer.valueOf(1));
        if (spAIpList != null && !spAIpList.isEmpty()) {
	        // This may be a non-IPv4 address, because the helper falls back to the first entry.
	        String spAIp = _getIPv4PrivateAddressFromList(spAIpList);
	        if (spAIp != null) {
	        	JNfxLog.DEBUG("Got SP A ip: " + spAIp, logTag);
	        	ipMap.put(Integer.valueOf(1),spAIp);
	        } else {
	        	JNfxLog.ERROR("The ip got in the SP A ipList is null.", logTag);
	        }
        } else {
        	JNfxLog.ERROR("The returned list of SP A IP is empty, no SPA IP is set.", logTag);
        }       
        //ipList for SPB
        List spBIpList = (List) ipsMap.get(Integer.valueOf(2));
        if (spBIpList != null && !spBIpList.isEmpty()) {
            String spBIp = _getIPv4PrivateAddressFromList(spBIpList);
            if (spBIp != null) {
            	JNfxLog.DEBUG("Got SP B ip: " + spBIp, logTag);
            	ipMap.put(Integer.valueOf(2),spBIp);
            } else {
            	JNfxLog.ERROR("The ip got in the SP B ipList is null.", logTag);
            }
        } else {
        	JNfxLog.ERROR("The returned list of SP B IP is empty, no SPB IP is set.", logTag);
        }        
        return ipMap;
    }
    
    /**
     * Get SP ip addresses as a list, SP A first, then SP B. An SP whose ip
     * could not be retrieved is left out, so the list may be empty.
     */
    public ArrayList<String> getSpIpAddresses() {
    	ArrayList<String> spIpsList = new ArrayList<String>();
        // No null check is needed, because getSpIpAddressMap always returns a map.
        Map ipMap = getSpIpAddressMap(); 
        String spAIp = (String) ipMap.get(Integer.valueOf(1));
        if (spAIp != null) {
        	spIpsList.add(spAIp);
        }
        String spBIp = (String) ipMap.get(Integer.valueOf(2));
        if (spBIp != null) {
        	spIpsList.add(spBIp);
        }     
        return spIpsList;
    }
    
    /**
     * Returns the first IPv4 address from the ipList. In RSC mode only an
     * address that has a public counterpart is accepted. If no such address
     * is found, the first ip in the list is returned.
     * 
     * @param ipList list of IPs for a specified SP.
     * @return String
     */
    private String _getIPv4PrivateAddressFromList(List<String> ipList) {        
        // Each entry is converted with CIMAPI.getIPAddress before testing, and the first match in
        // list order wins. Null is returned only for a null or empty list.
        String ipAddressToReturn = null;
        if (ipList == null || ipList.isEmpty()) {
            _coreLogger.error("ipList is null or empty!");
            return ipAddressToReturn;
        }
        for (String ip : ipList) {
            String pip = CIMAPI.getIPAddress(ip);
            if ( NetUtil.isIPv4Address(pip)) {
                if (!JNfxRunEnvironment.isRscMode()) {
                    return pip;
                } else {
                	// In RSC, return the private ip only if it maps to a public one
                	if (JNfxRunEnvironment.findPublicIPbyPrivate(pip) != null) {
                		return pip;
                	}
                }
            }
        }
        
        //If we're here, then no suitable IPv4 address was found.
        _coreLogger.error("Cannot get IPv4 address, return the first ip in the list." );
        // This fallback takes the first entry even though it failed the checks above. It may be
        // non-IPv4, or have no public mapping in RSC mode.
        String pip = CIMAPI.getIPAddress(ipList.get(0));
        return pip;
    }
    
    
}
