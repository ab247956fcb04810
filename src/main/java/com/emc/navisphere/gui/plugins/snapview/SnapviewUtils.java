/*
 * Reads properties from INaviObject instances and calls their remote methods, turning failures
 * into sentinel results instead of exceptions. The property getters return -1, false or null when
 * the object or name is null or when the read throws, and send any caught exception to
 * SnapViewUtility.handleException first. The exec methods build one or two Param arguments and
 * call executeMethod with an empty ParamArrayList. The set variants return 0 only when the result
 * is non-atomic and ErrorWrapper reports success, otherwise -1. getFeatureByID chooses between a
 * subsystem-wrapper route and a direct GetFeatureByID call based on the CIMOM version, using the
 * version manager singleton kept in a static field.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

public class SnapviewUtils
{
    /**
     * Failure value of getUIntPropertyValue, returned both for null inputs and for any exception
     * during the read.
     */
    public static final int ERR_UINT_PROPERTY = -1;
    /**
     * Shared failure value for both long getters, the 64-bit read and the unsigned 32-bit read.
     */
    public static final long ERR_LONG_PROPERTY = -1;
    
    /**
     * These match the literal 0 and -1 codes that the exec set methods return.
     */
    public static final int EXEC_ERROR = -1;
    public static final int EXEC_SUCCESS = 0;
    /**
     * Fetched once when the class loads; only getFeatureByID uses it, to check a subsystem's CIMOM
     * version.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    
    public SnapviewUtils()
    {
    }

    ////////////////////////////////////////////////////////////////////////////
    ////
    ////  BEGIN: unmanaged INaviObject getting methods ...
    ////
    //	Retreive the boolean value (as a String)
    public static boolean getBooleanPropertyValue(INaviObject object, String propertyName)
    {
	// Defaults to false, so null inputs, a failed read and any string other than "true" (case
	// ignored) all give false; for example "TRUE" gives true and "1" gives false.
	boolean result = false;

	if (object == null || propertyName == null)
	    return result;

	// Going through the string getter means the property is refreshed before it is compared.
	String stringPropertyValue = getStringPropertyValue(object, propertyName);

	if (stringPropertyValue != null)
	    result = stringPropertyValue.equalsIgnoreCase("true");
	
	return result;
    }

    //	Retreive the int value
    public static int getUIntPropertyValue(INaviObject object, String propertyName)
    {
	int result = ERR_UINT_PROPERTY;

	if (object == null || propertyName == null)
	    return result;
	
	try {
	    // Unlike the string getter, this reads the property without refreshing it first; any
	    // exception in the chain, including a null link, is caught and turned into the sentinel.
	    result = object.getPropertyByName(propertyName).getValue().getAsInt();
	} catch (Exception exception) {
            SnapViewUtility.handleException("SnapviewUtils", "getUIntPropertyValue", exception);
	    result = ERR_UINT_PROPERTY;
	}
	return result;
    }
    
   //	Retreive the 64-bit unsigned value as a long
    public static long getUInt64PropertyValue(INaviObject object, String propertyName)
    {
	long result = ERR_LONG_PROPERTY;

	if (object == null || propertyName == null)
	    return result;
	
	try {
	    // Same path as getUIntPropertyValue, but the value is read through getAsUInt64 into a
	    // long.
	    result = object.getPropertyByName(propertyName).getValue().getAsUInt64();
	} catch (Exception exception) {
            SnapViewUtility.handleException("SnapviewUtils", "getUIntPropertyValue", exception);
	    result = ERR_LONG_PROPERTY;
	}
	return result;
    }

    //	Retreive the unsigned int value as a long
    public static long getLongPropertyValue(INaviObject object, String propertyName)
    {
	long result = ERR_LONG_PROPERTY;

	if (object == null || propertyName == null)
	    return result;

	try {
	    // Reads through getAsUInt and stores the result in a long.
	    result = object.getPropertyByName(propertyName).getValue().getAsUInt();
	} catch (Exception exception) {
            SnapViewUtility.handleException("SnapviewUtils", "getLongPropertyValue", exception);
	    result = ERR_LONG_PROPERTY;
	}

	return result;
    }

    //	Retreive the double value
    public static double getDoublePropertyValue(INaviObject object, String propertyName)
    {
	// -1.0 serves as both the null-input result and the failure result, because the catch leaves
	// it unchanged.
	double result = -1.0;

	if (object == null || propertyName == null)
	    return result;

	try {
	    result = object.getPropertyByName(propertyName).getValue().getAsDouble();
	} catch (Exception exception) {
            SnapViewUtility.handleException("SnapviewUtils", "getDoublePropertyValue", exception);
	}

	return result;
    }
    
	//	Retreive the String value ...
    public static String getStringPropertyValue(INaviObject object, String propertyName)
    {
        String result = null;
        if (object == null || propertyName == null)
        {
            return result;
        }
        try
        {
            // Asks the object to refresh only this property before reading it, so the value is not
            // taken from whatever was cached earlier.
            object.refreshProperties(new String[] { propertyName });
            result = object.getPropertyValueByName(propertyName);
        }
        catch (Exception exception)
        {
            SnapViewUtility.handleException("SnapviewUtils", "getStringPropertyValue", exception);
            result = null;
        }
        
        return result;
    }
    ////
    ////  ...  END: unmanaged INaviObject getting methods
    ////
    ////////////////////////////////////////////////////////////////////////////
    
    ////////////////////////////////////////////////////////////////////////////
    ////
    ////  BEGIN: unmanaged INaviObject methods ...
    ////
    
    public static int execSetUIntMethod(INaviObject object, 
								 String method, 
								 String param_name, 
								 int param_value)
    {
	// success stays false unless executeMethod returns a non-atomic value whose ErrorWrapper
	// reports success; a null or atomic return gives -1 just like null inputs.
	boolean success = false;
        int returnCode = 0;

	if (object == null || method == null)
	    ;  //	error condition ... success = false ...
	else {
	    Param param = new Param(param_name, param_value);
	    // The empty ParamArrayList is passed as the output container and is not read afterwards.
	    INaviValue naviValue = object.executeMethod(method, new INaviActualParameter [] {param}, new ParamArrayList());

	    if (naviValue != null && !naviValue.getType().isAtomic())
		success = (new ErrorWrapper(naviValue)).getSuccess();
	}

        if (success)
        {
            returnCode = 0;
        }
        else
        {
            returnCode = -1;
        }
        return returnCode;
    }
     
	/**
	 * Same flow as execSetUIntMethod with a boolean argument; an exception from ErrorWrapper is
	 * not caught here and reaches the caller.
	 */
	public static int execSetBooleanMethod(INaviObject object, 
                                                              String method, 
                                                              String param_name, 
                                                              boolean param_value)
    {
	boolean success = false;

        int returnCode = 0;
	if (object == null || method == null)
	    ;  //	error condition ... success = false ...
	else {
	    Param param = new Param(param_name, param_value);
	    INaviValue naviValue = object.executeMethod(method, new INaviActualParameter [] {param}, new ParamArrayList());

	    if (naviValue != null && !naviValue.getType().isAtomic())
		success = (new ErrorWrapper(naviValue)).getSuccess();
	}

        if (success)
        {
            returnCode = 0;
        }
        else
        {
            returnCode = -1;
        }
        return returnCode;
    }

     public static int execSetStringMethod(INaviObject object, 
                                                             String method, 
                                                             String param_name, 
                                                             String param_value)
     {
         boolean success = false;
         
         int returnCode = 0;
         if (object == null || method == null)
         {
             //  error condition ... success = false ...
         }
         else
         {
             Param param = new Param(param_name, param_value);
             INaviValue naviValue = object.executeMethod(method, new INaviActualParameter [] {param}, new ParamArrayList());
             if ( (naviValue != null) && (!naviValue.getType().isAtomic()) ) 
             {
                 try
                 {
                     // Only this set method guards the ErrorWrapper evaluation, so a failure there
                     // is logged and the method returns -1 instead of throwing.
                     success = (new ErrorWrapper(naviValue)).getSuccess();
                 }
                 catch (Exception ex)
                 {
                     SnapViewUtility.handleException("SnapviewUtils", "execSetStringMethod", ex);
                 }
             }
         }
         
         if (success)
         {
             returnCode = 0;
         }
         else
         {
             returnCode = -1;
         }
         return returnCode;
     }
    
    /**
     * Sends the string and the boolean as two parameters, in that order, in a single call.
     */
    public static int execSetStringBooleanMethod(INaviObject object,
								 String method, 
								 String s_param_name, 
								 String param_value,
								 String b_param_name, 
								 boolean b_param_value)
    {
	boolean success = false;

        int returnCode = 0;
	if (object == null || method == null)
	    ;  //	error condition ... success = false ...
	else {
	    Param s_param = new Param(s_param_name, param_value);
	    Param b_param = new Param(b_param_name, b_param_value);	    
	    
	    // Both parameters go into one array, so the remote method receives them together.
	    INaviValue naviValue = object.executeMethod(method, new INaviActualParameter [] {s_param, b_param}, new ParamArrayList());

	    if (naviValue != null && !naviValue.getType().isAtomic())
		success = (new ErrorWrapper(naviValue)).getSuccess(); 
	}

        if (success)
        {
            returnCode = 0;
        }
        else
        {
            returnCode = -1;
        }
        return returnCode;
    }


    public static int execSetObjectMethod(INaviObject object,
                                                               String method, 
                                                               String param_name, 
                                                               INaviObject param_value)
    {
	boolean success = false;
        int returnCode = 0;
	if (object == null || method == null)
	    ;  //	error condition ... success = false ...
	else {
	    // The target object is sent by its instance name, not as an object; param_value must be
	    // non-null because it is dereferenced here.
	    Param param = new Param(param_name, param_value.getInstanceName());

	    INaviValue naviValue = object.executeMethod(method, new INaviActualParameter [] {param}, new ParamArrayList());

	    if (naviValue != null && !naviValue.getType().isAtomic())
		success = (new ErrorWrapper(naviValue)).getSuccess();
	}

        if (success)
        {
            returnCode = 0;
        }
        else
        {
            returnCode = -1;
        }
        return returnCode;
    }

    
    public static INaviObject execGetObjectMethod(INaviObject object, 
								  String method, 
								  String param_name, 
								  int param_value)
    {
	// Stays null for null inputs, a null or atomic result, or a failed getAsObject.
	INaviObject naviObjectToReturn = null;

	if (object == null || method == null)
	    ;  //	error condition ... naviObjectToReturn = null ...
	else {
	    Param param = new Param(param_name, param_value);
	    INaviValue naviValue = object.executeMethod(method, new INaviActualParameter [] {param}, new ParamArrayList());

	    if (naviValue == null || naviValue.getType().isAtomic())
		;
	    else
		try {
		    // Only non-atomic results reach this point, since atomic values are filtered out just
		    // above.
		    naviObjectToReturn = naviValue.getAsObject();
		} catch (NaviAPIException e) {
		    SnapViewUtility.handleException("SnapviewUtils", "execGetObjectMethod", e);
		    naviObjectToReturn = null;
		}
	}

	return naviObjectToReturn;
    }

    public static String execGetStringMethod(INaviObject object, 
                                                           String method, 
                                                           String param_name, 
                                                           int inParam)
    {
        // Returns null for null inputs, a null result or a failed getAsString.
        String value_to_return = null;
        INaviValue naviValue = null;
        ParamArrayList containers = null;
        if (object == null || method == null)
        {
            
            
        }
        else
        {
            // The container list is kept in a local, but nothing reads it after the call.
            containers = new ParamArrayList();
            Param param = new Param(param_name, inParam); 
          
            //  Assumed NO returned container ... 
            naviValue = object.executeMethod(method, new INaviActualParameter [] {param}, containers);
         
            //  get the return value
            if (naviValue != null)
            {
                try
                {
                    // Unlike the object getter, this converts any non-null result to a string
                    // without checking whether it is atomic.
                    value_to_return = naviValue.getAsString();
                }
                catch (NaviAPIException e)
                {
                    SnapViewUtility.handleException("SnapviewUtils", "execGetStringMethod", e);
                    value_to_return = null;
                }
                
            }
        }
        return value_to_return;
    }
    
	
    public static INaviObject getFeatureByID(INaviObject subsystem, int featureId)
    {
	// Stays null when the wrapper route finds no feature, when the subsystem is null or not an
	// EV_Subsystem, or when getAsObject fails.
	INaviObject feature = null;
	//	feature 6 is SnapView; newer CIMOMs resolve it through the subsystem wrapper
	if (_versionManager.IsCimomAtLeastVersion(subsystem, "6.24.0") && featureId == 6)
	{
	    // The subsystem is wrapped through JEV_SubsystemFactory and passed to getSVFeature, and
	    // the raw INaviObject is then taken back out of the JEV_Feature.
	    JEV_Feature featureObj = SnapViewUtility.getSVFeature(JEV_SubsystemFactory.Create(subsystem));
	    // A null from getSVFeature leaves the result null without any log entry.
	    if(featureObj != null)
		feature = featureObj.getNaviObject();
	} else if (subsystem == null || !subsystem.classIsA("EV_Subsystem"))
	    ;  //	error condition ... feature = null ...
	else {
	    Param param = new Param("FeatureID", featureId);
	    INaviValue naviValue = subsystem.executeMethod("GetFeatureByID", new INaviActualParameter [] {param}, new ParamArrayList());

	    // A null result returns null without logging, and unlike execGetObjectMethod an atomic
	    // result is not filtered out before getAsObject.
	    if (naviValue == null)
		;
	    else
		try {
		    feature = naviValue.getAsObject();
		} catch (NaviAPIException e) {
		    SnapViewUtility.handleException("SnapviewUtils", "getFeatureByID", e);
		    // A failure is logged twice: first the exception, then a message naming the requested
		    // feature ID.
		    SnapViewUtility.logErrorCondition("SnapviewUtils", "getFeatureById", "Feature (" + featureId + " ) not available.");
		    feature = null;
		}
	}

	return feature;
    }

    ////
    ////  ...  END: unmanaged INaviObject methods 
    ////
    ////////////////////////////////////////////////////////////////////////////
    
}
