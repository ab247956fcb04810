/*
 * Concrete copy-descriptor wrapper that adds no members. Its four constructors forward unchanged
 * to JEV_CopyDescriptorAuto, and JEV_CopyDescriptorFactory creates it for objects whose class name
 * is "EV_CopyDescriptor".
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_CopyDescriptor extends JEV_CopyDescriptorAuto
{
	public JEV_CopyDescriptor(INaviObject iNaviObject)
	{
		super(iNaviObject);
	}    

	public JEV_CopyDescriptor(INaviObject iNaviObject, boolean autoRefresh)
	{
		super(iNaviObject, autoRefresh);
	}

	public JEV_CopyDescriptor(INaviObject iNaviObject, String[] associationProperties)
	{
		super(iNaviObject, associationProperties);		
	}
	
	public JEV_CopyDescriptor(INaviObject iNaviObject, boolean autoRefresh, String[] associationProperties)
	{
		super(iNaviObject, autoRefresh, associationProperties);		
	}


}
