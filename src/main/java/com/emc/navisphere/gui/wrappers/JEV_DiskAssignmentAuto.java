/*
 * Wraps one remote management object as a typed client, reading its numeric properties and
 * invoking its remote methods by name. Each getter follows one pattern: call testProperty, fetch
 * the property from _naviObject by name, convert it to a Java long, and on a lookup or conversion
 * failure log an error and rethrow. Each operation builds an array of named Param values and
 * passes it with a fresh ParamArrayList to executeMethod. Where the operation returns something,
 * it converts the returned INaviValue and falls back to a default when that value is null. No
 * state is kept here beyond the inherited _naviObject.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DiskAssignmentAuto extends JEV_Object {
    /**
     * Each constructor passes its arguments straight to JEV_Object, which handles the keep flag
     * and keepList.
     */
    public JEV_DiskAssignmentAuto(INaviObject naviObject) {
        super(naviObject);
    }

    public JEV_DiskAssignmentAuto(INaviObject naviObject, boolean keep) {
        super(naviObject, keep);
    }

    public JEV_DiskAssignmentAuto(INaviObject naviObject, String[] keepList) {
        super(naviObject, keepList);
    }

    public JEV_DiskAssignmentAuto(INaviObject naviObject, boolean keep, String[] keepList) {
        super(naviObject, keep, keepList);
    }

    /**
     * Reads DriveType as an unsigned 32-bit value, which a long holds without loss. testProperty
     * runs before the try block, so an exception it throws reaches the caller without the error
     * log below.
     */
    public long DriveType()
            throws Exception {
        long dummy;
        long DriveType_value;
        String propName = "DriveType";
        dummy = 0;
        DriveType_value = dummy;
        testProperty(propName);
        try {
            DriveType_value = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        } catch (Exception ex) {
            // The failure is logged and then rethrown, so the caller still sees it. The log text
            // names the remote class rather than this wrapper.
            JNfxLog.ERROR("Exception detected obtaining property DriveType in class EV_DiskAssignment", "EV_DiskAssignment");

            throw ex;
        }

        return DriveType_value;
    }

    /**
     * Unlike the other getters, CapacityByBlock is read with getAsUInt64, a 64-bit conversion.
     */
    public long CapacityByBlock()
            throws Exception {
        long dummy;
        long CapacityByBlock_value;
        String propName = "CapacityByBlock";
        dummy = 0;
        CapacityByBlock_value = dummy;
        testProperty(propName);
        try {
            CapacityByBlock_value = _naviObject.getPropertyByName(propName).getValue().getAsUInt64();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property CapacityByBlock in class EV_DiskAssignment", "EV_DiskAssignment");

            throw ex;
        }

        return CapacityByBlock_value;
    }

    /**
     * TotalAmount, UnusedAmount and the two sector sizes follow the same steps as DriveType, each
     * reading a 32-bit unsigned value.
     */
    public long TotalAmount()
            throws Exception {
        long dummy;
        long TotalAmount_value;
        String propName = "TotalAmount";
        dummy = 0;
        TotalAmount_value = dummy;
        testProperty(propName);
        try {
            TotalAmount_value = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property TotalAmount in class EV_DiskAssignment", "EV_DiskAssignment");

            throw ex;
        }

        return TotalAmount_value;
    }

    public long UnusedAmount()
            throws Exception {
        long dummy;
        long UnusedAmount_value;
        String propName = "UnusedAmount";
        dummy = 0;
        UnusedAmount_value = dummy;
        testProperty(propName);
        try {
            UnusedAmount_value = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property UnusedAmount in class EV_DiskAssignment", "EV_DiskAssignment");

            throw ex;
        }

        return UnusedAmount_value;
    }

    public long PhysicalSectorSize()
            throws Exception {
        long dummy;
        long PhysicalSectorSize_value;
        String propName = "PhysicalSectorSize";
        dummy = 0;
        PhysicalSectorSize_value = dummy;
        testProperty(propName);
        try {
            PhysicalSectorSize_value = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property PhysicalSectorSize in class EV_DiskAssignment", "EV_DiskAssignment");

            throw ex;
        }

        return PhysicalSectorSize_value;
    }

    public long LogicalSectorSize()
            throws Exception {
        long dummy;
        long LogicalSectorSize_value;
        String propName = "LogicalSectorSize";
        dummy = 0;
        LogicalSectorSize_value = dummy;
        testProperty(propName);
        try {
            LogicalSectorSize_value = _naviObject.getPropertyByName(propName).getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property LogicalSectorSize in class EV_DiskAssignment", "EV_DiskAssignment");

            throw ex;
        }

        return LogicalSectorSize_value;
    }

    /**
     * Asks the remote object to run IncrTotalAmountBy with one parameter named delta. The remote
     * return value and the result list are both ignored, so only an exception signals failure.
     */
    public void IncrTotalAmountBy(long incr)
            throws Exception {
        String methodName = "IncrTotalAmountBy";
        // The parameter array is sized to the remote method's argument count, and executeMethod
        // receives it together with an empty ParamArrayList.
        com.emc.navisphere.commapi.interfaces.INaviActualParameter actParams[] = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];

        com.emc.navisphere.commapi.util.Param ActuaIncr = new com.emc.navisphere.commapi.util.Param("delta", incr);
        actParams[0] = ActuaIncr;

        ParamArrayList ResArray = new ParamArrayList();
        _naviObject.executeMethod(methodName, actParams, ResArray);
    }

    /**
     * Same call shape as IncrTotalAmountBy, against the remote method IncrUnusedAmountBy.
     */
    public void IncrUnusedAmountBy(long incr)
            throws Exception {
        String methodName = "IncrUnusedAmountBy";
        com.emc.navisphere.commapi.interfaces.INaviActualParameter actParams[] = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];

        com.emc.navisphere.commapi.util.Param ActuaIncr = new com.emc.navisphere.commapi.util.Param("delta", incr);
        actParams[0] = ActuaIncr;

        ParamArrayList ResArray = new ParamArrayList();
        _naviObject.executeMethod(methodName, actParams, ResArray);
    }

    /**
     * Sends driveType and capacity to the remote GenKey method under the names driveType and
     * capByBlock. The capacity Param is built with an extra true flag that the driveType one
     * lacks. The key is read back as a 64-bit unsigned value.
     */
    public long GenKey(long driveType, long capacity)
            throws Exception {
        long res = 0;
        String methodName = "GenKey";
        com.emc.navisphere.commapi.interfaces.INaviActualParameter actParams[] = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[2];

        com.emc.navisphere.commapi.util.Param ActuaDriveType = new com.emc.navisphere.commapi.util.Param("driveType", driveType);
        com.emc.navisphere.commapi.util.Param ActuaCapacity = new com.emc.navisphere.commapi.util.Param("capByBlock", capacity, true);

        actParams[0] = ActuaDriveType;
        actParams[1] = ActuaCapacity;

        ParamArrayList ResArray = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod(methodName, actParams, ResArray);
        // A null return leaves res at 0, so a caller gets 0 both when the remote side returns
        // nothing and when it returns zero.
        if (retVal != null) {
            try {
                res = retVal.getAsUInt64();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GenKey obtaining return result", "GenKey");

                throw e;
            }
        }

        return res;
    }

    /**
     * Passes the WWN string as wwnStr and reads the reply as a boolean. A null reply yields false,
     * the same as a negative answer.
     */
    public boolean findWWNFromAssignment(String WWN)
            throws Exception {
        boolean res = false;
        String methodName = "findWWNFromAssignment";
        com.emc.navisphere.commapi.interfaces.INaviActualParameter actParams[] = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];

        com.emc.navisphere.commapi.util.Param ActuaWWN = new com.emc.navisphere.commapi.util.Param("wwnStr", WWN);
        actParams[0] = ActuaWWN;

        ParamArrayList ResArray = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod(methodName, actParams, ResArray);
        if (retVal != null) {
            try {
                res = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method findWWNFromAssignment obtaining return result", "findWWNFromAssignment");

                throw e;
            }
        }

        return res;
    }

    /**
     * Same shape as findWWNFromAssignment, calling removeWWNFromAssignment; a null reply again
     * gives false.
     */
    public boolean removeWWNFromAssignment(String WWN)
            throws Exception {
        boolean res = false;
        String methodName = "removeWWNFromAssignment";
        com.emc.navisphere.commapi.interfaces.INaviActualParameter actParams[] = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];

        com.emc.navisphere.commapi.util.Param ActuaWWN = new com.emc.navisphere.commapi.util.Param("wwnStr", WWN);
        actParams[0] = ActuaWWN;

        ParamArrayList ResArray = new ParamArrayList();
        INaviValue retVal = _naviObject.executeMethod(methodName, actParams, ResArray);
        if (retVal != null) {
            try {
                res = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method removeWWNFromAssignment obtaining return result", "removeWWNFromAssignment");

                throw e;
            }
        }

        return res;
    }

    /**
     * Calls appendWWNToAssignment with the WWN as wwnStr and discards any reply, so success is
     * only the absence of an exception.
     */
    public void appendWWNToAssignment(String WWN)
            throws Exception {
        String methodName = "appendWWNToAssignment";
        com.emc.navisphere.commapi.interfaces.INaviActualParameter actParams[] = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];

        com.emc.navisphere.commapi.util.Param ActuaWWN = new com.emc.navisphere.commapi.util.Param("wwnStr", WWN);
        actParams[0] = ActuaWWN;

        ParamArrayList ResArray = new ParamArrayList();
        _naviObject.executeMethod(methodName, actParams, ResArray);
    }

}
