/*
 * Concrete JEV_RemoteAgentConfigSAAuto subtype with no members of its own; each of its four
 * constructors forwards the object, existence flag and property names unchanged to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RemoteAgentConfigSA extends JEV_RemoteAgentConfigSAAuto
{
	// ============
	// Constructors
	// ============
	public JEV_RemoteAgentConfigSA(INaviObject neiObject)
	{
		super( neiObject );
	}
	public JEV_RemoteAgentConfigSA(INaviObject neiObject, boolean bExists)
	{
		super( neiObject , bExists);
	}
	public JEV_RemoteAgentConfigSA(INaviObject neiObject, String[] propertyNames)
	{
		super( neiObject, propertyNames);
	}
	public JEV_RemoteAgentConfigSA(INaviObject neiObject, boolean bExists, String[] propertyNames)
	{
		super( neiObject , bExists, propertyNames);
	}
}
