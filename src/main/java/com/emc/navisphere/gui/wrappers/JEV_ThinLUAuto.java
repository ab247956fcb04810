/*
 * Navigates from a thin LU to related objects through named CIM associations and wraps each
 * returned object in its typed Java class. Both methods ask the underlying object for associators
 * of a given association and result class and convert the raw values to objects. They then build
 * an array of the same length by passing each object and the requested property list to the
 * matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

public class JEV_ThinLUAuto extends JEV_MLU 
{

	public JEV_ThinLUAuto(final INaviObject naviObject) 
	{
		super(naviObject);;
	}

	public JEV_ThinLUAuto(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_ThinLUAuto(final INaviObject naviObject,
			              final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_ThinLUAuto(final INaviObject naviObject, final boolean getProperties,
			              final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

	public JNaviNPO_NPOClass[] NaviNPO_ClassHasThinLUN(String[] requiredProperties) 
	{
		// The first argument names the relationship and the second names the class of objects
		// wanted; requiredProperties is passed both here and to each factory call.
		INaviValue[] resultsArray = _naviObject.associators("NaviNPO_ClassHasThinLUN", "NaviNPO_NPOClass",
				                                            requiredProperties);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(resultsArray);
		JNaviNPO_NPOClass jNaviObjects[] = null;
		
		// With no associated objects the method returns null, not an empty array, so callers must
		// check for null.
		if (naviObjects != null && naviObjects.length != 0) 
	    {
			int numberOfNaviObjects = naviObjects.length;
			jNaviObjects = new JNaviNPO_NPOClass[numberOfNaviObjects];
			for (int i = 0; i < numberOfNaviObjects; i++) 
			{
				JNaviNPO_NPOClass jNaviObject = JNaviNPO_NPOClassFactory.Create(naviObjects[i], 
					                                                    requiredProperties);
				jNaviObjects[i] = jNaviObject;
		    }
	    }
		return jNaviObjects;
	}

	public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasThinLUs(String[] requiredProperties) 
	{
		INaviValue[] resultsArray = _naviObject.associators("NaviProvision_ThinPoolHasThinLUs", 
				                                            "NaviProvision_ThinPool", requiredProperties);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(resultsArray);
		JNaviProvision_ThinPool jNaviObjects[] = null;
		if (naviObjects != null && naviObjects.length != 0) 
	    {
			int numberOfNaviObjects = naviObjects.length;
			jNaviObjects = new JNaviProvision_ThinPool[numberOfNaviObjects];
			for (int i = 0; i < numberOfNaviObjects; i++) 
			{
				JNaviProvision_ThinPool jNaviObject = JNaviProvision_ThinPoolFactory.Create(
		                                                    naviObjects[ i ], requiredProperties);
				jNaviObjects[i] = jNaviObject;
		    }
	    }
		return jNaviObjects;
	}

}
