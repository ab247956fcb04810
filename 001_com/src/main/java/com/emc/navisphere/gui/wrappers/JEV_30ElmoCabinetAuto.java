/*
 * Presents an EV_30ElmoCabinet object as a cabinet wrapper, with every call made through the
 * inherited _naviObject. Seven getters each read one count property by name. Update30ElmoCabinet
 * sends another cabinet's instance name to a server-side method and returns its boolean reply.
 * Five association walkers wrap the disks, fans, power supplies, SPs and batteries linked to the
 * cabinet through each type's factory. Every getter calls testProperty before it reads and logs
 * then rethrows any failure instead of returning a default. Every walker returns null, not an
 * empty array, when nothing is linked.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper class EV_30ElmoCabinet 
 */
public class JEV_30ElmoCabinetAuto extends JEV_Cabinet 
{
	/**
	 * Default constructor
	 * @param naviObj INaviObject. 
	 */
    public JEV_30ElmoCabinetAuto(INaviObject naviObj)
    {
    	super(naviObj);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean
	 */
    public JEV_30ElmoCabinetAuto(INaviObject naviObj, boolean initialize)
    {
    	super(naviObj, initialize);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param properties String[]
	 */
    public JEV_30ElmoCabinetAuto(INaviObject naviObj, String[] properties)
    {
    	super(naviObj, properties);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean @param properties String[]
	 */
    public JEV_30ElmoCabinetAuto(INaviObject naviObj, boolean initialize, String[] properties)
    {
    	super(naviObj, initialize, properties);
    }


	/**
	 * The name goes to testProperty before the read, so if that call throws, the property is never
	 * fetched. The value is taken through getAsUInt and held in a long. Any exception from the
	 * lookup or the conversion is logged with the property name and this class, then rethrown.
	 */
	public long NumberOfDisks() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfDisks";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_30ElmoCabinet", "EV_30ElmoCabinet");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * Follows NumberOfDisks step for step and reads "NumberOfFans"; on failure it logs and
	 * rethrows the same way.
	 */
	public long NumberOfFans() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfFans";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_30ElmoCabinet", "EV_30ElmoCabinet");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * Same pattern, reading "NumberOfPowerSupplies".
	 */
	public long NumberOfPowerSupplies() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfPowerSupplies";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_30ElmoCabinet", "EV_30ElmoCabinet");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * Same pattern, reading "NumberOfSPs".
	 */
	public long NumberOfSPs() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfSPs";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_30ElmoCabinet", "EV_30ElmoCabinet");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * Same pattern, reading "NumberOfBatteries".
	 */
	public long NumberOfBatteries() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfBatteries";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_30ElmoCabinet", "EV_30ElmoCabinet");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * Column and row counts are separate remote reads; nothing here ties them to NumberOfDisks or
	 * checks that they agree.
	 */
	public long NumberOfDiskColumns() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfDiskColumns";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_30ElmoCabinet", "EV_30ElmoCabinet");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * Same pattern, reading "NumberOfDiskRows".
	 */
	public long NumberOfDiskRows() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfDiskRows";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_30ElmoCabinet", "EV_30ElmoCabinet");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * RightHandSide must not be null, because its instance name is read before the call; only that
	 * name is sent, under the parameter name "RightHandSide".
	 */
	public boolean Update30ElmoCabinet(JEV_30ElmoCabinet RightHandSide)throws Exception 
	{
		boolean Update30ElmoCabinetRetVal = false;
		
		INaviActualParameter Params[] = null;
		Param aParam = null;
		
		//input parameter RightHandSide
		aParam = new Param("RightHandSide",RightHandSide.getNaviObject().getInstanceName());
		Params = new INaviActualParameter[]{aParam};

		ParamArrayList outParamArray = new ParamArrayList();
	    INaviValue retVal = _naviObject.executeMethod("Update30ElmoCabinet", Params, outParamArray);
	    // A null reply leaves the result false, while an unreadable reply is logged and rethrown,
	    // so false always means the server answered false or gave no value.
	    if (retVal != null)
	    {
		try
		{
		    Update30ElmoCabinetRetVal = retVal.getAsBool();
		}
		catch (Exception e) 
		{
		    JNfxLog.ERROR("Exception generated in method Update30ElmoCabinet"+ "obtaining return result", "Update30ElmoCabinet");
		    throw e;
		}
	    }

    return Update30ElmoCabinetRetVal;
	}

/**
 * Asks only for EV_DiskDevice objects linked through EV_HasDisk, fetched with the requested
 * properties.
 */
public JEV_DiskDevice [] EV_HasDisk(String [] properties)
{
    JEV_DiskDevice[] EV_HasDiskRetVal = null;

    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_HasDisk", 
    				"EV_DiskDevice", 
    				properties));
    // A null or empty list leaves the result null; this rule holds for every association walker in
    // this class.
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_HasDiskRetVal = new JEV_DiskDevice[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	// Each disk wrapper is built by its factory from the same properties array, in
	    	// association order.
	    	EV_HasDiskRetVal[ii] = 
	    		JEV_DiskDeviceFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_HasDiskRetVal;
}

/**
 * Same walk over EV_HasFan, restricted to EV_FanDevice objects and wrapped by
 * JEV_FanDeviceFactory.
 */
public JEV_FanDevice [] EV_HasFan(String [] properties)
{
    JEV_FanDevice[] EV_HasFanRetVal = null;

    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_HasFan", 
    				"EV_FanDevice", 
    				properties));
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_HasFanRetVal = new JEV_FanDevice[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	EV_HasFanRetVal[ii] = 
	    		JEV_FanDeviceFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_HasFanRetVal;
}

/**
 * Same walk over EV_HasPowerSupply, restricted to EV_PowerDevice objects.
 */
public JEV_PowerDevice [] EV_HasPowerSupply(String [] properties)
{
    JEV_PowerDevice[] EV_HasPowerSupplyRetVal = null;

    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_HasPowerSupply", 
    				"EV_PowerDevice", 
    				properties));
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_HasPowerSupplyRetVal = new JEV_PowerDevice[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	EV_HasPowerSupplyRetVal[ii] = 
	    		JEV_PowerDeviceFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_HasPowerSupplyRetVal;
}

/**
 * The result class here is EV_ElmoSPDevice, so only linked objects of that class are requested and
 * wrapped.
 */
public JEV_ElmoSPDevice [] EV_HasSP(String [] properties)
{
    JEV_ElmoSPDevice[] EV_HasSPRetVal = null;

    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_HasSP", 
    				"EV_ElmoSPDevice", 
    				properties));
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_HasSPRetVal = new JEV_ElmoSPDevice[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	EV_HasSPRetVal[ii] = 
	    		JEV_ElmoSPDeviceFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_HasSPRetVal;
}

/**
 * Same walk over EV_HasBattery, restricted to EV_BatteryDevice objects and wrapped by
 * JEV_BatteryDeviceFactory.
 */
public JEV_BatteryDevice [] EV_HasBattery(String [] properties)
{
    JEV_BatteryDevice[] EV_HasBatteryRetVal = null;

    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_HasBattery", 
    				"EV_BatteryDevice", 
    				properties));
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_HasBatteryRetVal = new JEV_BatteryDevice[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	EV_HasBatteryRetVal[ii] = 
	    		JEV_BatteryDeviceFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_HasBatteryRetVal;
}


}
