package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Accessors for EV_PowerDevice. Every property read and method call goes through the wrapped
 * _naviObject, so each one can throw.
 */
public class JEV_PowerDeviceAuto  extends JEV_Device
{


	public JEV_PowerDeviceAuto(INaviObject obj){
		super(obj);
	} //end of constructor    
	
	public JEV_PowerDeviceAuto(INaviObject obj, boolean x){
		super(obj, x);
	} //end of constructor   
	
	public JEV_PowerDeviceAuto(INaviObject obj, String [] trendProperties){
		super(obj, trendProperties);
	} //end of constructor   
	
	public JEV_PowerDeviceAuto(
		INaviObject obj,
		boolean retrieveDisplayProperties, 
		String [] trendProperties){
		
			super(
				obj, 
				retrieveDisplayProperties, 
				trendProperties);
	} //end of constructor      		



    /**
     performs get on the boolean field, 'IsPeerPowerFault', and returns the value
    */
    public boolean IsPeerPowerFault() throws Exception
    {
    	int jRetVal = 0;
		String propname = "IsPeerPowerFault";
		testProperty(propname); // test to see if we already have it
        try {
            // If the read fails, the error is logged with the property name and rethrown. The
            // getter never falls back to false.
            return (_naviObject.getPropertyByName(propname).getValue().getAsBool());
        } catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerDevice","EV_PowerDevice");
            throw e;
        }
    } //end of IsPeerPowerFault getter

	/**
	performs get on the boolean field, 'IsValidEnvStateData', and returns the value
	*/
    public boolean IsValidEnvStateData() throws Exception
	{
		int jRetVal = 0;
		String propname = "IsValidEnvStateData";
		testProperty(propname); // test to see if we already have it
		try {
			// Same rule as IsPeerPowerFault: a failed read is logged and rethrown, with no default
			// value.
			return (_naviObject.getPropertyByName(propname).getValue().getAsBool());
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property " + propname + " in class EV_PowerDevice","EV_PowerDevice");
			throw e;
		}
	} //end of IsValidEnvStateData getter

	/**
	*  This method call the 'UpdatePowerDevice' method within the EV_PowerDevice class.
	*/
	public boolean UpdatePowerDevice(JEV_PowerDevice updateSource) throws Exception

	{
		// Stays false when the remote method returns no value. A false result can therefore mean
		// either a false answer or no answer.
		boolean retVal = false;;

		/** create a list of all the parameters */

	   	Param p0 = new Param("RightHandSide", updateSource.getNaviObject().getInstanceName());
	   	// The source is sent by its instance name under the parameter name RightHandSide.
	   	// updateSource must not be null, because its name is read before the call.
	   	INaviActualParameter[] g_actualParams =
		{		   	
	   	 		p0,	   	
		};

   		/** the list to receive the output parameters from the method */

   		ParamArrayList outputParams = new ParamArrayList();
   		INaviValue returnValue = _naviObject.executeMethod("UpdatePowerDevice", g_actualParams, outputParams);

		/** assign return value from the method */
		if (returnValue != null)
		{
			try {
				// A return value that cannot be read as a boolean is logged and rethrown, not
				// treated as false.
				retVal = returnValue.getAsBool();
			} catch (Exception e) {
				JNfxLog.ERROR("Exception generated in method UpdatePowerDevice" + "obtaining return result","UpdatePowerDevice");
				throw e;
			}
		}
		return retVal;
	} //end of UpdatePowerDevice --
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////


} //end of class JEV_PowerDeviceAuto.java
