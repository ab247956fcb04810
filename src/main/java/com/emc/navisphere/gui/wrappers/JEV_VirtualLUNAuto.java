/*
 * Wraps a management object of class EV_VirtualLUN, exposing its properties as typed getters, its
 * remote methods as Java calls and its associations as arrays of wrapper objects. Every member
 * works through _naviObject from the JEV_Object base. Getters look up a property by name and
 * convert its value. Method wrappers pack arguments into Param objects and call executeMethod by
 * name. Association readers call associators with an association name and a result class name.
 * Results that refer to other objects are turned into wrappers by the LUN, SLU, LU and
 * VirtualArray factory classes, and conversion failures are logged and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * JEV_VirtualLUN Class
 */

public class JEV_VirtualLUNAuto extends JEV_Object {

    /**
     * Each constructor hands its arguments unchanged to the matching JEV_Object constructor, where
     * keysOnly and propertyArray are interpreted.
     */
    public JEV_VirtualLUNAuto (INaviObject naviOBject) {
        super(naviOBject);
    }
    
    public JEV_VirtualLUNAuto (INaviObject naviOBject, boolean keysOnly) {
        super(naviOBject, keysOnly);
    }
    
    public JEV_VirtualLUNAuto (INaviObject naviOBject, String[] propertyArray) {
        super(naviOBject, propertyArray);
    }
    
    public JEV_VirtualLUNAuto (INaviObject naviOBject, boolean keysOnly, String[] propertyArray) {
        super(naviOBject, keysOnly, propertyArray);
    }

    
    //**********************************************************************************
    //----------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------
    //**********************************************************************************

    //------------------------------------------
    // VirtualLUNNumber
    //------------------------------------------
/**
 * Returns -  The virtual device number.
 * 
 * @return long
 */ 
    public long VirtualLUNNumber () throws Exception
    {
        // Each getter uses its own name as the property name, so PMETHOD must match the remote
        // property name exactly.
        final String PMETHOD = "VirtualLUNNumber";
        long returnValue = 0;
        // testProperty is called with the property name outside the try block, so anything it
        // throws reaches the caller without the error log below.
        testProperty(PMETHOD);
        try { 
            INaviProperty naviProperty = _naviObject.getPropertyByName(PMETHOD);
            INaviValue value = naviProperty.getValue();
            returnValue = value.getAsUInt();
        }

        catch (Exception e) {
            // The log line names the property and the EV_VirtualLUN class; the exception is then
            // rethrown unchanged, so the default of 0 is never returned on a failed read.
            JNfxLog.ERROR("Exception detected obtaining property " + PMETHOD + " in class EV_VirtualLUN", "EV_VirtualLUN");
            throw e;
        }
        return returnValue;
    }    
    
    //------------------------------------------
    // ReadOnly
    //------------------------------------------
/**
 * Returns -  Indicates whether writes are allowed to the virtual LUN data.
 * 
 * @return boolean
 */ 
    public boolean ReadOnly () throws Exception
    {
        final String PMETHOD = "ReadOnly";
        boolean returnValue = false;
        testProperty(PMETHOD);
        try { 
            INaviProperty naviProperty = _naviObject.getPropertyByName(PMETHOD);
            INaviValue value = naviProperty.getValue();
            // A failed lookup or conversion is rethrown rather than treated as false, so a false
            // return here comes from getAsBool and not from the default.
            returnValue = value.getAsBool();
        }

        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + PMETHOD + " in class EV_VirtualLUN", "EV_VirtualLUN");
            throw e;
        }
        return returnValue;
    }    
    
    //------------------------------------------
    // FlareLUNWWN
    //------------------------------------------
/**
 * Returns -  The World Wide Number of the Flare (array-based) LUN that is a part
 * of this virtual LUN.	
 * 
 * @return String
 */ 
    public String FlareLUNWWN () throws Exception
    {
        final String PMETHOD = "FlareLUNWWN";
        String returnValue = "unavailable";
        testProperty(PMETHOD);
        try { 
            INaviProperty naviProperty = _naviObject.getPropertyByName(PMETHOD);
            INaviValue value = naviProperty.getValue();
            // The WWN string is returned exactly as getAsString gives it; no formatting or
            // checking is done here.
            returnValue = value.getAsString();
        }

        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + PMETHOD + " in class EV_VirtualLUN", "EV_VirtualLUN");
            throw e;
        }
        return returnValue;
    }    
    
    //------------------------------------------
    // FlareLUNNumber
    //------------------------------------------
/**
 * Returns -  The device number of the the Flare (array-based) LUN that is a part
 * of this virtual LUN.
 * 
 * @return long
 */ 
    public long FlareLUNNumber () throws Exception
    {
        final String PMETHOD = "FlareLUNNumber";
        long returnValue = 0;
        testProperty(PMETHOD);
        try { 
            INaviProperty naviProperty = _naviObject.getPropertyByName(PMETHOD);
            INaviValue value = naviProperty.getValue();
            // This property is read the same way as VirtualLUNNumber: through getAsUInt into a
            // long, with the exception rethrown rather than 0 returned on failure.
            returnValue = value.getAsUInt();
        }

        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + PMETHOD + " in class EV_VirtualLUN", "EV_VirtualLUN");
            throw e;
        }
        return returnValue;
    }    
    
    //------------------------------------------
    // ParentVAWWN
    //------------------------------------------
/**
 * Returns -  The key (the VAWWN) of the instance of the parent virtual array.	
 * 
 * @return String
 */ 
    public String ParentVAWWN () throws Exception
    {
        final String PMETHOD = "ParentVAWWN";
        String returnValue = "unavailable";
        testProperty(PMETHOD);
        try { 
            INaviProperty naviProperty = _naviObject.getPropertyByName(PMETHOD);
            INaviValue value = naviProperty.getValue();
            // This property holds the parent's key as text; GetParentVirtualArray and
            // EV_HasParentVirtualArray return parents as wrapper objects instead.
            returnValue = value.getAsString();
        }

        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + PMETHOD + " in class EV_VirtualLUN", "EV_VirtualLUN");
            throw e;
        }
        return returnValue;
    }    
    
    //------------------------------------------
    // VLUTag
    //------------------------------------------
/**
 * Returns -  The key of the VirtualLUN instance.
 * 
 * @return String
 */ 
    public String VLUTag () throws Exception
    {
        final String PMETHOD = "VLUTag";
        String returnValue = "unavailable";
        testProperty(PMETHOD);
        try { 
            INaviProperty naviProperty = _naviObject.getPropertyByName(PMETHOD);
            INaviValue value = naviProperty.getValue();
            // VLUTag is the key string; BuildVLUTag asks the object to build such a tag, and
            // RetrieveLUWWNFromVLUTag works back from one.
            returnValue = value.getAsString();
        }

        catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property " + PMETHOD + " in class EV_VirtualLUN", "EV_VirtualLUN");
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
    // GetFlareLUN
    //------------------------------------------
/**
 * Return a reference to the Flare (array-based) LUN that is used in the construction
 * of this virtual LUN.
 * 
 * @param wwn
 * @return JEV_LUN
 */ 
    public JEV_LUN GetFlareLUN (String wwn)
        throws Exception {
        final String PMETHOD = "GetFlareLUN";
        final String POUTPARAM1 = "wwn";
       
        JEV_LUN returnValue = null;
        
        // The wwn string is sent as the only input parameter, under the name "wwn".
        Param param0 = new Param(POUTPARAM1, wwn); 
        
        INaviActualParameter[] navipInputParams = { param0 };
        
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        // Output parameters are collected but never read; only the return value is used.
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        // When executeMethod returns null, no wrapper is built and the method returns null, so
        // callers must check the result before using it.
        if (result != null) {
            try {
                // The returned value is converted to an INaviObject and handed to JEV_LUNFactory
                // with a true flag; an exception from either step is logged under the method name
                // and rethrown.
                returnValue = JEV_LUNFactory.Create(result.getAsObject(), true);
            }
            catch(Exception ex) {
                JNfxLog.ERROR("Exception generated in method " + PMETHOD + " obtaining return result", PMETHOD);
                throw ex;
            }  
        }
       
        return returnValue;
    }    

    //------------------------------------------
    // GetSLU
    //------------------------------------------
/**
 * Gets the instance of the storage logical unit (SLU) associated with the virtual
 * LUN.
 * <p> 
 * A virtual LUN can only be associated with one SLU.
 *    
 * 
 * 
 * @return JEV_SLU
 */ 
    public JEV_SLU GetSLU ()
        throws Exception {
        final String PMETHOD = "GetSLU";
       
        JEV_SLU returnValue = null;
        
        // GetSLU takes no arguments, so it passes an empty parameter array, not null.
        INaviActualParameter[] navipInputParams = {  };
        
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        if (result != null) {
            try {
                // The conversion works as in GetFlareLUN but goes through JEV_SLUFactory; a null
                // result from executeMethod yields null.
                returnValue = JEV_SLUFactory.Create(result.getAsObject(), true);
            }
            catch(Exception ex) {
                JNfxLog.ERROR("Exception generated in method " + PMETHOD + " obtaining return result", PMETHOD);
                throw ex;
            }  
        }
       
        return returnValue;
    }    

    //------------------------------------------
    // GetLU
    //------------------------------------------
/**
 * Returns a reference to the LU created as a "thin" LUN for this
 * virtual LUN.
 * 
 *    
 * 
 * 
 * @return JEV_LU
 */ 
    public JEV_LU GetLU ()
        throws Exception {
        final String PMETHOD = "GetLU";
       
        JEV_LU returnValue = null;
        
        INaviActualParameter[] navipInputParams = {  };
        
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        if (result != null) {
            try {
                // The conversion goes through JEV_LUFactory; as with the other lookups, a null
                // remote result gives null and a conversion failure is logged and rethrown.
                returnValue = JEV_LUFactory.Create(result.getAsObject(), true);
            }
            catch(Exception ex) {
                JNfxLog.ERROR("Exception generated in method " + PMETHOD + " obtaining return result", PMETHOD);
                throw ex;
            }  
        }
       
        return returnValue;
    }    

    //------------------------------------------
    // GetParentVirtualArray
    //------------------------------------------
/**
 * Returns the object for the parent of the Virtual LUN.	
 * 
 *    
 * 
 * 
 * @return JEV_VirtualArray
 */ 
    public JEV_VirtualArray GetParentVirtualArray ()
        throws Exception {
        final String PMETHOD = "GetParentVirtualArray";
       
        JEV_VirtualArray returnValue = null;
        
        INaviActualParameter[] navipInputParams = {  };
        
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        if (result != null) {
            try {
                // The parent comes back as an object reference and is wrapped by
                // JEV_VirtualArrayFactory, whereas EV_HasParentVirtualArray reaches parent arrays
                // through an association and returns an array.
                returnValue = JEV_VirtualArrayFactory.Create(result.getAsObject(), true);
            }
            catch(Exception ex) {
                JNfxLog.ERROR("Exception generated in method " + PMETHOD + " obtaining return result", PMETHOD);
                throw ex;
            }  
        }
       
        return returnValue;
    }    

    //------------------------------------------
    // UpdateVirtualLUN
    //------------------------------------------
/**
 * This method will initiate a refresh of the state of the virtual LUN object that
 * it is invoked upon.
 * 
 * @param updateSource
 * @return boolean
 */ 
    public boolean UpdateVirtualLUN (JEV_VirtualLUN updateSource)
        throws Exception {
        final String PMETHOD = "UpdateVirtualLUN";
        final String POUTPARAM1 = "updateSource";
       
        boolean returnValue = false;
        
        // updateSource must not be null, because its instance name is read before the call; only
        // that name is sent, not the wrapper itself.
        Param param0 = new Param(POUTPARAM1, updateSource.getNaviObject().getInstanceName()); 
        
        INaviActualParameter[] navipInputParams = { param0 };
        
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        // false is returned both when the remote call reports false and when it returns no value
        // at all.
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

    //------------------------------------------
    // BuildVLUTag
    //------------------------------------------
/**
 * This method is used to create a key field (VLUTag) that can be
 * used to uniquely identify a virtual LUN.
 * 
 * @param flareWWN
 * @param vluNumber
 * @return String
 */ 
    public String BuildVLUTag (String flareWWN, long vluNumber)
        throws Exception {
        final String PMETHOD = "BuildVLUTag";
        final String POUTPARAM1 = "flareWWN";
        final String POUTPARAM2 = "vluNumber";
       
        String returnValue = "unavailable";
        
        // Arguments are sent in order under these exact names; for example BuildVLUTag(w, 5) sends
        // ("flareWWN", w) followed by ("vluNumber", 5).
        Param param0 = new Param(POUTPARAM1, flareWWN); 
        Param param1 = new Param(POUTPARAM2, vluNumber); 
        
        INaviActualParameter[] navipInputParams = { param0,param1 };
        
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        // If executeMethod returns null, the result is the literal "unavailable" rather than null.
        if (result != null) {
            try {
                returnValue = result.getAsString();
            }
            catch(Exception ex) {
                JNfxLog.ERROR("Exception generated in method " + PMETHOD + " obtaining return result", PMETHOD);
                throw ex;
            }  
        }
       
        return returnValue;
    }    

    //------------------------------------------
    // RetrieveLUWWNFromVLUTag
    //------------------------------------------
/**
 * This is a convenience method for retrieving the WWN for the LU that is used
 * to create the thin LUN for the VLU. The WWN is returned in flareWWN[0].
 * 
 * @param vluTag
 * @param flareWWN
 * @return boolean
 */ 
    public boolean RetrieveLUWWNFromVLUTag (String vluTag, String[] flareWWN)
        throws Exception {
        final String PMETHOD = "RetrieveLUWWNFromVLUTag";
        // The remote parameter name is "VLUTag" with this capitalisation, even though the Java
        // argument is vluTag.
        final String POUTPARAM1 = "VLUTag";
        final String POUTPARAM2 = "flareWWN";
       
        boolean returnValue = false;
        
        Param param0 = new Param(POUTPARAM1, vluTag); 
        // flareWWN acts as an in/out holder and must be non-null with at least one element,
        // because flareWWN[0] is read here and sent as input before the output parameters
        // overwrite it.
        Param param1 = new Param(POUTPARAM2, flareWWN[0]); 
        
        INaviActualParameter[] navipInputParams = { param0,param1 };
        
        ParamArrayList navipOutputParams = new ParamArrayList();
        
        INaviValue result = _naviObject.executeMethod(PMETHOD, navipInputParams, navipOutputParams);
                
        if (result != null) {
            try {
                // The boolean return is read before the output parameters; a conversion failure
                // here is rethrown and leaves flareWWN[0] as it was.
                returnValue = result.getAsBool();
            }
            catch(Exception ex) {
                JNfxLog.ERROR("Exception generated in method " + PMETHOD + " obtaining return result", PMETHOD);
                throw ex;
            }  
        }
       
        // The output parameters filled by executeMethod are copied into an array so that each one
        // can be checked by name.
        INaviActualParameter[] outputContainer = (INaviActualParameter[])
            navipOutputParams.toArray(new INaviActualParameter[navipOutputParams.size()]);
        for (int ix = 0; ix < outputContainer.length; ix++) {
            if (outputContainer[ix] != null) {
                // Only an output named exactly "flareWWN" is used, since compareTo is case
                // sensitive; if none is present flareWWN[0] keeps its input value, and if several
                // match, the last one wins.
                if (outputContainer[ix].getName().compareTo(POUTPARAM2) == 0) {
                    try {
                        // An array-valued output yields only its first element, so ["a","b"] sets
                        // flareWWN[0] to "a"; an empty array throws and falls into the catch
                        // below.
                        if (outputContainer[ix].getValue().getType().isArray()) {
                            flareWWN[0] = outputContainer[ix].getValue().getAsArray()[0].getAsString();
                        }
                        else {
                            flareWWN[0] = outputContainer[ix].getValue().getAsString();    
                        }
                    }
                    catch(Exception ex) {
                        JNfxLog.ERROR("Exception retrieving output parameter " + POUTPARAM2 + " in method " + PMETHOD, PMETHOD);
                        // flareWWN[0] is set to "unavailable" before the rethrow, so a caller that
                        // catches the exception sees that marker in place of its input.
                        flareWWN[0] = "unavailable";
                        throw ex;
                    }    
                }
            }
        }
        // The boolean comes from the method's return value and does not show whether flareWWN[0]
        // was updated.
        return returnValue;
    }    


    //**********************************************************************************
    //----------------------------------------------------------------------------------
    // Associations
    //----------------------------------------------------------------------------------
    //**********************************************************************************

    public JEV_SLU[] EV_HasSLU(String[] propertyArray) {
        JEV_SLU[] results = null;

        // The association name, the result class and propertyArray go to associators, and the same
        // propertyArray is then given to the factory for each result.
        INaviValue[] values = this._naviObject.associators("EV_HasSLU", "EV_SLU", propertyArray);
        INaviObject[] naviOBJs = CIMAPI.NaviValuesToNaviObjects(values);
        // No associators, whether null or an empty array, gives a null result rather than an empty
        // array, so callers must check for null.
        if (naviOBJs != null && naviOBJs.length != 0) {
            int size = naviOBJs.length;
            results = new JEV_SLU [size];
            // One wrapper is built per returned object, in the order the objects came back.
            for (int i = 0; i < size; i++) {
                results[i] = JEV_SLUFactory.Create(naviOBJs[i], propertyArray);
            }
        }

        return results;
    }

    public JEV_LU[] EV_HasLU(String[] propertyArray) {
        JEV_LU[] results = null;

        // This follows the same pattern as EV_HasSLU, using the EV_HasLU association and EV_LU
        // result class and wrapping through JEV_LUFactory.
        INaviValue[] values = this._naviObject.associators("EV_HasLU", "EV_LU", propertyArray);
        INaviObject[] naviOBJs = CIMAPI.NaviValuesToNaviObjects(values);
        if (naviOBJs != null && naviOBJs.length != 0) {
            int size = naviOBJs.length;
            results = new JEV_LU [size];
            for (int i = 0; i < size; i++) {
                results[i] = JEV_LUFactory.Create(naviOBJs[i], propertyArray);
            }
        }

        return results;
    }

    public JEV_VirtualArray[] EV_HasParentVirtualArray(String[] propertyArray) {
        JEV_VirtualArray[] results = null;

        // This follows the same pattern through EV_HasParentVirtualArray and EV_VirtualArray; no
        // associators again yields null, not an empty array.
        INaviValue[] values = this._naviObject.associators("EV_HasParentVirtualArray", "EV_VirtualArray", propertyArray);
        INaviObject[] naviOBJs = CIMAPI.NaviValuesToNaviObjects(values);
        if (naviOBJs != null && naviOBJs.length != 0) {
            int size = naviOBJs.length;
            results = new JEV_VirtualArray [size];
            for (int i = 0; i < size; i++) {
                results[i] = JEV_VirtualArrayFactory.Create(naviOBJs[i], propertyArray);
            }
        }

        return results;
    }

}
