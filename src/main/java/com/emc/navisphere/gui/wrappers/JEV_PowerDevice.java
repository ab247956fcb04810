/*
 * Wraps a management object as a power device; the peer power fault and valid state getters and
 * UpdatePowerDevice come from JEV_PowerDeviceAuto, and each constructor only forwards its
 * arguments.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_PowerDevice  extends JEV_PowerDeviceAuto {


		public JEV_PowerDevice(INaviObject obj)
		{
			super (obj);
		}
		public JEV_PowerDevice(INaviObject obj, boolean retriveDisplayProperties)
		{
			super (obj, retriveDisplayProperties);
		}
		public JEV_PowerDevice(INaviObject obj, String[] trendProps)
		{
			super (obj, trendProps);
		}
		/**
		 * JEV_PowerDeviceFactory builds through this form, and only for objects whose class name
		 * is EV_PowerDevice.
		 */
		public JEV_PowerDevice(INaviObject obj, boolean retriveDisplayProperties, String[] trendProps)
		{
			super (obj, retriveDisplayProperties, trendProps);
		}	

} //end of class JEV_PowerDevice.java
