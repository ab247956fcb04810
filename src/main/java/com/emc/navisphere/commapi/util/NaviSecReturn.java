/*
 * Carries a CSO login outcome: success, a role error flag and the returned value, each read
 * through a getter.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.interfaces.INaviValue;

public class NaviSecReturn 
{
	public boolean   bSuccess        = false;
	public boolean   bRoleScopeError = false;
	public INaviValue iVal            = null;
    
	public NaviSecReturn() {}
	
	public INaviValue getAsINaviValue() 
	{
		return iVal;
	}
	
	public boolean getAsBoolean()
	{
		return bSuccess; 
	}
	
	public boolean getRoleScopeError()
	{
		return bRoleScopeError;
	}
}
