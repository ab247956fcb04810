/*
 * Creates a JEV_RemoteMirror only when the object's instance class name equals EV_RemoteMirror
 * exactly, otherwise null. Overloads without a property list default bExists to false, and the one
 * taking only a property list sets it true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RemoteMirrorFactory
{
	public static JEV_RemoteMirror Create( INaviObject neiObject )
	{
		return Create( neiObject, false, null );
	}
	public static JEV_RemoteMirror Create( INaviObject neiObject, boolean bExists)
	{
		return Create( neiObject, bExists, null );
	}
	public static JEV_RemoteMirror Create( INaviObject neiObject, String[] asProps)
	{
		return Create( neiObject, true, asProps );
	}
	public static JEV_RemoteMirror Create( INaviObject neiObject, boolean bExists, String[] asProps)
	{
		JEV_RemoteMirror pevRemoteMirror = null;
		
		if (neiObject.getInstanceName().getClassName().equals( "EV_RemoteMirror" ))
		{
			pevRemoteMirror = new JEV_RemoteMirror( neiObject, bExists, asProps );
		}

		return pevRemoteMirror;
	}
}
