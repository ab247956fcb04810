/*
 * Exposes two string properties and one remote update call on an extended-error object. It follows
 * the same pattern as the other generated wrappers: testProperty, a property read, then logging
 * and rethrowing on failure.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ExtendedErrorAuto extends JEV_ERROR {
	public JEV_ExtendedErrorAuto(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_ExtendedErrorAuto(INaviObject naviObject, boolean excludeNeverDisplay) {
		super(naviObject, excludeNeverDisplay);
	}

	public JEV_ExtendedErrorAuto(INaviObject naviObject, String aryPropList[]) {
		super(naviObject, aryPropList);
	}

	public JEV_ExtendedErrorAuto(INaviObject naviObject, boolean excludeNeverDisplay, String aryPropList[]) {
		super(naviObject, excludeNeverDisplay, aryPropList);
	}

	public String ExtendedErrorCodeAsString() throws Exception {
		// The placeholder is replaced by the property value whenever the read succeeds, and a
		// failed read rethrows, so the placeholder does not stand in for an error.
		String strResult = "unavailable";
		testProperty("ExtendedErrorCodeAsString");
		try {
            strResult = _naviObject.getPropertyByName("ExtendedErrorCodeAsString").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ExtendedErrorCodeAsString in class EV_ExtendedError", "EV_ExtendedError");
			throw e;
		}
		return strResult;
	}
	public String OperationalDetails() throws Exception {
		// Same handling as ExtendedErrorCodeAsString, applied to the OperationalDetails property.
		String strResult = "unavailable";
		testProperty("OperationalDetails");
		try {
            strResult = _naviObject.getPropertyByName("OperationalDetails").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OperationalDetails in class EV_ExtendedError", "EV_ExtendedError");
			throw e;
		}
		return strResult;
	}
	// Methods
	public boolean UpdateExtendedError(JEV_ExtendedError updateSource) throws Exception {
		boolean blnReturn = false;
		// Sends the instance name of the source error object, so updateSource must be non-null.
		Param updateSourceParam = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter aryParams[] = {updateSourceParam};
		ParamArrayList aryOutputs = new ParamArrayList();
        INaviValue naviReturn = _naviObject.executeMethod("UpdateExtendedError",aryParams, aryOutputs);
		// A null reply returns false, the same as when the remote side answers false.
		if (naviReturn != null) {
			try {
				blnReturn = (naviReturn.getAsBool() ? true : false);
			} catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateExtendedError obtaining return result", "UpdateExtendedError");
                throw e;
			}
		}
		return blnReturn;
	}
}
