/*
 * Concrete EM_EventMonitor wrapper that adds nothing to JEM_EventMonitorAuto; each of its four
 * constructors hands the INaviObject, the live flag and the notification names straight to the
 * superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/* ======================= EM_EventMonitor ======================= */
public class JEM_EventMonitor
	extends JEM_EventMonitorAuto
	{
	public JEM_EventMonitor( INaviObject namv )
		{
		super(namv);
		}

	public JEM_EventMonitor( INaviObject namv, boolean live )
		{
		super(namv, live);
		}

	public JEM_EventMonitor( INaviObject namv, String [] notifications )
		{
		super(namv, notifications);
		}

	public JEM_EventMonitor(INaviObject namv, boolean live, String [] notifications)
		{
		super(namv, live, notifications );
		}

	}
