/*
 * Extends the drive-group wrapper with one extra property, driveGroupOrder, converted with
 * getAsUInt through the inherited testProperty and _naviObject. Read failures are logged under
 * NaviProvision_RGDriveGroup and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_RGDriveGroupAuto extends JNaviProvision_DriveGroup
{
	public JNaviProvision_RGDriveGroupAuto (INaviObject iNaviObject)
	{
		super ( iNaviObject );
	}
	public JNaviProvision_RGDriveGroupAuto (INaviObject iNaviObject, boolean preLoad)
	{
		super ( iNaviObject, preLoad );
	}
	public JNaviProvision_RGDriveGroupAuto (INaviObject iNaviObject, String[] attrMask)
	{
		super ( iNaviObject, attrMask );
	}
	public JNaviProvision_RGDriveGroupAuto (INaviObject iNaviObject, boolean preLoad, String[] attrMask)
	{
		super ( iNaviObject, preLoad, attrMask );
	}
	/**
	 * The 0L start value is replaced on success; on failure the caller gets the exception, not
	 * zero.
	 */
	public long	driveGroupOrder() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "driveGroupOrder" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "driveGroupOrder" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property driveGroupOrder in class NaviProvision_RGDriveGroup", "NaviProvision_RGDriveGroup" );
			throw ex;
		}
		return rv;
	}
}
