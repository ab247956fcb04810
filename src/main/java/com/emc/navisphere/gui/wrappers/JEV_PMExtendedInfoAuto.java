package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This is an automatic generated class based on a CIM DOC file.
 * Don't put any changes into this class, because, it'll be generated again and again.
 *
 *
 **/
public class JEV_PMExtendedInfoAuto extends JEV_ExtendedInfo {
	/**
	 * Ctor
	 * Basic constructor. Note that the ctor may lazy load  properties or associations later when needed.
	 * The instName must be valid and it must point to an actual, existing object.
	 */
	public JEV_PMExtendedInfoAuto(INaviObject instName) {
		super(instName);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any, but the instance name, properties or associations.
	 * Instead properties and associations are loaded in on an as-needed basis.
	 **/
	public JEV_PMExtendedInfoAuto(INaviObject instName, boolean lazyLoad) {
		super(instName, lazyLoad);
	}

	/**
	 * Ctor
	 * Constructor. Note that the ctor may load specified properties later when needed.
	 **/
	public JEV_PMExtendedInfoAuto(INaviObject instName, String[] neededProps) {
		super(instName, neededProps);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any of the specified properties, but the instance name, and must associations.
	 * Instead properties are loaded in on an as-needed basis.
	 **/
	public JEV_PMExtendedInfoAuto(INaviObject instName, boolean lazyLoad,
			String[] neededProps) {
		super(instName, lazyLoad, neededProps);
	}

	/**
	 * property method
	 * Used to create a string key containing composite data elements describing the object represented by
	 * this instance.
	 * */
	public String ExtendedInfoKey() throws Exception {
		// The "unavailable" default is never returned, because the read either replaces it or
		// throws.
		String property = "unavailable";
		testProperty("ExtendedInfoKey");
		try {
			property = _naviObject.getPropertyByName("ExtendedInfoKey")
					.getValue().getAsString();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property ExtendedInfoKey in class EV_PMExtendedInfo",
							"EV_PMExtendedInfo");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Specifies the Mirror state of the device.
	 * */
	public long MirrorState() throws Exception {
		long property = 0;
		testProperty("MirrorState");
		try {
			// Unlike the other numeric readers in these wrappers, this uses getAsInt rather than
			// getAsUInt.
			property = _naviObject.getPropertyByName("MirrorState").getValue()
					.getAsInt();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property MirrorState in class EV_PMExtendedInfo",
							"EV_PMExtendedInfo");
			throw e;
		}
		return property;
	}
}
