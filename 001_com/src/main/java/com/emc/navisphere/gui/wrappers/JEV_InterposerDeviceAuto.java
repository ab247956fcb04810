/*
 * Wraps a remote device object whose faulted-slot list can be read either as a property or through
 * a remote method call. It also provides an update call that passes another device by instance
 * name, and a walk over resume objects linked by association. Property reads first pass the name
 * to testProperty and then fetch the current value from _naviObject. Method calls go through
 * executeMethod with an empty or one-element input list. Array replies are converted element by
 * element as unsigned integers into long, so values above the signed int range stay positive.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_InterposerDeviceAuto extends JEV_Device {
	public JEV_InterposerDeviceAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_InterposerDeviceAuto(INaviObject naviObject, boolean initializeNow) {
		super(naviObject, initializeNow);
	}

	public JEV_InterposerDeviceAuto(INaviObject naviObject, String[] propertyNames) {
		super(naviObject, propertyNames);
	}

	public JEV_InterposerDeviceAuto(INaviObject naviObject, boolean initializeNow,
			String[] propertyNames) {
		super(naviObject, initializeNow, propertyNames);
	}

	/**
	 * Calls testProperty before reading the property. The value must be an array, and each element
	 * becomes one long, so a two-element value gives a two-long array. A conversion failure is
	 * logged with the class name and rethrown.
	 */
	public long[] FaultedSlots() throws Exception {
		final long[] result = null;
		final String propName = "FaultedSlots";
		testProperty(propName);
		VALUE: {
			try {
				final INaviValue tmpValue = _naviObject.getPropertyByName(propName).getValue();

				final INaviValue[] tmpArray = tmpValue.getAsArray();

				int len = tmpArray.length;
				final long[] resultArray = new long[len];

				for (int index = 0; index < len; index++) {
					resultArray[index] = tmpArray[index].getAsUInt();
				}

				return resultArray;
			} catch (Exception e) {
				JNfxLog.ERROR("Exception detected obtaining property " + propName
						+ " in class " + "EV_InterposerDevice", "EV_InterposerDevice");
				throw e;
			}
		}
	}

	/**
	 * Passes the other device's instance name under the parameter name rightHandSide and returns
	 * the remote boolean. It returns false when the call returns no value.
	 */
	public boolean UpdateInterposerDevice(JEV_InterposerDevice rightHandSide) throws Exception {
		boolean result = false;

		final Param p_rightHandSide = new Param("rightHandSide", rightHandSide
				.getNaviObject().getInstanceName());
		final INaviActualParameter[] inparams = { p_rightHandSide };
		final ParamArrayList outparams = new ParamArrayList();

		BEGIN: {
			final INaviValue retValue = _naviObject.executeMethod(
					"UpdateInterposerDevice", inparams, outparams);
			if (retValue != null) {
				try {
					result = retValue.getAsBool();

				} catch (Exception e) {
					JNfxLog
							.ERROR(
									"Exception generated in method UpdateInterposerDevice"
											+ "obtaining return result",
									"UpdateInterposerDevice");
					throw e;
				}
			}
		}// UpdateInterposerDevice
		return result;
	}

	/**
	 * Does the same unsigned conversion as FaultedSlots, but through a remote method call. It
	 * returns null rather than an empty array when the call gives no value.
	 */
	public long[] GetFaultedSlots() throws Exception {
		long[] result = null;

		final INaviActualParameter[] inparams = new INaviActualParameter[0];
		final ParamArrayList outparams = new ParamArrayList();

		BEGIN: {
			final INaviValue retValue = _naviObject.executeMethod("GetFaultedSlots",
					inparams, outparams);
			if (retValue != null) {
				try {
					final INaviValue[] tmpArray = retValue.getAsArray();

					int len = tmpArray.length;
					result = new long[len];

					for (int index = 0; index < len; index++) {
						result[index] = tmpArray[index].getAsUInt();
					}

				} catch (Exception e) {
					JNfxLog
							.ERROR(
									"Exception generated in method GetFaultedSlots"
											+ "obtaining return result", "GetFaultedSlots");
					throw e;
				}
			}
		}// GetFaultedSlots
		return result;
	}

	/**
	 * Follows the EV_HasResume association to EV_Resume objects, fetching only the properties
	 * named in args, and builds each wrapper through the resume factory with those same names. No
	 * matches, or a null conversion, give null instead of an empty array.
	 */
	public JEV_Resume[] EV_HasResume(final String[] args) {
		JEV_Resume[] result = null;
		final String[] propertyNames = args;

		final INaviObject[] temp = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasResume", "EV_Resume", propertyNames));
		if ((temp != null) && (temp.length != 0)) {
			int len = temp.length;
			result = new JEV_Resume[len];
			for (int index = 0; index < len; index++) {
				result[index] = JEV_ResumeFactory.Create(temp[index], args);
			}
		}
		return result;
	}

}
