/*
 * Wraps a CIM subsystem object for the mirror view code, turning property reads and named remote
 * method calls into typed Java results. Both constructors look up the remote-mirror feature once
 * and keep it as an RMFeatureWrapper. The other methods read properties or call executeMethod by
 * name on the same CIMObject. The change-observer field is only stored and returned, while
 * observer registration and refresh pass straight through to the CIM object.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.logging.JNfxLog;

public class SubsystemWrapper {
	private CIMObserverProperty _changeObserver = null;
	private CIMObject _cimObject = null;
	/**
	 * Null when the array returns no feature for id 7 or the lookup fails.
	 */
	private RMFeatureWrapper _rmFeature = null;

	public SubsystemWrapper(CIMObject cimObject) throws NaviAPIException,
			Exception {
		_cimObject = cimObject;

		// Feature id 7 is the remote mirror feature
		INaviObject rmFeature = GetFeatureById(7);

		if (rmFeature != null) {
			_rmFeature = new RMFeatureWrapper(rmFeature);
		}

		rmFeature = null;
	}

	public SubsystemWrapper(INaviObject cimObject) {
		// The cast throws ClassCastException for an INaviObject that is not a CIMObject, before
		// any feature lookup.
		_cimObject = (CIMObject) cimObject;
		INaviObject rmFeature = GetFeatureById(7);

		if (rmFeature != null) {
			_rmFeature = new RMFeatureWrapper(rmFeature);
		}
	}

	/**
	 * Calls GetFeatureByID with a single featureID parameter. Any exception, including one from a
	 * null result value, is logged and yields null, so the constructors never fail here.
	 */
	public INaviObject GetFeatureById(int featureID) {
		INaviObject featureObject = null;
		try {
			Param param = new Param("featureID", featureID);
			INaviActualParameter[] params = { param };
			INaviValue value = _cimObject.executeMethod("GetFeatureByID",
					params, null);
			featureObject = value.getAsObject();
		} catch (Exception e) {
			JNfxLog.ERROR("An exception has occurred - " + e.getMessage(),
					"SubsystemWrapper.GetFeatureById");
		}

		return featureObject;
	}

	public boolean IsEnhancedBindSupported() throws NaviAPIException, Exception {
		return _cimObject.getBooleanProperty("IsEnhancedBindSupported");
	}

	public LunWrapper GetLunUsingLUNNumber(int lunNumber)
			throws NaviAPIException, Exception {
		LunWrapper lunWrapper = null;

		// A null result from the call gives a null wrapper. Unlike GetFeatureById, exceptions
		// propagate to the caller.
		Param param = new Param("LunNumber", lunNumber);
		INaviActualParameter[] params = { param };

		ParamArrayList outParams = new ParamArrayList();
		// Call GetLunUsingLUNNumber
		INaviValue value = _cimObject.executeMethod("GetLunUsingLUNNumber",
				params, outParams);

		if (value != null) {
			lunWrapper = new LunWrapper(value.getAsObject());
		}

		return lunWrapper;
	}

	public RMFeatureWrapper GetRMFeature() {
		return _rmFeature;
	}

	public String[] GetFibreConnectedArrayWWNs() throws NaviAPIException,
			Exception {
		INaviActualParameter[] params = {};
		ParamArrayList outParams = new ParamArrayList();

		// Call GetFibreConnectedArrayWWNs method
		INaviValue value = _cimObject.executeMethod(
				"GetFibreConnectedArrayWWNs", params, outParams);

		String[] initiators = null;

		if (value != null) {
			// A non-array result leaves the return value null, the same as a null result. An empty
			// array gives an empty String array.
			if (value.getType().isArray()) {
				INaviValue[] array = value.getAsArray();
				int size = array.length;
				initiators = new String[size];
				for (int i = 0; i < size; i++) {
					initiators[i] = new String(array[i].getAsString());
				}
			}
		}

		return initiators;
	}

	public boolean IsFeatureSupported(int featureID) throws NaviAPIException,
			Exception {
		// Scans SupportedFeatures linearly and stops at the first match; for example, features [3,
		// 7] with id 7 return true on the second step. A null array gives false.
		boolean found = false;

		INaviProperty prop = _cimObject.getPropertyByName("SupportedFeatures");

		int i = 0;

		INaviValue ps[] = prop.getValue().getAsArray();

		if (ps != null) {
			while (!found && i < ps.length) {
				if (featureID == ps[i].getAsInt()) {
					found = true;
				}

				i++;
			}
		}

		return found;
	}

	public String GetName() throws NaviAPIException, Exception {
		return _cimObject.getStringProperty("Name");
	}

	public String GetWWN() throws NaviAPIException, Exception {
		return _cimObject.getStringProperty("WWN");
	}

	public int GetNumberOfCabinets() throws NaviAPIException, Exception {
		return _cimObject.getIntProperty("NumberOfCabinets");
	}

	public LunWrapper GetLunByWWN(String lunWWN) throws NaviAPIException,
			Exception {
		LunWrapper lunWrapper = null;

		// The parameter is named luWWN and the remote method GetLuByWWN; both names must match the
		// CIM side exactly.
		Param param = new Param("luWWN", lunWWN);
		INaviActualParameter[] params = { param };

		ParamArrayList outputParams = new ParamArrayList();

		// Call GetLUNByWWN method
		INaviValue value = _cimObject.executeMethod("GetLuByWWN", params, outputParams);
		
		if (value != null) {
			lunWrapper = new LunWrapper(value.getAsObject());
		}
		
		return lunWrapper;
	}

	public ErrorWrapper Update(){
	    INaviActualParameter params[] = {};
	    // The returned status is not checked here; it is wrapped in an ErrorWrapper for the caller
	    // to inspect.
	    INaviValue value = _cimObject.executeMethod("Update", params, null);
		return new ErrorWrapper(value);
	}
	
	public void setChangeObserver(CIMObserverProperty observer){
		this._changeObserver = observer;
	}
	
	public CIMObserverProperty getChangeObserver(){
		return this._changeObserver;
	}
	
	public CIMObject getCIMObject(){
		return _cimObject;
	}
	
	public INaviValue registerNetworkObserver(CIMObserverProperty prop){
		return _cimObject.registerNetworkObserver(prop);
	}
	
	public INaviValue deregisterNetworkObserver(CIMObserverProperty prop){
		return _cimObject.deregisterNetworkObserver(prop);
	}
	
	public INaviInstanceName getInstanceName(){
		return _cimObject.getInstanceName();
	}
	
	public void refreshProperties(String[] properties){
		_cimObject.refreshProperties(properties);
	}
	
}
