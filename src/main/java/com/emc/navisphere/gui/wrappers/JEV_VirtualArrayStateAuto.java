/*
 * Wraps a management object of class EV_VirtualArrayState so that callers can read its WWName
 * property and invoke its UpdateVirtualArrayState method as typed Java calls. Both members go
 * through _naviObject, the INaviObject held by the JEV_Object base class. The property read looks
 * up a named property and converts its value to a String. The method call packs its argument into
 * a Param, runs executeMethod by name and converts the returned value. Conversion failures are
 * logged and then rethrown, so callers still receive the original exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * JEV_VirtualArrayState Class
 */

public class JEV_VirtualArrayStateAuto extends JEV_Object {

    /**
     * Each constructor hands its arguments unchanged to the matching JEV_Object constructor, where
     * keysOnly and propertyArray are interpreted.
     */
    public JEV_VirtualArrayStateAuto (INaviObject naviOBject) {
        super(naviOBject);
    }
    
    public JEV_VirtualArrayStateAuto (INaviObject naviOBject, boolean keysOnly) {
        super(naviOBject, keysOnly);
    }
    
    public JEV_VirtualArrayStateAuto (INaviObject naviOBject, String[] propertyArray) {
        super(naviOBject, propertyArray);
    }
    
    public JEV_VirtualArrayStateAuto (INaviObject naviOBject, boolean keysOnly, String[] propertyArray) {
        super(naviOBject, keysOnly, propertyArray);
    }

    
    //**********************************************************************************
    //----------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------
    //**********************************************************************************

    //------------------------------------------
    // WWName
    //------------------------------------------
/**
 * Returns -  The key of the VirtualArrayState instance.
 * 
 * @return String
 */ 
    public String WWName () throws Exception
    {
        // The same string names both the remote property and the log message, so changing it
        // changes which property is looked up.
        final String PMETHOD = "WWName";
        String returnValue = "unavailable";
        testProperty(PMETHOD);
        try { 
            INaviProperty naviProperty = _naviObject.getPropertyByName(PMETHOD);
            INaviValue value = naviProperty.getValue();
            returnValue = value.getAsString();
        }

        catch (Exception e) {
            // Logs the failure with the property and class name, then rethrows the same exception
            // so the caller still has to handle it.
            JNfxLog.ERROR("Exception detected obtaining property " + PMETHOD + " in class EV_VirtualArrayState", "EV_VirtualArrayState");
            throw e;
        }
        return returnValue;
    }    
    
    //**********************************************************************************
    //----------------------------------------------------------------------------------
    // Methods
    //----------------------------------------------------------------------------------
    //**********************************************************************************

    //------------------------------------------
    // UpdateVirtualArrayState
    //------------------------------------------
/**
 * This method will initiate a refresh of the state of the virtual array object 
 * that it is invoked upon.
 * 
 * @param updateSource
 * @return boolean
 */ 
    public boolean UpdateVirtualArrayState (JEV_VirtualArrayState updateSource)
        throws Exception {
        final String PMETHOD = "UpdateVirtualArrayState";
        final String POUTPARAM1 = "updateSource";
       
        boolean returnValue = false;
        
        // The argument is sent by its instance name, not as a wrapper object; a null updateSource
        // fails here with a NullPointerException before any remote call is made.
        Param param0 = new Param(POUTPARAM1, updateSource.getNaviObject().getInstanceName()); 
        
        INaviActualParameter[] navipInputParams = { param0 };
        
        // Collects output parameters from executeMethod; this method never reads them.
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        // A null result leaves the answer false, so false can mean either a reported false or no
        // returned value at all.
        if (result != null) {
            try {
                returnValue = result.getAsBool();
            }
            catch(Exception ex) {
                JNfxLog.ERROR("Exception generated in method " + PMETHOD + " obtaining return result", PMETHOD);
                throw ex;
            }  
        }
       
        return returnValue;
    }    

}
