/*
 * Creates a JEV_RemoteMirrorFeature only when the object's instance class name is exactly
 * EV_RemoteMirrorFeature, returning null otherwise, so callers must check for null. Overloads
 * without a property list default bExists to false, and the overload taking only a property list
 * sets it true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RemoteMirrorFeatureFactory
{
	public static JEV_RemoteMirrorFeature Create( INaviObject neiObject )
	{
		return Create( neiObject, false, null );
	}
	public static JEV_RemoteMirrorFeature Create( INaviObject neiObject, boolean bExists)
	{
		return Create( neiObject, bExists, null );
	}
	public static JEV_RemoteMirrorFeature Create( INaviObject neiObject, String[] asProps)
	{
		return Create( neiObject, true, asProps );
	}
	public static JEV_RemoteMirrorFeature Create( INaviObject neiObject, boolean bExists, String[] asProps)
	{
		JEV_RemoteMirrorFeature pevRemoteMirrorFeature = null;
		
		if (neiObject.getInstanceName().getClassName().equals( "EV_RemoteMirrorFeature" ))
		{
			pevRemoteMirrorFeature = new JEV_RemoteMirrorFeature( neiObject, bExists, asProps );
		}

		return pevRemoteMirrorFeature;
	}
}
