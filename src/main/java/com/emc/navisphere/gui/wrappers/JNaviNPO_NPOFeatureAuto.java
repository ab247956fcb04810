package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class contains the properties, methods, and associations of the 
 * Navi Performance Optimizer feature object.  This includes properties 
 * and methods to take care of the Classes, Policies and Schedule Events 
 * associated with it.
 * 
 *  
 * @see com.emc.navisphere.commapi.util.ParamArrayList
 * @see com.emc.navisphere.commapi.util.Param
 * @see com.emc.navisphere.commapi.util.Value
 */
public class JNaviNPO_NPOFeatureAuto extends JEV_Feature
{
	/**
	 * Every constructor only forwards to JEV_Feature. All property reads and method calls in this
	 * class go through the inherited _naviObject.
	 */
	public JNaviNPO_NPOFeatureAuto (INaviObject naviObject)
	{
		super (naviObject);
	}
	
	public JNaviNPO_NPOFeatureAuto (INaviObject naviObject, boolean cached)
	{
		super (naviObject, cached);
	}

	public JNaviNPO_NPOFeatureAuto (INaviObject naviObject, String[] propertyNames)
	{
		super (naviObject, propertyNames);
	}
	
	public JNaviNPO_NPOFeatureAuto (INaviObject naviObject, boolean cached, String[] propertyNames)
	{
		super (naviObject, cached, propertyNames);
	}

    /**
     * Unique identifier for feature.
	 * @return String
	 * @throws Exception
     */
	public String FeatureID()
		throws Exception
	{
		// The name is used both as the provider's property name and in the log text, so it must
		// match the property name exactly, including case.
		final String methodName = "FeatureID";
        
		// This default never reaches callers: the read below either overwrites it or the exception
		// is rethrown.
		String propertyValue = "unavailable";
		
		// testProperty runs outside the try, so anything it throws reaches the caller without the
		// error log below.
		testProperty( methodName );
				
        try
        {
			// Any failure along this chain is logged and rethrown unchanged, including a null at
			// any step, which surfaces as an exception. Callers never receive a fallback value.
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsString();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Returns TRUE if the driver supports the Navi Performance
     * Optimizer feature.  
	 * @return boolean
	 * @throws Exception
     */
	public boolean IsDriverSupported()
		throws Exception
	{
		// Same pattern as FeatureID. The initial false is never returned on failure, because the
		// read either succeeds or throws.
		final String methodName = "IsDriverSupported";
        
		boolean propertyValue = false;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsBool();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Total number of application classes associated with this feature.
	 * @return long
	 * @throws Exception
     */
	public long TotalAppClasses()
		throws Exception
	{
		// Same pattern as FeatureID. A zero returned here is the provider's value, not a failure
		// default.
		final String methodName = "TotalAppClasses";
        
		long propertyValue = 0;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsUInt();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Total number of policies associated with this feature.
	 * @return long
	 * @throws Exception
     */
	public long TotalUserPolicies()
		throws Exception
	{
		// Same pattern as FeatureID. A zero returned here comes from the provider.
		final String methodName = "TotalUserPolicies";
        
		long propertyValue = 0;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsUInt();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Current state of the feature.
	 * @return long
	 * @throws Exception
     */
	public long State()
		throws Exception
	{
		// Same pattern as FeatureID. The value is returned raw with no mapping to named states.
		final String methodName = "State";
        
		long propertyValue = 0;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsUInt();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Indicates that the Navi Performance Optimizer Scheduler has been
     * turned on or off.
	 * @return boolean
	 * @throws Exception
     */
	public boolean SchedulerOn()
		throws Exception
	{
		// Same pattern as FeatureID. SetSchedulerState changes this property.
		final String methodName = "SchedulerOn";
        
		boolean propertyValue = false;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsBool();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Indicates that the Navi Performance Optimizer Data Logging has been
     * turned on or off.
	 * @return boolean
	 * @throws Exception
     */
	public boolean DataLoggingOn()
		throws Exception
	{
		// Same pattern as FeatureID. SetDataLoggingState changes this property.
		final String methodName = "DataLoggingOn";
        
		boolean propertyValue = false;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsBool();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Returns TRUE if the fallback policy was enabled and FALSE if
     * it was disabled.
	 * @return boolean
	 * @throws Exception
     */
	public boolean FallBackOn()
		throws Exception
	{
		// Same pattern as FeatureID. SetFallbackPolicy and DisableFallbackFeature change this
		// property.
		final String methodName = "FallBackOn";
        
		boolean propertyValue = false;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsBool();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Returns the current value of the Event control property.
	 * @return long
	 * @throws Exception
     */
	public long EventNotificationOption()
		throws Exception
	{
		// Same pattern as FeatureID. SetEventControl writes this setting.
		final String methodName = "EventNotificationOption";
        
		long propertyValue = 0;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsUInt();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Returns the current state of the provider Navi Performance
     * Optimizer.
	 * @return long
	 * @throws Exception
     */
	public long ProviderState()
		throws Exception
	{
		// Same pattern as FeatureID. This is distinct from State, and the value is returned raw.
		final String methodName = "ProviderState";
        
		long propertyValue = 0;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsUInt();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Indicates that the fallback feature was changed during the Navi
     * Performance Optimizer run.
	 * @return boolean
	 * @throws Exception
     */
	public boolean FallbackChanged()
		throws Exception
	{
		// Same pattern as FeatureID.
		final String methodName = "FallbackChanged";
        
		boolean propertyValue = false;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsBool();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
    /**
     * Base ID of the driver classes.
	 * @return long
	 * @throws Exception
     */
	public long DriverClassIDBase()
		throws Exception
	{
		// Same pattern as FeatureID. The value is returned raw with no offset applied.
		final String methodName = "DriverClassIDBase";
        
		long propertyValue = 0;
		
		testProperty( methodName );
				
        try
        {
			propertyValue = _naviObject.getPropertyByName( methodName ).getValue().getAsUInt();
        }
        catch ( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property " + methodName + " in class NaviNPO_NPOFeature", "NaviNPO_NPOFeature");
            throw e;
        }
		
		return propertyValue;
	}
	
	/**
	 * Creates an empty performance optimization class object.
	 * @param name
	 * The name of the class.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateEmptyClass(
		String name)
		throws Exception
	{
		final String methodName = "CreateEmptyClass";
		// Stays null when the provider sends no return value. A non-null return is always wrapped
		// as a Navi_Error, so callers must handle both cases.
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		// No output parameters are read back in this method. outputParameters is passed only
		// because executeMethod takes one.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					// The value is copied into an object of class "Navi_Error" before wrapping.
					// That name must match the provider's error class.
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				// The conversion failure is logged and rethrown, so a half-built error is never
				// returned.
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
		}
	
	/**
	 * Creates a LUN class using a set of LUN WWNs. Empty LUN classes are 
	 * not supported, and a Null may be returned. This is not treated 
	 * as an error by NPO.
	 * @param name
	 * The name of the class.
	 * @param lunWWNs
	 * Set of LUNs WWNs
	 * @param ioType
	 * The I/O type for the new class to be created.
	 * @param minSize
	 * The low size threshold.
	 * @param maxSize
	 * The high size threshold.
	 * @param npoClassObjects
	 * Container for output class object.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateClassUsingLUNWWN(
		String name,
		String[] lunWWNs,
		long ioType,
		double minSize,
		double maxSize,
		JNaviNPO_NPOClass[] npoClassObjects)
		throws Exception
	{
		final String methodName = "CreateClassUsingLUNWWN";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		//Start of Array parameters
		Value lunWWNsArray[] = new Value[ lunWWNs.length ];
		// lunWWNs must be non-null, or this loop throws before the call. An empty array is still
		// sent as an empty array. Strings are wrapped one-to-one, in order, with no de-duplication
		// or format check here.
		for(int i = 0; i < lunWWNs.length; i++)
		{
			lunWWNsArray[ i ] = new Value( lunWWNs[ i ] ); 
		}
		// The "array" tag marks this as an array-valued parameter. The name string must match the
		// provider's parameter name exactly.
		Param prm1 = new Param("lunWWNs", lunWWNsArray, "array" );
		//end of Array parameters
		Param prm2 = new Param("ioType", ioType);
		Param prm3 = new Param("minSize", minSize);
		Param prm4 = new Param("maxSize", maxSize);
		//Output pure Navi Object parameter	
		Param prm5 = new Param( "npoClassObject", npoClassObjects[0].getNaviObject().getInstanceName() );
		
		// prm5 reads npoClassObjects[0] while the inputs are built, before the provider is called.
		// The caller must pass an array with at least one element whose first slot already holds a
		// wrapper. Its instance name is sent as the npoClassObject parameter. A null array, an
		// empty array or a null first slot throws here, and nothing reaches the provider.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				// If converting the return value throws, the output extraction below never runs,
				// so npoClassObjects[0] keeps the placeholder the caller passed in.
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}

		// Extract the values of the output parameters
		INaviActualParameter[] outArray = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[outputParameters.size()] );
		
		// Output entries are matched by exact, case-sensitive name, and null entries are skipped.
		// The loop does not stop at the first match, so if the name occurs more than once the last
		// entry wins.
		for ( int i = 0; i < outArray.length; i++ )
		{
			if ( outArray[i] != null && outArray[i].getName().compareTo( "npoClassObject" ) == 0 )
			{
				try
				{
					// The provider may return the object either as an array value or as a single
					// value. Both shapes are accepted here.
					if (outArray[i].getValue().getType().isArray())
					{
						INaviValue[] valueArray = outArray[i].getValue().getAsArray();
						// Only the first element of an array value is used. A null or empty array
						// leaves npoClassObjects[0] unchanged, so the slot still holds the object
						// whose instance name was sent.
						if (valueArray != null && valueArray.length > 0)
						{
							npoClassObjects[0] = JNaviNPO_NPOClassFactory.Create( outArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						npoClassObjects[0] = JNaviNPO_NPOClassFactory.Create( outArray[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter npoClassObject in method " + methodName, methodName);
					// The slot is cleared before the exception is rethrown, so after a failure the
					// caller finds null rather than the placeholder.
					npoClassObjects[0]	= null;
					throw e;
				}
			}
		}
		// The error and the output object are extracted independently, so a non-null error can
		// come back alongside a filled output slot.
		return error;
	}
	
	/**
	 * Creates LUN class using a set of LUN WWNs with a specified service
	 * to the class objects. 
	 * @param name
	 * The name of the class.
	 * @param lunWWNs
	 * Set of LUN WWNs
	 * @param ioType
	 * The I/O type for the new class to be created.
	 * @param minSize
	 * The low size threshold.
	 * @param maxSize
	 * The high size threshold.
	 * @param goalType
	 * The type of service for the class.
	 * @param goalMetric
	 * The metric of service for the class.
	 * @param goalValue
	 * The magnitude of service for the class.
	 * @param tolerance
	 * The allowable deviation from the goal value when servicing an 
	 * object.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateClassWithGoalUsingLUNWWN(
		String name,
		String[] lunWWNs,
		long ioType,
		double minSize,
		double maxSize,
		long goalType,
		long goalMetric,
		double goalValue,
		double tolerance)
		throws Exception
	{
		final String methodName = "CreateClassWithGoalUsingLUNWWN";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		//Start of Array parameters
		Value lunWWNsArray[] = new Value[ lunWWNs.length ];
		// Same array rules as CreateClassUsingLUNWWN: the array must be non-null, and its contents
		// are sent unchanged and in order.
		for(int i = 0; i < lunWWNs.length; i++)
		{
			lunWWNsArray[ i ] = new Value( lunWWNs[ i ] ); 
		}
		Param prm1 = new Param("lunWWNs", lunWWNsArray, "array" );
		//end of Array parameters
		Param prm2 = new Param("ioType", ioType);
		Param prm3 = new Param("minSize", minSize);
		Param prm4 = new Param("maxSize", maxSize);
		Param prm5 = new Param("goalType", goalType);
		Param prm6 = new Param("goalMetric", goalMetric);
		Param prm7 = new Param("goalValue", goalValue);
		Param prm8 = new Param("tolerance", tolerance);
		// Unlike CreateClassUsingLUNWWN, this method sends no npoClassObject parameter, so the
		// created class is not handed back. Only the error result is returned.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5, prm6, prm7, prm8};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Creates LUN class using a set of SG WWNs. Empty LUN classes are 
	 * not supported, and a Null may be returned. This is not treated 
	 * as an error by NPO.
	 * @param name
	 * The name of the class.
	 * @param sgWWNs
	 * Set of SGWWNs
	 * @param ioType
	 * The I/O type for the new class to be created.
	 * @param minSize
	 * The low size threshold.
	 * @param maxSize
	 * The high size threshold.
	 * @param npoClassObjects
	 * Container for output class object.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateClassUsingSGWWN(
		String name,
		String[] sgWWNs,
		long ioType,
		double minSize,
		double maxSize,
		JNaviNPO_NPOClass[] npoClassObjects)
		throws Exception
	{
		final String methodName = "CreateClassUsingSGWWN";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		//Start of Array parameters
		Value sgWWNsArray[] = new Value[ sgWWNs.length ];
		// sgWWNs must be non-null. The values are sent unchanged under the name sgWWNs, not
		// lunWWNs.
		for(int i = 0; i < sgWWNs.length; i++)
		{
			sgWWNsArray[ i ] = new Value( sgWWNs[ i ] ); 
		}
		Param prm1 = new Param("sgWWNs", sgWWNsArray, "array" );
		//end of Array parameters
		Param prm2 = new Param("ioType", ioType);
		Param prm3 = new Param("minSize", minSize);
		Param prm4 = new Param("maxSize", maxSize);
		//Output pure Navi Object parameter	
		Param prm5 = new Param( "npoClassObject", npoClassObjects[0].getNaviObject().getInstanceName() );
		
		// prm5 reads npoClassObjects[0] before the call, so the first slot must already hold a
		// wrapper.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}

		// Extract the values of the output parameters
		INaviActualParameter[] outArray = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[outputParameters.size()] );
		
		// Same extraction rules as CreateClassUsingLUNWWN.
		for ( int i = 0; i < outArray.length; i++ )
		{
			if ( outArray[i] != null && outArray[i].getName().compareTo( "npoClassObject" ) == 0 )
			{
				try
				{
					if (outArray[i].getValue().getType().isArray())
					{
						INaviValue[] valueArray = outArray[i].getValue().getAsArray();
						if (valueArray != null && valueArray.length > 0)
						{
							npoClassObjects[0] = JNaviNPO_NPOClassFactory.Create( outArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						npoClassObjects[0] = JNaviNPO_NPOClassFactory.Create( outArray[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter npoClassObject in method " + methodName, methodName);
					npoClassObjects[0]	= null;
					throw e;
				}
			}
		}
		return error;
	}
	
	/**
	 * Creates LUN class using a set of SG WWNs with a specified service
	 * to the class objects.
	 * @param name
	 * The name of the class.
	 * @param sgWWNs
	 * Set of SGWWNs
	 * @param ioType
	 * The I/O type for the new class to be created.
	 * @param minSize
	 * The low size threshold.
	 * @param maxSize
	 * The high size threshold.
	 * @param goalType
	 * The type of service for the class.
	 * @param goalMetric
	 * The metric of service for the class.
	 * @param goalValue
	 * The magnitude of service for the class.
	 * @param tolerance
	 * The allowable deviation from the goal value when servicing an object.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateClassWithGoalUsingSGWWN(
		String name,
		String[] sgWWNs,
		long ioType,
		double minSize,
		double maxSize,
		long goalType,
		long goalMetric,
		double goalValue,
		double tolerance)
		throws Exception
	{
		final String methodName = "CreateClassWithGoalUsingSGWWN";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		//Start of Array parameters
		Value sgWWNsArray[] = new Value[ sgWWNs.length ];
		// sgWWNs must be non-null. The contents are sent unchanged and in order.
		for(int i = 0; i < sgWWNs.length; i++)
		{
			sgWWNsArray[ i ] = new Value( sgWWNs[ i ] ); 
		}
		Param prm1 = new Param("sgWWNs", sgWWNsArray, "array" );
		//end of Array parameters
		Param prm2 = new Param("ioType", ioType);
		Param prm3 = new Param("minSize", minSize);
		Param prm4 = new Param("maxSize", maxSize);
		Param prm5 = new Param("goalType", goalType);
		Param prm6 = new Param("goalMetric", goalMetric);
		Param prm7 = new Param("goalValue", goalValue);
		Param prm8 = new Param("tolerance", tolerance);
		// No output object is requested here either. Callers that need the new class must look it
		// up afterwards, for example through NaviNPO_FeatureHasClass.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5, prm6, prm7, prm8};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Creates LUN class using a set of Pool LUNs, Virtual Pool LUNs,
	 * LUN WWNs. Empty LUN classes are not supported, and a Null may be
	 * returned. This is not treated as an error by NPO.
	 * @param name
	 * The name of the class.
	 * @param sluWWNs
	 * Set of Pool LUNs
	 * @param thinLunWWNs
	 * Set of Virtual Pool LUNs
	 * @param lunWWNs
	 * Set of LUN WWNs
	 * @param ioType
	 * The I/O type for the new class to be created.
	 * @param minSize
	 * The low size threshold.
	 * @param maxSize
	 * The high size threshold.
	 * @param npoClassObjects
	 * Container of output NPO Class.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateClassUsingAllTypesOfTargets(
				String name,
				String[] sluWWNs,
				String[] thinLunWWNs,
				String[] lunWWNs,
				long ioType,
				double minSize,
				double maxSize,
				JNaviNPO_NPOClass[] npoClassObjects)
		throws Exception
	{
		final String methodName = "CreateClassUsingAllTypesOfTargets";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		//Start of Array parameters
		Value sluWWNsArray[] = new Value[ sluWWNs.length ];
		// All three target arrays must be non-null, even for a target kind the caller does not
		// use. Pass an empty array instead. Each array is converted separately and sent under its
		// own name.
		for(int i = 0; i < sluWWNs.length; i++)
		{
			sluWWNsArray[ i ] = new Value( sluWWNs[ i ] ); 
		}
		Param prm1 = new Param("sluWWNs", sluWWNsArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value thinLunWWNsArray[] = new Value[ thinLunWWNs.length ];
		for(int i = 0; i < thinLunWWNs.length; i++)
		{
			thinLunWWNsArray[ i ] = new Value( thinLunWWNs[ i ] ); 
		}
		Param prm2 = new Param("thinLunWWNs", thinLunWWNsArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value lunWWNsArray[] = new Value[ lunWWNs.length ];
		for(int i = 0; i < lunWWNs.length; i++)
		{
			lunWWNsArray[ i ] = new Value( lunWWNs[ i ] ); 
		}
		Param prm3 = new Param("lunWWNs", lunWWNsArray, "array" );
		//end of Array parameters
		Param prm4 = new Param("ioType", ioType);
		Param prm5 = new Param("minSize", minSize);
		Param prm6 = new Param("maxSize", maxSize);
		//Output pure Navi Object parameter	
		Param prm7 = new Param( "npoClassObject", npoClassObjects[0].getNaviObject().getInstanceName() );
		
		// prm7 reads npoClassObjects[0] before the call, so the first slot must already hold a
		// wrapper or this throws before anything is sent.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5, prm6, prm7};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}

		// Extract the values of the output parameters
		INaviActualParameter[] outArray = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[outputParameters.size()] );
		
		// Same extraction rules as CreateClassUsingLUNWWN. An empty array value leaves the
		// placeholder in npoClassObjects[0].
		for ( int i = 0; i < outArray.length; i++ )
		{
			if ( outArray[i] != null && outArray[i].getName().compareTo( "npoClassObject" ) == 0 )
			{
				try
				{
					if (outArray[i].getValue().getType().isArray())
					{
						INaviValue[] valueArray = outArray[i].getValue().getAsArray();
						if (valueArray != null && valueArray.length > 0)
						{
							npoClassObjects[0] = JNaviNPO_NPOClassFactory.Create( outArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						npoClassObjects[0] = JNaviNPO_NPOClassFactory.Create( outArray[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter npoClassObject in method " + methodName, methodName);
					npoClassObjects[0]	= null;
					throw e;
				}
			}
		}
		return error;
	}
	
	/**
	 * Creates LUN class using a set of Pool LUNs, Virtual Pool LUNs,
	 * LUN WWNs with a specified service to the class objects.
	 * @param name
	 * The name of the class.
	 * @param sluWWNs
	 * Set of Pool LUNs
	 * @param thinLunWWNs
	 * Set of Virtual Pool LUNs
	 * @param lunWWNs
	 * Set of LUN WWNs
	 * @param ioType
	 * The I/O type for the new class to be created.
	 * @param minSize
	 * The low size threshold.
	 * @param maxSize
	 * The high size threshold.
	 * @param goalType
	 * The type of service for the class.
	 * @param goalMetric
	 * The metric of service for the class.
	 * @param goalValue
	 * The magnitude of service for the class.
	 * @param tolerance
	 * The allowable deviation from the goal value when servicing an object.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateClassWithGoalUsingAllTypesOfTargets(
				String name,
				String[] sluWWNs,
				String[] thinLunWWNs,
				String[] lunWWNs,
				long ioType,
				double minSize,
				double maxSize,
				long goalType,
				long goalMetric,
				double goalValue,
				double tolerance)
		throws Exception
	{
		final String methodName = "CreateClassWithGoalUsingAllTypesOfTargets";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		//Start of Array parameters
		Value sluWWNsArray[] = new Value[ sluWWNs.length ];
		// All three arrays must be non-null. Send an empty array for an unused target kind.
		for(int i = 0; i < sluWWNs.length; i++)
		{
			sluWWNsArray[ i ] = new Value( sluWWNs[ i ] ); 
		}
		Param prm1 = new Param("sluWWNs", sluWWNsArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value thinLunWWNsArray[] = new Value[ thinLunWWNs.length ];
		for(int i = 0; i < thinLunWWNs.length; i++)
		{
			thinLunWWNsArray[ i ] = new Value( thinLunWWNs[ i ] ); 
		}
		Param prm2 = new Param("thinLunWWNs", thinLunWWNsArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value lunWWNsArray[] = new Value[ lunWWNs.length ];
		for(int i = 0; i < lunWWNs.length; i++)
		{
			lunWWNsArray[ i ] = new Value( lunWWNs[ i ] ); 
		}
		Param prm3 = new Param("lunWWNs", lunWWNsArray, "array" );
		//end of Array parameters
		Param prm4 = new Param("ioType", ioType);
		Param prm5 = new Param("minSize", minSize);
		Param prm6 = new Param("maxSize", maxSize);
		Param prm7 = new Param("goalType", goalType);
		Param prm8 = new Param("goalMetric", goalMetric);
		Param prm9 = new Param("goalValue", goalValue);
		Param prm10 = new Param("tolerance", tolerance);
		// No output object parameter is sent, so only the error result comes back.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5, prm6, prm7, prm8, prm9, prm10};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Deletes class, including policies that referenced in the class.
	 * If the class is the only one in the policy, the policy must also
	 * be deleted. If all classes are deleted that are associated
	 * with a policy, the policy is destroyed.
	 * @param uniqueID
	 * Unique ID of class object to be deleted.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error DeleteClass(
		String uniqueID)
		throws Exception
	{
		final String methodName = "DeleteClass";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("uniqueID", uniqueID);
		// The provider removes any dependent policies. This wrapper sends only the ID and does not
		// touch any wrappers the caller holds for that class or its policies.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Creates an empty optimization policy. Empty policies can be created, but
	 * the provider will fail to run a policy unless there are classes associated
	 * with it.
	 * @param policyName
	 * The name of the policy.
	 * @param policyObjects
	 * Container for output policy object.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateEmptyPolicy(
		String policyName,
		JNaviNPO_NPOPolicy[] policyObjects)
		throws Exception
	{
		final String methodName = "CreateEmptyPolicy";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("policyName", policyName);
		//Output pure Navi Object parameter	
		Param prm1 = new Param( "policyObject", policyObjects[0].getNaviObject().getInstanceName() );
		
		// prm1 reads policyObjects[0] before the call. A null or empty array, or a null first
		// slot, throws here and the policy is not created.
		INaviActualParameter[] inputParameters = {prm0, prm1};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}

		// Extract the values of the output parameters
		INaviActualParameter[] outArray = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[outputParameters.size()] );
		
		for ( int i = 0; i < outArray.length; i++ )
		{
			// Same extraction rules as the class output: exact name match, array or single value,
			// and first element only. An empty array leaves the placeholder in the slot.
			if ( outArray[i] != null && outArray[i].getName().compareTo( "policyObject" ) == 0 )
			{
				try
				{
					if (outArray[i].getValue().getType().isArray())
					{
						INaviValue[] valueArray = outArray[i].getValue().getAsArray();
						if (valueArray != null && valueArray.length > 0)
						{
							policyObjects[0] = JNaviNPO_NPOPolicyFactory.Create( outArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						policyObjects[0] = JNaviNPO_NPOPolicyFactory.Create( outArray[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter policyObject in method " + methodName, methodName);
					// The slot is cleared before rethrowing.
					policyObjects[0]	= null;
					throw e;
				}
			}
		}
		return error;
	}
	
	/**
	 * Creates an optimization policy with a set of class objects.
	 * @param policyName
	 * The name of the policy.
	 * @param failureObserveTime
	 * The time in which a failure has to occur in order to be considered 
	 * repetitive.
	 * @param failureAction
	 * The action to take when policy fails.
	 * @param evaluationWindow
	 * The number of measurements to be gathered prior to a failure 
	 * evaluation.
	 * @param npoClassUniqueIDs
	 * The Unique IDs of the set of NPO Classes
	 * @param policyObject
	 * Container for output policy object.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreatePolicy(
		String policyName,
		long failureObserveTime,
		long failureAction,
		long evaluationWindow,
		String[] npoClassUniqueIDs,
		JNaviNPO_NPOPolicy[] policyObject)
		throws Exception
	{
		final String methodName = "CreatePolicy";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("policyName", policyName);
		Param prm1 = new Param("failureObserveTime", failureObserveTime);
		Param prm2 = new Param("failureAction", failureAction);
		Param prm3 = new Param("evaluationWindow", evaluationWindow);
		//Start of Array parameters
		Value npoClassUniqueIDsArray[] = new Value[ npoClassUniqueIDs.length ];
		// npoClassUniqueIDs must be non-null. Each ID is wrapped one-to-one, in order, with no
		// duplicate or empty check. An empty array still creates a policy call with no classes.
		for(int i = 0; i < npoClassUniqueIDs.length; i++)
		{
			npoClassUniqueIDsArray[ i ] = new Value( npoClassUniqueIDs[ i ] ); 
		}
		Param prm4 = new Param("npoClassUniqueIDs", npoClassUniqueIDsArray, "array" );
		//end of Array parameters
		//Output pure Navi Object parameter	
		Param prm5 = new Param( "policyObject", policyObject[0].getNaviObject().getInstanceName() );
		
		// prm5 reads policyObject[0] before the call, so the caller must supply a one-element
		// array holding a placeholder policy wrapper.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}

		// Extract the values of the output parameters
		INaviActualParameter[] outArray = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[outputParameters.size()] );
		
		for ( int i = 0; i < outArray.length; i++ )
		{
			// Same extraction rules as CreateEmptyPolicy. The output name is policyObject, so it
			// must match the input name sent in prm5.
			if ( outArray[i] != null && outArray[i].getName().compareTo( "policyObject" ) == 0 )
			{
				try
				{
					if (outArray[i].getValue().getType().isArray())
					{
						INaviValue[] valueArray = outArray[i].getValue().getAsArray();
						if (valueArray != null && valueArray.length > 0)
						{
							policyObject[0] = JNaviNPO_NPOPolicyFactory.Create( outArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						policyObject[0] = JNaviNPO_NPOPolicyFactory.Create( outArray[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter policyObject in method " + methodName, methodName);
					policyObject[0]	= null;
					throw e;
				}
			}
		}
		return error;
	}
	
	/**
	 * Deletes policy
	 * @param uniqueID
	 * Unique ID of the policy to be deleted
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error DeletePolicy(
		String uniqueID)
		throws Exception
	{
		final String methodName = "DeletePolicy";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("uniqueID", uniqueID);
		// Only the ID is sent. No local state is changed.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Terminates Navi Performance Optimizer ops.
	 * @param runFallBack
	 * Flag for running fallback policy.  
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error StopNPO(
		boolean runFallBack)
		throws Exception
	{
		final String methodName = "StopNPO";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("runFallBack", runFallBack);
		// runFallBack is sent as a boolean. Whether a fallback policy actually runs is decided by
		// the provider.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Creates a Navi Performance Optimizer single-occurrence event. A start 
	 * time and an end time must be specified for the schedule interval. A 
	 * Navi Performance Optimizer policy must be specified.
	 * @param name
	 * The name of the (NPO) Schedule Event.
	 * @param startTime
	 * The time when scheduled event is to start.
	 * @param endTime
	 * The time when scheduled event is to end.
	 * @param policyID
	 * The (NPO) Policy ID of the target policy for this event.
	 * @param eventObjects
	 * Container of output Schedule Event.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateScheduleEvent(
		String name,
		long startTime,
		long endTime,
		String policyID,
		JNaviNPO_ScheduleEvent[] eventObjects)
		throws Exception
	{
		final String methodName = "CreateScheduleEvent";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		// startTime and endTime use the three-argument Param constructor with true, unlike every
		// other long parameter in this class. Keep that form when changing these times so they are
		// encoded the same way. No check is made here that the end comes after the start.
		Param prm1 = new Param("startTime", startTime, true);
		Param prm2 = new Param("endTime", endTime, true);
		Param prm3 = new Param("policyID", policyID);
		//Output pure Navi Object parameter	
		Param prm4 = new Param( "eventObject", eventObjects[0].getNaviObject().getInstanceName() );
		
		// prm4 reads eventObjects[0] before the call. A null or empty array, or a null first slot,
		// throws here before anything is sent.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}

		// Extract the values of the output parameters
		INaviActualParameter[] outArray = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[outputParameters.size()] );
		
		for ( int i = 0; i < outArray.length; i++ )
		{
			// Extraction follows the same rules as the class output parameter: exact name match,
			// array or single value, first element only, and the slot is cleared on failure.
			if ( outArray[i] != null && outArray[i].getName().compareTo( "eventObject" ) == 0 )
			{
				try
				{
					if (outArray[i].getValue().getType().isArray())
					{
						INaviValue[] valueArray = outArray[i].getValue().getAsArray();
						if (valueArray != null && valueArray.length > 0)
						{
							eventObjects[0] = JNaviNPO_ScheduleEventFactory.Create( outArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						eventObjects[0] = JNaviNPO_ScheduleEventFactory.Create( outArray[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter eventObject in method " + methodName, methodName);
					eventObjects[0]	= null;
					throw e;
				}
			}
		}
		return error;
	}
	
	/**
	 * Creates a Navi Performance Optimizer recurring event. A start time 
	 * and an end time must be specified for the schedule interval. A Navi 
	 * Performance Optimizer policy must be specified.
	 * @param name
	 * The name of the (NPO) Schedule Event.
	 * @param startTime
	 * The time when scheduled event is to start.
	 * @param endTime
	 * The time when scheduled event is to end.
	 * @param policyID
	 * The (NPO) Policy ID of the target policy for this event.
	 * @param recurPattern
	 * The type of recurrance pattern for the schedule.
	 * @param recurInterval
	 * The recurance interval in days between occurrances of the schedule.
	 * @param weeklyPattern
	 * The weekly recurance pattern where the recurPattern equals 
	 * RECUR_WEEKLY.
	 * @param eventObjects
	 * Container of output Schedule Event.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error CreateRecurringScheduleEvent(
		String name,
		long startTime,
		long endTime,
		String policyID,
		long recurPattern,
		long recurInterval,
		long weeklyPattern,
		JNaviNPO_ScheduleEvent[] eventObjects)
		throws Exception
	{
		final String methodName = "CreateRecurringScheduleEvent";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("name", name);
		// Uses the same three-argument form for the times as CreateScheduleEvent. Keep the two
		// methods consistent.
		Param prm1 = new Param("startTime", startTime, true);
		Param prm2 = new Param("endTime", endTime, true);
		Param prm3 = new Param("policyID", policyID);
		// recurPattern, recurInterval and weeklyPattern are passed unchecked. weeklyPattern is
		// always sent, including when recurPattern is not weekly.
		Param prm4 = new Param("recurPattern", recurPattern);
		Param prm5 = new Param("recurInterval", recurInterval);
		Param prm6 = new Param("weeklyPattern", weeklyPattern);
		//Output pure Navi Object parameter	
		Param prm7 = new Param( "eventObject", eventObjects[0].getNaviObject().getInstanceName() );
		
		// prm7 reads eventObjects[0] before the call, so the first slot must already hold a
		// wrapper.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4, prm5, prm6, prm7};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}

		// Extract the values of the output parameters
		INaviActualParameter[] outArray = (INaviActualParameter[]) outputParameters.toArray( new INaviActualParameter[outputParameters.size()] );
		
		for ( int i = 0; i < outArray.length; i++ )
		{
			// Same extraction rules as in CreateScheduleEvent.
			if ( outArray[i] != null && outArray[i].getName().compareTo( "eventObject" ) == 0 )
			{
				try
				{
					if (outArray[i].getValue().getType().isArray())
					{
						INaviValue[] valueArray = outArray[i].getValue().getAsArray();
						if (valueArray != null && valueArray.length > 0)
						{
							eventObjects[0] = JNaviNPO_ScheduleEventFactory.Create( outArray[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						eventObjects[0] = JNaviNPO_ScheduleEventFactory.Create( outArray[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter eventObject in method " + methodName, methodName);
					eventObjects[0]	= null;
					throw e;
				}
			}
		}
		return error;
	}
	
	/**
	 * Deletes a scheduled event.
	 * @param uniqueID
	 * Unique ID of the schedule event
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error DeleteScheduleEvent(
		String uniqueID)
		throws Exception
	{
		final String methodName = "DeleteScheduleEvent";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("uniqueID", uniqueID);
		// Only the ID is sent. No local state is changed.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Enables/disables the scheduler.
	 * @param enable
	 * The scheduler state.  If TRUE, enables the scheduler.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error SetSchedulerState(
		boolean enable)
		throws Exception
	{
		final String methodName = "SetSchedulerState";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("enable", enable);
		// The resulting state can be read back through SchedulerOn.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Enables/disables Data Logging.
	 * @param enable
	 * The data logging state.  If TRUE, enables data logging.  
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error SetDataLoggingState(
		boolean enable)
		throws Exception
	{
		final String methodName = "SetDataLoggingState";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("enable", enable);
		// The resulting state can be read back through DataLoggingOn.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Sets the Event control property.
	 * @param value
	 * The setting for the control event property.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error SetEventControl(
		long value)
		throws Exception
	{
		final String methodName = "SetEventControl";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("value", value);
		// value is passed unchecked. Its current setting is read back through
		// EventNotificationOption, not through a property named EventControl.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Configures the system with the target of the fallback policy.
	 * If a policy for a different feature is supplied, an error is
	 * returned.  If this method succeeds in setting the fallback
	 * policy, then the fallback for the CIM feature is automatically
	 * enabled.
	 * @param policyID
	 * Unique identifier of the policy to be enabled for fallback.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error SetFallbackPolicy(
		String policyID)
		throws Exception
	{
		final String methodName = "SetFallbackPolicy";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("policyID", policyID);
		// Per the description, success also turns fallback on, which FallBackOn then reports.
		INaviActualParameter[] inputParameters = {prm0};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Disables the fallback policy feature.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error DisableFallbackFeature()
		throws Exception
	{
		// This method takes no inputs, so an empty parameter array rather than null is sent.
		final String methodName = "DisableFallbackFeature";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * An asynchronous method call that updates the CIM server caches.
	 * To ensure that the caches are full refreshed, the CIM server must 
	 * be shutdown.
	 * @param parentNodeName
	 * The parent (NPO) NaviClass name.
	 * @param currentNodeName
	 * The current (NPO) NaviClass name.
	 * @param parentKeyName
	 * The parent object unique name.
	 * @param currentKeyName
	 * The current object's unique name.
	 * @param action
	 * The method to perform.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error UpdateData(
		String parentNodeName,
		String currentNodeName,
		String parentKeyName,
		String currentKeyName,
		long action)
		throws Exception
	{
		final String methodName = "UpdateData";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		Param prm0 = new Param("parentNodeName", parentNodeName);
		Param prm1 = new Param("currentNodeName", currentNodeName);
		Param prm2 = new Param("parentKeyName", parentKeyName);
		Param prm3 = new Param("currentKeyName", currentKeyName);
		Param prm4 = new Param("action", action);
		// Per the description the update is asynchronous, so a null error only means the request
		// was accepted. It does not mean the cache is already refreshed. action is passed
		// unchecked.
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * An asynchronous multiple method call that updates the CIM 
	 * server caches. To ensure that the caches are full refreshed, 
	 * the CIM server must be shutdown.
	 * @param parentNodeName
	 * The parent (NPO) NaviClass name.
	 * @param currentNodeName
	 * The current (NPO) NaviClass name.
	 * @param parentKeyName
	 * The parent object unique name.
	 * @param currentKeyName
	 * The current object's unique name.
	 * @param action
	 * The method to perform.
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error UpdateMultiData(
		String[] parentNodeName,
		String[] currentNodeName,
		String[] parentKeyName,
		String[] currentKeyName,
		long[] action)
		throws Exception
	{
		final String methodName = "UpdateMultiData";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		//Start of Array parameters
		Value parentNodeNameArray[] = new Value[ parentNodeName.length ];
		// Each of the five arrays must be non-null. Their lengths are never compared, so arrays of
		// different lengths are sent to the provider as they are.
		for(int i = 0; i < parentNodeName.length; i++)
		{
			parentNodeNameArray[ i ] = new Value( parentNodeName[ i ] ); 
		}
		Param prm0 = new Param("parentNodeName", parentNodeNameArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value currentNodeNameArray[] = new Value[ currentNodeName.length ];
		for(int i = 0; i < currentNodeName.length; i++)
		{
			currentNodeNameArray[ i ] = new Value( currentNodeName[ i ] ); 
		}
		Param prm1 = new Param("currentNodeName", currentNodeNameArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value parentKeyNameArray[] = new Value[ parentKeyName.length ];
		for(int i = 0; i < parentKeyName.length; i++)
		{
			parentKeyNameArray[ i ] = new Value( parentKeyName[ i ] ); 
		}
		Param prm2 = new Param("parentKeyName", parentKeyNameArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value currentKeyNameArray[] = new Value[ currentKeyName.length ];
		for(int i = 0; i < currentKeyName.length; i++)
		{
			currentKeyNameArray[ i ] = new Value( currentKeyName[ i ] ); 
		}
		Param prm3 = new Param("currentKeyName", currentKeyNameArray, "array" );
		//end of Array parameters
		//Start of Array parameters
		Value actionArray[] = new Value[ action.length ];
		for(int i = 0; i < action.length; i++)
		{
			// Each long action is wrapped as its own value, the same way the strings are.
			actionArray[ i ] = new Value( action[ i ] ); 
		}
		Param prm4 = new Param("action", actionArray, "array" );
		//end of Array parameters
		INaviActualParameter[] inputParameters = {prm0, prm1, prm2, prm3, prm4};
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Shutdown the CIM server so that it can refresh its caches. 
	 * @return Navi_Error
	 * @throws Exception
	 */
	public JNavi_Error ShutDownOperation()
		throws Exception
	{
		// No inputs are needed, so an empty array is sent. Per the description, this is the step
		// that makes the provider refresh its caches after UpdateData or UpdateMultiData.
		final String methodName = "ShutDownOperation";
		JNavi_Error error = null;
		
		// Build the Input parameters.
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];
		ParamArrayList outputParameters = new ParamArrayList();

		// Call the method.
		INaviValue returnValue = _naviObject.executeMethod(methodName, inputParameters, outputParameters);

		// Extract the return value.
			
			try
			{
				if ( returnValue != null )
				{
					INaviObject returnedObject   = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
					error = JNavi_ErrorFactory.Create(returnedObject, true);
				}
			}
			catch ( Exception e )
			{
				JNfxLog.ERROR("Exception generated in method " + methodName + "obtaining return result", methodName);
				throw e;
			}
		return error;
	}
	
	/**
	 * Retrieves the Navi Performance Optimizer classes associated with
	 * the feature.
	 * @param propertyName
	 * If no properties specified, all object properties are retrieved.  If  
	 * specified, only the requested properties are retrieved.  
	 * @return JNaviNPO_NPOClass[]
	 */
	public JNaviNPO_NPOClass[] NaviNPO_FeatureHasClass(
		String[] propertyName)
	{
		JNaviNPO_NPOClass[] returnArray = null;
		
		// The same property list limits the query and is handed to each wrapper, so every wrapper
		// is built knowing which properties were fetched.
		INaviValue[] naviValues = _naviObject.associators("NaviNPO_FeatureHasClass","NaviNPO_NPOClass", propertyName);
		INaviObject[] arrayObjects = CIMAPI.NaviValuesToNaviObjects( naviValues );
		// Returns null, not an empty array, when nothing is associated or the conversion yields
		// nothing. Callers must check for null.
		if ( arrayObjects != null && arrayObjects.length != 0 )
		{
			int  returnSize = arrayObjects.length;
			returnArray  = new JNaviNPO_NPOClass[returnSize];
			for ( int i = 0; i < returnSize; i++ )
			{
				returnArray[i] = JNaviNPO_NPOClassFactory.Create(arrayObjects[i], propertyName);
			}
		}
		return returnArray;
	}
	
	/**
	 * Retrieves the Navi Performance Optimizer policies associated with
	 * the feature.
	 * @param propertyName
	 * If no properties specified, all object properties are retrieved.  If  
	 * specified, only the requested properties are retrieved.
	 * @return JNaviNPO_NPOPolicy[]
	 */
	public JNaviNPO_NPOPolicy[] NaviNPO_FeatureHasPolicy(
		String[] propertyName)
	{
		JNaviNPO_NPOPolicy[] returnArray = null;
		
		// The same property list limits the query and builds each wrapper. The result is null when
		// no policy is associated.
		INaviValue[] naviValues = _naviObject.associators("NaviNPO_FeatureHasPolicy","NaviNPO_NPOPolicy", propertyName);
		INaviObject[] arrayObjects = CIMAPI.NaviValuesToNaviObjects( naviValues );
		if ( arrayObjects != null && arrayObjects.length != 0 )
		{
			int  returnSize = arrayObjects.length;
			returnArray  = new JNaviNPO_NPOPolicy[returnSize];
			for ( int i = 0; i < returnSize; i++ )
			{
				returnArray[i] = JNaviNPO_NPOPolicyFactory.Create(arrayObjects[i], propertyName);
			}
		}
		return returnArray;
	}
	
	/**
	 * Retrieves the Navi Performance Optimizer fallback policies 
	 * associated with the feature.
	 * @param propertyName
	 * If no properties specified, all object properties are retrieved.  If  
	 * specified, only the requested properties are retrieved.
	 * @return JNaviNPO_NPOPolicy[]
	 */
	public JNaviNPO_NPOPolicy[] NaviNPO_FeatureHasFallbackPolicy(
		String[] propertyName)
	{
		JNaviNPO_NPOPolicy[] returnArray = null;
		
		// This uses the same policy wrapper as NaviNPO_FeatureHasPolicy but a different
		// association name, so only fallback policies come back. The result is null when there are
		// none.
		INaviValue[] naviValues = _naviObject.associators("NaviNPO_FeatureHasFallbackPolicy","NaviNPO_NPOPolicy", propertyName);
		INaviObject[] arrayObjects = CIMAPI.NaviValuesToNaviObjects( naviValues );
		if ( arrayObjects != null && arrayObjects.length != 0 )
		{
			int  returnSize = arrayObjects.length;
			returnArray  = new JNaviNPO_NPOPolicy[returnSize];
			for ( int i = 0; i < returnSize; i++ )
			{
				returnArray[i] = JNaviNPO_NPOPolicyFactory.Create(arrayObjects[i], propertyName);
			}
		}
		return returnArray;
	}
	
	/**
	 * Retrieves the Navi Performance Optimizer Schedule Events 
	 * associated with the feature.
	 * @param propertyName
	 * If no properties specified, all object properties are retrieved.  If  
	 * specified, only the requested properties are retrieved.
	 * @return JNaviNPO_ScheduleEvent[]
	 */
	public JNaviNPO_ScheduleEvent[] NaviNPO_FeatureHasSchedule(
		String[] propertyName)
	{
		JNaviNPO_ScheduleEvent[] returnArray = null;
		
		// The same property list limits the query and builds each wrapper. The result is null when
		// there are no schedule events.
		INaviValue[] naviValues = _naviObject.associators("NaviNPO_FeatureHasSchedule","NaviNPO_ScheduleEvent", propertyName);
		INaviObject[] arrayObjects = CIMAPI.NaviValuesToNaviObjects( naviValues );
		if ( arrayObjects != null && arrayObjects.length != 0 )
		{
			int  returnSize = arrayObjects.length;
			returnArray  = new JNaviNPO_ScheduleEvent[returnSize];
			for ( int i = 0; i < returnSize; i++ )
			{
				returnArray[i] = JNaviNPO_ScheduleEventFactory.Create(arrayObjects[i], propertyName);
			}
		}
		return returnArray;
	}
}
