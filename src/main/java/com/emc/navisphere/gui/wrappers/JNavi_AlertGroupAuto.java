/*
 * Wraps a remote Navi_AlertGroup object on top of JEV_BASE, giving typed readers for its alert
 * fields, two state-changing calls and two association lookups. Each reader passes the property
 * name to testProperty, fetches the property by that name from the inherited _naviObject and
 * converts it with a typed accessor. Codes and levels use the unsigned-int accessor, the timestamp
 * uses the 64-bit one, messages use the string accessor and the dismiss flags use the boolean one.
 * Dismiss and UnDismiss send no arguments and wrap any returned value as JNavi_Error. The
 * association methods walk from this group to related alert features or alerts and wrap each
 * result with the same property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class wraps a INaviObject of type Navi_AlertGroup
 */

public class JNavi_AlertGroupAuto extends JEV_BASE

{

	public JNavi_AlertGroupAuto(INaviObject obj) {
		super(obj);
	}
	
	public JNavi_AlertGroupAuto(INaviObject obj, boolean get) {
		super(obj,get);
	}
	
	public JNavi_AlertGroupAuto (INaviObject instance, String[] props) {
		super(instance,props);
	}
	
	public JNavi_AlertGroupAuto (INaviObject instance, boolean get, String[] props) {
		super(instance,get,props);
	}
	// accessor methods for property alertType
	
	public long alertType()
		throws Exception
	{
		// The 0 is never returned as a fallback: either getAsUInt supplies the result, or the
		// exception is logged and rethrown.
		long prop = 0;

		testProperty("alertType"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("alertType");
			INaviValue tV = t.getValue();
			prop = tV.getAsUInt();
		} catch (Exception e) {
			// The log entry names the property and the Navi class, and then the same exception
			// propagates, so callers still decide how to handle it.
			JNfxLog.ERROR("Exception detected obtaining property alertType in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property alertCategory
	
	public long alertCategory()
		throws Exception
	{
		long prop = 0;

		testProperty("alertCategory"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("alertCategory");
			INaviValue tV = t.getValue();
			prop = tV.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertCategory in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property className
	
	public String className()
		throws Exception
	{
		// The name string must match the remote property exactly, since both testProperty and the
		// lookup receive that same text.
		String prop = "unavailable";

		testProperty("className"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("className");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property className in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property alertCode
	
	public long alertCode()
		throws Exception
	{
		// Read through getAsUInt like alertType and alertLevel, so all the unsigned-int codes in
		// this class share one conversion.
		long prop = 0;

		testProperty("alertCode"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("alertCode");
			INaviValue tV = t.getValue();
			prop = tV.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertCode in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property alertName
	
	public String alertName()
		throws Exception
	{
		// Every string reader has the same shape: placeholder, testProperty, lookup, getAsString.
		// A failure in any step inside the try is logged and rethrown.
		String prop = "unavailable";

		testProperty("alertName"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("alertName");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property alertName in class Navi_AlertGroup","Navi_AlertGroup");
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
			JNfxLog.ERROR("Exception detected obtaining property alertLevel in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property timeStamp
	
	public long timeStamp()
		throws Exception
	{
		// timeStamp is the only reader here that uses getAsUInt64, so it keeps the full 64-bit
		// value rather than going through the unsigned-int conversion used for the codes.
		long prop = 0;

		testProperty("timeStamp"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("timeStamp");
			INaviValue tV = t.getValue();
			prop = tV.getAsUInt64();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property timeStamp in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviFullAlertGroupShortMsg
	
	public String NaviFullAlertGroupShortMsg()
		throws Exception
	{
		// The Full and Jr message pairs below are separate remote properties, each fetched in its
		// own call, so reading one never touches the other.
		String prop = "unavailable";

		testProperty("NaviFullAlertGroupShortMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviFullAlertGroupShortMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviFullAlertGroupShortMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviJrAlertGroupShortMsg
	
	public String NaviJrAlertGroupShortMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviJrAlertGroupShortMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviJrAlertGroupShortMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviJrAlertGroupShortMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviFullAlertGroupDetailedMsg
	
	public String NaviFullAlertGroupDetailedMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviFullAlertGroupDetailedMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviFullAlertGroupDetailedMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviFullAlertGroupDetailedMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviJrAlertGroupDetailedMsg
	
	public String NaviJrAlertGroupDetailedMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviJrAlertGroupDetailedMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviJrAlertGroupDetailedMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviJrAlertGroupDetailedMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviFullAlertFixMsg
	
	public String NaviFullAlertFixMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviFullAlertFixMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviFullAlertFixMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviFullAlertFixMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviJrAlertFixMsg
	
	public String NaviJrAlertFixMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviJrAlertFixMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviJrAlertFixMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviJrAlertFixMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviFullDetailCLASS
	
	public String NaviFullDetailCLASS()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviFullDetailCLASS"); 
		try
		{
			// NaviFullDetailCLASS and NaviJrDetailURL break the paired naming of the message
			// properties above, so each must be looked up under exactly its own name.
			INaviProperty t = _naviObject.getPropertyByName("NaviFullDetailCLASS");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviFullDetailCLASS in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviJrDetailURL
	
	public String NaviJrDetailURL()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviJrDetailURL"); 
		try
		{
			// Returned as a plain string like every message property; this reader does no URL
			// parsing or checking.
			INaviProperty t = _naviObject.getPropertyByName("NaviJrDetailURL");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviJrDetailURL in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviFullEmailMsg
	
	public String NaviFullEmailMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviFullEmailMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviFullEmailMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviFullEmailMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property NaviJrEmailMsg
	
	public String NaviJrEmailMsg()
		throws Exception
	{
		String prop = "unavailable";

		testProperty("NaviJrEmailMsg"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("NaviJrEmailMsg");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NaviJrEmailMsg in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property isDismissable
	
	public boolean isDismissable()
		throws Exception
	{
		// Boolean readers start from false only as an initial value. The result comes from
		// getAsBool, or an exception is thrown.
		boolean prop = false;

		testProperty("isDismissable"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("isDismissable");
			INaviValue tV = t.getValue();
			prop = tV.getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property isDismissable in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	// accessor methods for property isDismissed
	
	public boolean isDismissed()
		throws Exception
	{
		boolean prop = false;

		testProperty("isDismissed"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("isDismissed");
			INaviValue tV = t.getValue();
			prop = tV.getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property isDismissed in class Navi_AlertGroup","Navi_AlertGroup");
			throw e;
	   }
	    		return prop;
	} 

	/**
	 * Calls the remote Dismiss method with no arguments. A null result returns null; otherwise the
	 * value is copied as a Navi_Error object and wrapped with the get flag true. Any failure
	 * during wrapping is logged under the method name and rethrown.
	 */
	public JNavi_Error Dismiss()
		throws Exception
	{
		// Declare method parameters_
		JNavi_Error theReturn = null;
		INaviActualParameter parameters[] = {};
		ParamArrayList paramList = new ParamArrayList();

		// This calls the commAPI method on the object
		INaviValue value = _naviObject.executeMethod("Dismiss",parameters,paramList);

		//  Set the return value, if we were sent a return value.
		if (value != null)
		{
			try
			{
				theReturn = JNavi_ErrorFactory.Create(
								WrapperUtility.CopyObjectFromValue(
								value,"Navi_Error"),
								true);
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Dismissobtaining return result","Dismiss");
				throw e;
			}
		}

		return(theReturn);
	} 

	/**
	 * Mirrors Dismiss but invokes UnDismiss; the two differ only in the remote method name and the
	 * log text.
	 */
	public JNavi_Error UnDismiss()
		throws Exception
	{
		// Declare method parameters_
		JNavi_Error theReturn = null;
		INaviActualParameter parameters[] = {};
		ParamArrayList paramList = new ParamArrayList();

		// This calls the commAPI method on the object
		INaviValue value = _naviObject.executeMethod("UnDismiss",parameters,paramList);

		//  Set the return value, if we were sent a return value.
		if (value != null)
		{
			try
			{
				theReturn = JNavi_ErrorFactory.Create(
								WrapperUtility.CopyObjectFromValue(
								value,"Navi_Error"),
								true);
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method UnDismissobtaining return result","UnDismiss");
				throw e;
			}
		}

		return(theReturn);
	} 

	/**
	 * Asks _naviObject for objects reached through the Navi_AlertFeatureHasAlertGroup association
	 * with result class Navi_AlertFeature. The same props array goes both to the query and to each
	 * wrapper.
	 */
	public JNavi_AlertFeature[] Navi_AlertFeatureHasAlertGroup(String[] props) {
		JNavi_AlertFeature[] ret_arr = null;
		INaviValue[] results = _naviObject.associators("Navi_AlertFeatureHasAlertGroup","Navi_AlertFeature",props);
		INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(results);
		// Both a null conversion result and an empty one leave ret_arr null, so callers must test
		// for null rather than for length zero.
		if (objects != null && objects.length != 0) {
			int len = objects.length;
			ret_arr = new JNavi_AlertFeature[len];
			// The output keeps the order of the converted objects, one wrapper per index. Each
			// element is whatever JNavi_AlertFeatureFactory.Create returns for that object.
			for (int i=0 ; i<len ; i++)
				ret_arr[i] = JNavi_AlertFeatureFactory.Create(objects[i],props);
		}
		return ret_arr;
	}
	
	/**
	 * Uses the same lookup shape as the method above, but goes through Navi_AlertGroupHasAlert to
	 * Navi_Alert objects. It likewise returns null, not an empty array, when nothing is found.
	 */
	public JNavi_Alert[] Navi_AlertGroupHasAlert(String[] props) {
		JNavi_Alert[] ret_arr = null;
		INaviValue[] results = _naviObject.associators("Navi_AlertGroupHasAlert","Navi_Alert",props);
		INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(results);
		if (objects != null && objects.length != 0) {
			int len = objects.length;
			ret_arr = new JNavi_Alert[len];
			// Each alert is wrapped by JNavi_AlertFactory.Create with the same props that were
			// used for the query.
			for (int i=0 ; i<len ; i++)
				ret_arr[i] = JNavi_AlertFactory.Create(objects[i],props);
		}
		return ret_arr;
	}
	
	}
