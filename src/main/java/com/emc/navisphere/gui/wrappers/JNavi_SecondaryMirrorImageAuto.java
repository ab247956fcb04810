/*
 * Wraps a secondary mirror image object with one Java method per server property, server method
 * and association. Each property getter calls testProperty, reads the property of the same name
 * from _naviObject and converts it to a Java type. On failure it logs and rethrows. Method
 * wrappers run a parameterless server method and convert its returned value. Association methods
 * query related objects and wrap each one through its factory. The subclass
 * JNavi_SecondaryMirrorImage overrides most of these to add its older path.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * _naviObject and testProperty are not declared here, so they come from JEV_BASE; the constructors
 * only forward to it.
 */
public class JNavi_SecondaryMirrorImageAuto extends JEV_BASE {
    public JNavi_SecondaryMirrorImageAuto(INaviObject naviObject) {
        super(naviObject);
    }


    public JNavi_SecondaryMirrorImageAuto(INaviObject naviObject, boolean getData) {
        super(naviObject,getData);
    }

    public JNavi_SecondaryMirrorImageAuto(INaviObject naviObject, String[] values) {
        super(naviObject,values);
    }

    public JNavi_SecondaryMirrorImageAuto(INaviObject naviObject, boolean getData, String[] values) {
        super(naviObject,getData, values);
    }


    public String  MirrorWWN() throws Exception {
        final String METHOD_NAME = "MirrorWWN";
        String pbttr =  "unavailable";
        // testProperty receives the method name, which in every getter here is also the property
        // name read next.
        testProperty(METHOD_NAME);
        try {
            pbttr = (_naviObject.getPropertyByName("MirrorWWN")).getValue().getAsString();
        } catch (Exception e) {
            // The error is logged and then rethrown, so a failed read reaches the caller as an
            // exception and not as a default value.
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public String  ImageWWN() throws Exception {
        final String METHOD_NAME = "ImageWWN";
        String pbttr =  "unavailable";
        testProperty(METHOD_NAME);
        try {
            pbttr = (_naviObject.getPropertyByName("ImageWWN")).getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public long  ImageState() throws Exception {
        final String METHOD_NAME = "ImageState";
        long pbttr = 0;
        testProperty(METHOD_NAME);
        try {
            // The property is read with getAsInt and widened to the long return type.
            pbttr = (_naviObject.getPropertyByName("ImageState")).getValue().getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public long  ImageCondition() throws Exception {
        final String METHOD_NAME = "ImageCondition";
        long pbttr = 0;
        testProperty(METHOD_NAME);
        try {
            pbttr = (_naviObject.getPropertyByName("ImageCondition")).getValue().getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public long  PercentSynced() throws Exception {
        final String METHOD_NAME = "PercentSynced";
        long pbttr = 0;
        testProperty(METHOD_NAME);
        try {
            // Unlike the other numeric getters, this one reads the property with getAsUInt.
            pbttr = (_naviObject.getPropertyByName("PercentSynced")).getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public long  RecoveryPolicy() throws Exception {
        final String METHOD_NAME = "RecoveryPolicy";
        long pbttr = 0;
        testProperty(METHOD_NAME);
        try {
            pbttr = (_naviObject.getPropertyByName("RecoveryPolicy")).getValue().getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public boolean  IsFaulted() throws Exception {
        final String METHOD_NAME = "IsFaulted";
        boolean pbttr = false;
        testProperty(METHOD_NAME);
        try {
            // The property is read with getAsBool.
            pbttr = (_naviObject.getPropertyByName("IsFaulted")).getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public boolean  IsTransitioning() throws Exception {
        final String METHOD_NAME = "IsTransitioning";
        boolean pbttr = false;
        testProperty(METHOD_NAME);
        try {
            pbttr = (_naviObject.getPropertyByName("IsTransitioning")).getValue().getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public String[] SecondaryImageLUNList() throws Exception {
        final String METHOD_NAME = "SecondaryImageLUNList";
        String[] pbttr = null;
        INaviValue[] vals;


        testProperty(METHOD_NAME);
        try {
            // Each array element is converted with getAsString; the result has the same length and
            // order, so an empty property gives an empty array.
            vals = (_naviObject.getPropertyByName("SecondaryImageLUNList")).getValue().getAsArray();
            int num = vals.length;
            pbttr = new String[num];
            for (int i = 0; i < num; i++) {
                pbttr[i] = vals[i].getAsString();
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property "+METHOD_NAME+
                    " in class Navi_SecondaryMirrorImage",
                    "Navi_SecondaryMirrorImage");
            throw e;
        }
        return pbttr;
    }

    public JNavi_Error RemoveImage()
            throws Exception {
        final String METHOD_NAME = "RemoveImage";
        JNavi_Error retVal = null;
        INaviActualParameter RemoveImageParams[] = new INaviActualParameter[0];
        ParamArrayList m = new ParamArrayList();
        // A null result from executeMethod returns null; any other result is copied as a
        // Navi_Error and wrapped with getData true.
        INaviValue val = _naviObject.executeMethod(METHOD_NAME, RemoveImageParams, m);
        if (val != null) {
            try {
                INaviObject newObj = WrapperUtility.CopyObjectFromValue(val, "Navi_Error");
                retVal = JNavi_ErrorFactory.Create(newObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " + METHOD_NAME +
                        "obtaining return result", "RemoveImage");
                throw e;
            }
        }
        return retVal;
    }

    public JNavi_Error Fracture()
            throws Exception {
        final String METHOD_NAME = "Fracture";
        JNavi_Error retVal = null;
        INaviActualParameter fractureParams[] = new INaviActualParameter[0];
        ParamArrayList m = new ParamArrayList();
        // Same shape as RemoveImage; the subclass overrides this to check MirrorErrorHandle first.
        INaviValue val = _naviObject.executeMethod(METHOD_NAME, fractureParams, m);
        if (val != null) {
            try {
                INaviObject newObj = WrapperUtility.CopyObjectFromValue(val, "Navi_Error");
                retVal = JNavi_ErrorFactory.Create(newObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " + METHOD_NAME +
                        "obtaining return result", "Fracture");
                throw e;
            }
        }
        return retVal;
    }

    public String[] GetMirrorSecondaryImageLUUid()
            throws Exception {
        final String METHOD_NAME = "GetMirrorSecondaryImageLUUid";
        String[] retVal = null;
        INaviActualParameter GetMirrorSecondaryImageLUUidParams[] = new INaviActualParameter[0];
        ParamArrayList m = new ParamArrayList();
        // The returned array is converted element by element to strings; a null result gives null.
        INaviValue val = _naviObject.executeMethod(METHOD_NAME, GetMirrorSecondaryImageLUUidParams, m);
        if (val != null) {
            try {
                INaviValue[] vals = val.getAsArray();
                int num = vals.length;
                retVal = new String[num];
                for (int i = 0; i < num; i++) {
                    retVal[i] = vals[i].getAsString();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " + METHOD_NAME +
                        "obtaining return result", "GetMirrorSecondaryImageLUUid");
                throw e;
            }
        }
        return retVal;
    }

    //mirror sources associated with this secondary image
    public JNavi_MirrorSource[] Navi_MirrorSourceHasSecondary(String[] sourceProps) {
        JNavi_MirrorSource[] retVal = null;
        // The same property list drives both the associator query and each wrapper's creation. A
        // null or empty result returns null rather than an empty array.
        INaviValue[] values = _naviObject.associators("Navi_MirrorSourceHasSecondary", "Navi_MirrorSource", sourceProps);
        INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
        if (objs != null) {
            if (objs.length != 0) {
                retVal = new JNavi_MirrorSource[objs.length];
                for (int i = 0; i < objs.length; i++) {
                    retVal[i] = JNavi_MirrorSourceFactory.Create(objs[i], sourceProps);
                }
            }
        }
        return retVal;
    }

    //LUs associated with this secondary image
    public JEV_LU[] Navi_SecondaryHasLUs(String[] luProps) {
        JEV_LU[] retVal = null;
        // Same pattern as Navi_MirrorSourceHasSecondary, through the "Navi_SecondaryHasLUs"
        // association and the JEV_LU factory.
        INaviValue[] values = _naviObject.associators("Navi_SecondaryHasLUs", "EV_LU", luProps);
        INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
        if (objs != null) {
            if (objs.length != 0) {
                retVal = new JEV_LU[objs.length];
                for (int i = 0; i < objs.length; i++) {
                    retVal[i] = JEV_LUFactory.Create(objs[i], luProps);
                }
            }
        }
        return retVal;
    }
}
