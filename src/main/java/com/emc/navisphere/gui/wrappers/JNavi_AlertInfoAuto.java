/*
 * Wraps a remote Navi_AlertInfo object on JEV_BASE and gives read-only typed access to seven of
 * its properties, with no method calls or associations. Each reader passes the property name to
 * testProperty, fetches the property from the inherited _naviObject and converts it with
 * getAsUInt, getAsString or getAsBool. On failure it logs the property and class name and then
 * rethrows.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class wraps a INaviObject of type Navi_AlertInfo
 */

public class JNavi_AlertInfoAuto extends JEV_BASE

{

	public JNavi_AlertInfoAuto(INaviObject obj) {
		super(obj);
	}
	
	public JNavi_AlertInfoAuto(INaviObject obj, boolean get) {
		super(obj,get);
	}
	
	public JNavi_AlertInfoAuto (INaviObject instance, String[] props) {
		super(instance,props);
	}
	
	public JNavi_AlertInfoAuto (INaviObject instance, boolean get, String[] props) {
		super(instance,get,props);
	}
	// accessor methods for property alertType
	
	public long alertType()
		throws Exception
	{
		// The 0 is only an initial value: a successful read overwrites it and a failed one throws,
		// so 0 reaches the caller only when the remote value is 0.
		long prop = 0;

		testProperty("alertType"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("alertType");
			INaviValue tV = t.getValue();
			prop = tV.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertType in class Navi_AlertInfo","Navi_AlertInfo");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property className
	
	public String className()
		throws Exception
	{
		// className is read as an ordinary remote property by name. It is separate from the class
		// name that JNavi_AlertInfoFactory checks on the instance name.
		String prop = "unavailable";

		testProperty("className"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("className");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property className in class Navi_AlertInfo","Navi_AlertInfo");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property alertCode
	
	public long alertCode()
		throws Exception
	{
		long prop = 0;

		testProperty("alertCode"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("alertCode");
			INaviValue tV = t.getValue();
			prop = tV.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertCode in class Navi_AlertInfo","Navi_AlertInfo");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property alertLevel
	
	public long alertLevel()
		throws Exception
	{
		long prop = 0;

		testProperty("alertLevel"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("alertLevel");
			INaviValue tV = t.getValue();
			prop = tV.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertLevel in class Navi_AlertInfo","Navi_AlertInfo");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviFullAlertFilterMsg
	
	public String NaviFullAlertFilterMsg()
		throws Exception
	{
		// The Full and Jr filter messages are two distinct properties fetched separately, so a
		// caller who needs both makes two lookups.
		String prop = "unavailable";

		testProperty("NaviFullAlertFilterMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviFullAlertFilterMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviFullAlertFilterMsg in class Navi_AlertInfo","Navi_AlertInfo");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviJrAlertFilterMsg
	
	public String NaviJrAlertFilterMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviJrAlertFilterMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviJrAlertFilterMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviJrAlertFilterMsg in class Navi_AlertInfo","Navi_AlertInfo");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property isDismissable
	
	public boolean isDismissable()
		throws Exception
	{
		// A failed read does not fall back to false. The exception propagates after logging, so
		// callers must catch it if they want to treat a missing flag as not dismissable.
		boolean prop = false;

		testProperty("isDismissable"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("isDismissable");
			INaviValue tV = t.getValue();
			prop = tV.getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property isDismissable in class Navi_AlertInfo","Navi_AlertInfo");
			throw e;
	   }
	    		return prop;
	} 

	}
