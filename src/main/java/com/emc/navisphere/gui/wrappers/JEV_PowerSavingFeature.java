/*
 * Wraps a management object as the power saving feature; the idle time, latency, enable flag and
 * timestamp getters plus the enable, logging and update calls come from
 * JEV_PowerSavingFeatureAuto, and constructors only forward.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_PowerSavingFeature  extends JEV_PowerSavingFeatureAuto
{


		public JEV_PowerSavingFeature(INaviObject obj)
		{
			super (obj);
		}
		public JEV_PowerSavingFeature(INaviObject obj, boolean retriveDisplayProperties)
		{
			super (obj, retriveDisplayProperties);
		}
		public JEV_PowerSavingFeature(INaviObject obj, String[] trendProps)
		{
			super (obj, trendProps);
		}
		/**
		 * JEV_PowerSavingFeatureFactory uses this form, passing a null trend list when the caller
		 * gives none.
		 */
		public JEV_PowerSavingFeature(INaviObject obj, boolean retriveDisplayProperties, String[] trendProps)
		{
			super (obj, retriveDisplayProperties, trendProps);
		}	

} //end of class JEV_PowerSavingFeature.java
