/*
 * Adds to the mirror-group wrapper a check of whether the group waits for administrator action.
 * The answer is derived from the numeric value returned by the inherited GroupCondition, not from
 * a separate property.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_PMGroup extends JNavi_PMGroupAuto
{
	public JNavi_PMGroup( INaviObject obj )
	{
		super( obj );
	}
	public JNavi_PMGroup( INaviObject obj, boolean readDriverList )
	{
		super( obj, readDriverList );
	}
	public JNavi_PMGroup( INaviObject obj, String[] deviceList )
	{
		super( obj, deviceList );
	}
	public JNavi_PMGroup( INaviObject obj, boolean readDriverList, String[] deviceList )
	{
		super( obj, readDriverList, deviceList );
	}
	/**
	 * Determines if the Group is waiting for user action
	 */
	@Override
	public boolean IsWaitingOnAdmin() throws Exception
	{
		boolean tResult = false;
		long   iValue   = -1;
		try
		{
			// A failure in GroupCondition is logged and rethrown, so the -1 initializer never
			// reaches the comparison below.
			iValue = GroupCondition();
		}
		catch ( Exception x )
		{
			JNfxLog.ERROR("Error obtaining image condition", "IsWaitingForAdmin");
			throw x;
		}
		// group condition 10: waiting on the administrator
		if ( iValue == 10L )
		{
			tResult = true;
		}
	// Every condition other than 10, such as 0 or 11, returns false.
	return ( tResult );
	}
}
