/*
 * Wraps a subsystem object through the _naviObject handle held by its superclass, and adds three
 * operations. It reads the Description property, and it runs the remote "UpdateUnsupportedSubsys"
 * method with a second wrapper's instance name as the argument. It also overrides GetStatus, which
 * runs the remote "GetStatus" method and converts the array it returns into strings. Each
 * operation logs a failure while reading its result and then rethrows it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_UnsupportedSubsysAuto extends JEV_Subsystem {

    public JEV_UnsupportedSubsysAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_UnsupportedSubsysAuto(INaviObject naviObject, boolean priming) {
        super(naviObject, priming);
    }

    public JEV_UnsupportedSubsysAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

    public JEV_UnsupportedSubsysAuto(INaviObject naviObject, boolean priming,
                                     String[] properties) {
        super(naviObject, priming, properties);
    }


    /**
     * Get property Description
     *
     * @throws Exception
     * @returns String
     */

    public String Description() throws Exception {
        // The "unavailable" default is overwritten on success, and a failed read rethrows. Callers
        // therefore never receive it because of a read error.
        String retVal = "unavailable";

        this.testProperty("Description");

        try {
            retVal = _naviObject.getPropertyByName("Description")
                    .getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "
                    + "Description in class EV_UnsupportedSubsys",
                    "EV_UnsupportedSubsys");
            throw e;
        }

        return retVal;
    }


    /**
     * Execute method UpdateUnsupportedSubsys
     *
     * @param rNfxGuiObj - object whose instance name is passed as RightHandSide
     * @throws Exception
     * @returns boolean
     */
    public boolean UpdateUnsupportedSubsys(JEV_UnsupportedSubsys rNfxGuiObj) throws Exception {
        // Sends the other wrapper's instance name as the single "RightHandSide" parameter and
        // returns the remote boolean result. It returns false when the call produces no value.
        boolean retVal = false;
        INaviValue _retVal = null;

        // The instance name is read before anything is sent. A null rNfxGuiObj therefore throws
        // NullPointerException here, and no remote call is made.
        Param param0 = new Param("RightHandSide", rNfxGuiObj.getNaviObject().getInstanceName());

        INaviActualParameter[] parms = {param0};
        ParamArrayList paramArrayList = new ParamArrayList();

        // Exceptions from executeMethod are not caught, so they propagate unlogged. Only a failure
        // while converting the result is logged.
        _retVal = _naviObject.executeMethod("UpdateUnsupportedSubsys", parms, paramArrayList);

        if (_retVal != null) {
            try {
                retVal = _retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method UpdateUnsupportedSubsys" + "obtaining return result",
                        "UpdateUnsupportedSubsys");
                throw e;
            }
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
        // Returns null when the remote call yields no value. Otherwise it returns the result array
        // element by element as strings, so an empty result gives an empty array.
        String[] retVal = null;
        INaviValue _retVal = null;
        INaviActualParameter[] parms = {};
        ParamArrayList paramArrayList = new ParamArrayList();

        // No arguments are sent, so parms is empty and the ParamArrayList is new and unfilled.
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
