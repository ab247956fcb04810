/*
 * Exposes the multi-error object's properties, methods and associations in typed form. The two
 * property getters call testProperty first and then read the value straight from _naviObject. The
 * method wrappers send their arguments through executeMethod and convert the returned value. Any
 * exception in a lookup or conversion is logged under a fixed tag and rethrown, so failures reach
 * the caller.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_MultiErrorAuto extends JEV_ERROR {
    public JEV_MultiErrorAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_MultiErrorAuto(INaviObject naviObject, boolean loadJproperties) {
        super(naviObject, loadJproperties);
    }

    public JEV_MultiErrorAuto(INaviObject naviObject, String[] selectedProperties) {
        super(naviObject,selectedProperties);
    }

    public JEV_MultiErrorAuto(INaviObject naviObject, boolean loadJproperties, String[] selectedProperties) {
        super(naviObject, loadJproperties, selectedProperties);
    }



    public boolean AreExtendedErrorsUsed() throws Exception {
        boolean result = false;
        final String propertyName = "AreExtendedErrorsUsed";
        testProperty(propertyName);

        try {
            // Any exception in this lookup-and-convert chain, including one from a null property,
            // is caught only to log it and is then rethrown.
            result = _naviObject.getPropertyByName(propertyName).getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " +
                    propertyName + " in class EV_MultiError", "EV_MultiError");
            throw e;
        }
        return result;
    }

    public long NumberOfExtendedErrors() throws Exception {
        long result = 0;
        final String propertyName = "NumberOfExtendedErrors";
        testProperty(propertyName);
        try {
            result = _naviObject.getPropertyByName(propertyName).getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " +
                    propertyName + " in class EV_MultiError", "EV_MultiError");
            throw e;
        }
        return result;
    }

    /**
     * Calls the server method with no input arguments and copies the returned value into a new
     * EV_ERROR wrapper with derived properties loaded. Returns null when the call returns no
     * value.
     */
    public JEV_ERROR ConstructEV_ERROR() throws Exception {
        //empty input parms
        INaviActualParameter[] inParms = new INaviActualParameter[0];
        JEV_ERROR result = null;
        final String methodName = "ConstructEV_ERROR";
        ParamArrayList outParms = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod(methodName, inParms, outParms);
        if (retVal != null) {
            try {
                result = JEV_ERRORFactory.Create(
                        WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"),
                        true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " +
                        methodName + "obtaining return result", methodName);
                throw e;
            }
        }
        return result;
    }

    public boolean UpdateMultiError(JEV_MultiError updateSource) throws Exception {
        boolean result = false;
        final String methodName = "UpdateMultiError";
        final String parameterName = "updateSource";   // in updateSource
        // The other multi-error is passed by its instance name, not by value; a null updateSource
        // throws before anything is sent.
        Param param = new Param(parameterName, updateSource.getNaviObject().getInstanceName());
        INaviActualParameter[] inParms = new INaviActualParameter[1];
        inParms[0] = param;

        ParamArrayList outParms = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod(methodName, inParms, outParms);
        // assign output to result
        if (retVal != null) {
            try {
                result = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " +
                        methodName + "obtaining return result", methodName);
                throw e;
            }
        }
        return result;

    }

    /**
	 * Returns the extended errors associated with this object, or null if there are none.
	 * @param property the properties to load for each extended error
	 */
	public JEV_ExtendedError[] EV_HasExtendedError(String[] property) {
		JEV_ExtendedError[] results = null;
		INaviObject source = _naviObject;
		String destName = "EV_ExtendedError";
		String associationName = "EV_HasExtendedError";

		// Follows the EV_HasExtendedError association to EV_ExtendedError instances and loads only
		// the requested properties on each one.
		INaviObject[] result = CIMAPI.NaviValuesToNaviObjects(source.associators(associationName, destName, property));

		// No associated objects gives null rather than an empty array, so callers must null-check
		// the result.
		if(result != null && result.length != 0) {
			int numEEs = result.length;
			results = new JEV_ExtendedError[numEEs];
			for(int index = 0; index < numEEs; index++) {
				results[index] = JEV_ExtendedErrorFactory.Create(result[index], property);
			}
		}

		return(results);
	}
}
