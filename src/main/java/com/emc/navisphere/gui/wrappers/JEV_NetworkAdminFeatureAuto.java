/*
 * Wraps one remote management object and exposes its network-administration data: a count of SPs,
 * two support flags, two remote update calls and two association lookups that return SP
 * network-admin wrappers. Every member works through the inherited _naviObject handle. Property
 * getters read a named value and convert it to a Java type. Update methods send another wrapper's
 * instance name as the only argument and turn the reply into a boolean. Association methods fetch
 * related objects and wrap each one with a factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_NetworkAdminFeatureAuto extends JEV_Feature {

    /**
     * Each constructor only forwards its arguments to the matching JEV_Feature constructor; any
     * handling of isKey or propertyNames happens there.
     */
    public JEV_NetworkAdminFeatureAuto(INaviObject naviObject) {
	super(naviObject);
    }

    public JEV_NetworkAdminFeatureAuto(INaviObject naviObject, boolean isKey) {
	super(naviObject, isKey);
    }

    public JEV_NetworkAdminFeatureAuto(INaviObject naviObject,
	    String[] propertyNames) {
	super(naviObject, propertyNames);
    }

    public JEV_NetworkAdminFeatureAuto(INaviObject naviObject, boolean isKey,
	    String[] propertyNames) {
	super(naviObject, isKey, propertyNames);
    }



    public long NumberOfSPs()
	throws Exception
    {
	long rc = 0;
	// This call sits outside the try, so any exception it throws reaches the caller without the
	// error log below.
	testProperty("NumberOfSPs");
	try {
	    INaviValue value = _naviObject.getPropertyByName("NumberOfSPs").getValue();
	    // The unsigned value is widened into a long; the initial 0 is never returned, because the
	    // try either assigns rc or rethrows.
	    rc = value.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs in class EV_NetworkAdminFeature", "EV_NetworkAdminFeature");
	    // The same exception is rethrown after logging, so callers still see the original failure
	    // type and message.
	    throw e;
	}
	return rc;
    }
    public boolean IsSNMPServiceControlSupported()
	throws Exception
    {
	boolean rc = false;
	testProperty("IsSNMPServiceControlSupported");
	try {
	    INaviValue value = _naviObject.getPropertyByName("IsSNMPServiceControlSupported").getValue();
	    // Same read-check-convert pattern as NumberOfSPs, but converted with getAsBool; the false
	    // default is likewise always replaced or bypassed by the rethrow.
	    rc = value.getAsBool();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property IsSNMPServiceControlSupported in class EV_NetworkAdminFeature", "EV_NetworkAdminFeature");
	    throw e;
	}
	return rc;
    }
    public boolean IsManagementPortSpeedConfigurationSupported()
	throws Exception
    {
	boolean rc = false;
	testProperty("IsManagementPortSpeedConfigurationSupported");
	try {
	    INaviValue value = _naviObject.getPropertyByName("IsManagementPortSpeedConfigurationSupported").getValue();
	    rc = value.getAsBool();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property IsManagementPortSpeedConfigurationSupported in class EV_NetworkAdminFeature", "EV_NetworkAdminFeature");
	    throw e;
	}
	return rc;
    }




    public boolean UpdateNAFeature(JEV_NetworkAdminFeature RightHandSide) throws Exception
    {
	boolean returnValue  = false;
	// Only the instance name of RightHandSide is sent, not the wrapper itself; a null
	// RightHandSide fails here, before any remote call is made.
	Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
	INaviActualParameter params[] = {param1};
	ParamArrayList outputParam = new ParamArrayList();
	INaviValue responseValue = _naviObject.executeMethod("UpdateNAFeature", params, outputParam);
	// A null reply from executeMethod is treated as false rather than as an error; only a failed
	// boolean conversion is logged and rethrown.
	if (responseValue != null) { 
	    try {
		returnValue = responseValue.getAsBool();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method UpdateNAFeature obtaining return result", "UpdateNAFeature");
		throw e;
	    }
	}
	return returnValue;
    }
    /**
     * Overrides the JEV_Feature version and follows the same steps as UpdateNAFeature, sending the
     * remote method the argument name "updateSource".
     */
    @Override
    public boolean CallUpdate(JEV_Feature updateSource) throws Exception
    {
	boolean returnValue  = false;
	Param param1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
	INaviActualParameter params[] = {param1};
	ParamArrayList outputParam = new ParamArrayList();
	INaviValue responseValue = _naviObject.executeMethod("CallUpdate", params, outputParam);
	if (responseValue != null) { 
	    try {
		returnValue = responseValue.getAsBool();
	    } catch (Exception e) {
		JNfxLog.ERROR("Exception generated in method CallUpdate obtaining return result", "CallUpdate");
		throw e;
	    }
	}
	return returnValue;
    }



    /**
     * The association name picks which related objects come back; the sibling method below differs
     * only in that name.
     */
    public JEV_SPNetAdmin[] EV_HasSPANetworkAdmin(String [] propertyNames){
	JEV_SPNetAdmin [] associates = null;
	INaviObject[] naviPeers = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPANetworkAdmin", "EV_SPNetAdmin", propertyNames));
	// A null or empty result yields null, not an empty array, so callers must check for null
	// before iterating.
	if (naviPeers != null && naviPeers.length != 0) {
	    int nArray = naviPeers.length;
	    associates = new JEV_SPNetAdmin[nArray];
	    for( int i = 0; i < nArray; i++) {
		// Peers keep the order returned by associators, and each is wrapped with the same
		// propertyNames used for the query.
		associates[i] = JEV_SPNetAdminFactory.Create(naviPeers[i], propertyNames);
	    } 
	}
	return associates;
    }
    /**
     * Same lookup as EV_HasSPANetworkAdmin through the EV_HasSPBNetworkAdmin association, with the
     * same null-on-empty result.
     */
    public JEV_SPNetAdmin[] EV_HasSPBNetworkAdmin(String [] propertyNames){
	JEV_SPNetAdmin [] associates = null;
	INaviObject[] naviPeers = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPBNetworkAdmin", "EV_SPNetAdmin", propertyNames));
	if (naviPeers != null && naviPeers.length != 0) {
	    int nArray = naviPeers.length;
	    associates = new JEV_SPNetAdmin[nArray];
	    for( int i = 0; i < nArray; i++) {
		associates[i] = JEV_SPNetAdminFactory.Create(naviPeers[i], propertyNames);
	    } 
	}
	return associates;
    }



}
