package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Typed access to an EV_SPSubDevice agent object, built on JEV_Device. Every getter calls
 * testProperty outside the try and reads the value inside it. On failure it logs and rethrows, so
 * the original exception reaches the caller.
 */
public class JEV_SPSubDeviceAuto extends JEV_Device
{
    public JEV_SPSubDeviceAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SPSubDeviceAuto(INaviObject naviObject, boolean prefetch)
    {
        super(naviObject, prefetch);
    }

    public JEV_SPSubDeviceAuto(INaviObject naviObject, String[] sourceClasses)
    {
        super(naviObject, sourceClasses);
    }

    public JEV_SPSubDeviceAuto(INaviObject naviObject,
                               boolean prefetch,
                               String[] sourceClasses)
    {
        super(naviObject, prefetch, sourceClasses);
    }

    /**
     *Property SPSubDeviceType: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long SPSubDeviceType() throws Exception
    {
        // The 0L default is never returned, because a failed read throws instead. The same holds
        // for FRUState and SPID.
        long returnValue = 0L;

        testProperty("SPSubDeviceType");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("SPSubDeviceType").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            // The log tag is the agent class name EV_SPSubDevice, not this Java class.
            JNfxLog.ERROR( "Exception detected obtaining property SPSubDeviceType in class EV_SPSubDevice", "EV_SPSubDevice");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property FRUState: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long FRUState() throws Exception
    {
        long returnValue = 0L;

        testProperty("FRUState");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("FRUState").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property FRUState in class EV_SPSubDevice", "EV_SPSubDevice");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property SPID: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long SPID() throws Exception
    {
        long returnValue = 0L;

        testProperty("SPID");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("SPID").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SPID in class EV_SPSubDevice", "EV_SPSubDevice");
            throw ex;
        }

        return returnValue;
    }
    /**
     * Method SPSubDeviceTypeConvert: Invokes the method on the target Naviagent
     * @return The value returned from the target Naviagent
     * @throws Exception Thrown when the underlying operation (i.e., executeMethod(  ) detects an exception
     */
    public long SPSubDeviceTypeConvert(long deviceType  ) throws Exception
    {
		// Stays 0 when the agent returns no value, so a 0 result can also mean there was no
		// result.
		long returnValue = 0L;

        // Build the parameters
        INaviActualParameter _Parm;
        INaviActualParameter _Parms[] = new INaviActualParameter[1];
        
        
		// Sent to the agent as a long parameter named "deviceType".
		_Parm = new Param("deviceType", deviceType);
		_Parms[0] = _Parm;

        
        ParamArrayList returnClasses = new ParamArrayList();
        
        // Not wrapped in a try, so executeMethod failures propagate without a log entry.
        INaviValue naviValue = this._naviObject.executeMethod("SPSubDeviceTypeConvert", _Parms, returnClasses);
        
        
        
        if (naviValue != null)
        {
            try
            {
                returnValue = naviValue.getAsUInt();
            }
            catch(Exception ex)
            { 
                JNfxLog.ERROR( "Exception generated in method SPSubDeviceTypeConvertobtaining return result", "SPSubDeviceTypeConvert");
                throw ex;                
            }
        }
        
           
        return returnValue;
	}
     /**
     *Method UpdateSPSubDevice: Invokes the method on the target Naviagent
     * @return The boolean value returned from the target Naviagent
     * @throws Exception Thrown when the underlying operation (i.e., executeMethod (  ) detects an exception
     */
    public boolean UpdateSPSubDevice(JEV_SPSubDevice  RightHandSide  ) throws Exception
    {
        // Also returned when the agent gives back no value, so false is ambiguous.
        boolean returnValue = false;

        // Build the parameters
        INaviActualParameter _Parm;
        INaviActualParameter _Parms[] = new INaviActualParameter[1];
        
        
		// Only the instance name of RightHandSide is passed. A null RightHandSide throws
		// NullPointerException before the agent call.
		_Parm = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
		_Parms[0] = _Parm;

        
        ParamArrayList returnClasses = new ParamArrayList();
        
        INaviValue naviValue = this._naviObject.executeMethod("UpdateSPSubDevice", _Parms, returnClasses);
        
        
        
        if (naviValue != null)
        {
            try
            {
                returnValue = naviValue.getAsBool();
            }
            catch(Exception ex)
            { 
                JNfxLog.ERROR( "Exception generated in method UpdateSPSubDeviceobtaining return result", "UpdateSPSubDevice");
                throw ex;                
            }
        }
        
           
        return returnValue;
	}
	
	/**
	 * Invokes associators on the target Naviagent.  This method returns an array of JEV_ExpandableSPDevice objects associated with this
	 * object through EV_HasParentPtr.
	* @param sourceClasses If not null, an array of Strings containing classnames; from which the objects will be prefetched
	 * @return Returns null if there are no objects associated; otherwise returns array of JEV_ExpandableSPDevice elements
	 * @see com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDevice
	 * @returnType public
	 * @see com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDeviceFactory
	 */
	public JEV_ExpandableSPDevice [] EV_HasParentPtr(String [] sourceClasses)
	{
		// The same sourceClasses array filters the associator query and is passed to each
		// wrapper's creation.
		JEV_ExpandableSPDevice [] finalResult = null;						

		
		// Fetch the associated elements
		INaviValue [] associatedValues = this._naviObject.associators("EV_HasParentPtr", "EV_ExpandableSPDevice", sourceClasses);
		
		// Create an array of INaviObjects from the results
		INaviObject [] naviObjects = CIMAPI.NaviValuesToNaviObjects(associatedValues);
		
		// If there are no objects returned, then this object currently playes no role in the named association
		if ((naviObjects == null) || (naviObjects.length == 0))
		{
			// Gives null rather than an empty array when nothing is associated, so callers must
			// check for null before iterating.
			return finalResult;
		}
		
		// Make our JEV_ExpandableSPDevices
		finalResult = new JEV_ExpandableSPDevice[naviObjects.length];
	
		// Using the JEV_ExpandableSPDeviceFactory, make the appropriate types of objects (i.e., objects of the most derived class)
		for (int loop = 0; loop < finalResult.length; loop+=1)
		{
			// Keeps the order and length of naviObjects. Each slot holds whatever
			// JEV_ExpandableSPDeviceFactory returns for that object.
			finalResult[loop] = JEV_ExpandableSPDeviceFactory.Create(naviObjects[loop], sourceClasses);
		}
		
		return finalResult;
	}

}
