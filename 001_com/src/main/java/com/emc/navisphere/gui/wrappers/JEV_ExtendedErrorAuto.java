/*
 * Wraps a remote management object as an extended error: it reads two string properties by name
 * and can run a remote update on it. Each getter calls testProperty with the property name, reads
 * the value from the wrapped _naviObject, and on failure logs and rethrows the exception.
 * UpdateExtendedError sends another wrapper's instance name as its single input parameter and
 * turns the reply into a boolean.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The four constructors pass their arguments unchanged to JEV_ERROR, so whatever boForce and
 * specificAttributes do is decided there.
 */
public class JEV_ExtendedErrorAuto extends JEV_ERROR{
    public JEV_ExtendedErrorAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_ExtendedErrorAuto(INaviObject naviObject, boolean boForce) {
        super(naviObject, boForce);
    }

    public JEV_ExtendedErrorAuto(INaviObject naviObject, String[] specificAttributes) {
        super(naviObject, specificAttributes);
    }

    public JEV_ExtendedErrorAuto(INaviObject naviObject,
                                 boolean boForce, String[] specificAttributes) {
        super(naviObject, boForce, specificAttributes);
    }


    public String ExtendedErrorCodeAsString()
    throws Exception {
        String strResult = "unavailable";
        // testProperty runs before the lookup, so whatever it does for this name happens before
        // any property is read.
        testProperty("ExtendedErrorCodeAsString");
        try {
            // Lookup, value fetch and string conversion happen in one chain, so a failure at any
            // of the three steps lands in the same catch.
            strResult = _naviObject.getPropertyByName("ExtendedErrorCodeAsString").getValue().getAsString();
        } catch (Exception e0) {
            // The exception is logged and then rethrown as is, so callers still see the original
            // cause.
            JNfxLog.ERROR("Exception detected obtaining property ExtendedErrorCodeAsString in class EV_ExtendedError", "EV_ExtendedError");
            throw (e0);
        }
        return(strResult);
    }

    public String OperationalDetails()
    throws Exception {
        String strResult = "unavailable";
        testProperty("OperationalDetails");
        try {
            strResult = _naviObject.getPropertyByName("OperationalDetails").getValue().getAsString();
        } catch (Exception e0) {
            JNfxLog.ERROR("Exception detected obtaining property OperationalDetails in class EV_ExtendedError", "EV_ExtendedError");
            throw (e0);
        }
        return(strResult);
    }

    public boolean UpdateExtendedError(
            JEV_ExtendedError RightHandSide)
        throws Exception
        {
            boolean boResult = false;
            // The other error is sent by its instance name under the parameter name updateSource,
            // not as a wrapper; a null RightHandSide fails here before any remote call.
            Param param0 = new Param("updateSource", RightHandSide.getNaviObject().getInstanceName());
            INaviActualParameter[] naviParamsIn =
            {param0};
            // An empty in/out list is supplied, and its contents are not read after the call.
            ParamArrayList naviParamsInOut = new ParamArrayList();
            INaviValue naviValue = _naviObject.executeMethod("UpdateExtendedError", naviParamsIn, naviParamsInOut);
            // With no reply the method returns false, so false covers both a false reply and no
            // reply at all.
            if(naviValue != null)
            {
                try
                {
                    boResult = naviValue.getAsBool();
                } catch(Exception e)
                {
                    JNfxLog.ERROR("Exception generated in method UpdateExtendedErrorobtaining return result", "UpdateExtendedError");
                    throw e;
                }
            }
            return boResult;
        }
}
