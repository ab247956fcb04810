package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/** 
Class extension for use by calling processes.  Calling processes should use this class wrapper
instead of the auto-generated counterpart.
*/

public class JNaviSrv_VMwareEsxConfig 
	extends JNaviSrv_VMwareEsxConfigAuto
{

/**
 * All four constructors forward unchanged to JNaviSrv_VMwareEsxConfigAuto, so fetch behaviour is
 * decided in that class.
 */
public JNaviSrv_VMwareEsxConfig( INaviObject naviObject )
{
	super( naviObject );
}
   
public JNaviSrv_VMwareEsxConfig( INaviObject naviObject, boolean fetchProperties )
{
	super( naviObject, fetchProperties );
}

public JNaviSrv_VMwareEsxConfig( INaviObject naviObject, String [] propertyNamesToFetch )
{
	super( naviObject, propertyNamesToFetch );
}

public JNaviSrv_VMwareEsxConfig( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
{
	super( naviObject, fetchAllProperties, propertyNamesToFetch );
}

}
