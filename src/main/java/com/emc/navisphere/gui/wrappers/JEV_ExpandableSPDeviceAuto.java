/*
 * Wraps one remote storage-processor object and exposes it three ways. Typed getters read a named
 * property from _naviObject. Remote calls go through executeMethod with named Param inputs, and
 * their replies are converted into wrapper objects by the matching factories. Association lookups
 * go through associators and turn each related object into a wrapper. Each getter calls
 * testProperty before reading, logs any read failure, and rethrows it, so callers never receive a
 * default value in place of an error.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Everything below works through _naviObject and testProperty, which are inherited from
 * JEV_K2SPDevice.
 */
public class JEV_ExpandableSPDeviceAuto extends JEV_K2SPDevice {
	/**
	 * The four constructors pass their arguments unchanged to the matching JEV_K2SPDevice
	 * constructor.
	 */
	public JEV_ExpandableSPDeviceAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_ExpandableSPDeviceAuto(INaviObject naviObject, boolean excludeNeverDisplay) {
		super(naviObject, excludeNeverDisplay);
	}

	public JEV_ExpandableSPDeviceAuto(INaviObject naviObject, String aryPropList[]) {
		super(naviObject, aryPropList);
	}

	public JEV_ExpandableSPDeviceAuto(INaviObject naviObject, boolean excludeNeverDisplay, String aryPropList[]) {
		super(naviObject, excludeNeverDisplay, aryPropList);
	}

	public long NumberOfSPSubDevices() throws Exception {
		long lonResult = 0;
		// This runs before the try block, so an exception thrown here reaches the caller without
		// the log entry below.
		testProperty("NumberOfSPSubDevices");
		try {
            // The property is read as an unsigned integer and stored in a long.
            lonResult = _naviObject.getPropertyByName("NumberOfSPSubDevices").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSPSubDevices in class EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
			throw e;
		}
		return lonResult;
	}
	public boolean AreSPSubFRUResumesFaulted() throws Exception {
		boolean blnResult = false;
		testProperty("AreSPSubFRUResumesFaulted");
		try {
            // The conditional only copies the boolean, so the result is exactly the property's
            // value.
            blnResult = (_naviObject.getPropertyByName("AreSPSubFRUResumesFaulted").getValue().getAsBool() ? true : false);
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property AreSPSubFRUResumesFaulted in class EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
			throw e;
		}
		return blnResult;
	}
	public long PeerSPBootState() throws Exception {
		long lonResult = 0;
		testProperty("PeerSPBootState");
		try {
            lonResult = _naviObject.getPropertyByName("PeerSPBootState").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property PeerSPBootState in class EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
			throw e;
		}
		return lonResult;
	}
	public long PeerSPBootFault() throws Exception {
		long lonResult = 0;
		testProperty("PeerSPBootFault");
		try {
            lonResult = _naviObject.getPropertyByName("PeerSPBootFault").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property PeerSPBootFault in class EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
			throw e;
		}
		return lonResult;
	}
	public long NumberOfIOModules() throws Exception {
		long lonResult = 0;
		testProperty("NumberOfIOModules");
		try {
            lonResult = _naviObject.getPropertyByName("NumberOfIOModules").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfIOModules in class EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
			throw e;
		}
		return lonResult;
	}
	public long NumberOfIOCarriers() throws Exception {
		long lonResult = 0;
		testProperty("NumberOfIOCarriers");
		try {
            lonResult = _naviObject.getPropertyByName("NumberOfIOCarriers").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfIOCarriers in class EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
			throw e;
		}
		return lonResult;
	}
	public long NumberFlexPorts() throws Exception {
		long lonResult = 0;
		testProperty("NumberFlexPorts");
		try {
            lonResult = _naviObject.getPropertyByName("NumberFlexPorts").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberFlexPorts in class EV_ExpandableSPDevice", "EV_ExpandableSPDevice");
			throw e;
		}
		return lonResult;
	}
	// Methods
	public JEV_SPSubDevice[] GetSPSubDeviceList() throws Exception {
		JEV_SPSubDevice aryReturn[] = null;
		// The remote method takes no inputs, so an empty parameter array is sent.
		INaviActualParameter aryParams[] = new INaviActualParameter[0];
		ParamArrayList aryOutputs = new ParamArrayList();
        INaviValue naviReturn = _naviObject.executeMethod("GetSPSubDeviceList",aryParams, aryOutputs);
		// A null reply makes the method return null rather than an empty array, so callers must
		// test for null. A reply with zero elements yields an empty array instead.
		if (naviReturn != null) {
			try {
                INaviValue aryValues[] = naviReturn.getAsArray();
				int lonCtr = 0;
				aryReturn = new JEV_SPSubDevice[aryValues.length];
				for (lonCtr = 0; lonCtr < aryValues.length; lonCtr++) {
					// Each element is unwrapped with getAsObject and built by the factory with
					// true as its second argument.
					aryReturn[lonCtr] = JEV_SPSubDeviceFactory.Create(aryValues[lonCtr].getAsObject(), true);
				}
			} catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSPSubDeviceList obtaining return result", "GetSPSubDeviceList");
                // A failure on any element discards the whole partly filled array, because the
                // exception propagates.
                throw e;
			}
		}
		return aryReturn;
	}

	/**
	 * The caller must pass an array of at least one element whose element 0 is non-null, because
	 * its instance name is sent as the input. Element 0 is then overwritten with the cabinet
	 * returned in the "expCab" output, so the array serves as an in/out holder.
	 */
	public void SetExpDvcParentCabinetPtr(JEV_ExpandableCabinet expCab[], long parentCabinetIndex) throws Exception {
		Param expCabParam = new Param("expCab", expCab[0].getNaviObject().getInstanceName());
		Param parentCabinetIndexParam = new Param("idx", parentCabinetIndex);
		INaviActualParameter aryParams[] = {expCabParam, parentCabinetIndexParam};
		ParamArrayList aryOutputs = new ParamArrayList();
        _naviObject.executeMethod("SetExpDvcParentCabinetPtr",aryParams, aryOutputs);
		// The outputs are scanned by name. Entries that are null or have any other name are
		// ignored.
		INaviActualParameter params[] = (INaviActualParameter[])aryOutputs.toArray(new INaviActualParameter[aryOutputs.size()]);
		for (int intCtr = 0; intCtr < params.length; intCtr++) {
			if (params[intCtr] != null) {
				// compareTo returning 0 means an exact, case-sensitive name match.
				if (params[intCtr].getName().compareTo("expCab") == 0) {
					try {
						// The output may arrive as an array or as a single object. For an array,
						// only its first element is used. An empty or null array leaves expCab[0]
						// as it was.
						if (params[intCtr].getValue().getType().isArray()) {
                            INaviValue aryValues[] = params[intCtr].getValue().getAsArray();
							if (aryValues != null && aryValues.length > 0) {
								expCab[0] = JEV_ExpandableCabinetFactory.Create(params[intCtr].getValue().getAsArray()[0].getAsObject(), true);
							}
						} else {
							expCab[0] = JEV_ExpandableCabinetFactory.Create(params[intCtr].getValue().getAsObject(), true);
						}
					} catch (Exception e) {
					    JNfxLog.ERROR("Exception retrieving output parameter expCab in method SetExpDvcParentCabinetPtr", "SetExpDvcParentCabinetPtr");
					    // Element 0 is cleared before rethrowing, so the caller is not left
					    // holding the input cabinet as if it were the result.
					    expCab[0] = null;
					    throw e;
					}
				}
			}
		}
	}
	public JEV_Resume[] GetSubFRUResumeList(long lonResumeType) throws Exception {
		JEV_Resume aryReturn[] = null;
		// The caller's type value is sent unchanged under the name "resumeType".
		Param resumeTypeParam = new Param("resumeType", lonResumeType);
		INaviActualParameter aryParams[] = {resumeTypeParam};
		ParamArrayList aryOutputs = new ParamArrayList();
        INaviValue naviReturn = _naviObject.executeMethod("GetSubFRUResumeList",aryParams, aryOutputs);
		// As in GetSPSubDeviceList, a null reply returns null, and a failure converting any
		// element rethrows.
		if (naviReturn != null) {
			try {
                INaviValue aryValues[] = naviReturn.getAsArray();
				int lonCtr = 0;
				aryReturn = new JEV_Resume[aryValues.length];
				for (lonCtr = 0; lonCtr < aryValues.length; lonCtr++) {
					aryReturn[lonCtr] = JEV_ResumeFactory.Create(aryValues[lonCtr].getAsObject(), true);
				}
			} catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetSubFRUResumeList obtaining return result", "GetSubFRUResumeList");
                throw e;
			}
		}
		return aryReturn;
	}
	public boolean UpdateExpSPDevice(JEV_ExpandableSPDevice rightHandSide) throws Exception {
		boolean blnReturn = false;
		// Only the instance name of rightHandSide is sent, not the wrapper itself, so a null
		// argument fails here before any remote call is made.
		Param rightHandSideParam = new Param("RightHandSide", rightHandSide.getNaviObject().getInstanceName());
		INaviActualParameter aryParams[] = {rightHandSideParam};
		ParamArrayList aryOutputs = new ParamArrayList();
        INaviValue naviReturn = _naviObject.executeMethod("UpdateExpSPDevice",aryParams, aryOutputs);
		// A null reply leaves the result false, so false can mean either that there was no reply
		// or that the remote side returned false.
		if (naviReturn != null) {
			try {
				blnReturn = (naviReturn.getAsBool() ? true : false);
			} catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateExpSPDevice obtaining return result", "UpdateExpSPDevice");
                throw e;
			}
		}
		return blnReturn;
	}
	public void _updatePeerSPBootFault(long faultcode) throws Exception {
		Param faultcodeParam = new Param("faultcode", faultcode);
		INaviActualParameter aryParams[] = {faultcodeParam};
		ParamArrayList aryOutputs = new ParamArrayList();
        // The reply and the outputs are ignored, so the caller learns of a problem only through an
        // exception from executeMethod.
        _naviObject.executeMethod("_updatePeerSPBootFault",aryParams, aryOutputs);
	}
	public void _updatePeerSPBootState(long statecode) throws Exception {
		Param statecodeParam = new Param("statecode", statecode);
		INaviActualParameter aryParams[] = {statecodeParam};
		ParamArrayList aryOutputs = new ParamArrayList();
        // Same pattern as _updatePeerSPBootFault, with the state code sent under the name
        // "statecode".
        _naviObject.executeMethod("_updatePeerSPBootState",aryParams, aryOutputs);
	}

	public JEV_SPSubDevice[] EV_HasSPSubDeviceList(String aryProps[]) {
		JEV_SPSubDevice aryReturn[] = null;
        // Asks for the objects of class EV_SPSubDevice linked through the EV_HasSPSubDeviceList
        // association, fetching only the properties in aryProps. The same property list is then
        // handed to the factory for each wrapper.
        INaviObject aryObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPSubDeviceList", "EV_SPSubDevice", aryProps));
		// A null or empty lookup result returns null, not an empty array. This method declares no
		// checked exception, so only unchecked ones can escape.
		if (aryObjects != null && aryObjects.length!=0) {
			aryReturn = new JEV_SPSubDevice[aryObjects.length];
			for (int intCtr = 0; intCtr < aryObjects.length; intCtr++) {
				aryReturn[intCtr] = JEV_SPSubDeviceFactory.Create(aryObjects[intCtr], aryProps);
			}
		}
		return aryReturn;
	}

	public JEV_SPSubDevice[] EV_HasSPSubDevice(String aryProps[]) {
		JEV_SPSubDevice aryReturn[] = null;
        // Same as EV_HasSPSubDeviceList, but follows the EV_HasSPSubDevice association.
        INaviObject aryObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPSubDevice", "EV_SPSubDevice", aryProps));
		if (aryObjects != null && aryObjects.length!=0) {
			aryReturn = new JEV_SPSubDevice[aryObjects.length];
			for (int intCtr = 0; intCtr < aryObjects.length; intCtr++) {
				aryReturn[intCtr] = JEV_SPSubDeviceFactory.Create(aryObjects[intCtr], aryProps);
			}
		}
		return aryReturn;
	}

	public JEV_IOModuleDevice[] EV_HasIOModuleList(String aryProps[]) {
		JEV_IOModuleDevice aryReturn[] = null;
        // Same lookup pattern, producing IO module wrappers from the EV_HasIOModuleList
        // association.
        INaviObject aryObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasIOModuleList", "EV_IOModuleDevice", aryProps));
		if (aryObjects != null && aryObjects.length!=0) {
			aryReturn = new JEV_IOModuleDevice[aryObjects.length];
			for (int intCtr = 0; intCtr < aryObjects.length; intCtr++) {
				aryReturn[intCtr] = JEV_IOModuleDeviceFactory.Create(aryObjects[intCtr], aryProps);
			}
		}
		return aryReturn;
	}

	public JEV_IOCarrierDevice[] EV_HasIOCarrierList(String aryProps[]) {
		JEV_IOCarrierDevice aryReturn[] = null;
        // Same lookup pattern, producing IO carrier wrappers from the EV_HasIOCarrierList
        // association.
        INaviObject aryObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasIOCarrierList", "EV_IOCarrierDevice", aryProps));
		if (aryObjects != null && aryObjects.length!=0) {
			aryReturn = new JEV_IOCarrierDevice[aryObjects.length];
			for (int intCtr = 0; intCtr < aryObjects.length; intCtr++) {
				aryReturn[intCtr] = JEV_IOCarrierDeviceFactory.Create(aryObjects[intCtr], aryProps);
			}
		}
		return aryReturn;
	}

	public JEV_FlexPort[] EV_HasFlexPortList(String aryProps[]) {
		JEV_FlexPort aryReturn[] = null;
        // Same lookup pattern, producing flex port wrappers from the EV_HasFlexPortList
        // association.
        INaviObject aryObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlexPortList", "EV_FlexPort", aryProps));
		if (aryObjects != null && aryObjects.length!=0) {
			aryReturn = new JEV_FlexPort[aryObjects.length];
			for (int intCtr = 0; intCtr < aryObjects.length; intCtr++) {
				aryReturn[intCtr] = JEV_FlexPortFactory.Create(aryObjects[intCtr], aryProps);
			}
		}
		return aryReturn;
	}

}
