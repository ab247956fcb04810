/*
 * Builds the matching wrapper subclass for a CIM object by reflection. It picks the class from the
 * object's CIM class name and calls that class's (INaviObject, boolean, String[]) constructor. The
 * shorter overloads fill in defaults and delegate to the full one.
 */
package com.emc.navisphere.gui.wrappers;

import java.lang.reflect.Constructor;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_BASEFactory {

	public JEV_BASEFactory() {
	}

	public static JEV_BASE Create(INaviObject cimObj)
	{
		return Create(cimObj, false, null);
	}

	public static JEV_BASE Create(INaviObject cimObj, boolean cache)
	{
		return Create(cimObj, cache, null);
	}

	/**
	 * Passing props forces cache to true. The other short overloads default cache to false and
	 * props to null.
	 */
	public static JEV_BASE Create(INaviObject cimObj, String props[])
	{
		return Create(cimObj, true, props);
	}

	public static JEV_BASE Create(INaviObject cimObj, boolean cache, String props[])
	{
		JEV_BASE retVal = null;
		// A null cimObj returns null without logging anything.
		if(cimObj != null)
		{
			Class newParams[] = new Class[3];
			newParams[0] = com.emc.navisphere.commapi.interfaces.INaviObject.class;
			newParams[1] = Boolean.TYPE;
			newParams[2] = String[].class;
			Constructor co = null;
			// For example, CIM class EV_AttachedServer resolves to
			// com.emc.navisphere.gui.wrappers.JEV_AttachedServer.
			String origName = cimObj.getInstanceName().getClassName();
			try
			{
				// the wrapper class is named after the CIM class with a "J" prefix
				Class cls = Class.forName("com.emc.navisphere.gui.wrappers.J" + origName);
				co = cls.getConstructor(newParams);
				Object dlist[] =
				{
					cimObj, Boolean.valueOf(cache), props
				};
				retVal = (JEV_BASE)co.newInstance(dlist);
			}
			catch(Exception e)
			{
				FxCoreLogManager.getInstance();
				FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.wrappers.JEV_BASEFactory").log(FxCoreLevel.ERROR, "Create Error", e);
			}
		}
		return retVal;
	}

}
