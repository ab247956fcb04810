/*
 * Wraps a remote subsystem object with two operations that both use the inherited _naviObject. The
 * first is an update call that passes another subsystem by instance name and returns the remote
 * boolean result. The second walks the EV_HasDAECabinet association and wraps each linked cabinet.
 * Only the update call logs and rethrows a failure to convert its reply.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_JBODSubsystemAuto extends JEV_Subsystem {
	public JEV_JBODSubsystemAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_JBODSubsystemAuto(INaviObject naviObject, boolean initializeNow) {
		super(naviObject, initializeNow);
	}

	public JEV_JBODSubsystemAuto(INaviObject naviObject, String[] propertyNames) {
		super(naviObject, propertyNames);
	}

	public JEV_JBODSubsystemAuto(INaviObject naviObject, boolean initializeNow,
			String[] propertyNames) {
		super(naviObject, initializeNow, propertyNames);
	}

	/**
	 * Sends the argument's instance name as RightHandSide. It returns false, not an error, when
	 * the remote call returns null.
	 */
	public boolean UpdateJBODSubsystem(JEV_JBODSubsystem rightHandSide)
			throws Exception {
		boolean result = false;

		final Param p_rightHandSide = new Param("RightHandSide", rightHandSide
				.getNaviObject().getInstanceName());
		final INaviActualParameter[] inparams = { p_rightHandSide };
		final ParamArrayList outparams = new ParamArrayList();

		BEGIN: {
			final INaviValue retValue = _naviObject.executeMethod(
					"UpdateJBODSubsystem", inparams, outparams);
			if (retValue != null) {
				try {
					result = retValue.getAsBool();

				} catch (Exception e) {
					JNfxLog
							.ERROR(
									"Exception generated in method UpdateJBODSubsystem"
											+ "obtaining return result",
									"UpdateJBODSubsystem");
					throw e;
				}
			}
		}// UpdateJBODSubsystem

		return result;
	}

	/**
	 * Returns null when no cabinets are linked. Otherwise it returns one wrapper per linked
	 * object, in the order the association returned them, each built with the same property-name
	 * list.
	 */
	public JEV_DAECabinet[] EV_HasDAECabinet(final String[] args) {
		JEV_DAECabinet[] result = null;
		final String[] propertyNames = args;

		final INaviObject[] temp = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasDAECabinet", "EV_DAECabinet", propertyNames));
		if ((temp != null) && (temp.length != 0)) {
			int len = temp.length;
			result = new JEV_DAECabinet[len];
			for (int index = 0; index < len; index++) {
				result[index] = JEV_DAECabinetFactory.Create(temp[index], args);
			}
		}
		return result;
	}
}
