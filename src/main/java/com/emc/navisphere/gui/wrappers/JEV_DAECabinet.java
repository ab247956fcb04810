/*
 * Concrete DAE cabinet wrapper that adds no members of its own. Its four constructors forward
 * their arguments unchanged to JEV_DAECabinetAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_DAECabinet extends JEV_DAECabinetAuto
{
	public JEV_DAECabinet(INaviObject iNaviObject)
	{
		super(iNaviObject);
	}    

	public JEV_DAECabinet(INaviObject iNaviObject, boolean autoRefresh)
	{
		super(iNaviObject, autoRefresh);
	}

	public JEV_DAECabinet(INaviObject iNaviObject, String[] associationProperties)
	{
		super(iNaviObject, associationProperties);		
	}
	
	public JEV_DAECabinet(INaviObject iNaviObject, boolean autoRefresh, String[] associationProperties)
	{
		super(iNaviObject, autoRefresh, associationProperties);		
	}

}
