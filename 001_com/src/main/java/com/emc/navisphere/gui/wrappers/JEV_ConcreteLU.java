/*
 * Wraps a navi object as a concrete LU and passes every constructor form through to the generated
 * base class. It adds one thing of its own: equality based on the wrapped navi object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ConcreteLU extends JEV_ConcreteLUAuto
{
	public JEV_ConcreteLU(INaviObject iNaviObject)
	{
		super(iNaviObject);
	}    

	public JEV_ConcreteLU(INaviObject iNaviObject, boolean autoRefresh)
	{
		super(iNaviObject, autoRefresh);
	}

	public JEV_ConcreteLU(INaviObject iNaviObject, String[] associationProperties)
	{
		super(iNaviObject, associationProperties);		
	}
	
	public JEV_ConcreteLU(INaviObject iNaviObject, boolean autoRefresh, String[] associationProperties)
	{
		super(iNaviObject, autoRefresh, associationProperties);		
	}

	/**
	 * Two wrappers are equal when they wrap equal navi objects.
	 */
	public boolean equals( Object obj )
	{
		// A null argument or an object of any other type fails this check and yields false. A
		// matching type defers to the equals of the wrapped navi objects.
		if( obj instanceof JEV_ConcreteLU )
		{
			JEV_ConcreteLU con = (JEV_ConcreteLU) obj;
			if( _naviObject.equals(con.getNaviObject() ) )
				return true;
		}
		return false;
	}
	
}
