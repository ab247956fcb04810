/*
 * Wraps a server attribute object through the _naviObject handle held by its superclass. It adds a
 * read of the AttributeID property, and a GetStatus that runs the remote "GetStatus" method and
 * converts the array it returns into strings. Failures while reading a value are logged and then
 * rethrown to the caller.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_UnknownSAAuto extends JEV_ServerAttribute {

    public JEV_UnknownSAAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_UnknownSAAuto(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_UnknownSAAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_UnknownSAAuto(INaviObject naviObject, boolean priming,
            String[] properties) {
        super(naviObject, priming, properties);
    }


    /**
     * Get property AttributeID
     *
     * @throws Exception
     * @returns long
     */

    public long AttributeID() throws Exception {
        long retVal = 0;

        this.testProperty("AttributeID");

        try {
            // The value is taken through getAsUInt. Any exception from the lookup or the
            // conversion is logged under the class name and rethrown.
            retVal = _naviObject.getPropertyByName("AttributeID")
                    .getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "AttributeID in class EV_UnknownSA",
                    "EV_UnknownSA");
            throw e;
        }

        return retVal;
    }


    /**
     * Execute method GetStatus
     *
     * @throws Exception
     * @returns String[]
     */
    @Override
    public String[] GetStatus() throws Exception {
        // Returns null when the remote call yields no value, and an empty array when it yields an
        // empty array. Otherwise it returns one string per element, in the same order.
        String[] retVal = null;
        INaviValue _retVal = null;
        // GetStatus takes no arguments, so an empty parameter array is passed together with a new
        // ParamArrayList.
        INaviActualParameter[] parms = {};
        ParamArrayList paramArrayList = new ParamArrayList();

        // An exception from executeMethod itself is not caught here, so it propagates without the
        // log entry. Only errors while converting the result are logged.
        _retVal = _naviObject.executeMethod("GetStatus", parms, paramArrayList);

        if (_retVal != null) {
            try {
                INaviValue[] _localRetVal = _retVal.getAsArray();
                int length = _localRetVal.length;
                retVal = new String[length];
                for (int i = 0; i < length; i++) {
                    retVal[i] = _localRetVal[i].getAsString();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetStatus" + "obtaining return result", "GetStatus");
                throw e;
            }
        }

        return retVal;
    }
}
