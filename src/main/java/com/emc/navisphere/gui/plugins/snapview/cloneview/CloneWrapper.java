package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

/**
 * Thin wrapper around the CIMObject of one clone. Getters read already fetched property values
 * through CloneViewUtility, each with its own default. The action methods invoke CIM methods on
 * the object.
 */
public class CloneWrapper {
	/**
	 * Every method dereferences this field, so the constructors must be given a non-null object.
	 */
	CIMObject	_cimObject		= null;

	protected JNfxVersionManager _versionManager = JNfxVersionManager
														.getInstance();

	/**
	 * Builds a CloneWrapper from a CIMObject
	 * 
	 * @param cimObject
	 *            The CIMObject
	 */
	public CloneWrapper(CIMObject cimObject) {
		_cimObject = cimObject;
	}

	/**
	 * Builds a CloneWrapper from a INaviObject
	 * 
	 * @param object
	 *            The INaviObject
	 */
	public CloneWrapper(INaviObject object) {
		// A null argument passes through unchanged. Any other object that is not a CIMObject
		// throws ClassCastException here.
		_cimObject = (CIMObject) object;
	}

	/* Get the CIMObject from the wrapper */
	public CIMObject getCIMObject() {
		return _cimObject;
	}

	/**
	 * Registers input network observer with the Wrapper object
	 *
	 * @param observerProperty
	 *            the observer property
	 * 
	 */
	public INaviValue registerNetworkObserver(
			CIMObserverProperty observerProperty) {
		return _cimObject.registerNetworkObserver(observerProperty);
	}

	/**
	 * DeRegisters input network observer with the Wrapper object
	 *
	 * @param observerProperty
	 *            the observer property
	 * 
	 */
	public INaviValue deregisterNetworkObserver(
			CIMObserverProperty observerProperty) {
		return _cimObject.deregisterNetworkObserver(observerProperty);
	}

	/**
	 * Gets the InstanceName of this object
	 * 
	 * @return The InstanceName
	 */
	public INaviInstanceName getInstanceName() {
		return (_cimObject.getInstanceName());
	}

	/**
	 * Refresh property values in the object.
	 * 
	 * @param properties
	 *            List of properties to be refreshed.
	 */
	public void refreshProperties(String properties[]) {
		// The getters below return their default for any property that has not been fetched.
		// Refresh the names a caller depends on before reading them.
		_cimObject.refreshProperties(properties);
	}

	/*
	 * Property Fetchers.
	 */

	/**
	 * Get the CloneID property from the CIMObject
	 * 
	 * @return The property, or null if the property is not set or wasn't
	 *         fetched
	 */
	public String GetCloneID() {
		return CloneViewUtility.GetProperty(_cimObject, "CloneID");
	}

	/**
	 * Get the CloneViewID property from the CIMObject
	 * 
	 * @return The property, or null if the property is not set or wasn't
	 *         fetched
	 */
	public String GetCloneViewID() {
		return CloneViewUtility.GetProperty(_cimObject, "CloneViewID");
	}

	/**
	 * Get the ArraySetCount property from the CIMObject
	 * 
	 * @return The property, or 0 if the property is not set or wasn't fetched
	 */
	public int GetArraySetCount() {
		return CloneViewUtility.GetProperty(_cimObject, "ArraySetCount", 0);
	}

	/**
	 * Get the CloneState property from the CIMObject
	 * 
	 * @return The property, or -1 if the property is not set or wasn't fetched
	 */
	public int GetCloneState() {
		// -1 is the not-set default, so callers must check for it before treating the result as a
		// clone state.
		return CloneViewUtility.GetProperty(_cimObject, "CloneState", -1);
	}

	/**
	 * Get the MediaFailure property from the CIMObject
	 * 
	 * @return The property, or -1 if the property is not set or wasn't fetched
	 */
	public int GetMediaFailure() {
		return CloneViewUtility.GetProperty(_cimObject, "MediaFailure", -1);
	}

	/**
	 * Get the AvailableForIO property from the CIMObject
	 * 
	 * @return The property, or false if the property is not set or wasn't
	 *         fetched
	 */
	public boolean GetAvailableForIO() {
		return CloneViewUtility.GetProperty(_cimObject, "AvailableForIO",
				false);
	}

	/**
	 * Get the IsDirty property from the CIMObject
	 * 
	 * @return The property, or false if the property is not set or wasn't
	 *         fetched
	 */
	public boolean GetIsDirty() {
		return CloneViewUtility.GetProperty(_cimObject, "IsDirty", false);
	}

	/**
	 * Get the PercentSynced property from the CIMObject
	 * 
	 * @return The property, or 0 if the property is not set or wasn't fetched
	 */
	public int GetPercentSynced() {
		return CloneViewUtility.GetProperty(_cimObject, "PercentSynced", 0);
	}

	/**
	 * Get the RecoveryPolicy property from the CIMObject
	 * 
	 * @return The property, or 0 if the property is not set or wasn't fetched
	 */
	public int GetRecoveryPolicy() {
		return CloneViewUtility.GetProperty(_cimObject, "RecoveryPolicy", 0);
	}

	/**
	 * Get the SyncDelayType property from the CIMObject
	 * 
	 * @return The property, or -1 if the property is not set or wasn't fetched
	 */
	public int GetSyncDelayType() {
		return CloneViewUtility.GetProperty(_cimObject, "SyncDelayType", -1);
	}

	/**
	 * Get the SyncDelay property from the CIMObject
	 * 
	 * @return The property, or -1 if the property is not set or wasn't fetched
	 */
	public int GetSyncDelay() {
		return CloneViewUtility.GetProperty(_cimObject, "SyncDelay", -1);
	}

	/**
	 * Get the CloneLUs property from the CIMObject
	 * 
	 * @return The property, or null if the property is not set or wasn't
	 *         fetched
	 */
	public String[] GetCloneLUsIDs() {
		return CloneViewUtility.GetArrayProperty(_cimObject, "CloneLUs");
	}

	/**
	 * Get the FrozenDuringReverseSync property from the CIMObject
	 * 
	 * @return The property, or 0 if the property is not set or wasn't fetched
	 */
	public int GetFrozenDuringReverseSync() {
		// This value is also sent as the "frozen" parameter by ReverseSynchronizeClone. If the
		// property is unfetched, 0 is sent.
		return CloneViewUtility
				.GetProperty(_cimObject, "FrozenDuringReverseSync", 0);
	}

	/**
	 * Get the ImageCondition property from the CIMObject
	 * 
	 * @return The property, or -1 if the property is not set or wasn't fetched
	 */
	public int GetImageCondition() {
		return CloneViewUtility.GetProperty(_cimObject, "ImageCondition", -1);
	}

	/**
	 * Get the IsFractured property from the CIMObject
	 * 
	 * @return The property, or false if the property is not set or wasn't
	 *         fetched
	 */
	public boolean GetIsFractured() {
		return CloneViewUtility.GetProperty(_cimObject, "IsFractured", false);
	}

	/**
	 * Get the canFracture property from the CIMObject
	 * 
	 * @return The property, or false if the property is not set or wasn't
	 *         fetched
	 */
	public boolean GetCanFracture() {
		return CloneViewUtility.GetProperty(_cimObject, "canFracture", false);
	}

	/**
	 * Get the IsTimeofFractureAvailable property from the CIMObject
	 * 
	 * @return The property, or false if the property is not set or wasn't
	 *         fetched
	 */
	public boolean IsFractureTimeSupported() {
		return CloneViewUtility.GetProperty(_cimObject,
				"IsTimeofFractureAvailable", false);
	}

	/**
	 * Invokes the RemoveClone method on this clone.
	 * 
	 * @return INaviValue the return value for the method
	 */
	public INaviValue RemoveClone() {
		// Build the parameters for the method
		Param params[] = null;
		// An empty array, not null, tells executeMethod that the method takes no input parameters.
		INaviActualParameter[] actualParams = {};
		ParamArrayList returnParams = new ParamArrayList();
		return _cimObject.executeMethod("RemoveClone", actualParams,
				returnParams);
	}

	/**
	 * Invokes the FractureClone method on this clone.
	 * 
	 * @return INaviValue the return value for the method
	 */
	public INaviValue FractureClone() {
		// Build the parameters for the method
		Param params[] = null;
		INaviActualParameter[] actualParams = {};
		ParamArrayList returnParams = new ParamArrayList();
		return _cimObject.executeMethod("FractureClone", actualParams,
				returnParams);
	}

	/**
	 * Invokes the SynchronizeClone method on this clone.
	 * 
	 * @return INaviValue the return value for the method
	 */
	public INaviValue SynchronizeClone() {
		// Build the parameters for the method
		Param params[] = null;
		INaviActualParameter[] actualParams = {};
		ParamArrayList returnParams = new ParamArrayList();
		return _cimObject.executeMethod("SynchronizeClone", actualParams,
				returnParams);
	}

	/**
	 * Invokes the ReverseSynchronizeClone method on this clone, passing the
	 * current FrozenDuringReverseSync value as the "frozen" parameter.
	 * 
	 * @return INaviValue the return value for the method
	 */
	public INaviValue ReverseSynchronizeClone() {
		// Build the parameters for the method
		Param p1 = new Param("frozen", GetFrozenDuringReverseSync());

		// "frozen" comes from the cached property, not from the array. If it may have changed,
		// refresh FrozenDuringReverseSync before calling.
		INaviActualParameter[] params = { p1 };
		ParamArrayList returnParams = new ParamArrayList();
		return _cimObject.executeMethod("ReverseSynchronizeClone", params,
				returnParams);
	}

	/**
	 * Invokes the SetProperties method on this clone. All four values are
	 * sent, not just the changed ones.
	 * 
	 * @param recoveryPolicy
	 *            the recovery policy
	 * @param syncDelayType
	 *            the synchronization delay type
	 * @param syncDelay
	 *            the synchronization delay
	 * @param frozen
	 *            the frozen during reverse sync flag
	 * 
	 * @return INaviValue the return value for the method
	 */
	public INaviValue SetProperties(int recoveryPolicy, int syncDelayType,
			int syncDelay, int frozen) {
		Param params[] = null;

		// now set the new values
		Param p1 = new Param("recoveryPolicy", recoveryPolicy);
		Param p2 = new Param("syncDelayType", syncDelayType);
		// The Java type of syncDelay depends on the CIMOM version. For example, a delay of 30 is
		// sent as 30L on 6.16.0 or later and as int 30 before that. Widening int to long never
		// changes the value.
		Param p3 = null;
		// CIMOM 6.16.0 and later take syncDelay as a long
		if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.16.0"))
			p3 = new Param("syncDelay", (long) syncDelay);
		else
			p3 = new Param("syncDelay", syncDelay);
		Param p4 = new Param("frozen", frozen);
		// All four values are sent on every call. To change one setting, pass the current values
		// of the other three.
		INaviActualParameter[] actualParams = { p1, p2, p3, p4 };
		ParamArrayList returnParams = new ParamArrayList();
		return _cimObject.executeMethod("SetProperties", actualParams,
				returnParams);
	}

	/**
	 * This method gets the CloneViewWrapper associated with this CloneWrapper
	 * 
	 * @return CloneViewWrapper
	 */
	public CloneViewWrapper GetCloneView() {
		CloneViewWrapper cloneViewWrapper = null;
		INaviValue associations[] = _cimObject.associators(
				"NaviClone_ViewHasClones", "NaviClone_CloneView", null);
		INaviObject cloneViewObjects[] = CIMAPI
				.NaviValuesToNaviObjects(associations);
		// A null result means no associated CloneView, and the method returns null. When several
		// are returned, only the first is wrapped.
		if (cloneViewObjects != null)
			// only the first associated CloneView is used
			cloneViewWrapper = new CloneViewWrapper(cloneViewObjects[0]);
		return cloneViewWrapper;
	}

	/**
	 * This method gets the Clone LUs
	 * 
	 * @return LUN array
	 */
	public LunWrapper[] GetCloneLUs() {
		// Stays null when the lookup yields null, so callers must test for null, not only for zero
		// length.
		LunWrapper cloneLUs[] = null;
		String[] filter = null;
		// A null filter applies no extra restriction to the associated EV_LU instances.
		INaviValue associations[] = _cimObject.associators(
				"NaviClone_CloneHasLUs", "EV_LU", filter);
		INaviObject lunObjects[] = CIMAPI.NaviValuesToNaviObjects(associations);
		if (lunObjects != null) {
			int noOfLUs = lunObjects.length;
			cloneLUs = new LunWrapper[noOfLUs];
			for (int i = 0; i < noOfLUs; i++)
				cloneLUs[i] = new LunWrapper(lunObjects[i]);
		}
		return cloneLUs;
	}
}
