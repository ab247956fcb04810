/*
 * Concrete EM_ArrayInfo wrapper that inherits its property getters and SetNetworkTimeout from
 * JEM_ArrayInfoAuto; its four constructors forward their arguments unchanged, mirroring the
 * overloads JEM_ArrayInfoFactory uses.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/* ======================= EM_ArrayInfo ======================= */
public class JEM_ArrayInfo
	extends JEM_ArrayInfoAuto
	{
	public JEM_ArrayInfo( INaviObject namv )
		{
		super(namv);
		}

	public JEM_ArrayInfo( INaviObject namv, boolean live )
		{
		super(namv, live);
		}

	public JEM_ArrayInfo( INaviObject namv, String [] notifications )
		{
		super(namv, notifications);
		}

	public JEM_ArrayInfo(INaviObject namv, boolean live, String [] notifications)
		{
		super(namv, live, notifications );
		}

	}
