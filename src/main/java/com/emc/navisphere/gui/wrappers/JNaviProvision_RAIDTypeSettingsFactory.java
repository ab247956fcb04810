/*
 * Builds JNaviProvision_RAIDTypeSettings wrappers from raw objects and returns null unless the
 * object's class name is exactly NaviProvision_RAIDTypeSettings. The three shorter overloads
 * supply defaults and delegate to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

   public class JNaviProvision_RAIDTypeSettingsFactory
	{
		public static JNaviProvision_RAIDTypeSettings Create ( INaviObject naviObject )
		{
			return JNaviProvision_RAIDTypeSettingsFactory.Create ( naviObject, false, null );
		}
		public static JNaviProvision_RAIDTypeSettings Create ( INaviObject naviObject,  boolean preLoad )
		{
			return JNaviProvision_RAIDTypeSettingsFactory.Create ( naviObject, preLoad, null );
		}	
		public static JNaviProvision_RAIDTypeSettings Create ( INaviObject naviObject,  String[] attrMask )
		{
			// Passing an attribute mask implies preLoad true, whereas the one-argument form uses
			// false and no mask.
			return JNaviProvision_RAIDTypeSettingsFactory.Create ( naviObject, true, attrMask );
		}
		public static JNaviProvision_RAIDTypeSettings Create ( INaviObject naviObject,  boolean preLoad, String[] attrMask )
		{
			JNaviProvision_RAIDTypeSettings returnWrapper = null;
			// The match is exact string equality, so an object whose class name is
			// NaviProvision_RAIDTypeSettingsInyo yields null here. A null naviObject throws
			// NullPointerException.
			if ( naviObject.getInstanceName().getClassName().equals ( "NaviProvision_RAIDTypeSettings" ) )
			{
				returnWrapper = new JNaviProvision_RAIDTypeSettings ( naviObject, preLoad, attrMask );
			}
			return returnWrapper;
		}
	}
