/*
 * Adds three typed getters for EV_CloneExtendedInfo properties on top of JEV_ExtendedInfo. Each
 * one calls testProperty, reads the named property from the wrapped navi object and converts it.
 * On failure it logs under the EV_CloneExtendedInfo tag and then rethrows the same exception, so
 * no default value is ever handed back for a failed read.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_CloneExtendedInfoAuto extends JEV_ExtendedInfo
{
	public JEV_CloneExtendedInfoAuto(INaviObject iNaviObject)
	{
		super(iNaviObject);
	}    

	public JEV_CloneExtendedInfoAuto(INaviObject iNaviObject, boolean autoRefresh)
	{
		super(iNaviObject, autoRefresh);
	}

	public JEV_CloneExtendedInfoAuto(INaviObject iNaviObject, String[] associationProperties)
	{
		super(iNaviObject, associationProperties);		
	}
	
	public JEV_CloneExtendedInfoAuto(INaviObject iNaviObject, boolean autoRefresh, String[] associationProperties)
	{
		super(iNaviObject, autoRefresh, associationProperties);		
	}
	
	public String ExtendedInfoKey() throws Exception
	{
		String retVal = new String("unavailable");

		testProperty("ExtendedInfoKey");

		try
		{
			retVal = _naviObject.getPropertyByName("ExtendedInfoKey").getValue().getAsString();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property ExtendedInfoKey in class EV_CloneExtendedInfo", "EV_CloneExtendedInfo");
			throw exc;
		}

		return retVal;
	}    

	public long CloneState() throws Exception
	{
		long retVal = 0;

		testProperty("CloneState");

		try
		{
			// The state is read as a signed int and widened to long, so a negative state keeps its
			// sign; for example, -1 becomes -1L.
			retVal = (long) _naviObject.getPropertyByName("CloneState").getValue().getAsInt();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property CloneState in class EV_CloneExtendedInfo", "EV_CloneExtendedInfo");
			throw exc;
		}

		return retVal;
	}  

	public boolean IsCloneSource() throws Exception
	{
		boolean retVal = false;

		testProperty("IsCloneSource");

		try
		{
			// A failed read throws rather than reporting false, so false here means the property
			// itself held false.
			retVal = _naviObject.getPropertyByName("IsCloneSource").getValue().getAsBool();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsCloneSource in class EV_CloneExtendedInfo", "EV_CloneExtendedInfo");
			throw exc;
		}

		return retVal;
	}  

}
