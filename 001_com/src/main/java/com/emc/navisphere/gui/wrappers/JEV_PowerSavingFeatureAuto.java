package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Accessors for EV_PowerSavingFeature. Each getter calls testProperty before it reads. A failed
 * read is logged and rethrown, so callers get either the stored value or an exception.
 */
public class JEV_PowerSavingFeatureAuto  extends JEV_Feature
{


	public JEV_PowerSavingFeatureAuto(INaviObject obj){
		super(obj);
	} //end of constructor    
	
	public JEV_PowerSavingFeatureAuto(INaviObject obj, boolean x){
		super(obj, x);
	} //end of constructor   
	
	public JEV_PowerSavingFeatureAuto(INaviObject obj, String [] trendProperties){
		super(obj, trendProperties);
	} //end of constructor   
	
	public JEV_PowerSavingFeatureAuto(
		INaviObject obj,
		boolean retrieveDisplayProperties, 
		String [] trendProperties){
		
			super(
				obj, 
				retrieveDisplayProperties, 
				trendProperties);
	} //end of constructor      		


	///////////////////////////////////////////////////////////////////////////////////////
    // Property Getters
    //

    /**
     performs get on the integer field, 'SysDefaultIdleTime', and returns the value
    */
    public long SysDefaultIdleTime() throws Exception
    {
    	long jRetVal = 0;
		String propname = "SysDefaultIdleTime";
		testProperty(propname); // test to see if we already have it
        try {
            // The getter returns long so that an unsigned value above 2147483647, such as
            // 3000000000, keeps its size and sign. An int could not hold it.
            return (_naviObject.getPropertyByName(propname).getValue().getAsUInt());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerSavingFeature","EV_PowerSavingFeature");
            throw e;
        }
    } //end of SysDefaultIdleTime getter

    /**
     performs get on the integer field, 'SysMinLatencyTolerance', and returns the value
    */
    public long SysMinLatencyTolerance() throws Exception
    {
    	long jRetVal = 0;
		String propname = "SysMinLatencyTolerance";
		testProperty(propname); // test to see if we already have it
        try {
            // Same unsigned read into a long as SysDefaultIdleTime.
            return (_naviObject.getPropertyByName(propname).getValue().getAsUInt());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerSavingFeature","EV_PowerSavingFeature");
            throw e;
        }
    } //end of SysMinLatencyTolerance getter

    /**
     performs get on the boolean field, 'IsGlobalPowerSavingEnabled', and returns the value
    */
    public boolean IsGlobalPowerSavingEnabled() throws Exception
    {
    	int jRetVal = 0;
		String propname = "IsGlobalPowerSavingEnabled";
		testProperty(propname); // test to see if we already have it
        try {
            // A read that fails, or a value that is not a boolean, is logged and rethrown rather
            // than reported as disabled.
            return (_naviObject.getPropertyByName(propname).getValue().getAsBool());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerSavingFeature","EV_PowerSavingFeature");
            throw e;
        }
    } //end of IsGlobalPowerSavingEnabled getter

    /**
     performs get on the boolean field, 'IsPowerSavingStatsLoggingEnabled', and returns the value
    */
    public boolean IsPowerSavingStatsLoggingEnabled() throws Exception
    {
    	int jRetVal = 0;
		String propname = "IsPowerSavingStatsLoggingEnabled";
		testProperty(propname); // test to see if we already have it
        try {
            // Same rule as IsGlobalPowerSavingEnabled: on failure the getter throws and never
            // returns false.
            return (_naviObject.getPropertyByName(propname).getValue().getAsBool());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerSavingFeature","EV_PowerSavingFeature");
            throw e;
        }
    } //end of IsPowerSavingStatsLoggingEnabled getter

    /**
     performs get on the double field, 'PowersavingsStartTime', and returns the value
    */
    public double PowersavingsStartTime() throws Exception
    {
    	double jRetVal = 0;
		String propname = "PowersavingsStartTime";
		testProperty(propname); // test to see if we already have it
        try {
            // The value is read as a double and returned as stored, with no conversion or
            // rounding.
            return (_naviObject.getPropertyByName(propname).getValue().getAsDouble());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerSavingFeature","EV_PowerSavingFeature");
            throw e;
        }
    } //end of PowersavingsStartTime getter

    /**
     performs get on the string field, 'PowersavingsStartDate', and returns the value
    */
    public String PowersavingsStartDate() throws Exception
    {
    	String jRetVal = "unavailable";
		String propname = "PowersavingsStartDate";
		testProperty(propname); // test to see if we already have it
        try {
            // A failed read is logged and rethrown. The caller never receives a placeholder
            // string.
            return (_naviObject.getPropertyByName(propname).getValue().getAsString());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerSavingFeature","EV_PowerSavingFeature");
            throw e;
        }
    } //end of PowersavingsStartDate getter

    /**
     performs get on the double field, 'PowersavingsCurrentTimestamp', and returns the value
    */
    public double PowersavingsCurrentTimestamp() throws Exception
    {
    	double jRetVal = 0;
		String propname = "PowersavingsCurrentTimestamp";
		testProperty(propname); // test to see if we already have it
        try {
            // Same double read as PowersavingsStartTime. Any failure propagates after logging.
            return (_naviObject.getPropertyByName(propname).getValue().getAsDouble());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerSavingFeature","EV_PowerSavingFeature");
            throw e;
        }
    } //end of PowersavingsCurrentTimestamp getter

	/**
	*  This method call the 'EnableDisablePowerSaving' method within the EV_PowerSavingFeature class.
	*/
	public JEV_ERROR EnableDisablePowerSaving(boolean enableTrueDisableFalse) throws Exception

	{
		// Stays null when the remote method returns no value, so callers must handle a null
		// JEV_ERROR.
		JEV_ERROR retVal = null;

		/** create a list of all the parameters */

	   	Param p0 = new Param("enableTrueDisableFalse", enableTrueDisableFalse);
	   	// A single parameter: true enables power saving and false disables it, as the parameter
	   	// name states.
	   	INaviActualParameter[] g_actualParams =
		{		   	
	   	 		p0,	   	
		};

   		/** the list to receive the output parameters from the method */

   		ParamArrayList outputParams = new ParamArrayList();
   		INaviValue returnValue = _naviObject.executeMethod("EnableDisablePowerSaving", g_actualParams, outputParams);

		/** assign return value from the method */
		if (returnValue != null)
		{
			try {
				 // The return value is copied into an EV_ERROR object before it is wrapped. A
				 // failure in either step is logged and rethrown.
				 retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue( returnValue, "EV_ERROR" ), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method EnableDisablePowerSaving" + "obtaining return result","EnableDisablePowerSaving");
				throw e;
			}
		}
		return retVal;
	} //end of EnableDisablePowerSaving --
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	*  This method call the 'EnableDisablePowerSavingStatsLogging' method within the EV_PowerSavingFeature class.
	*/
	public JEV_ERROR EnableDisablePowerSavingStatsLogging(boolean enableTrueDisableFalse) throws Exception

	{
		// Stays null when the remote method returns no value. Callers must check before reading
		// the error.
		JEV_ERROR retVal = null;

		/** create a list of all the parameters */

	   	Param p0 = new Param("enableTrueDisableFalse", enableTrueDisableFalse);
	   	// A single boolean parameter, with the same meaning as in EnableDisablePowerSaving but for
	   	// stats logging.
	   	INaviActualParameter[] g_actualParams =
		{		   	
	   	 		p0,	   	
		};

   		/** the list to receive the output parameters from the method */

   		ParamArrayList outputParams = new ParamArrayList();
   		INaviValue returnValue = _naviObject.executeMethod("EnableDisablePowerSavingStatsLogging", g_actualParams, outputParams);

		/** assign return value from the method */
		if (returnValue != null)
		{
			try {
				 // Same EV_ERROR conversion as EnableDisablePowerSaving; a failure is logged and
				 // rethrown.
				 retVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue( returnValue, "EV_ERROR" ), true);
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method EnableDisablePowerSavingStatsLogging" + "obtaining return result","EnableDisablePowerSavingStatsLogging");
				throw e;
			}
		}
		return retVal;
	} //end of EnableDisablePowerSavingStatsLogging --
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	*  This method call the 'UpdatePowerSavingFeature' method within the EV_PowerSavingFeature class.
	*/
	public boolean UpdatePowerSavingFeature(JEV_PowerSavingFeature updateSource) throws Exception

	{
		// Stays false when the remote method returns no value.
		boolean retVal = false;;

		/** create a list of all the parameters */

	   	Param p0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
	   	// This parameter is named updateSource, unlike RightHandSide in the other update wrappers.
	   	// Only the source's instance name is sent, and updateSource must not be null.
	   	INaviActualParameter[] g_actualParams =
		{		   	
	   	 		p0,	   	
		};

   		/** the list to receive the output parameters from the method */

   		ParamArrayList outputParams = new ParamArrayList();
   		INaviValue returnValue = _naviObject.executeMethod("UpdatePowerSavingFeature", g_actualParams, outputParams);

		/** assign return value from the method */
		if (returnValue != null)
		{
			try {
				retVal = returnValue.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method UpdatePowerSavingFeature" + "obtaining return result","UpdatePowerSavingFeature");
				throw e;
			}
		}
		return retVal;
	} //end of UpdatePowerSavingFeature --
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	*  This method call the 'CallUpdate' method within the EV_Feature class.
	*/
	@Override
	public boolean CallUpdate(JEV_Feature updateSource) throws Exception

	{
		// Overrides JEV_Feature.CallUpdate so the call runs against this object. The source may be
		// any JEV_Feature, and only its instance name is passed.
		boolean retVal = false;;

		/** create a list of all the parameters */

	   	Param p0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
	   	INaviActualParameter[] g_actualParams =
		{		   	
	   	 		p0,	   	
		};

   		/** the list to receive the output parameters from the method */

   		ParamArrayList outputParams = new ParamArrayList();
   		// The remote method name is CallUpdate, not UpdatePowerSavingFeature. The two calls are
   		// separate and must not be merged.
   		INaviValue returnValue = _naviObject.executeMethod("CallUpdate", g_actualParams, outputParams);

		/** assign return value from the method */
		if (returnValue != null)
		{
			try {
				// A return value that cannot be read as a boolean is logged and rethrown.
				retVal = returnValue.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method CallUpdate" + "obtaining return result","CallUpdate");
				throw e;
			}
		}
		return retVal;
	} //end of CallUpdate --
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////


} //end of class JEV_PowerSavingFeatureAuto.java
