package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for the CIM class Network_Diagnostic; extends JNaviNetwork_DiagnosticAuto.
 */
public class JNaviNetwork_Diagnostic extends JNaviNetwork_DiagnosticAuto
{

	/**
	 * Creates a new wrapper for the given object.
	 */
	
	public JNaviNetwork_Diagnostic(INaviObject inputObject)
	{
		// Each constructor only passes its arguments on to JNaviNetwork_DiagnosticAuto.
		super(inputObject);
	}

	
	public JNaviNetwork_Diagnostic(INaviObject inputObject, boolean populate)
	{
		super(inputObject, populate);
	}

	public JNaviNetwork_Diagnostic(INaviObject inputObject, String[] propertySubsetList)
	{
		super(inputObject, propertySubsetList);
	}
	
	/**
	 * The third argument is forwarded as the property subset, whatever its name here.
	 */
	public JNaviNetwork_Diagnostic(INaviObject inputObject, boolean populate, String[] dependencies)
	{
		super(inputObject, populate, dependencies);
	}
	
}
