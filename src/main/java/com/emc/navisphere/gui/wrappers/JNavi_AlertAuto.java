/*
 * Exposes one Navi_Alert object, held in the inherited _naviObject, as typed Java calls. Every
 * property getter has the same shape: testProperty, then getPropertyByName with a typed
 * conversion, and any failure is logged under the "Navi_Alert" label and rethrown. Dismiss and
 * UnDismiss run server methods and wrap any Navi_Error they return. The two association methods
 * walk CIM associations to related feature and group objects. The class declares no fields of its
 * own, so all state comes from JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Subclasses such as JNavi_Alert override single getters. Each getter reads its property on its
 * own, so an override changes only that one result.
 */
public class JNavi_AlertAuto extends JEV_BASE {

    /**
     * All four constructors forward unchanged to JEV_BASE, which decides how refresh and ourKeys
     * are used.
     */
    public JNavi_AlertAuto(INaviObject nvObj) {
        super(nvObj);
    }

    public JNavi_AlertAuto(INaviObject nvObj, boolean refresh) {
        super(nvObj, refresh);
    }

    public JNavi_AlertAuto(INaviObject nvObj, String[] ourKeys) {
        super(nvObj, ourKeys);
    }

    public JNavi_AlertAuto(INaviObject nvObj, boolean refresh, String[] ourKeys) {
        super(nvObj, refresh, ourKeys);
    }

    /**
     * Reads alertType as an unsigned integer held in a long. testProperty runs before the try, so
     * an exception it raises reaches the caller without the log entry below.
     */
    public long alertType() throws Exception {
        long retObject = 0;
        testProperty("alertType");
        try {
            // getPropertyByName and getValue are chained. If either returns null, the resulting
            // NullPointerException is caught, logged and rethrown like any other failure.
            retObject = _naviObject.getPropertyByName("alertType").getValue()
                    .getAsUInt();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property alertType in class Navi_Alert",
                            "Navi_Alert");
            // Rethrowing the same exception keeps its type and stack trace for the caller. The log
            // adds only the fixed message.
            throw ex;
        }
        return retObject;
    }

    /**
     * Uses the same unsigned read as alertType, as do alertCode, alertLevel and eventCode below.
     */
    public long alertCategory() throws Exception {
        long retObject = 0;
        testProperty("alertCategory");
        try {
            retObject = _naviObject.getPropertyByName("alertCategory")
                    .getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property alertCategory in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * String getters return the property text from getAsString. A failed read ends in an exception
     * rather than a placeholder result.
     */
    public String className() throws Exception {
        String retObject = "unavailable";
        testProperty("className");
        try {
            retObject = _naviObject.getPropertyByName("className").getValue()
                    .getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property className in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public long alertCode() throws Exception {
        long retObject = 0;
        testProperty("alertCode");
        try {
            retObject = _naviObject.getPropertyByName("alertCode").getValue()
                    .getAsUInt();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property alertCode in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String alertName() throws Exception {
        String retObject = "unavailable";
        testProperty("alertName");
        try {
            retObject = _naviObject.getPropertyByName("alertName").getValue()
                    .getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property alertName in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public long alertLevel() throws Exception {
        long retObject = 0;
        testProperty("alertLevel");
        try {
            retObject = _naviObject.getPropertyByName("alertLevel").getValue()
                    .getAsUInt();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property alertLevel in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * Returns the raw 64-bit reading. JNavi_Alert overrides this and multiplies the result by
     * 1000.
     */
    public long timeStamp() throws Exception {
        long retObject = 0;
        testProperty("timeStamp");
        try {
            retObject = _naviObject.getPropertyByName("timeStamp").getValue()
                    .getAsUInt64();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property timeStamp in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public long eventCode() throws Exception {
        long retObject = 0;
        testProperty("eventCode");
        try {
            retObject = _naviObject.getPropertyByName("eventCode").getValue()
                    .getAsUInt();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property eventCode in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * Also read as a 64-bit value, but JNavi_Alert does not override it. It therefore stays
     * unscaled while timeStamp is multiplied by 1000, so apply the same factor before comparing
     * the two.
     */
    public long eventTimeStamp() throws Exception {
        long retObject = 0;
        testProperty("eventTimeStamp");
        try {
            retObject = _naviObject.getPropertyByName("eventTimeStamp")
                    .getValue().getAsUInt64();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property eventTimeStamp in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * A stored string property read like the others. It is separate from the getInstanceName call
     * that the factories use for class checks.
     */
    public String instanceNameString() throws Exception {
        String retObject = "unavailable";
        testProperty("instanceNameString");
        try {
            retObject = _naviObject.getPropertyByName("instanceNameString")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property instanceNameString in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * The message getters come in Full and Jr pairs, each reading its own property name. Neither
     * falls back to its partner, so a failure on one does not affect the other.
     */
    public String NaviFullAlertShortMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviFullAlertShortMsg");
        try {
            retObject = _naviObject.getPropertyByName("NaviFullAlertShortMsg")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviFullAlertShortMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviJrAlertShortMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviJrAlertShortMsg");
        try {
            retObject = _naviObject.getPropertyByName("NaviJrAlertShortMsg")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviJrAlertShortMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviFullAlertDetailedMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviFullAlertDetailedMsg");
        try {
            retObject = _naviObject.getPropertyByName(
                    "NaviFullAlertDetailedMsg").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviFullAlertDetailedMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviJrAlertDetailedMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviJrAlertDetailedMsg");
        try {
            retObject = _naviObject.getPropertyByName("NaviJrAlertDetailedMsg")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviJrAlertDetailedMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviFullAlertFixMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviFullAlertFixMsg");
        try {
            retObject = _naviObject.getPropertyByName("NaviFullAlertFixMsg")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviFullAlertFixMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviJrAlertFixMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviJrAlertFixMsg");
        try {
            retObject = _naviObject.getPropertyByName("NaviJrAlertFixMsg")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviJrAlertFixMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviFullDetailCLASS() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviFullDetailCLASS");
        try {
            retObject = _naviObject.getPropertyByName("NaviFullDetailCLASS")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviFullDetailCLASS in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviJrDetailURL() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviJrDetailURL");
        try {
            retObject = _naviObject.getPropertyByName("NaviJrDetailURL")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviJrDetailURL in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * The email messages follow the same Full and Jr pairing and the same log-and-rethrow
     * handling.
     */
    public String NaviFullEmailMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviFullEmailMsg");
        try {
            retObject = _naviObject.getPropertyByName("NaviFullEmailMsg")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviFullEmailMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public String NaviJrEmailMsg() throws Exception {
        String retObject = "unavailable";
        testProperty("NaviJrEmailMsg");
        try {
            retObject = _naviObject.getPropertyByName("NaviJrEmailMsg")
                    .getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property NaviJrEmailMsg in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * Boolean getters read through getAsBool and handle errors the same way as the numeric ones.
     */
    public boolean isDismissable() throws Exception {
        boolean retObject = false;
        testProperty("isDismissable");
        try {
            retObject = _naviObject.getPropertyByName("isDismissable")
                    .getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property isDismissable in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    public boolean isDismissed() throws Exception {
        boolean retObject = false;
        testProperty("isDismissed");
        try {
            retObject = _naviObject.getPropertyByName("isDismissed").getValue()
                    .getAsBool();
        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property isDismissed in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * Converts the array-valued property element by element, keeping order and length. For
     * example, three values give a three-element String[] with sA[0] at index 0. A failure on any
     * element discards the partly filled array and rethrows.
     */
    public String[] dynamicDataStrings() throws Exception {
        String[] retObject = null;
        testProperty("dynamicDataStrings");
        try {
            INaviValue sval = _naviObject.getPropertyByName(
                    "dynamicDataStrings").getValue();
            INaviValue[] sA = sval.getAsArray();
            // Sized from sA, so an empty source array gives an empty result, not null.
            retObject = new String[sA.length];
            for (int iSA = 0; iSA < retObject.length; iSA++) {
                retObject[iSA] = sA[iSA].getAsString();
            }

        } catch (Exception ex) {
            JNfxLog
                    .ERROR(
                            "Exception detected obtaining property dynamicDataStrings in class Navi_Alert",
                            "Navi_Alert");
            throw ex;
        }
        return retObject;
    }

    /**
     * Runs the server-side Dismiss method with no input parameters and a fresh, empty
     * ParamArrayList. A null return gives null. Exceptions from executeMethod are outside the try,
     * so they pass up without being logged here.
     */
    public JNavi_Error Dismiss() throws Exception {

        JNavi_Error retMeth = null;
        INaviActualParameter[] m_params = new INaviActualParameter[0];
        ParamArrayList _vec = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("Dismiss", m_params, _vec);

        if (retval != null) {
            try {
                // The returned value is copied into a Navi_Error object before being wrapped. Only
                // errors from this copy or the wrapping are logged.
                INaviObject naviRetObj = WrapperUtility.CopyObjectFromValue(
                        retval, "Navi_Error");
                // The error wrapper is created with refresh set to true and no key list.
                retMeth = JNavi_ErrorFactory.Create(naviRetObj, true);

            } catch (Exception ex) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method Dismissobtaining return result",
                                "Dismiss");
                throw ex;
            }
        }
        return retMeth;
    }

    /**
     * Works like Dismiss but invokes UnDismiss; the same null and wrapping rules apply to its
     * result.
     */
    public JNavi_Error UnDismiss() throws Exception {

        JNavi_Error retMeth = null;
        INaviActualParameter[] m_params = new INaviActualParameter[0];
        ParamArrayList _vec = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("UnDismiss", m_params,
                _vec);

        if (retval != null) {
            try {
                INaviObject naviRetObj = WrapperUtility.CopyObjectFromValue(
                        retval, "Navi_Error");
                retMeth = JNavi_ErrorFactory.Create(naviRetObj, true);

            } catch (Exception ex) {
                JNfxLog
                        .ERROR(
                                "Exception generated in method UnDismissobtaining return result",
                                "UnDismiss");
                throw ex;
            }
        }
        return retMeth;
    }

    /**
     * Follows the Navi_AlertFeatureHasAlert association to Navi_AlertFeature objects and passes
     * sourceKeys both to the query and to each wrapper. Two associated objects give a two-element
     * array in the order NaviValuesToNaviObjects produced them.
     */
    public JNavi_AlertFeature[] Navi_AlertFeatureHasAlert(String[] sourceKeys) {
        JNavi_AlertFeature[] associatedObjArray = null;
        INaviObject[] naviObjArray = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("Navi_AlertFeatureHasAlert", "Navi_AlertFeature",
                        sourceKeys));
        // Both a null and a zero-length lookup leave the result null rather than an empty array,
        // so callers must check for null.
        if (naviObjArray != null && naviObjArray.length != 0) {
            associatedObjArray = new JNavi_AlertFeature[naviObjArray.length];
            for (int aai = 0; aai < naviObjArray.length; aai++) {
                associatedObjArray[aai] = JNavi_AlertFeatureFactory.Create(
                        naviObjArray[aai], sourceKeys);
            }
        }
        return associatedObjArray;
    }

    /**
     * Does the same walk over Navi_AlertGroupHasAlert to Navi_AlertGroup objects, with the same
     * null result when nothing is associated.
     */
    public JNavi_AlertGroup[] Navi_AlertGroupHasAlert(String[] sourceKeys) {
        JNavi_AlertGroup[] associatedObjArray = null;
        INaviObject[] naviObjArray = CIMAPI.NaviValuesToNaviObjects(_naviObject
                .associators("Navi_AlertGroupHasAlert", "Navi_AlertGroup",
                        sourceKeys));
        if (naviObjArray != null && naviObjArray.length != 0) {
            associatedObjArray = new JNavi_AlertGroup[naviObjArray.length];
            for (int aai = 0; aai < naviObjArray.length; aai++) {
                associatedObjArray[aai] = JNavi_AlertGroupFactory.Create(
                        naviObjArray[aai], sourceKeys);
            }
        }
        return associatedObjArray;
    }
}
