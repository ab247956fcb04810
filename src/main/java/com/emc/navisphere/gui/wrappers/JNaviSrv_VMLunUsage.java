package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/** 
Class extension for use by calling processes.  Calling processes should use this class wrapper
instead of the auto-generated counterpart.
*/

public class JNaviSrv_VMLunUsage 
	extends JNaviSrv_VMLunUsageAuto
{

/**
 * All four constructors forward unchanged to JNaviSrv_VMLunUsageAuto, so fetch behaviour is set
 * there.
 */
public JNaviSrv_VMLunUsage( INaviObject naviObject )
{
	super( naviObject );
}
   
public JNaviSrv_VMLunUsage( INaviObject naviObject, boolean fetchProperties )
{
	super( naviObject, fetchProperties );
}

public JNaviSrv_VMLunUsage( INaviObject naviObject, String [] propertyNamesToFetch )
{
	super( naviObject, propertyNamesToFetch );
}

public JNaviSrv_VMLunUsage( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
{
	super( naviObject, fetchAllProperties, propertyNamesToFetch );
}

}
