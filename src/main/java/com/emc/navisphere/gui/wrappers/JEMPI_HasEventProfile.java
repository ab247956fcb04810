/*
 * Concrete EMPI_HasEventProfile wrapper that adds nothing of its own: each of its four
 * constructors passes its arguments unchanged to JEMPI_HasEventProfileAuto, which forwards them to
 * JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/* ======================= EMPI_HasEventProfile ======================= */
public class JEMPI_HasEventProfile
extends JEMPI_HasEventProfileAuto
	{
	public JEMPI_HasEventProfile( INaviObject namv )
		{
		super(namv);
		}

	public JEMPI_HasEventProfile( INaviObject namv, boolean live )
		{
		super(namv, live);
		}

	public JEMPI_HasEventProfile( INaviObject namv, String [] notifications )
		{
		super(namv, notifications);
		}

	public JEMPI_HasEventProfile(INaviObject namv, boolean live, String [] notifications)
		{
		super(namv, live, notifications );
		}

	}
