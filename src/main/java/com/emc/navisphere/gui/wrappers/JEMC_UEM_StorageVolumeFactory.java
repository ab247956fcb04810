/*
 * Wraps an INaviObject in a JEMC_UEM_StorageVolume only when its instance class name is exactly
 * EMC_UEM_StorageVolume. The three shorter Create overloads fill in defaults and delegate to the
 * four-argument one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/* ======================= EMC_UEM_StorageVolume ======================= */
public class JEMC_UEM_StorageVolumeFactory 
	{

	public static JEMC_UEM_StorageVolume Create( INaviObject namv ) 
		{
	    return Create(namv, false, null);
		}
	
	public static JEMC_UEM_StorageVolume Create( INaviObject namv, boolean live ) 
		{
	    return Create(namv, live, null);
		}
	
	public static JEMC_UEM_StorageVolume Create( INaviObject namv, String [] notifications ) 
		{
	    // Passing notifications always turns live on.
	    return Create(namv, true, notifications);
		}
	
	public static JEMC_UEM_StorageVolume Create( INaviObject namv , boolean live, String [] notifications) 
    {
		JEMC_UEM_StorageVolume jnObj = null;
		// Any other class name returns null instead of throwing, so callers must check the result.
		if (namv.getInstanceName().getClassName().equals("EMC_UEM_StorageVolume")) {
			jnObj = new JEMC_UEM_StorageVolume(namv, live, notifications);
				}
		return jnObj;
	 }
	}
