/*
 * Wraps a management object as a RAID group partition; all behaviour comes from
 * JEV_RAIDGroupPartitionAuto, and each constructor passes its arguments through unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_RAIDGroupPartition  extends JEV_RAIDGroupPartitionAuto
{


		public JEV_RAIDGroupPartition(INaviObject obj)
		{
			super (obj);
		}
		public JEV_RAIDGroupPartition(INaviObject obj, boolean retriveDisplayProperties)
		{
			super (obj, retriveDisplayProperties);
		}
		public JEV_RAIDGroupPartition(INaviObject obj, String[] trendProps)
		{
			super (obj, trendProps);
		}
		/**
		 * The flag comes before the trend list here, matching the parent's four-argument
		 * constructor, since both arguments pass straight through.
		 */
		public JEV_RAIDGroupPartition(INaviObject obj, boolean retriveDisplayProperties, String[] trendProps)
		{
			super (obj, retriveDisplayProperties, trendProps);
		}	

} //end of class JEV_RAIDGroupPartition.java
