/*
 * Wraps an EV_20ElmoSubsystem object on top of JEV_SPSubsystem and adds two operations: a call to
 * the Update20ElmoSubsystem method, and a lookup of associated EV_20ElmoCabinet objects. The
 * update sends another subsystem's instance name as a single parameter named Old and converts the
 * returned value into a boolean. The lookup asks the inherited _naviObject for associators through
 * EV_Has20ElmoCabinet, converts them with CIMAPI, and wraps each with JEV_20ElmoCabinetFactory.
 * The four constructors pass their arguments unchanged to JEV_SPSubsystem.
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
* This class encapsulates the EV_20ElmoSubsystem CIM class.
*/

public class JEV_20ElmoSubsystemAuto
	extends JEV_SPSubsystem
{

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoSubsystemAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoSubsystemAuto(INaviObject naviObject, boolean keysOnly)
	{
		super(naviObject, keysOnly);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoSubsystemAuto(INaviObject naviObject, String[] attributes)
	{
		super(naviObject, attributes);
	}

	/*************************************************************
	* Constructor
	*************************************************************/
	public JEV_20ElmoSubsystemAuto(INaviObject naviObject, boolean keysOnly, String[] attributes)
	{
		super(naviObject, keysOnly, attributes);
	}

	/*************************************************************
	* Execute method Update20ElmoSubsystem
	*************************************************************/
	public boolean Update20ElmoSubsystem(JEV_20ElmoSubsystem OldHandSide)
		throws Exception
	{
		INaviValue value;
		// Left false when executeMethod returns null, so false covers both a false answer and no
		// answer.
		boolean returnval = false;

		// Create the parameter

		Param param1 = new Param("Old", OldHandSide.getNaviObject().getInstanceName());
		// OldHandSide must be non-null, because its navi object's instance name becomes the only
		// input parameter in this array.
		INaviActualParameter[] parameterArray = {param1};
		ParamArrayList returnParams = new ParamArrayList();

		// Execute the method

		value = _naviObject.executeMethod("Update20ElmoSubsystem", parameterArray, returnParams);
		// Exceptions thrown by executeMethod are not caught and reach the caller unlogged; only a
		// failed boolean conversion is logged and rethrown.
		if (value != null)
		{

			// Get the return value

			try
			{
				returnval = value.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Update20ElmoSubsystem obtaining return result", "Update20ElmoSubsystem");
				throw e;
			}
		}

		return(returnval);

	}

	/*************************************************************
	* Get object association from EV_Has20ElmoCabinet
	*************************************************************/
	public JEV_20ElmoCabinet[] EV_Has20ElmoCabinet(String[] propertyList)
	{
		// Returned as null, not an empty array, when the association yields nothing. Otherwise the
		// array has one wrapper per object; for example, two cabinets give length 2.
		JEV_20ElmoCabinet[] ret = null;
		INaviObject[] objs;
		INaviValue[] vals;

		vals = _naviObject.associators("EV_Has20ElmoCabinet", "EV_20ElmoCabinet", propertyList);
		objs = CIMAPI.NaviValuesToNaviObjects(vals);

		if ((objs == null) || (objs.length == 0))
			return(ret);

		int len = objs.length;
		ret = new JEV_20ElmoCabinet[len];

		for(int i =0; i < len; i++)
			ret[i] = JEV_20ElmoCabinetFactory.Create(objs[i], propertyList);

		return(ret);

	}

}
