package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This is an automatic generated class based on a CIM DOC file.
 * Don't put any changes into this class, because, it'll be generated again and again.
 *
 *
 **/
public class JEV_NetworkAdminFeatureAuto extends JEV_Feature {
	/**
	 * Ctor
	 * Basic constructor. Note that the ctor may lazy load  properties or associations later when needed.
	 * The instName must be valid and it must point to an actual, existing object.
	 */
	public JEV_NetworkAdminFeatureAuto(INaviObject instName) {
		// Each constructor passes its arguments unchanged to JEV_Feature, so what gets loaded and
		// when is decided there.
		super(instName);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any, but the instance name, properties or associations.
	 * Instead properties and associations are loaded in on an as-needed basis.
	 **/
	public JEV_NetworkAdminFeatureAuto(INaviObject instName, boolean lazyLoad) {
		super(instName, lazyLoad);
	}

	/**
	 * Ctor
	 * Constructor. Note that the ctor may load specified properties later when needed.
	 **/
	public JEV_NetworkAdminFeatureAuto(INaviObject instName,
			String[] neededProps) {
		super(instName, neededProps);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any of the specified properties, but the instance name, and must associations.
	 * Instead properties are loaded in on an as-needed basis.
	 **/
	public JEV_NetworkAdminFeatureAuto(INaviObject instName,
			boolean lazyLoad, String[] neededProps) {
		super(instName, lazyLoad, neededProps);
	}

	/**
	 * property method
	 * Returns the Number of SPs
	 * */
	public long NumberOfSPs() throws Exception {
		// The zero default is never returned from a failed read, because the catch block logs and
		// rethrows. testProperty runs before every read.
		long property = 0;
		testProperty("NumberOfSPs");
		try {
			// The value is read with getAsUInt and returned as a long.
			property = _naviObject.getPropertyByName("NumberOfSPs").getValue()
					.getAsUInt();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property NumberOfSPs in class EV_NetworkAdminFeature",
							"EV_NetworkAdminFeature");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Indicates whether SNMP Service Control is supported
	 * */
	public boolean IsSNMPServiceControlSupported() throws Exception {
		// The false default is overwritten by the read, or the method throws, so false is only
		// returned when the object reports false.
		boolean property = false;
		testProperty("IsSNMPServiceControlSupported");
		try {
			property = _naviObject.getPropertyByName(
					"IsSNMPServiceControlSupported").getValue().getAsBool();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property IsSNMPServiceControlSupported in class EV_NetworkAdminFeature",
							"EV_NetworkAdminFeature");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Indicates whether configuration of the management port speed is supported
	 * */
	public boolean IsManagementPortSpeedConfigurationSupported()
			throws Exception {
		boolean property = false;
		testProperty("IsManagementPortSpeedConfigurationSupported");
		try {
			property = _naviObject.getPropertyByName(
					"IsManagementPortSpeedConfigurationSupported").getValue()
					.getAsBool();
		} catch (Exception e) {
			JNfxLog
					.ERROR(
							"Exception detected obtaining property IsManagementPortSpeedConfigurationSupported in class EV_NetworkAdminFeature",
							"EV_NetworkAdminFeature");
			throw e;
		}
		return property;
	}

	/**
	 * method
	 * Used to configure parameters on a NAFeature
	 * */
	public boolean UpdateNAFeature(JEV_NetworkAdminFeature updateSource)
			throws Exception {
		boolean retObj = false;

		// Only the instance name of updateSource is sent, under the parameter name
		// "RightHandSide". A null updateSource throws here, before any remote call.
		Param p0 = new Param("RightHandSide", updateSource.getNaviObject()
				.getInstanceName());
		INaviActualParameter[] inVals = new INaviActualParameter[] { p0 };
		INaviValue result = null;
		ParamArrayList outVals = new ParamArrayList();
		// A null result leaves retObj false, so a false return means either a false reply or no
		// reply at all.
		result = _naviObject.executeMethod("UpdateNAFeature", inVals, outVals);
		if (result != null) {
			try {
				retObj = result.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR(
						"Exception generated in method UpdateNAFeature"
								+ "obtaining return result", "UpdateNAFeature");
				throw e;
			}
		}
		return retObj;
	}

	/**
	 * method
	 * Used to enlist for updates of the Subject
	 * */
	@Override
	public boolean CallUpdate(JEV_Feature updateSource) throws Exception {
		boolean retObj = false;

		// Here the argument is sent under the name "updateSource", not "RightHandSide" as in
		// UpdateNAFeature.
		Param p0 = new Param("updateSource", updateSource.getNaviObject()
				.getInstanceName());
		INaviActualParameter[] inVals = new INaviActualParameter[] { p0 };
		INaviValue result = null;
		ParamArrayList outVals = new ParamArrayList();
		result = _naviObject.executeMethod("CallUpdate", inVals, outVals);
		if (result != null) {
			try {
				retObj = result.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR(
						"Exception generated in method CallUpdate"
								+ "obtaining return result", "CallUpdate");
				throw e;
			}
		}
		return retObj;
	}

	/**
	 * association method
	 * */
	public JEV_SPNetAdmin[] EV_HasSPANetworkAdmin(String[] neededProps) {
		JEV_SPNetAdmin[] retArray = null;

		// The associators are filtered by association name and by the EV_SPNetAdmin result class.
		// The same neededProps then go to each wrapper.
		INaviObject[] temp = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasSPANetworkAdmin", "EV_SPNetAdmin",
						neededProps));
		// No associators gives null, not an empty array, so callers must check for null before
		// using length.
		if (temp != null && temp.length != 0) {
			int size = temp.length;
			retArray = new JEV_SPNetAdmin[size];
			for (int x = 0; x < size; x++)
				retArray[x] = JEV_SPNetAdminFactory.Create(temp[x], neededProps);
		}
		return retArray;
	}

	/**
	 * association method
	 * */
	public JEV_SPNetAdmin[] EV_HasSPBNetworkAdmin(String[] neededProps) {
		// This mirrors EV_HasSPANetworkAdmin and differs only in the association name.
		JEV_SPNetAdmin[] retArray = null;

		INaviObject[] temp = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasSPBNetworkAdmin", "EV_SPNetAdmin",
						neededProps));
		if (temp != null && temp.length != 0) {
			int size = temp.length;
			retArray = new JEV_SPNetAdmin[size];
			for (int x = 0; x < size; x++)
				retArray[x] = JEV_SPNetAdminFactory.Create(temp[x], neededProps);
		}
		return retArray;
	}
}
