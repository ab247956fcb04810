/*
 * Builds JNavi_LUNCompressionFeature wrappers for management objects, and returns null unless the
 * object's class name is exactly Navi_LUNCompressionFeature. The shorter overloads fill in
 * defaults and call the four-argument Create: copyParams is false with no property list, or true
 * whenever a property list is given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_LUNCompressionFeatureFactory
{
//*******************************************************************************
	public JNavi_LUNCompressionFeatureFactory()
	{
	}
//-------------------------------------------------------------------------------
	public static JNavi_LUNCompressionFeature Create(INaviObject pObj)
	{
		return Create(pObj,false,null);
	}
//-------------------------------------------------------------------------------
	public static JNavi_LUNCompressionFeature Create(INaviObject pObj,boolean copyParams) 
	{
		return Create(pObj,copyParams,null);
	}
//-------------------------------------------------------------------------------
	public static JNavi_LUNCompressionFeature Create(INaviObject pObj,String[] properties)
	{
		return Create(pObj,true,properties);
	}
//-------------------------------------------------------------------------------
	public static JNavi_LUNCompressionFeature Create(INaviObject pObj,boolean copyParams,
			String[] properties) 
	{
		JNavi_LUNCompressionFeature ret = null;
		// pObj must not be null, because its instance name is read first; the class-name
		// comparison uses equals, so it is case-sensitive.
		if(pObj.getInstanceName().getClassName().equals("Navi_LUNCompressionFeature"))
		{
			ret = new JNavi_LUNCompressionFeature(pObj, copyParams, properties);
		}
		return ret;
	}
//*******************************************************************************
}
