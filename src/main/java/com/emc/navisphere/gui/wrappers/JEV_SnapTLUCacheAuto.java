/*
 * Exposes a managed snapshot cache object, held in the inherited _naviObject, as typed Java calls.
 * Getters pass the property name to testProperty, then read and convert the named property; on
 * failure they log and rethrow the same exception. UpdateSnapTLUCache sends another wrapper's
 * instance name as the single argument of a remote method and reads back a boolean. The two
 * association methods query related objects by association name and result class, then wrap each
 * one through the matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_SnapTLUCacheAuto extends JEV_SnapCacheBase {
    
    public JEV_SnapTLUCacheAuto(INaviObject naviObject) { super(naviObject); }
    
    public JEV_SnapTLUCacheAuto(INaviObject naviObject, boolean isPolling) { super(naviObject, isPolling); }
    
    public JEV_SnapTLUCacheAuto(INaviObject naviObject, String[] ignoredProperties) { super(naviObject, ignoredProperties); }
    
    public JEV_SnapTLUCacheAuto(INaviObject naviObject, boolean isPolling, String[] ignoredProperties) { super(naviObject, isPolling, ignoredProperties); }
    
    public String TLUWWN() throws Exception {
        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // log entry written below; the same holds for UsingPeerCacheLUN.
        testProperty("TLUWWN");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("TLUWWN").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property TLUWWN in class EV_SnapTLUCache", "EV_SnapTLUCache");
            throw ex;
        }
    }
    
    public boolean UsingPeerCacheLUN() throws Exception {
        testProperty("UsingPeerCacheLUN");
        boolean errorValue = false;
        try {
            return _naviObject.getPropertyByName("UsingPeerCacheLUN").getValue().getAsBool();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property UsingPeerCacheLUN in class EV_SnapTLUCache", "EV_SnapTLUCache");
            throw ex;
        }
    }
    
    public boolean UpdateSnapTLUCache(JEV_SnapTLUCache updateSource) throws Exception {
        boolean errorValue = false;
        // Only the instance name of the source's wrapped object is sent, not the wrapper itself,
        // and a null updateSource fails here with a NullPointerException before any remote call.
        Param _updateSource = new Param("updateSource", 
                                        updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] methodParams = new INaviActualParameter[1];
        ParamArrayList paramList = new ParamArrayList();
        methodParams[0] = _updateSource;
        // executeMethod is outside the try, so its failures propagate unlogged; paramList is
        // handed over to collect output parameters, but this method reads only the return value.
        INaviValue retVal = _naviObject.executeMethod("UpdateSnapTLUCache", methodParams, paramList);
        try {
            // A null return value yields false rather than an exception; only a failing getAsBool
            // is logged and rethrown.
            return retVal != null? retVal.getAsBool() : errorValue;
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception generated in method UpdateSnapTLUCacheobtaining return result", 
                          "UpdateSnapTLUCache");
            throw ex;
        }
    }
    
    public JEV_SnapCache[] EV_HasParentCache(String[] ignoredProperties) {
	JEV_SnapCache[] snapCaches = null;
        INaviObject[] snapCacheObjects = CIMAPI.NaviValuesToNaviObjects(
		_naviObject.associators("EV_HasParentCache",
					"EV_SnapCache",
					ignoredProperties));
        // When the association yields nothing, the method returns null rather than an empty array.
        // Otherwise the result has one slot per related object, in the order returned, each filled
        // with whatever the factory gives back.
        if (snapCacheObjects != null && snapCacheObjects.length != 0) {
	    int snapCacheCount = snapCacheObjects.length;
	    snapCaches = new JEV_SnapCache[snapCacheCount];
	    for (int loop = 0; loop < snapCacheCount; loop++) {
	        snapCaches[loop] = JEV_SnapCacheFactory.Create(snapCacheObjects[loop], ignoredProperties);
            }
        }
        return snapCaches;
    }
    
    /**
     * Overrides the inherited lookup, so the related objects come from the EV_HasParentFeature
     * association and are wrapped by the copy-feature factory.
     */
    @Override
    public JEV_SnapCopyFeature[] EV_HasParentFeature(String[] ignoredProperties) {
	JEV_SnapCopyFeature[] snapFeatures = null;
	INaviObject[] snapFeatureObjects = CIMAPI.NaviValuesToNaviObjects(
	    _naviObject.associators("EV_HasParentFeature",
				    "EV_SnapCopyFeature",
				    ignoredProperties));
        if (snapFeatureObjects != null && snapFeatureObjects.length != 0) {
	    int snapFeatureCount = snapFeatureObjects.length;
	    snapFeatures = new JEV_SnapCopyFeature[snapFeatureCount];
	    for (int loop = 0; loop < snapFeatureCount; loop++) {
	        snapFeatures[loop] = JEV_SnapCopyFeatureFactory.Create(
					   snapFeatureObjects[loop], ignoredProperties);
            }
	}
        return snapFeatures;
    }
    
}
