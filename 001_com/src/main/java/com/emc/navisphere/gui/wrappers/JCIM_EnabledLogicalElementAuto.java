/*
 * Presents state-related properties of a wrapped INaviObject as Java ints, strings and an int
 * array. Every getter runs the inherited testProperty check with its property name, then reads
 * that property from _naviObject, converts it and returns it, logging and rethrowing any exception
 * from the read. The getters share only _naviObject, so they can be called in any order; each call
 * goes through getPropertyByName again, and no value is cached in this class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_EnabledLogicalElementAuto extends JCIM_LogicalElement
{
    /**
     * Constructors forward their arguments unchanged to the matching JCIM_LogicalElement
     * constructor.
     */
    public JCIM_EnabledLogicalElementAuto(INaviObject naviObject) {
        super(naviObject);
    }
    public JCIM_EnabledLogicalElementAuto(INaviObject naviObject, boolean onDemand) {
        super(naviObject, onDemand);
    }
    public JCIM_EnabledLogicalElementAuto(INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }
    public JCIM_EnabledLogicalElementAuto(INaviObject naviObject, boolean onDemand, String[] properties) {
        super(naviObject, onDemand, properties);
    }


    public int EnabledState() throws Exception {
        final int defaultValue = 0 ;
        String name = "EnabledState" ;

        // testProperty runs outside the try, so what it throws is not logged here.
        testProperty(name);

        try {
            // State codes come back as raw ints from getAsInt; this class does not map them to
            // names.
            int i = _naviObject.getPropertyByName(name).getValue().getAsInt();
            return i;
        } catch (Exception ex) {
            // The log text names the CIM class and the property; rethrowing the same exception
            // keeps its type for callers.
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
            throw ex;
        }
    }

    public String OtherEnabledState() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "OtherEnabledState" ;

        testProperty(name);

        try {
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
            throw ex;
        }
    }

    public int RequestedState() throws Exception {
        final int defaultValue = 0 ;
        String name = "RequestedState" ;

        testProperty(name);

        try {
            int i = _naviObject.getPropertyByName(name).getValue().getAsInt();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
            throw ex;
        }
    }

    public int EnabledDefault() throws Exception {
        final int defaultValue = 0 ;
        String name = "EnabledDefault" ;

        testProperty(name);

        try {
            int i = _naviObject.getPropertyByName(name).getValue().getAsInt();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
            throw ex;
        }
    }

    public String TimeOfLastStateChange() throws Exception {
        final String defaultValue = "unavailable" ;
        String name = "TimeOfLastStateChange" ;

        testProperty(name);

        try {
            // TimeOfLastStateChange is returned as the string getAsString gives, not parsed.
            String i = _naviObject.getPropertyByName(name).getValue().getAsString();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
            throw ex;
        }
    }

    public int[] AvailableRequestedStates() throws Exception {
        final Object defaultValue = null ;
        String name = "AvailableRequestedStates" ;

        testProperty(name);

        try {
            INaviValue nvArray[] = _naviObject.getPropertyByName(name).getValue().getAsArray();
            // Sized from the value array, so an empty list yields int[0], and this path never
            // returns null. Example: values 2, 3, 4 become {2, 3, 4}.
            int a[] = new int[nvArray.length];
            for(int itmIdx = 0; itmIdx < nvArray.length; itmIdx++)
            {
                // A failing element aborts the copy; the partial array is discarded and the
                // exception is logged and rethrown.
                a[itmIdx] = nvArray[itmIdx].getAsInt();
            }
            return a;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
            throw ex;
        }
    }

    public int TransitioningToState() throws Exception {
        final int defaultValue = 0 ;
        String name = "TransitioningToState" ;

        testProperty(name);

        try {
            // TransitioningToState follows the same int path as EnabledState.
            int i = _naviObject.getPropertyByName(name).getValue().getAsInt();
            return i;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property " + name + " in class CIM_EnabledLogicalElement", "CIM_EnabledLogicalElement");
            throw ex;
        }
    }
}
