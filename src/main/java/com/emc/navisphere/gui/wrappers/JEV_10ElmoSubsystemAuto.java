/*
 * Wraps an EV_10ElmoSubsystem object on top of JEV_SPSubsystem and adds one boolean property
 * reader, a call to the Update10ElmoSubsystem method, and one association lookup for cabinets. The
 * reader calls testProperty, reads IsTelmoConfiguration from the inherited _naviObject, and logs
 * then rethrows on failure. The update sends another subsystem's instance name under the parameter
 * name Old and converts the returned value to a boolean. The lookup follows EV_Has10ElmoCabinet to
 * EV_10ElmoCabinet objects and wraps each with JEV_10ElmoCabinetFactory.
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
* This class encapsulates the EV_10ElmoSubsystem CIM class.
*/

public class JEV_10ElmoSubsystemAuto
	extends JEV_SPSubsystem
{

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoSubsystemAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoSubsystemAuto(INaviObject naviObject, boolean keysOnly)
	{
		super(naviObject, keysOnly);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoSubsystemAuto(INaviObject naviObject, String[] attributes)
	{
		super(naviObject, attributes);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_10ElmoSubsystemAuto(INaviObject naviObject, boolean keysOnly, String[] attributes)
	{
		super(naviObject, keysOnly, attributes);
	}

	/**************************************************************
	* Get property IsTelmoConfiguration
	**************************************************************/
	public boolean IsTelmoConfiguration()
		throws Exception
	{
		// false comes back only after a successful read of false; a failed read is logged and
		// rethrown instead of returning this default.
		boolean value = false;
		// Called before the try, so its exceptions bypass the EV_10ElmoSubsystem log entry.
		testProperty("IsTelmoConfiguration");

		try
		{
			value = _naviObject.getPropertyByName("IsTelmoConfiguration").getValue().getAsBool();
		}
		catch(Exception e)
		{

			JNfxLog.ERROR("Exception detected obtaining property IsTelmoConfiguration in class EV_10ElmoSubsystem", "EV_10ElmoSubsystem");
			throw(e);

		}
		return(value);
	}

	/*************************************************************
	* Execute method Update10ElmoSubsystem
	*************************************************************/
	public boolean Update10ElmoSubsystem(JEV_10ElmoSubsystem OldHandSide)
		throws Exception
	{
		INaviValue value;
		// Remains false when executeMethod returns null.
		boolean returnval = false;

		// Create the parameter

		Param param1 = new Param("Old", OldHandSide.getNaviObject().getInstanceName());
		// OldHandSide must be non-null. Its instance name is sent as the one input parameter,
		// named Old here rather than RightHandSide as in the cabinet wrappers.
		INaviActualParameter[] parameterArray = {param1};
		ParamArrayList returnParams = new ParamArrayList();

		// Execute the method

		value = _naviObject.executeMethod("Update10ElmoSubsystem", parameterArray, returnParams);
		// An exception from executeMethod is not caught and goes to the caller unlogged; only a
		// failure converting the returned value is logged before rethrowing.
		if (value != null)
		{

			// Get the return value

			try
			{
				returnval = value.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Update10ElmoSubsystem obtaining return result", "Update10ElmoSubsystem");
				throw e;
			}
		}

		return(returnval);

	}

	/*************************************************************
	* Get object association from EV_Has10ElmoCabinet
	*************************************************************/
	public JEV_10ElmoCabinet[] EV_Has10ElmoCabinet(String[] propertyList)
	{
		// Null is returned, not an empty array, when there are no associated cabinets or the
		// conversion yields null. Otherwise each object gets one wrapper; for example, two
		// cabinets give a two-element array.
		JEV_10ElmoCabinet[] ret = null;
		INaviObject[] objs;
		INaviValue[] vals;

		vals = _naviObject.associators("EV_Has10ElmoCabinet", "EV_10ElmoCabinet", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_10ElmoCabinet[len];

		for(int i =0; i < len; i++)
			ret[i] = JEV_10ElmoCabinetFactory.Create(objs[i], propertyList);

		return(ret);

	}

}
