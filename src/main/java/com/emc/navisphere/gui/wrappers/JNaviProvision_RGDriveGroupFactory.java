/*
 * Creates JNaviProvision_RGDriveGroup wrappers only for objects whose class name is exactly
 * NaviProvision_RGDriveGroup and returns null for anything else. The shorter overloads supply
 * defaults and delegate.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

   public class JNaviProvision_RGDriveGroupFactory
	{
		public static JNaviProvision_RGDriveGroup Create ( INaviObject naviObject )
		{
			return JNaviProvision_RGDriveGroupFactory.Create ( naviObject, false, null );
		}
		public static JNaviProvision_RGDriveGroup Create ( INaviObject naviObject,  boolean preLoad )
		{
			return JNaviProvision_RGDriveGroupFactory.Create ( naviObject, preLoad, null );
		}	
		public static JNaviProvision_RGDriveGroup Create ( INaviObject naviObject,  String[] attrMask )
		{
			// Giving a mask turns preLoad on; the one-argument form leaves it off with a null
			// mask.
			return JNaviProvision_RGDriveGroupFactory.Create ( naviObject, true, attrMask );
		}
		public static JNaviProvision_RGDriveGroup Create ( INaviObject naviObject,  boolean preLoad, String[] attrMask )
		{
			JNaviProvision_RGDriveGroup returnWrapper = null;
			// A null naviObject throws NullPointerException before any wrapper is built.
			if ( naviObject.getInstanceName().getClassName().equals ( "NaviProvision_RGDriveGroup" ) )
			{
				returnWrapper = new JNaviProvision_RGDriveGroup ( naviObject, preLoad, attrMask );
			}
			return returnWrapper;
		}
	}
