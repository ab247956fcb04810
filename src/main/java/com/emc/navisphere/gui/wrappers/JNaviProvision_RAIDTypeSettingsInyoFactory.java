/*
 * Builds JNaviProvision_RAIDTypeSettingsInyo wrappers and returns null unless the object's class
 * name equals NaviProvision_RAIDTypeSettingsInyo exactly. The shorter overloads fill in preLoad
 * and the mask, then delegate.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

   public class JNaviProvision_RAIDTypeSettingsInyoFactory
	{
		public static JNaviProvision_RAIDTypeSettingsInyo Create ( INaviObject naviObject )
		{
			return JNaviProvision_RAIDTypeSettingsInyoFactory.Create ( naviObject, false, null );
		}
		public static JNaviProvision_RAIDTypeSettingsInyo Create ( INaviObject naviObject,  boolean preLoad )
		{
			return JNaviProvision_RAIDTypeSettingsInyoFactory.Create ( naviObject, preLoad, null );
		}	
		/**
		 * Supplying a mask sets preLoad to true; the one-argument form sets it to false and passes
		 * no mask.
		 */
		public static JNaviProvision_RAIDTypeSettingsInyo Create ( INaviObject naviObject,  String[] attrMask )
		{
			return JNaviProvision_RAIDTypeSettingsInyoFactory.Create ( naviObject, true, attrMask );
		}
		public static JNaviProvision_RAIDTypeSettingsInyo Create ( INaviObject naviObject,  boolean preLoad, String[] attrMask )
		{
			JNaviProvision_RAIDTypeSettingsInyo returnWrapper = null;
			// The comparison is exact, so a NaviProvision_RAIDTypeSettings object gives null. A
			// null naviObject throws NullPointerException.
			if ( naviObject.getInstanceName().getClassName().equals ( "NaviProvision_RAIDTypeSettingsInyo" ) )
			{
				returnWrapper = new JNaviProvision_RAIDTypeSettingsInyo ( naviObject, preLoad, attrMask );
			}
			return returnWrapper;
		}
	}
