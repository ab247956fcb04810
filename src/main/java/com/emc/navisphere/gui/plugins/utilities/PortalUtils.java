/*
 * Keeps a static cache of portal (gateway) IP addresses and answers whether a given IP is one of
 * them. The addresses come from the first legacy read service and the first NAS read service found
 * through CIMAPI. Each updatePortalInfo overload first sets where lookups go (a cluster, a URL or
 * the default), then rebuilds the read services and then the IPs. The IPs must come second because
 * the IP scan walks those services. The write-service getters use the same stored cluster but not
 * the stored URL.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class PortalUtils {
    /**
     * Null until the first update, and null again after a lookup that failed before any service
     * was added; otherwise it holds zero to two services.
     */
    private static Vector<INaviObject> _vReadServices = null;
    private static Vector<String> _vPortalIPs = null;
    
    /**
     * Lookups try _cluster first, then _strUrl[0]. The URL sits in a one-element array because
     * that array is what enumerateInstances receives.
     */
    static ICimomCluster _cluster = null;
    static String[] _strUrl = new String[1];
    

    //updates the global portal info
    public static void updatePortalInfo() {

        // Only the cluster is cleared here; a URL stored by an earlier call stays in _strUrl[0]
        // and still directs the lookups.
        _cluster = null;        //making sure that we are using the default cimom always
        _initReadServices();
        _initPortalIPs();
    }
    
    //updates the global portal info using the given cluster
    public static void updatePortalInfo(ICimomCluster cluster) {

        // A null cluster here falls back to the stored URL, if there is one, and otherwise to the
        // default.
        _cluster = cluster;
        _initReadServices();
        _initPortalIPs();
    }
    
    //updates the portal information of the specified URL
    public static void updatePortalInfo(String strUrl) {

        _cluster = null;        
        // Passing null sends the following lookups back to the default target.
        _strUrl[0] = strUrl;
        _initReadServices();
        _initPortalIPs();
    }
    
    
    //returns true if the ip passed in is a portal
    public static boolean isPortal(String ip_address, boolean doUpdate)
    throws Exception {
        if (doUpdate == true)
            updatePortalInfo();

        // Both are null until the first update, and the read services are null after an update
        // whose service lookup failed before finding any. An update that finds no services leaves
        // them empty, and this returns false.
        if (_vReadServices == null || _vPortalIPs == null) {
            throw new Exception("PortalUtils: unable to access portal information.");
        }

        // The match ignores case and skips null entries; the scan stops at the first equal
        // address.
        Enumeration eIPs = _vPortalIPs.elements();
        boolean retVal = false;
        while (eIPs.hasMoreElements()) {
            Object entry = eIPs.nextElement();
            if ((null != entry) &&
					(((String)entry).equalsIgnoreCase(ip_address) == true)) {
                retVal = true;
                break;
            }
        }

        return retVal;
    }

    private static void _initPortalIPs() {
        // A fresh list replaces the old one before the null check, so a failed service lookup
        // leaves no stale addresses behind.
        _vPortalIPs = new Vector<String>(10, 2);
        if (_vReadServices == null) {
            return;
        }

        // for each readServiceInstance
        // get AllGateWayEntries
        Enumeration eServices = _vReadServices.elements();
        while (eServices.hasMoreElements()) {
            INaviObject eachServiceNObj = (INaviObject) eServices.nextElement();
            // execute the getAllGateWayEntries        
            INaviActualParameter[] inParam = new INaviActualParameter[0];
            ParamArrayList outParam = new ParamArrayList();
            // The method takes no inputs; its data comes back through outParam, and the returned
            // value is checked only for its Success flag.
            INaviValue opResult = eachServiceNObj.executeMethod("getAllGateWayEntries", inParam, outParam);

            boolean hasError = _checkForError(opResult);
            INaviValue[] gatewaySystems = null;
            if (hasError == false) {
                // get the parameters.
                // "gateWaySystems" value contains the list of gateway system entries
                // get the properties of an out parameter
                for (int i = 0; i < outParam.size(); i++) {
                    // Every out parameter is scanned, so if more than one is named gateWaySystems,
                    // the last one wins; a read failure sets the array back to null, which also
                    // drops an earlier match.
                    try {
                        if ((((INaviActualParameter) outParam.get(i)).getName()).compareTo("gateWaySystems") == 0) {
                            gatewaySystems = (((INaviActualParameter) outParam.get(i)).getValue()).getAsArray();
                        }
                    } catch (NaviAPIException ne) {
                        gatewaySystems = null;
                    }
                }
            }

            // now, every item in the array gatewaySystems is a GateSystemEntry
            if (gatewaySystems != null) {
                for (int j = 0; j < gatewaySystems.length; j++) {
                    try {
                        // An entry that cannot be read as an object is skipped, and the addresses
                        // already added from other entries are kept.
                        INaviValue eachIPObj1 = gatewaySystems[j];
                        INaviObject eachIPNObj = eachIPObj1.getAsObject();

                        Vector<String> vSingleGatewayIPs = _parseGatewayCimomIPs(eachIPNObj);
                        for (int k = 0; k < vSingleGatewayIPs.size(); k++) {
                            _vPortalIPs.addElement(vSingleGatewayIPs.elementAt(k));
                        }
                    } catch (NaviAPIException ne) {
                    }
                }
            }
        }
    }

    /**
     * Takes at most the first legacy and the first NAS read service, so the count is 0 to 2. An
     * exception keeps whatever was added before it, or leaves the services null if none was added.
     */
    private static int _initReadServices() {
        int cnt = 0;
        _vReadServices = new Vector<INaviObject>(2, 2);
        try {
            CIMAPI cimapi = CIMAPI.getInstance();
            if (cimapi == null) {
                return 0;
            }

            INaviValue[] navi_read_services = null;
            // Both service classes use the same target order: the cluster first, then the stored
            // URL, then the default.
            if (null != _cluster) {
                navi_read_services = cimapi.enumerateInstances("NaviLegacy_ReadService", null, _cluster);
            }
            else if (null != _strUrl[0]) {
                navi_read_services = cimapi.enumerateInstances("NaviLegacy_ReadService", null, _strUrl);
            }
            else {
                navi_read_services = cimapi.enumerateInstances("NaviLegacy_ReadService", null);
            }
            INaviObject[] navi_nobj_read_services = CIMAPI.NaviValuesToNaviObjects(navi_read_services);
            if (navi_nobj_read_services.length > 0) {
                _vReadServices.addElement(navi_nobj_read_services[0]);
                cnt++;
            }
            navi_read_services = null;

            if (null != _cluster) {
                navi_read_services = cimapi.enumerateInstances("NaviNAS_ReadService", null, _cluster);
            }
            else if (null != _strUrl[0]) {
                navi_read_services = cimapi.enumerateInstances("NaviNAS_ReadService", null, _strUrl);
            }
            else {
                navi_read_services = cimapi.enumerateInstances("NaviNAS_ReadService", null);
            }
            navi_nobj_read_services = CIMAPI.NaviValuesToNaviObjects(navi_read_services);
            if (navi_nobj_read_services.length > 0) {
                _vReadServices.addElement(navi_nobj_read_services[0]);
                cnt++;
            }
            navi_read_services = null;
            navi_nobj_read_services = null;
        }
        catch (Exception ne) {
            if (cnt == 0) {
                _vReadServices = null;
            }
        }
        return cnt;
    }

    /**
     * Returns true for a null result, for a result whose Success value cannot be read through the
     * API, and for a Success value of false; only a readable true Success gives false.
     */
    private static boolean _checkForError(INaviValue opResult) {
        // validate the opResult object to see whether the
        // method has intentional return
        boolean hasError = false;
        if (opResult == null) {
            return true;
        }
        try {
            INaviObject basicSuccess = opResult.getAsObject();
            INaviProperty success = basicSuccess.getPropertyByName("Success");
            INaviValue bResult = success.getValue();
            boolean temp = bResult.getAsBool();
            if (temp == false) {
                hasError = true;
            }
            else {
                hasError = false;
            }
        }
        catch (NaviAPIException ne) {
            hasError = true;
        }

        return hasError;
    }

    private static Vector<String> _parseGatewayCimomIPs(INaviObject gatewayObj) {
        Vector<String> retVal = new Vector<String>(2, 2);

        INaviValue cimomIPsValue = null;
        String cimomIPsStr = null;

        if (gatewayObj == null)
            return retVal;
        try {
            cimomIPsStr = gatewayObj.getPropertyValueByName("cimomInfo");
        }
        catch (Exception ne) {

            return retVal;
        }

        if (cimomIPsStr == null || cimomIPsStr.trim().length() <= 0) {
            return retVal;
        }

        StringTokenizer st = new StringTokenizer(cimomIPsStr, "=,;");
        try {
            // The size test runs before each token and still passes when two addresses are held,
            // so up to three can be collected.
            while (st.hasMoreTokens() && retVal.size() <= 2) {
                String nextToken = st.nextToken();
                if (nextToken.compareToIgnoreCase("IPAddress") == 0) {
                    nextToken = st.nextToken();
                    retVal.addElement(nextToken);
                }

            }
        }
        catch (NoSuchElementException nse) {

            return retVal;
        }
        return retVal;
    }
    
    /**
     * Returns the first NaviNAS_WriteService instance for the stored cluster target. It returns
     * null when CIMAPI is absent, when there is no instance, or when the lookup throws.
     */
    public static INaviObject getNASWriteService(){
    	INaviObject navi_nassvc_write      = null;
    	try{
    		CIMAPI cimapi = CIMAPI.getInstance();
            if (cimapi == null) {
                return navi_nassvc_write;
            }
        
	        INaviValue[] navi_write_services = null;
	        navi_write_services = cimapi.enumerateInstances("NaviNAS_WriteService", null, _cluster);
	        INaviObject[] navi_nobj_write_svcs = CIMAPI.NaviValuesToNaviObjects(navi_write_services);
	        if (navi_nobj_write_svcs.length > 0) {
	            navi_nassvc_write = navi_nobj_write_svcs[0];
	        }
    	}
    	catch(Exception e){
    		navi_nassvc_write = null;
    	}
    	return navi_nassvc_write;
    }
    
    /**
     * Works the same way as getNASWriteService, but for NaviLegacy_WriteService.
     */
    public static INaviObject getLegacyWriteService(){
    	INaviObject navi_legacywrite       = null;
    	try{
    		CIMAPI cimapi = CIMAPI.getInstance();
            if (cimapi == null) {
                return navi_legacywrite;
            }
        
	        INaviValue[] navi_write_services = null;
	        navi_write_services = cimapi.enumerateInstances("NaviLegacy_WriteService", null, _cluster);
	        INaviObject[] navi_nobj_write_svcs = CIMAPI.NaviValuesToNaviObjects(navi_write_services);
	        if (navi_nobj_write_svcs.length > 0) {
	            navi_legacywrite = navi_nobj_write_svcs[0];
	        }
    	}
    	catch(Exception e){
    		navi_legacywrite = null;
    	}
    	return navi_legacywrite;
    }    
}
