/*
 * Wraps a management object as an R3 partition; UpdateR3Partition, which sends the source's
 * instance name as RightHandSide, comes from JEV_R3PartitionAuto, and constructors only forward.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_R3Partition  extends JEV_R3PartitionAuto
{


		public JEV_R3Partition(INaviObject obj)
		{
			super (obj);
		}
		public JEV_R3Partition(INaviObject obj, boolean retriveDisplayProperties)
		{
			super (obj, retriveDisplayProperties);
		}
		public JEV_R3Partition(INaviObject obj, String[] trendProps)
		{
			super (obj, trendProps);
		}
		/**
		 * JEV_R3PartitionFactory builds through this form only for class name EV_R3Partition.
		 */
		public JEV_R3Partition(INaviObject obj, boolean retriveDisplayProperties, String[] trendProps)
		{
			super (obj, retriveDisplayProperties, trendProps);
		}	

} //end of class JEV_R3Partition.java
