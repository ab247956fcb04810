/*
 * Wraps the CIM object for a storage system, giving typed access to its properties and to remote
 * lookups by feature ID, LUN number and LUN WWN. Each lookup packs one named Param, calls
 * executeMethod and converts the resulting INaviValue; conversion failures are logged through
 * JNfxLog, and the method returns null or false instead of throwing. The wrapped object is fixed
 * by the constructor. A change-observer filter can be stored on the wrapper for callers to fetch
 * later, while observer registration and property refresh go straight through to the wrapped
 * object.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.logging.JNfxLog;

public class SubsystemWrapper {

    /**
     * Only set and returned by the accessor pair below; nothing in this class registers it, so
     * passing it to registerNetworkObserver is left to callers.
     */
    private CIMObserverProperty _changeObserver = null;
    
    private CIMObject _cimObject = null;

    public SubsystemWrapper(CIMObject o)
    {
        _cimObject = o;
    }

    /**
     * The argument must really be a CIMObject, or the cast throws ClassCastException.
     */
    public SubsystemWrapper(INaviObject n)
    {
        _cimObject = (CIMObject)n;
    }

    /**
     * Calls the remote GetFeatureByID method and returns the result as a raw object. It returns
     * null if the call returns null or if the conversion throws.
     */
    public INaviObject GetFeatureById(int featureId) {

        INaviObject result = null;
        Param FeatureId       = new Param("featureID", featureId);
        INaviActualParameter[] params   = new INaviActualParameter[] {FeatureId};
        ParamArrayList         retVals  = new ParamArrayList();
        INaviValue             retValue = _cimObject.executeMethod("GetFeatureByID", params, retVals);

        if (retValue != null) {
            try {
                result = retValue.getAsObject();
            }
            catch (NaviAPIException e) {
                JNfxLog.ERROR("GetFeatureById threw NaviAPIException",
                              "SubsystemWrapper");
            }
            catch (Exception ex) {
                JNfxLog.ERROR("GetFeatureById threw Exception",
                              "SubsystemWrapper");
            }
        }
        return result;
    }

    public boolean IsEnhancedBindSupported()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsEnhancedBindSupported", false);
    }

    /**
     * Unlike GetFeatureById, it wraps the result in a LunWrapper. It returns null only when the
     * call returns null or when the conversion or the wrapping throws.
     */
    public LunWrapper GetLunUsingLUNNumber(int LunNumber) {

        LunWrapper result = null;
        Param lunNumberParam  = new Param("LunNumber", LunNumber);
        INaviActualParameter[] params   = new INaviActualParameter[] {lunNumberParam};
        ParamArrayList         retVals  = new ParamArrayList();
        INaviValue             retValue = _cimObject.executeMethod("GetLunUsingLUNNumber", params, retVals);
        if (retValue != null) {
            try {
                INaviObject n = retValue.getAsObject();
                result = new LunWrapper(n);
            }
            catch (NaviAPIException e) {
                JNfxLog.ERROR("new LunWrapper threw NaviAPIException",
                              "SubsystemWrapper");
            }
            catch (Exception ex) {
                JNfxLog.ERROR("new LunWrapper threw Exception",
                              "SubsystemWrapper");
            }
        }
        return result;
    }

    /**
     * Reads the SupportedFeatures array and scans it in order, stopping at the first match; for
     * example, with features [3, 7, 9] and 7 sought, the loop stops after index 1. A null array,
     * or any exception while reading the property, value, array or elements, gives false.
     */
    public boolean IsFeatureSupported(int featureSought) {
        
        boolean result = false;
        try {
            INaviValue features[] = _cimObject.getPropertyByName("SupportedFeatures").getValue().getAsArray(); 
            if (features != null) {
                for (int i=0; !result && i<features.length; i++) {
                    if (featureSought == features[i].getAsInt()) {
                        result = true;
                    }
                }
            }
        }
        catch (NaviAPIException e) {
            JNfxLog.ERROR("IsFeatureSupported threw NaviAPIException",
                          "SubsystemWrapper");
        }
        catch (Exception ex) {
            JNfxLog.ERROR("IsFeatureSupported threw Exception",
                          "SubsystemWrapper");
        }
        return result;        
    }

    /**
     * Name and WWN use the two-argument GetProperty form, which is given no explicit fallback
     * here.
     */
    public String GetName()
    {
        return CloneViewUtility.GetProperty(_cimObject, "Name");
    }

    public String GetWWN()
    {
        return CloneViewUtility.GetProperty(_cimObject, "WWN");
    }

    public int GetNumberOfCabinets()
    {
        return CloneViewUtility.GetProperty(_cimObject, "NumberOfCabinets", 0);
    }

    /**
     * Looks up a LUN through the remote GetLuByWWN method, sending the WWN under the key luWWN. It
     * returns null on a null return or on any exception during conversion or wrapping.
     */
    public LunWrapper GetLunByWWN(String luWWN) {

        LunWrapper result = null;
        Param WWN       = new Param("luWWN", luWWN);
        INaviActualParameter[] params   = new INaviActualParameter[] {WWN};
        ParamArrayList         retVals  = new ParamArrayList();
        INaviValue             retValue = _cimObject.executeMethod("GetLuByWWN", params, retVals);
        if (retValue != null) {
            try {                     
                result = new LunWrapper(retValue.getAsObject());
            }
            catch (NaviAPIException e) {
                JNfxLog.ERROR("GetLunByWWN threw NaviAPIException",
                              "SubsystemWrapper");
            }
            catch (Exception ex) {
                JNfxLog.ERROR("GetLunByWWN threw Exception",
                              "SubsystemWrapper");
            }
        }
        return result;
    }

    /**
     * Sends an empty argument array to the remote Update method. It returns null when the call
     * returns null, otherwise an ErrorWrapper for the caller to check.
     */
    public ErrorWrapper Update() {
        ErrorWrapper eResult       = null;
        INaviActualParameter[] params		= new INaviActualParameter[0];
        INaviValue result = null;
        ParamArrayList         retVals   	= new ParamArrayList();
        result = _cimObject.executeMethod("Update", params, retVals);

        if (result != null) {
            eResult = new ErrorWrapper(result);
        }
        return eResult;
    }

    public void setChangeObserver(CIMObserverProperty filter) {
        _changeObserver = filter;
    }

    public CIMObserverProperty getChangeObserver() {
        return _changeObserver;
    }

    public CIMObject getCIMObject() {
        return _cimObject;
    }

    public INaviValue registerNetworkObserver(CIMObserverProperty filter) {
        return _cimObject.registerNetworkObserver(filter);
    }

    public INaviValue deregisterNetworkObserver(CIMObserverProperty filter) {
        return _cimObject.deregisterNetworkObserver(filter);
    }

    public INaviInstanceName getInstanceName(){
        return _cimObject.getInstanceName();
    }

    /**
     * Passes the property names straight to the wrapped object, which decides what is refreshed.
     */
    public void refreshProperties(String[] properties) {
        _cimObject.refreshProperties(properties);
    }
}
