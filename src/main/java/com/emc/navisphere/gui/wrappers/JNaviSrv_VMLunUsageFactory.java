/*
 * Turns raw objects into JNaviSrv_VMLunUsage wrappers. The shorter Create overloads fill in fetch
 * defaults and call the four-argument form. That form builds the wrapper directly when the class
 * name is exactly NaviSrv_VMLunUsage, and otherwise passes every argument to
 * JNaviSrv_VMwareVMLunUsageFactory and returns its result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSrv_VMLunUsageFactory
{

public JNaviSrv_VMLunUsageFactory()
{
}

public static JNaviSrv_VMLunUsage Create( INaviObject naviObject )
{
     return Create( naviObject, false, null );
}

public static JNaviSrv_VMLunUsage Create( INaviObject naviObject, boolean fetchProperties )
{
     return Create( naviObject, fetchProperties, null );
}

public static JNaviSrv_VMLunUsage Create( INaviObject naviObject, String [] propertyNamesToFetch )
{
     // Passing a name list alone sets fetchAllProperties to true.
     return Create( naviObject, true, propertyNamesToFetch );
}

public static JNaviSrv_VMLunUsage Create( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
{
     JNaviSrv_VMLunUsage returnObject = null;
     // A null naviObject throws NullPointerException here, and the match is case-sensitive.
     if ( naviObject.getInstanceName().getClassName().equals( "NaviSrv_VMLunUsage" ) )
     {
     	returnObject = new JNaviSrv_VMLunUsage( naviObject, fetchAllProperties, propertyNamesToFetch );
     }
    	else if ( returnObject == null )
	{
		returnObject = JNaviSrv_VMwareVMLunUsageFactory.Create( naviObject, fetchAllProperties, propertyNamesToFetch );
	}
     
	return returnObject;
 }

}
