/*
 * Builds copy descriptor wrappers from a navi object; every overload forwards to the
 * three-argument Create, which checks the object's class name and returns null for any class other
 * than the two it accepts.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSC_SCCopyDescriptorFactory {

	public static JNaviSC_SCCopyDescriptor Create(INaviObject navi_SCObj)
	{
		return Create(navi_SCObj, false, null);
	}
	public static JNaviSC_SCCopyDescriptor Create(INaviObject navi_SCObj,
			boolean isCXCimom)
	{
		return Create(navi_SCObj, isCXCimom, null);
	}
	public static JNaviSC_SCCopyDescriptor Create(INaviObject navi_SCObj,
			String[] copyproplist)
	{
		// Passing a property list also sets the CX cimom flag to true, unlike the single-argument
		// form, which passes false.
		return Create(navi_SCObj, true, copyproplist);
	}
	public static JNaviSC_SCCopyDescriptor Create(INaviObject navi_SCObj,
			boolean isCXCimom, String[] copyproplist) {
		JNaviSC_SCCopyDescriptor theObject = null;
		String className = navi_SCObj.getInstanceName().getClassName();
		if (className.equals("NaviSC_SCCopyDescriptor")
				|| className.equals("EV_CopyDescriptor"))
		{
			theObject = new JNaviSC_SCCopyDescriptor(navi_SCObj, isCXCimom, copyproplist);
		}
		return theObject;
	}
}
