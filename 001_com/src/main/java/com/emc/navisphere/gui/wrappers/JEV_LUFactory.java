/*
 * Picks the wrapper class for an LU-like navi object by its instance class name. An "EV_LU" object
 * gets a plain JEV_LU. Any other object is handed in turn to the LUN, SLU, concrete, thin and
 * internal LUN factories, and the first non-null result wins, so a class that none of them accept
 * yields null. The shorter overloads fill in defaults and all end in the four-argument Create.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_LUFactory
{
    public static JEV_LU Create(INaviObject naviObject)
    {
        return Create(naviObject,false,null);
    }

    public static JEV_LU Create(INaviObject naviObject, boolean autoUpdate)
    {
        return Create(naviObject,autoUpdate,null);
    }

    /**
     * Supplying a property list switches autoUpdate on, unlike the one-argument form, which passes
     * false and a null list.
     */
    public static JEV_LU Create(INaviObject naviObject, String[] loadedProperties)
    {
        return Create(naviObject,true,loadedProperties);
    }

    public static JEV_LU Create(INaviObject naviObject, boolean autoUpdate, String[] loadedProperties)
    {
        JEV_LU newObject = null;

	    if (naviObject.getInstanceName().getClassName().equals("EV_LU"))
	    {
		newObject = new JEV_LU(naviObject,autoUpdate,loadedProperties);
	    }
	    else
	    {
        	if (newObject == null)
        	    newObject = JEV_LUNFactory.Create(naviObject,autoUpdate,loadedProperties);

        	if (newObject == null)
                newObject = JEV_SLUFactory.Create(naviObject,autoUpdate,loadedProperties);

        	if (newObject == null)
                newObject = JEV_ConcreteLUFactory.Create(naviObject,autoUpdate,loadedProperties);

        	if (newObject == null)
                newObject = JEV_ThinLUFactory.Create(naviObject,autoUpdate,loadedProperties);

        	if (newObject == null)
               newObject = JEV_InternalLUNFactory.Create(naviObject,autoUpdate,loadedProperties);
	}

        return newObject ;
    }
}
