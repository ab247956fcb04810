package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Adds nothing to JClar_FCoEPortAuto. Each constructor forwards its arguments unchanged, so all
 * property reads, ModifySettings and association queries come from the base.
 */
public class JClar_FCoEPort extends JClar_FCoEPortAuto
{
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 */
	public JClar_FCoEPort(INaviObject navi)
	{
		super(navi);
	}
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 */
	public JClar_FCoEPort(INaviObject navi, boolean test_type)
	{
		super(navi, test_type);
	}
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 * @param props String[]
	 */
	public JClar_FCoEPort(INaviObject navi, String[] props)
	{
		super(navi, props);
	}
	/**
	 * JClar_FCoEPort constructor
	 * @param navi INaviObject
	 * @param test_type boolean
	 * @param props String[]
	 */
	public JClar_FCoEPort(INaviObject navi, boolean test_type, String[] props)
	{
		super(navi, test_type, props);
	}
}
