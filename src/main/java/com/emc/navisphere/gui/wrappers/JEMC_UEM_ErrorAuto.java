/*
 * Exposes properties of the wrapped INaviObject (the inherited _naviObject) as typed Java values,
 * with constructors that pass straight to JEV_Object. Each getter calls testProperty with the
 * property name, looks the property up by that same name, reads its value and converts it. Any
 * exception inside the conversion step is logged through JNfxLog.ERROR under the EMC_UEM_Error
 * category and rethrown. A caller therefore receives either the converted value or an exception,
 * never the getter's initial default.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JEMC_UEM_ErrorAuto
    extends JEV_Object
{
    public JEMC_UEM_ErrorAuto (INaviObject naviObject) {
        super (naviObject);
    }
    
    public JEMC_UEM_ErrorAuto (INaviObject naviObject, boolean expand) {
        super (naviObject, expand);
    }
    
    public JEMC_UEM_ErrorAuto (INaviObject naviObject, String[] names) {
        super (naviObject, names);
    }
    
    public JEMC_UEM_ErrorAuto (INaviObject naviObject, boolean expand, String[] names) {
        super (naviObject, expand, names);
    }
    

    
    /**
     * The "unavailable" start value is only a placeholder: it is overwritten when the read
     * succeeds and is never returned when it fails, because the catch block rethrows.
     */
    public String Why ()
                        throws Exception
    {
        String val = "unavailable";
        // testProperty runs outside the try, so anything it throws reaches the caller without the
        // log entry written below.
        testProperty ("Why");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("Why");
            INaviValue value = prop.getValue ();
            val = value.getAsString ();
        } catch (Exception e) {
            // The message and category name the property class EMC_UEM_Error rather than this Java
            // class, so log filters keyed on that category pick up failures from every getter
            // here.
            JNfxLog.ERROR ("Exception detected obtaining property Why in class EMC_UEM_Error", "EMC_UEM_Error");
            throw e;
        }
        return (val);
    }
    
    
    /**
     * Reads the value with getAsUInt and keeps it in a long. The zero start value is never
     * returned on failure, since the exception is rethrown.
     */
    public long ErrorCode (
                        )
                        throws Exception
    {
        long val = 0;
        testProperty ("ErrorCode");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("ErrorCode");
            INaviValue value = prop.getValue ();
            val = value.getAsUInt ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property ErrorCode in class EMC_UEM_Error", "EMC_UEM_Error");
            throw e;
        }
        return (val);
    }
    
    
    public String MessageID ()
                        throws Exception
    {
        String val = "unavailable";
        testProperty ("MessageID");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("MessageID");
            INaviValue value = prop.getValue ();
            val = value.getAsString ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property MessageID in class EMC_UEM_Error", "EMC_UEM_Error");
            throw e;
        }
        return (val);
    }
    
    
    /**
     * Unlike ErrorCode, this uses the signed getAsInt conversion into an int.
     */
    public int Severity ()
                        throws Exception
    {
        int val = 0;
        testProperty ("Severity");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("Severity");
            INaviValue value = prop.getValue ();
            val = value.getAsInt ();
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property Severity in class EMC_UEM_Error", "EMC_UEM_Error");
            throw e;
        }
        return (val);
    }
    

    /**
     * Converts an array property element by element with getAsString, keeping the order and
     * length. An empty array gives a zero-length result, not null. A null from getAsArray fails at
     * .length, and that failure is logged and rethrown like any other.
     */
    public String[] MessageArguments ()
                        throws Exception
    {
        String[] val = null;
        testProperty ("MessageArguments");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("MessageArguments");
            INaviValue value = prop.getValue ();
            INaviValue[] naviValues = value.getAsArray ();
            val = new String[naviValues.length];
            for (int i = 0; i < val.length; i++) {
                val[i] = naviValues[i].getAsString ();
            }
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property MessageArguments in class EMC_UEM_Error", "EMC_UEM_Error");
            throw e;
        }
        return (val);
    }
    

    /**
     * Uses the same element-wise string conversion as MessageArguments, so order and length match
     * the property's array.
     */
    public String[] RecommendedActions ()
                        throws Exception
    {
        String[] val = null;
        testProperty ("RecommendedActions");
        try {
            INaviProperty prop = _naviObject.getPropertyByName ("RecommendedActions");
            INaviValue value = prop.getValue ();
            INaviValue[] naviValues = value.getAsArray ();
            val = new String[naviValues.length];
            for (int i = 0; i < val.length; i++) {
                val[i] = naviValues[i].getAsString ();
            }
        } catch (Exception e) {
            JNfxLog.ERROR ("Exception detected obtaining property RecommendedActions in class EMC_UEM_Error", "EMC_UEM_Error");
            throw e;
        }
        return (val);
    }
    

}
