package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This is an automatic generated class based on a CIM DOC file.
 * Don't put any changes into this class, because, it'll be generated again and again.
 *
 *
 **/
public class JEV_OperatingSystemSAAuto extends JEV_ServerAttribute {
	/**
	 * Ctor
	 * Basic constructor. Note that the ctor may lazy load  properties or associations later when needed.
	 * The instName must be valid and it must point to an actual, existing object.
	 */
	public JEV_OperatingSystemSAAuto(INaviObject instName) {
		super(instName);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any, but the instance name, properties or associations.
	 * Instead properties and associations are loaded in on an as-needed basis.
	 **/
	public JEV_OperatingSystemSAAuto(INaviObject instName, boolean lazyLoad) {
		super(instName, lazyLoad);
	}

	/**
	 * Ctor
	 * Constructor. Note that the ctor may load specified properties later when needed.
	 **/
	public JEV_OperatingSystemSAAuto(INaviObject instName,
			String[] neededProps) {
		super(instName, neededProps);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any of the specified properties, but the instance name, and must associations.
	 * Instead properties are loaded in on an as-needed basis.
	 **/
	public JEV_OperatingSystemSAAuto(INaviObject instName, boolean lazyLoad,
			String[] neededProps) {
		super(instName, lazyLoad, neededProps);
	}

	/**
	 * property method
	 * Name of the platform.
	 * */
	public String PlatformName() throws Exception {
		// The "unavailable" default is never returned, because a failed read is logged and
		// rethrown.
		String property = "unavailable";
		testProperty("PlatformName");
		try {
			property = _naviObject.getPropertyByName("PlatformName").getValue()
					.getAsString();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property PlatformName in class EV_OperatingSystemSA",
							"EV_OperatingSystemSA");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Name of the operating system.
	 * */
	public String OSName() throws Exception {
		String property = "unavailable";
		testProperty("OSName");
		try {
			property = _naviObject.getPropertyByName("OSName").getValue()
					.getAsString();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property OSName in class EV_OperatingSystemSA",
							"EV_OperatingSystemSA");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Version of the operating system.
	 * */
	public String OSVersionAsString() throws Exception {
		String property = "unavailable";
		testProperty("OSVersionAsString");
		try {
			property = _naviObject.getPropertyByName("OSVersionAsString")
					.getValue().getAsString();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property OSVersionAsString in class EV_OperatingSystemSA",
							"EV_OperatingSystemSA");
			throw e;
		}
		return property;
	}

	/**
	 * method
	 * */
	@Override
	public String[] GetStatus() throws Exception {
		String[] retObj = null;

		// GetStatus takes no input parameters, so an empty array is sent.
		INaviActualParameter[] inVals = new INaviActualParameter[] {};
		INaviValue result = null;
		ParamArrayList outVals = new ParamArrayList();
		result = _naviObject.executeMethod("GetStatus", inVals, outVals);
		// A null result makes the method return null, not an empty array.
		if (result != null) {
			try {
				// Every element is converted to a string in order. One failed conversion aborts
				// the whole array, which is logged and rethrown.
				INaviValue[] temp = result.getAsArray();
				int size = temp.length;
				retObj = new String[size];
				for (int x = 0; x < size; x++)
					retObj[x] = temp[x].getAsString();
			} catch (Exception e) {
				JNfxLog.ERROR(
						"Exception generated in method GetStatus"
								+ "obtaining return result", "GetStatus");
				throw e;
			}
		}
		return retObj;
	}
}
