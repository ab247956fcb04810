package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Builds JEV_SLU wrappers; every overload ends in the three-argument Create.
 */
public class JEV_SLUFactory
{
	
	/**
	 * Creates an instance of JEV_SLU using the naviObject.
	 **/
	public static JEV_SLU Create(INaviObject naviObject)
	{
		return Create(naviObject,false);
	}
	
	/**
	 * Creates an instance of JEV_SLU using the naviObject.
	 * If refresh is true, updates the naviObject.
	 **/
	
	public static JEV_SLU Create(INaviObject naviObject, boolean refresh)
	{
		return Create(naviObject,refresh,null);
	}
	
	/**
	 * Creates an instance of JEV_SLU using the naviObject.
	 * Updates the naviObject with the List of Properties requested.
	**/
	public static JEV_SLU Create(INaviObject naviObject, String[] Props)
	{
		// Supplying Props always forces a refresh, while the two-argument overload leaves the
		// choice to the caller.
		return Create(naviObject, true,Props);
	}
	/**
	 * Creates an instance of JEV_SLU using the naviObject.
	 * If refresh is true, updates the naviObject with server
	 * with the List of Properties requested.
	 * Returns null if the object is not of class EV_SLU.
	**/
	public static JEV_SLU Create(INaviObject naviObject, boolean refresh, String[] Props)
	{
		JEV_SLU ret_val =  null;
		// naviObject must be non-null, since its instance name is read first.
		String class_name = naviObject.getInstanceName().getClassName();
		
		// The match is exact and case-sensitive; any other class name returns null instead of
		// throwing.
		if (class_name.equals("EV_SLU"))
		{
			ret_val = new JEV_SLU(naviObject, refresh,Props);
		}
		return ret_val;
	}
	
	
	
	
}
