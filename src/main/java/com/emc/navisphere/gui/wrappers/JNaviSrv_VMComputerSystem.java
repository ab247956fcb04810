package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/** 
Class extension for use by calling processes.  Calling processes should use this class wrapper
instead of the auto-generated counterpart.
*/

public class JNaviSrv_VMComputerSystem 
	extends JNaviSrv_VMComputerSystemAuto
{

/**
 * All four constructors forward unchanged, so the fetch behaviour of this class is set entirely in
 * JNaviSrv_VMComputerSystemAuto.
 */
public JNaviSrv_VMComputerSystem( INaviObject naviObject )
{
	super( naviObject );
}
   
public JNaviSrv_VMComputerSystem( INaviObject naviObject, boolean fetchProperties )
{
	super( naviObject, fetchProperties );
}

public JNaviSrv_VMComputerSystem( INaviObject naviObject, String [] propertyNamesToFetch )
{
	super( naviObject, propertyNamesToFetch );
}

public JNaviSrv_VMComputerSystem( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
{
	super( naviObject, fetchAllProperties, propertyNamesToFetch );
}

}
