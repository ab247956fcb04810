package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
* This factory class instantiates the EM_Subsystem class.
*/
public class JEM_SubsystemFactory
{
    /**************************************************************
    * Creates a new instance of the EM_Subsystem class
    **************************************************************/
    public static JEM_Subsystem Create(INaviObject naviObject)
    {
	// Defaults to keysOnly false with no attribute list.
	return(Create(naviObject, false, null));
    }

    /**************************************************************
    * Creates a new instance of the EM_Subsystem class
    **************************************************************/
    public static JEM_Subsystem Create(INaviObject naviObject,
				       boolean keysOnly)
    {
	return(Create(naviObject, keysOnly, null));
    }

    /**************************************************************
    * Creates a new instance of the EM_Subsystem class
    **************************************************************/
    public static JEM_Subsystem Create(INaviObject naviObject,
				       String[] attributes)
    {
	// Supplying an attribute list forces keysOnly to true; call the four-argument form to choose
	// both.
	return(Create(naviObject, true, attributes));
    }

    /**************************************************************
    * Creates a new instance of the EM_Subsystem class,
    * or returns null if the object is of another class
    **************************************************************/
    public static JEM_Subsystem Create(INaviObject naviObject,
					boolean keysOnly,
					String[] attributes)
    {
	JEM_Subsystem returnval = null;

	// Exact, case-sensitive match on the instance's class name; an instance of any other class,
	// including a derived one, yields null. A null naviObject throws NullPointerException here.
	if(naviObject.getInstanceName().getClassName().equals("EM_Subsystem"))
	{
	    returnval = new JEM_Subsystem(naviObject, keysOnly, attributes);
	}

	return(returnval);
    }
} //  JEM_SubsystemFactory
