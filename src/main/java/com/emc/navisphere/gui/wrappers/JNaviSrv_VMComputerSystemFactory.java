/*
 * Turns raw objects into JNaviSrv_VMComputerSystem wrappers. The shorter Create overloads fill in
 * fetch defaults and call the four-argument form. That form builds the wrapper directly when the
 * class name is exactly NaviSrv_VMComputerSystem, and otherwise passes every argument to
 * JNaviSrv_VMwareVMComputerSystemFactory and returns its result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSrv_VMComputerSystemFactory
{

public JNaviSrv_VMComputerSystemFactory()
{
}

public static JNaviSrv_VMComputerSystem Create( INaviObject naviObject )
{
     return Create( naviObject, false, null );
}

public static JNaviSrv_VMComputerSystem Create( INaviObject naviObject, boolean fetchProperties )
{
     return Create( naviObject, fetchProperties, null );
}

public static JNaviSrv_VMComputerSystem Create( INaviObject naviObject, String [] propertyNamesToFetch )
{
     // Passing a name list alone sets fetchAllProperties to true.
     return Create( naviObject, true, propertyNamesToFetch );
}

public static JNaviSrv_VMComputerSystem Create( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
{
     JNaviSrv_VMComputerSystem returnObject = null;
     // A null naviObject throws NullPointerException here.
     if ( naviObject.getInstanceName().getClassName().equals( "NaviSrv_VMComputerSystem" ) )
     {
     	returnObject = new JNaviSrv_VMComputerSystem( naviObject, fetchAllProperties, propertyNamesToFetch );
     }
    	else if ( returnObject == null )
	{
		returnObject = JNaviSrv_VMwareVMComputerSystemFactory.Create( naviObject, fetchAllProperties, propertyNamesToFetch );
	}
     
	return returnObject;
 }

}
