/*
 * Carries test error details: it passes the array object to the JEV_ERROR base and keeps who,
 * where and why, a success flag and four debug values in public fields, each returned unchanged by
 * its capitalised accessor.
 */
package com.emc.navisphere.gui.plugins.security.cbe;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;

@SuppressWarnings("serial")
public class CBETestError extends JEV_ERROR {

	public String why		          = "";
	public String who		          = "";
	public String where                 = "";
	/**
	 * Starts true, so an untouched instance reports success.
	 */
	public boolean success = true;
	public long debugValue1 = 0x00BC614E;
	/**
	 * Debug values left unset read as -1.
	 */
	public long debugValue2 = -1;
	public long debugValue3 = -1;
	public long debugValue4 = -1;


	public CBETestError(INaviObject naviObjArray)
	{
		super(naviObjArray);
	}

	public String Who()
		throws Exception
	{
		return who;
	}

	public String Where()	
	throws Exception
	{		
		return where;	
	}

	
	public String Why()
		throws Exception
	{
		return why;
	}


	public boolean Success()	
	throws Exception
	{
		return success;
	}


	public long DebugValue1()
	throws Exception
	{
		return debugValue1;
	}


	public long DebugValue2()
	throws Exception
	{
		return debugValue2;
	}
	

	public long DebugValue3()
	throws Exception
	{
		return debugValue3;
	}


	public long DebugValue4()	
	throws Exception
	{
		return debugValue4;
	}
	
	};
