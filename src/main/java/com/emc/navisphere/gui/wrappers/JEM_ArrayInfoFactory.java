/*
 * Builds JEM_ArrayInfo wrappers. The full Create wraps namv only if its instance class name equals
 * EM_ArrayInfo and otherwise returns null; the shorter overloads default live to false, or to true
 * when notifications are given.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/* ======================= EM_ArrayInfo ======================= */
public class JEM_ArrayInfoFactory 
	{

	public static JEM_ArrayInfo Create( INaviObject namv ) 
		{
	    return Create(namv, false, null);
		}
	
	public static JEM_ArrayInfo Create( INaviObject namv, boolean live ) 
		{
	    return Create(namv, live, null);
		}
	
	public static JEM_ArrayInfo Create( INaviObject namv, String [] notifications ) 
		{
	    return Create(namv, true, notifications);
		}
	
	public static JEM_ArrayInfo Create( INaviObject namv , boolean live, String [] notifications) 
    {
		JEM_ArrayInfo jnObj = null;
		if (namv.getInstanceName().getClassName().equals("EM_ArrayInfo")) {
			jnObj = new JEM_ArrayInfo(namv, live, notifications);
				}
		return jnObj;
	 }
	}
