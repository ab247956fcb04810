/*
 * Wraps a remote upgrade-tracking object. It reads three of its properties through testProperty
 * and a typed getter, logging and rethrowing any failure, and offers one remote update call that
 * passes another upgrade object by instance name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_FRMUpgradeAuto extends JEV_Object {
	public JEV_FRMUpgradeAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_FRMUpgradeAuto(INaviObject naviObject, boolean excludeNeverDisplay) {
		super(naviObject, excludeNeverDisplay);
	}

	public JEV_FRMUpgradeAuto(INaviObject naviObject, String aryPropList[]) {
		super(naviObject, aryPropList);
	}

	public JEV_FRMUpgradeAuto(INaviObject naviObject, boolean excludeNeverDisplay, String aryPropList[]) {
		super(naviObject, excludeNeverDisplay, aryPropList);
	}

	public boolean IsUpgradeInProgress() throws Exception {
		boolean blnResult = false;
		// Runs outside the try block, so an exception from it is not logged here.
		testProperty("IsUpgradeInProgress");
		try {
            // The conditional only copies the boolean read from the property.
            blnResult = (_naviObject.getPropertyByName("IsUpgradeInProgress").getValue().getAsBool() ? true : false);
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsUpgradeInProgress in class EV_FRMUpgrade", "EV_FRMUpgrade");
			throw e;
		}
		return blnResult;
	}
	public long QueuedUpgradeRequests() throws Exception {
		long lonResult = 0;
		testProperty("QueuedUpgradeRequests");
		try {
            // Read as an unsigned integer and stored in a long. A failed read rethrows, so 0 is
            // returned only as a real value.
            lonResult = _naviObject.getPropertyByName("QueuedUpgradeRequests").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property QueuedUpgradeRequests in class EV_FRMUpgrade", "EV_FRMUpgrade");
			throw e;
		}
		return lonResult;
	}
	public long LccUpgradeStartTime() throws Exception {
		long lonResult = 0;
		testProperty("LccUpgradeStartTime");
		try {
            // Stored exactly as the CIMOM reports it. This method does no conversion or unit
            // handling.
            lonResult = _naviObject.getPropertyByName("LccUpgradeStartTime").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property LccUpgradeStartTime in class EV_FRMUpgrade", "EV_FRMUpgrade");
			throw e;
		}
		return lonResult;
	}
	// Methods
	public boolean UpdateFRUUpgrade(JEV_FRMUpgrade rightHandSide) throws Exception {
		boolean blnReturn = false;
		// Only the instance name of rightHandSide is sent, so passing null fails before any remote
		// call is made.
		Param rightHandSideParam = new Param("RightHandSide", rightHandSide.getNaviObject().getInstanceName());
		INaviActualParameter aryParams[] = {rightHandSideParam};
		ParamArrayList aryOutputs = new ParamArrayList();
        INaviValue naviReturn = _naviObject.executeMethod("UpdateFRUUpgrade",aryParams, aryOutputs);
		// A null reply leaves the result false, so false can mean either that there was no reply
		// or that the remote side returned false.
		if (naviReturn != null) {
			try {
				blnReturn = (naviReturn.getAsBool() ? true : false);
			} catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateFRUUpgrade obtaining return result", "UpdateFRUUpgrade");
                throw e;
			}
		}
		return blnReturn;
	}
}
