/*
 * Exposes the properties of a ping-result model object as read-only typed getters. Each getter
 * checks the name through testProperty, reads the property from _naviObject and converts it with
 * getAsUInt or getAsString. On any failure it logs under the model class name
 * NaviConnection_PingResult and rethrows.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviConnection_PingResultAuto extends JEV_BASE
{
	public JNaviConnection_PingResultAuto(INaviObject obj)
	{
		super(obj);
	}
	
	public JNaviConnection_PingResultAuto(INaviObject obj, boolean getLatestFromModel)
	{
		super(obj, getLatestFromModel);
	}
	
	public JNaviConnection_PingResultAuto(INaviObject obj, String[] propertyList)
	{
		super(obj, propertyList);
	}
	
	public JNaviConnection_PingResultAuto(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		super(obj, getLatestFromModel, propertyList);
	}

	/**
	 * The unsigned integer properties resultNumber, packetSize, time, ttl and errorCode are
	 * returned as long. The starting 0 is either replaced or an exception is thrown, so a 0 result
	 * is a value the model reported.
	 */
	public long resultNumber() throws Exception
	{
	    long value = 0;
	    testProperty("resultNumber");
	    try
	    {
	        value = _naviObject.getPropertyByName("resultNumber").getValue().getAsUInt();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property resultNumber in class NaviConnection_PingResult", "NaviConnection_PingResult");
	        throw ex;
	    }
	    return value;
	}

	/**
	 * The starting text is overwritten only on success; a failed read throws, so this text never
	 * comes back from a failed lookup.
	 */
	public String IPAddress() throws Exception
	{
	    String value = "unavailable";
	    testProperty("IPAddress");
	    try
	    {
	        value = _naviObject.getPropertyByName("IPAddress").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property IPAddress in class NaviConnection_PingResult", "NaviConnection_PingResult");
	        throw ex;
	    }
	    return value;
	}

	public long packetSize() throws Exception
	{
	    long value = 0;
	    testProperty("packetSize");
	    try
	    {
	        value = _naviObject.getPropertyByName("packetSize").getValue().getAsUInt();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property packetSize in class NaviConnection_PingResult", "NaviConnection_PingResult");
	        throw ex;
	    }
	    return value;
	}

	/**
	 * Returns the model's raw unsigned value, with no unit conversion applied here.
	 */
	public long time() throws Exception
	{
	    long value = 0;
	    testProperty("time");
	    try
	    {
	        value = _naviObject.getPropertyByName("time").getValue().getAsUInt();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property time in class NaviConnection_PingResult", "NaviConnection_PingResult");
	        throw ex;
	    }
	    return value;
	}

	public long ttl() throws Exception
	{
	    long value = 0;
	    testProperty("ttl");
	    try
	    {
	        value = _naviObject.getPropertyByName("ttl").getValue().getAsUInt();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property ttl in class NaviConnection_PingResult", "NaviConnection_PingResult");
	        throw ex;
	    }
	    return value;
	}

	/**
	 * error and errorCode are separate properties that are read independently, so one can succeed
	 * while the other throws.
	 */
	public String error() throws Exception
	{
	    String value = "unavailable";
	    testProperty("error");
	    try
	    {
	        value = _naviObject.getPropertyByName("error").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property error in class NaviConnection_PingResult", "NaviConnection_PingResult");
	        throw ex;
	    }
	    return value;
	}

	public long errorCode() throws Exception
	{
	    long value = 0;
	    testProperty("errorCode");
	    try
	    {
	        value = _naviObject.getPropertyByName("errorCode").getValue().getAsUInt();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property errorCode in class NaviConnection_PingResult", "NaviConnection_PingResult");
	        throw ex;
	    }
	    return value;
	}

}
