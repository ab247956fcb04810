/*
 * Wraps a remote application-revision object. It offers one property read and four remote method
 * calls, each returning a boolean. The property getter reads through the inherited _naviObject
 * handle. Each method puts its arguments into named Param entries, runs them through executeMethod
 * and converts the reply. If a value cannot be read, the failure is logged through JNfxLog and the
 * same exception is rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_AppRevisionObjectAuto extends JEV_Object {
    /**
     * All four constructors pass their arguments unchanged to JEV_Object, which decides what cache
     * and props mean.
     */
    public JEV_AppRevisionObjectAuto(INaviObject cimObj) {
        super(cimObj);
    }

    public JEV_AppRevisionObjectAuto(INaviObject cimObj, boolean cache) {
        super(cimObj, cache);
    }

    public JEV_AppRevisionObjectAuto(INaviObject cimObj, String props[]) {
        super(cimObj, props);
    }

    public JEV_AppRevisionObjectAuto(INaviObject cimObj, boolean cache, String props[]) {
        super(cimObj, cache, props);
    }

    public String ApplicationRevision()
            throws Exception {
        String val = "unavailable";
        // testProperty runs before the try block, so any exception it raises reaches the caller
        // without the JNfxLog entry written below.
        testProperty("ApplicationRevision");
        try {
            val = _naviObject.getPropertyByName("ApplicationRevision").getValue().getAsString();
        } catch (Exception e) {
            // The log message and source tag use the CIM class name, which has no J prefix.
            JNfxLog.ERROR((new StringBuilder()).append("Exception detected obtaining property ApplicationRevision in class ").append("EV_AppRevisionObject").toString(), "EV_AppRevisionObject");
            throw e;
        }
        return val;
    }

    /**
     * uniqueID is sent as a single named argument. If executeMethod returns null, the result is
     * false rather than an exception.
     */
    public boolean IsIDSupported(long uniqueID)
            throws Exception {
        INaviActualParameter methodParams[] = null;
        ParamArrayList inoutParams = new ParamArrayList();
        boolean returnVal = false;
        Param tmp1 = new Param("uniqueID", uniqueID);
        methodParams = (new INaviActualParameter[]{
                tmp1
        });
        INaviValue retVal = _naviObject.executeMethod("IsIDSupported", methodParams, inoutParams);
        // Only a non-null reply is converted, and a conversion failure is logged and rethrown. So
        // false means either a null reply or a real false from the remote side.
        if (retVal != null)
            try {
                returnVal = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsIDSupported obtaining return result", "IsIDSupported");
                throw e;
            }
        return returnVal;
    }

    /**
     * minID and maxID are passed unchanged as two separately named parameters, in that order.
     */
    public boolean AddIDRange(long minID, long maxID)
            throws Exception {
        INaviActualParameter methodParams[] = null;
        ParamArrayList inoutParams = new ParamArrayList();
        boolean returnVal = false;
        Param tmp1 = new Param("minID", minID);
        Param tmp2 = new Param("maxID", maxID);
        methodParams = (new INaviActualParameter[]{
                tmp1, tmp2
        });
        INaviValue retVal = _naviObject.executeMethod("AddIDRange", methodParams, inoutParams);
        if (retVal != null)
            try {
                returnVal = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method AddIDRange obtaining return result", "AddIDRange");
                throw e;
            }
        return returnVal;
    }

    /**
     * appMaj and appPub are sent as two named arguments. As with the other calls, a null reply
     * yields false.
     */
    public boolean IsRevAtLeast(long appMaj, long appPub)
            throws Exception {
        INaviActualParameter methodParams[] = null;
        ParamArrayList inoutParams = new ParamArrayList();
        boolean returnVal = false;
        Param tmp1 = new Param("appMaj", appMaj);
        Param tmp2 = new Param("appPub", appPub);
        methodParams = (new INaviActualParameter[]{
                tmp1, tmp2
        });
        INaviValue retVal = _naviObject.executeMethod("IsRevAtLeast", methodParams, inoutParams);
        if (retVal != null)
            try {
                returnVal = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method IsRevAtLeast obtaining return result", "IsRevAtLeast");
                throw e;
            }
        return returnVal;
    }

    /**
     * appRev must be non-null and must hold a navi object, because its instance name is read
     * before the remote call is made.
     */
    public boolean AreVersionsDifferent(JEV_AppRevisionObject appRev)
            throws Exception {
        INaviActualParameter methodParams[] = null;
        ParamArrayList inoutParams = new ParamArrayList();
        boolean returnVal = false;
        // The other revision is identified to the remote method only by its instance name, not by
        // its property values.
        Param tmp1 = new Param("appRev", appRev.getNaviObject().getInstanceName());
        methodParams = (new INaviActualParameter[]{
                tmp1
        });
        INaviValue retVal = _naviObject.executeMethod("AreVersionsDifferent", methodParams, inoutParams);
        if (retVal != null)
            try {
                returnVal = retVal.getAsBool();
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method AreVersionsDifferent obtaining return result", "AreVersionsDifferent");
                throw e;
            }
        return returnVal;
    }
}
