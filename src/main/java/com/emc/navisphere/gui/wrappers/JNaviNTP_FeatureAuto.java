/*
 * Wraps one NaviNTP_Feature object and gives typed access to its properties and to three remote
 * methods. Scalar accessors read one value from the inherited _naviObject. Array accessors expand
 * the returned value array element by element into a Java array. ntpconfigure and ntpcontrol send
 * named Param arrays through executeMethod and wrap any return value as a JNavi_Error.
 * getntpconfiguration instead uses one-element arrays as in/out slots: it sends their current
 * contents as inputs, then copies the matching output parameters back into them after the call.
 * Nothing is cached, so every call goes to the wrapped object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for the CIM class NaviNTP_Feature, giving access to its
 * properties and methods.
 */
public class JNaviNTP_FeatureAuto extends JEV_Feature
{

	/**
	 * Creates a new wrapper for the given object.
	 * @param inputObject The wrapped object
	 * @param populate Population flag passed on to the base class
	 * @param propertySubset The subset of properties passed on to the base class
	 */
	public JNaviNTP_FeatureAuto(INaviObject inputObject)
	{
		// Each constructor only forwards to JEV_Feature, so all state used below, such as
		// _naviObject, comes from the base class.
		super(inputObject);
	}
	public JNaviNTP_FeatureAuto(INaviObject inputObject, boolean populate)
	{
		super(inputObject, populate);
	}
	public JNaviNTP_FeatureAuto(INaviObject inputObject, String[] propertySubset)
	{
		super(inputObject, propertySubset);
	}
	public JNaviNTP_FeatureAuto(INaviObject inputObject, boolean populate, String[] propertySubset)
	{
		super(inputObject, populate, propertySubset);
	} 
	
	/**
	 * Accessor method
	 * @return property #featureId
	 */   
	public String featureId ()
			throws Exception
	{
		String PROPERTYNAME = "featureId";
		String result = "unavailable";
		// testProperty runs outside the try block, so anything it throws skips the error log;
		// every accessor here follows this pattern.
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNTP_Feature", "NaviNTP_Feature");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #servers
	 */   
	public String[] servers ()
			throws Exception
	{
		String PROPERTYNAME = "servers";
		String[] result = null;
		testProperty(PROPERTYNAME);
		try
		{
			// The result length comes from the returned array, so a property with no elements
			// gives a length-0 array, not null. If any element fails to convert, the partly filled
			// array is dropped and the exception is rethrown after logging.
			INaviValue[] temp = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsArray();
			int size = temp.length;
			result = new String[size];
			for (int i=0; i < size; i++)
			{
				result[i] = temp[i].getAsString();
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNTP_Feature", "NaviNTP_Feature");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #serverkeys
	 */   
	public long[] serverkeys ()
			throws Exception
	{
		String PROPERTYNAME = "serverkeys";
		long[] result = null;
		testProperty(PROPERTYNAME);
		try
		{
			INaviValue[] temp = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsArray();
			int size = temp.length;
			result = new long[size];
			for (int i=0; i < size; i++)
			{
				// Each server key is read with getAsUInt into a long, so an element that is not an
				// unsigned integer fails the whole call.
				result[i] = temp[i].getAsUInt();
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNTP_Feature", "NaviNTP_Feature");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #keyvalues
	 */   
	public String[] keyvalues ()
			throws Exception
	{
		String PROPERTYNAME = "keyvalues";
		String[] result = null;
		testProperty(PROPERTYNAME);
		try
		{
			INaviValue[] temp = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsArray();
			int size = temp.length;
			result = new String[size];
			for (int i=0; i < size; i++)
			{
				result[i] = temp[i].getAsString();
			}
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNTP_Feature", "NaviNTP_Feature");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #syncinterval
	 */   
	public long syncinterval ()
			throws Exception
	{
		String PROPERTYNAME = "syncinterval";
		long result = 0;
		testProperty(PROPERTYNAME);
		try
		{
			// If the read succeeds, the value is returned. On any failure, the initial 0 is not
			// returned, because the exception is rethrown.
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNTP_Feature", "NaviNTP_Feature");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #startstop
	 */   
	public String startstop ()
			throws Exception
	{
		String PROPERTYNAME = "startstop";
		String result = "unavailable";
		testProperty(PROPERTYNAME);
		try
		{
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNTP_Feature", "NaviNTP_Feature");
			throw e;
		}
		return result;
	}   
	/**
	 * Accessor method
	 * @return property #isrunning
	 */   
	public boolean isrunning ()
			throws Exception
	{
		String PROPERTYNAME = "isrunning";
		boolean result = false;
		testProperty(PROPERTYNAME);
		try
		{
			// The initial false is only a placeholder, because a failed read rethrows instead of
			// returning it.
			result = _naviObject.getPropertyByName(PROPERTYNAME).getValue().getAsBool();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + PROPERTYNAME + " in class NaviNTP_Feature", "NaviNTP_Feature");
			throw e;
		}
		return result;
	}   
	
	
	/**
	 * Class method 
	 * @param serversOut (OUTP) This varialbe should have space for 1 element 
	 * @param serverkeysOut (OUTP) This varialbe should have space for 1 element 
	 * @param keyvaluesOut (OUTP) This varialbe should have space for 1 element 
	 * @param syncintervalOut (OUTP) This varialbe should have space for 1 element 
	 * @param ntpcmdOut (OUTP) This varialbe should have space for 1 element 
	 */
	public JNavi_Error getntpconfiguration (
			String[] serversOut,
			String[] serverkeysOut,
			String[] keyvaluesOut,
			long[] syncintervalOut,
			String[] ntpcmdOut)
	throws Exception
	{
		JNavi_Error result = null;
		//Define input parameters
		Param p1 = new Param("serversVal", serversOut[0]);
		Param p2 = new Param("serverkeysVal", serverkeysOut[0]);
		Param p3 = new Param("keyvaluesVal", keyvaluesOut[0]);
		Param p4 = new Param("syncinterval", syncintervalOut[0]);
		Param p5 = new Param("ntpcmdVal", ntpcmdOut[0]);
		INaviActualParameter[] pIn = new INaviActualParameter[5];
		pIn[0] = p1;
		pIn[1] = p2;
		pIn[2] = p3;
		pIn[3] = p4;
		pIn[4] = p5;
		ParamArrayList pOutList = new ParamArrayList();		
		// The output parameters arrive in pOutList, while the return value comes back as v.
		INaviValue v = _naviObject.executeMethod("getntpconfiguration", pIn, pOutList);
		// The output parameters are processed after this block whether or not v is null, so the
		// Out slots can be updated even when the result is null.
		if (v != null)  
		{
			try
			{
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v, "Navi_Error"), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method getntpconfigurationobtaining return result", "getntpconfiguration");
				throw e;
			}
		}
		//process return parameters
		INaviActualParameter[] pArray = (INaviActualParameter[])pOutList.toArray(new INaviActualParameter[pOutList.size()]);            
		// Each output is matched by exact name. Names that match nothing are ignored and null
		// entries are skipped. If a name appears twice, the later entry overwrites the earlier
		// one.
		for (int i=0; i < pArray.length; i++)
		{
			if (pArray[i] != null)
			{
				
				if (pArray[i].getName().compareTo("serversVal") == 0)
				{
					try
					{
						// If the output is an array, only its first element is kept. For example,
						// servers returned as ["x","y"] sets serversOut[0] to "x" and drops "y".
						// An empty array makes the [0] lookup throw, which is handled like any
						// other failure.
						if (pArray[i].getValue().getType().isArray())
						{
							serversOut[0] = pArray[i].getValue().getAsArray()[0].getAsString();
						}
						else
						{
							serversOut[0] = pArray[i].getValue().getAsString();
						}
					}
					catch (Exception e)
					{
						 // On failure, this slot gets a placeholder and the exception is rethrown.
						 // Outputs handled earlier in the list keep their new values, and later
						 // ones keep what the caller passed in.
						 JNfxLog.ERROR("Exception retrieving output parameter serversVal in method getntpconfiguration", "getntpconfiguration");
						 serversOut[0] = "unavailable";
						 throw e;
					}
				}
				
				if (pArray[i].getName().compareTo("serverkeysVal") == 0)
				{
					try
					{
						if (pArray[i].getValue().getType().isArray())
						{
							// serverkeysOut is a String slot, so this output is read as a string
							// here, although the serverkeys accessor reads the property as
							// unsigned integers.
							serverkeysOut[0] = pArray[i].getValue().getAsArray()[0].getAsString();
						}
						else
						{
							serverkeysOut[0] = pArray[i].getValue().getAsString();
						}
					}
					catch (Exception e)
					{
						 JNfxLog.ERROR("Exception retrieving output parameter serverkeysVal in method getntpconfiguration", "getntpconfiguration");
						 serverkeysOut[0] = "unavailable";
						 throw e;
					}
				}
				
				if (pArray[i].getName().compareTo("keyvaluesVal") == 0)
				{
					try
					{
						if (pArray[i].getValue().getType().isArray())
						{
							keyvaluesOut[0] = pArray[i].getValue().getAsArray()[0].getAsString();
						}
						else
						{
							keyvaluesOut[0] = pArray[i].getValue().getAsString();
						}
					}
					catch (Exception e)
					{
						 JNfxLog.ERROR("Exception retrieving output parameter keyvaluesVal in method getntpconfiguration", "getntpconfiguration");
						 keyvaluesOut[0] = "unavailable";
						 throw e;
					}
				}
				
				if (pArray[i].getName().compareTo("syncinterval") == 0)
				{
					try
					{
						if (pArray[i].getValue().getType().isArray())
						{
							// The interval is read with getAsUInt, and its failure placeholder is
							// 0 instead of "unavailable".
							syncintervalOut[0] = pArray[i].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							syncintervalOut[0] = pArray[i].getValue().getAsUInt();
						}
					}
					catch (Exception e)
					{
						 JNfxLog.ERROR("Exception retrieving output parameter syncinterval in method getntpconfiguration", "getntpconfiguration");
						 syncintervalOut[0] = 0;
						 throw e;
					}
				}
				
				if (pArray[i].getName().compareTo("ntpcmdVal") == 0)
				{
					try
					{
						if (pArray[i].getValue().getType().isArray())
						{
							// ntpcmdVal is handled the same way as the string outputs above: the
							// first element if it is an array, otherwise the scalar.
							ntpcmdOut[0] = pArray[i].getValue().getAsArray()[0].getAsString();
						}
						else
						{
							ntpcmdOut[0] = pArray[i].getValue().getAsString();
						}
					}
					catch (Exception e)
					{
						 JNfxLog.ERROR("Exception retrieving output parameter ntpcmdVal in method getntpconfiguration", "getntpconfiguration");
						 ntpcmdOut[0] = "unavailable";
						 throw e;
					}
				}
				
			}
		}
		return result;
	}

	/**
	 * Class method 
	 * @param ntpcmd (INPT) String
	 * @param servers (INPT) Array of Strings
	 * @param serverkeys (INPT) Array of Unsigned Integers
	 * @param keyvalues (INPT) Array of Strings
	 * @param syncinterval (INPT) Unsigned Integer
	 */
	public JNavi_Error ntpconfigure (
			String ntpcmd,
			String[] servers,
			long[] serverkeys,
			String[] keyvalues,
			long syncinterval)
	throws Exception
	{
		// Stays null when executeMethod returns no value.
		JNavi_Error result = null;
		//Define input parameters
		Param p1 = new Param("ntpcmd", ntpcmd);
		// Each input array becomes an array of Value objects; a null array throws a
		// NullPointerException here, before any remote call is made. For example, servers
		// {"a","b"} gives two Values in p2, and an empty array sends an empty array parameter.
		Value[] values2 = new Value[servers.length];
		for (int i=0; i < servers.length; i++)
		{
			values2[i] = new Value(servers[i]);
		}
		Param p2 = new Param("servers", values2, "array");
		Value[] values3 = new Value[serverkeys.length];
		for (int i=0; i < serverkeys.length; i++)
		{
			// Each long key becomes its own Value, keeping the same order as serverkeys.
			values3[i] = new Value(serverkeys[i]);
		}
		Param p3 = new Param("serverkeys", values3, "array");
		Value[] values4 = new Value[keyvalues.length];
		for (int i=0; i < keyvalues.length; i++)
		{
			values4[i] = new Value(keyvalues[i]);
		}
		Param p4 = new Param("keyvalues", values4, "array");
		Param p5 = new Param("syncinterval", syncinterval);
		
		// The slot order matches the declared parameters: ntpcmd, servers, serverkeys, keyvalues,
		// syncinterval.
		INaviActualParameter[] pIn = new INaviActualParameter[5];
		pIn[0] = p1;
		pIn[1] = p2;
		pIn[2] = p3;
		pIn[3] = p4;
		pIn[4] = p5;
		ParamArrayList pOutList = new ParamArrayList();		
		INaviValue v = _naviObject.executeMethod("ntpconfigure", pIn, pOutList);
		if (v != null)  
		{
			try
			{
				// The return value is copied as a Navi_Error and wrapped. A conversion failure is
				// logged and rethrown.
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v, "Navi_Error"), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ntpconfigureobtaining return result", "ntpconfigure");
				throw e;
			}
		}
		return result;
	}

	/**
	 * Class method 
	 * @param ntpcmd (INPT) String
	 */
	public JNavi_Error ntpcontrol (
			String ntpcmd)
	throws Exception
	{
		JNavi_Error result = null;
		//Define input parameters
		Param p1 = new Param("ntpcmd", ntpcmd);
		// ntpcontrol sends only the command string and reads no output parameters from pOutList.
		INaviActualParameter[] pIn = new INaviActualParameter[1];
		pIn[0] = p1;
		ParamArrayList pOutList = new ParamArrayList();		
		INaviValue v = _naviObject.executeMethod("ntpcontrol", pIn, pOutList);
		if (v != null)  
		{
			try
			{
				// The return value is converted the same way as in the other methods, and a
				// failure is logged and rethrown.
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v, "Navi_Error"), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ntpcontrolobtaining return result", "ntpcontrol");
				throw e;
			}
		}
		return result;
	}

}
