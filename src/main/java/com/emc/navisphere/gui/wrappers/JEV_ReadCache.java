/*
 * Concrete read cache wrapper with no members of its own; every constructor forwards unchanged to
 * JEV_ReadCacheAuto, which supplies the property getters and the UpdateReadCache call.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ReadCache extends JEV_ReadCacheAuto
{
	// ============
	// Constructors
	// ============
	public JEV_ReadCache(INaviObject neiObject)
	{
		super( neiObject );
	}
	public JEV_ReadCache(INaviObject neiObject, boolean bExists)
	{
		super( neiObject , bExists);
	}
	public JEV_ReadCache(INaviObject neiObject, String[] propertyNames)
	{
		super( neiObject, propertyNames);
	}
	public JEV_ReadCache(INaviObject neiObject, boolean bExists, String[] propertyNames)
	{
		super( neiObject , bExists, propertyNames);
	}
}
