/*
 * Creates a JEV_RemoteAgentConfigSA only when the object's instance class name is exactly
 * EV_RemoteAgentConfigSA, returning null otherwise; the object and its instance name must be
 * non-null. Overloads without a property list default bExists to false, while the
 * property-list-only overload sets it true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RemoteAgentConfigSAFactory
{
	public static JEV_RemoteAgentConfigSA Create( INaviObject neiObject )
	{
		return Create( neiObject, false, null );
	}
	public static JEV_RemoteAgentConfigSA Create( INaviObject neiObject, boolean bExists)
	{
		return Create( neiObject, bExists, null );
	}
	public static JEV_RemoteAgentConfigSA Create( INaviObject neiObject, String[] asProps)
	{
		return Create( neiObject, true, asProps );
	}
	public static JEV_RemoteAgentConfigSA Create( INaviObject neiObject, boolean bExists, String[] asProps)
	{
		JEV_RemoteAgentConfigSA pevRemoteAgentConfigSA = null;

		if (neiObject.getInstanceName().getClassName().equals( "EV_RemoteAgentConfigSA" ))
		{
			pevRemoteAgentConfigSA = new JEV_RemoteAgentConfigSA( neiObject, bExists, asProps );
		}

		return pevRemoteAgentConfigSA;
	}
}
