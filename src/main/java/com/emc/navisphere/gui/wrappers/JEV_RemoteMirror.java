/*
 * Remote mirror wrapper whose constructors forward to JEV_RemoteMirrorAuto and which adds one
 * getter that reads the State property.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_RemoteMirror extends JEV_RemoteMirrorAuto
{
	// ============
	// Constructors
	// ============
	public JEV_RemoteMirror(INaviObject neiObject)
	{
		super( neiObject );
	}
	public JEV_RemoteMirror(INaviObject neiObject, boolean bExists)
	{
		super( neiObject , bExists);
	}
	public JEV_RemoteMirror(INaviObject neiObject, String[] propertyNames)
	{
		super( neiObject, propertyNames);
	}
	public JEV_RemoteMirror(INaviObject neiObject, boolean bExists, String[] propertyNames)
	{
		super( neiObject , bExists, propertyNames);
	}
	
	/**
	 * Runs the inherited testProperty check, then reads State as an unsigned value into a long; a
	 * read failure is logged and rethrown, so the initial 0 is never returned.
	 */
	public long State() throws Exception
	{
		long uiRval = 0;
		
		testProperty("State");
		
		try
		{
			uiRval = _naviObject.getPropertyByName( "State" ).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property State in class EV_RemoteMirror", "EV_RemoteMirror" );
			throw e;
		}
		
		return uiRval;
	}
}
