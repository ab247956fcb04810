/*
 * Reads two properties from the wrapped management object: the pool id and the leading owner, each
 * as an unsigned integer. Each accessor first calls testProperty with the name, then fetches the
 * value by that name, logging and rethrowing any failure.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ThinPoolLeadingOwnerAuto extends JEV_Object 
{

	public JEV_ThinPoolLeadingOwnerAuto(final INaviObject naviObject) 
	{
		super(naviObject);
	}

	public JEV_ThinPoolLeadingOwnerAuto(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_ThinPoolLeadingOwnerAuto(final INaviObject naviObject,
			                            final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_ThinPoolLeadingOwnerAuto(final INaviObject naviObject, final boolean getProperties,
			                            final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

	public long PoolId() throws Exception
	{
		long property = 0L;
		// testProperty is called with the same name before the read, so whatever it checks happens
		// before the value is fetched.
		testProperty("PoolId");
		try 
		{
			// The initial 0 is never returned, because a failed read is logged and rethrown.
			property = (_naviObject.getPropertyByName("PoolId").getValue()).getAsUInt();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property PoolId in class EV_ThinPoolLeadingOwner", "EV_ThinPoolLeadingOwner");
			throw exception;
		}
     	return property;
	}

	public long LeadingOwner() throws Exception
	{
		long property = 0L;
		testProperty("LeadingOwner");
		try 
		{
			property = (_naviObject.getPropertyByName("LeadingOwner").getValue()).getAsUInt();
		}
		catch (Exception exception) 
		{
			JNfxLog.ERROR("Exception detected obtaining property LeadingOwner in class EV_ThinPoolLeadingOwner", "EV_ThinPoolLeadingOwner");
			throw exception;
		}
     	return property;
	}

}
