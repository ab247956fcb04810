/*
 * Wraps a managed object of class NaviNPO_CustomizeDataService, exposing one string property and
 * two remote methods. All of them go through the _naviObject held by JEV_BASE: the property is
 * checked with testProperty before it is read, and methods are invoked by name through
 * executeMethod with named Param values. Both methods turn a non-null return value into a
 * JNavi_Error, so a null result means no error object came back. loadAllPreferences treats its
 * Vector as in-out: it sends the existing entries as instance names and appends the returned
 * entries to the same Vector.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper class for NaviNPO_CustomizeDataService Navisphere managed object class
 */

public class JNaviNPO_CustomizeDataServiceAuto extends JEV_BASE {
    public JNaviNPO_CustomizeDataServiceAuto(INaviObject obj) {
        super(obj);
    }

    public JNaviNPO_CustomizeDataServiceAuto(INaviObject obj, boolean safe) {
        super(obj, safe);
    }

    public JNaviNPO_CustomizeDataServiceAuto(INaviObject obj, String[] props) {
        super(obj, props);
    }

    public JNaviNPO_CustomizeDataServiceAuto(INaviObject obj, boolean safe,
            String[] props) {
        super(obj, safe, props);
    }

    /*****************************************************************
     * Properties
     *****************************************************************/

    /**
     * Returns the ServiceName property of the service.
     */
    public String ServiceName() throws Exception {
        // The placeholder never reaches the caller: the read either assigns the property's string
        // or throws, and the exception is rethrown.
        String val = "unavailable";
        testProperty("ServiceName");
        try {
            val = _naviObject.getPropertyByName("ServiceName").getValue()
                    .getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "ServiceName" + " in class "
                    + "NaviNPO_CustomizeDataService", "NaviNPO_CustomizeDataService");
            // Rethrowing after logging makes callers see the original failure instead of a default
            // value.
            throw e;
        }
        return val;
    }

    /**
     * Executes the loadAllPreferences method on the managed object. The
     * returned preference entries are appended to vArray.
     * 
     * @return A Navi_Error object if one was returned, or null otherwise.
     */
    public JNavi_Error loadAllPreferences(java.util.Vector vArray)
            throws Exception {
        JNavi_Error errRet = null;

        // The only param is an IN-OUT
        Value[] valsArray = new Value[vArray.size()];
        for (int ii = 0; ii < vArray.size(); ii++) {
            // Every element already in vArray must be a JEV_BASE; any other type fails this cast
            // with ClassCastException before the remote call is made.
            JEV_BASE iTest = (JEV_BASE) (vArray.elementAt(ii));
            valsArray[ii] = new Value(iTest.getNaviObject().getInstanceName());
        }
        // Existing entries are sent as an array of instance names, so an empty Vector sends an
        // empty array.
        Param vArrayParam = new Param("vArray", valsArray, "array");
        INaviActualParameter[] pArray = { vArrayParam };
        ParamArrayList output = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("loadAllPreferences",
                pArray, output);
        // A null return means the server sent no error object; otherwise the value is copied as a
        // Navi_Error and wrapped.
        if (returnValue != null) {
            try {
                INaviObject objRet = WrapperUtility.CopyObjectFromValue(
                        returnValue, "Navi_Error");
                errRet = JNavi_ErrorFactory.Create(objRet, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method loadAllPreferences "
                    + "obtaining return result", "loadAllPreferences");
                throw e;
            }
        }
        // Output parameters are read even when an error object was returned, so vArray can still
        // grow in that case.
        INaviActualParameter[] output2 = (INaviActualParameter[]) output
                .toArray(new INaviActualParameter[output.size()]);
        for (int ii = 0; ii < output2.length; ii++) {
            if (output2[ii] == null) {
                continue;
            }
            // Process the vArray output
            if (output2[ii].getName().compareTo("vArray") == 0) {
                try {
                    // An array value appends one entry per element; for example, two returned
                    // objects holding one prior entry leaves vArray with three entries, since
                    // nothing is removed first.
                    if (output2[ii].getValue().getType().isArray()) {
                        INaviValue[] outArray = output2[ii].getValue()
                                .getAsArray();
                        for (int xx = 0; xx < outArray.length; xx++) {
                            vArray.add(JNaviNPO_PreferenceEntryFactory.Create(
                                    output2[ii].getValue().getAsArray()[xx]
                                            .getAsObject(), true));
                        }
                    } else { // Else assume it is possible to have only one
                        // returned object
                        vArray.add(JNaviNPO_PreferenceEntryFactory.Create(
                                output2[ii].getValue().getAsObject(), true));
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter "
                        + "vArray in method loadAllPreferences",
                            "loadAllPreferences");
                    // Entries appended before the failure stay in vArray when this exception
                    // propagates.
                    throw e;
                }
            }
        }
        // Return any error
        return errRet;
    }

    /**
     * Sends xmlUpdateContent as the only named input and ignores output parameters; it returns a
     * JNavi_Error when the server returns a value and null otherwise.
     */
    public JNavi_Error updatePreferences(String xmlUpdateContent)
            throws Exception {
        JNavi_Error errRet = null;

        Param xmlUpdateContentParam = new Param("xmlUpdateContent",
                xmlUpdateContent);

        INaviActualParameter[] pArray = { xmlUpdateContentParam };
        ParamArrayList output = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod(
                "updatePreferences", pArray, output);
        if (returnValue != null) {
            try {
                INaviObject objRet = WrapperUtility.CopyObjectFromValue(
                        returnValue, "Navi_Error");
                errRet = JNavi_ErrorFactory.Create(objRet, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method updatePreferences "
                    + "obtaining return result", "updatePreferences");
                throw e;
            }
        }
        // Return any error
        return errRet;
    }
}
