/*
 * Concrete multi-host event monitor wrapper that adds nothing to its base; each constructor
 * forwards its arguments unchanged, and JEM_MultiHostEventMonitorFactory creates it when the class
 * name matches.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_MultiHostEventMonitor extends JEM_MultiHostEventMonitorAuto
{
	public JEM_MultiHostEventMonitor(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JEM_MultiHostEventMonitor(INaviObject naviObject,boolean isAContainmentObject)
	{
		super(naviObject,isAContainmentObject);
	}
	public JEM_MultiHostEventMonitor(INaviObject naviObject,String[] keyProperties)
	{
		super(naviObject,keyProperties);
	}
	public JEM_MultiHostEventMonitor(INaviObject naviObject,boolean isAContainmentObject, 
      String[] keyProperties)
	{
		super(naviObject,isAContainmentObject, keyProperties);
	}
}
