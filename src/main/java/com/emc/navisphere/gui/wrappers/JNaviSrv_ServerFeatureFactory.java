/*
 * Builds JNaviSrv_ServerFeature wrappers from raw objects. The three shorter Create overloads fill
 * in defaults and call the four-argument form, which returns a wrapper only when the object's
 * class name is exactly NaviSrv_ServerFeature and returns null otherwise.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviSrv_ServerFeatureFactory
{

public JNaviSrv_ServerFeatureFactory()
{
}

public static JNaviSrv_ServerFeature Create( INaviObject naviObject )
{
     // With one argument no property fetch is made and no name list is given.
     return Create( naviObject, false, null );
}

public static JNaviSrv_ServerFeature Create( INaviObject naviObject, boolean fetchProperties )
{
     return Create( naviObject, fetchProperties, null );
}

public static JNaviSrv_ServerFeature Create( INaviObject naviObject, String [] propertyNamesToFetch )
{
     // Passing a name list alone sets fetchAllProperties to true.
     return Create( naviObject, true, propertyNamesToFetch );
}

public static JNaviSrv_ServerFeature Create( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
{
     JNaviSrv_ServerFeature returnObject = null;
     if ( naviObject.getInstanceName().getClassName().equals( "NaviSrv_ServerFeature" ) )
     {
     	returnObject = new JNaviSrv_ServerFeature( naviObject, fetchAllProperties, propertyNamesToFetch );
     }
     
	return returnObject;
 }

}
