/*
 * Thin subclass of JEV_SnapCacheAuto whose four constructors pass their arguments straight to the
 * matching superclass constructors, adding no behavior of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_SnapCache extends JEV_SnapCacheAuto
{
/**
 * Constructors
 */
	public JEV_SnapCache(INaviObject obj)
	{
		super(obj);
	}

	public JEV_SnapCache(INaviObject obj, boolean retrieve)
	{
		super(obj, retrieve);
	}

	public JEV_SnapCache(INaviObject obj, String[] propertyArray)
	{
		super(obj, propertyArray);
	}

	public JEV_SnapCache(INaviObject obj, boolean retrieve, String[] propertyArray)
	{
		super(obj, retrieve, propertyArray);
	}

}
