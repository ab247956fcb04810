/*
 * Wraps a remote management object as a Java subsystem, turning three remote method calls into
 * typed Java results. Each method builds an input list and runs it through the inherited
 * _naviObject's executeMethod. The input list is either empty or holds one parameter carrying
 * another wrapper's instance name. The method then converts the returned value, and falls back to
 * null or false when the call returns null. Failures while converting the reply are logged under
 * the method's name and rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_InaccessibleSubsysAuto extends JEV_Subsystem {
	public JEV_InaccessibleSubsysAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_InaccessibleSubsysAuto(INaviObject naviObject, boolean initializeNow) {
		super(naviObject, initializeNow);
	}

	public JEV_InaccessibleSubsysAuto(INaviObject naviObject, String[] propertyNames) {
		super(naviObject, propertyNames);
	}

	public JEV_InaccessibleSubsysAuto(INaviObject naviObject, boolean initializeNow,
			String[] propertyNames) {
		super(naviObject, initializeNow, propertyNames);
	}

	/**
	 * Takes no inputs. A non-null reply is copied into an object of class EV_ERROR and wrapped by
	 * the error factory with true as its second argument.
	 */
	public JEV_ERROR GetFailureDescription() throws Exception {
		JEV_ERROR result = null;

		final INaviActualParameter[] inparams = new INaviActualParameter[0];
		final ParamArrayList outparams = new ParamArrayList();

		BEGIN:
			{
				final INaviValue retValue = _naviObject.executeMethod("GetFailureDescription",
						inparams, outparams);
				if (retValue != null) {
					try
					{

						final INaviObject returnValObj = WrapperUtility
						.CopyObjectFromValue(retValue, "EV_ERROR");
						result = JEV_ERRORFactory.Create(returnValObj, true);

					}
					catch (Exception e)
					{
						JNfxLog
								.ERROR(
										"Exception generated in method GetFailureDescription"
												+ "obtaining return result",
										"GetFailureDescription");
						throw e;
					}
				}
			}// GetFailureDescription

		return result;
	}

	/**
	 * Sends the instance name of rightHandSide, not the wrapper itself, under the name
	 * RightHandSide, and returns the remote boolean. A null rightHandSide throws before any remote
	 * call is made.
	 */
	public boolean UpdateInaccessibleSubsys(JEV_InaccessibleSubsys rightHandSide) throws Exception {
		boolean result = false;

		final Param p_rightHandSide = new Param("RightHandSide", rightHandSide
				.getNaviObject().getInstanceName());
		final INaviActualParameter[] inparams = { p_rightHandSide };
		final ParamArrayList outparams = new ParamArrayList();

		BEGIN:
			{
				final INaviValue retValue = _naviObject.executeMethod("UpdateInaccessibleSubsys",
						inparams, outparams);
				if (retValue != null) {
					try
					{
						result = retValue.getAsBool();

					}
					catch (Exception e)
					{
						JNfxLog
								.ERROR(
										"Exception generated in method UpdateInaccessibleSubsys"
												+ "obtaining return result",
										"UpdateInaccessibleSubsys");
						throw e;
					}
				}
			}// UpdateInaccessibleSubsys

		return result;
	}

	/**
	 * Reads each element of the returned array as a string, keeping its order, so a three-element
	 * reply gives three strings. An empty reply gives an empty array, but a null reply gives null.
	 */
	@Override
	public String[] GetStatus() throws Exception {
		String[] result = null;

		final INaviActualParameter[] inparams = new INaviActualParameter[0];
		final ParamArrayList outparams = new ParamArrayList();

		BEGIN:
			{
				final INaviValue retValue = _naviObject.executeMethod("GetStatus", inparams,
						outparams);
				if (retValue != null) {
					try
					{
						final INaviValue[] tmpArray = retValue.getAsArray();

						int len = tmpArray.length;
						result = new String[len];

						for (int index = 0; index < len; index++) {
							result[index] = tmpArray[index].getAsString();
						}

					}
					catch (Exception e)
					{
						JNfxLog
								.ERROR("Exception generated in method GetStatus"
										+ "obtaining return result", "GetStatus");
						throw e;
					}
				}
			}// GetStatus

		return result;
	}
}
