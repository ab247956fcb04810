/*
 * Wraps a network-route model object from the Navi communication layer and exposes its properties
 * and remote methods as typed Java calls. Each property getter calls testProperty with the
 * property name, reads the value from the wrapped _naviObject and converts it to String, long or
 * boolean. Any failure is logged under the model class name and then rethrown. deleteRoute and
 * modifyRoute run a named method on the model object with positional parameters and turn any
 * returned value into a JNavi_Error. The association query follows
 * NaviConnection_FeatureHasNetworkRoute and wraps each related object with
 * JNaviConnection_FeatureFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Holds no state of its own: every call works through _naviObject and testProperty from JEV_BASE,
 * and the four constructors pass their arguments up unchanged.
 */
public class JNaviConnection_NetworkRouteAuto extends JEV_BASE
{
	public JNaviConnection_NetworkRouteAuto(INaviObject obj)
	{
		super(obj);
	}
	
	public JNaviConnection_NetworkRouteAuto(INaviObject obj, boolean getLatestFromModel)
	{
		super(obj, getLatestFromModel);
	}
	
	public JNaviConnection_NetworkRouteAuto(INaviObject obj, String[] propertyList)
	{
		super(obj, propertyList);
	}
	
	public JNaviConnection_NetworkRouteAuto(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		super(obj, getLatestFromModel, propertyList);
	}

	public String destination() throws Exception
	{
	    // The starting text is replaced when the read succeeds; if testProperty or the lookup
	    // throws, the exception reaches the caller, so a failed read never returns this text.
	    String value = "unavailable";
	    testProperty("destination");
	    try
	    {
	        value = _naviObject.getPropertyByName("destination").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        // The log entry is tagged with the model class name rather than this Java class, so
	        // all getters of this wrapper log under one tag before the exception is rethrown
	        // unchanged.
	        JNfxLog.ERROR("Exception detected obtaining property destination in class NaviConnection_NetworkRoute", "NaviConnection_NetworkRoute");
	        throw ex;
	    }
	    return value;
	}

	public String mask() throws Exception
	{
	    String value = "unavailable";
	    testProperty("mask");
	    try
	    {
	        value = _naviObject.getPropertyByName("mask").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property mask in class NaviConnection_NetworkRoute", "NaviConnection_NetworkRoute");
	        throw ex;
	    }
	    return value;
	}

	public String gateway() throws Exception
	{
	    String value = "unavailable";
	    testProperty("gateway");
	    try
	    {
	        value = _naviObject.getPropertyByName("gateway").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property gateway in class NaviConnection_NetworkRoute", "NaviConnection_NetworkRoute");
	        throw ex;
	    }
	    return value;
	}

	public String intfAddress() throws Exception
	{
	    String value = "unavailable";
	    testProperty("intfAddress");
	    try
	    {
	        value = _naviObject.getPropertyByName("intfAddress").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property intfAddress in class NaviConnection_NetworkRoute", "NaviConnection_NetworkRoute");
	        throw ex;
	    }
	    return value;
	}

	/**
	 * The unsigned integer from getAsUInt is stored in a long; a failed read throws rather than
	 * returning the starting 0, so a 0 result is a value the model reported.
	 */
	public long spid() throws Exception
	{
	    long value = 0;
	    testProperty("spid");
	    try
	    {
	        value = _naviObject.getPropertyByName("spid").getValue().getAsUInt();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property spid in class NaviConnection_NetworkRoute", "NaviConnection_NetworkRoute");
	        throw ex;
	    }
	    return value;
	}

	public long metric() throws Exception
	{
	    long value = 0;
	    testProperty("metric");
	    try
	    {
	        value = _naviObject.getPropertyByName("metric").getValue().getAsUInt();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property metric in class NaviConnection_NetworkRoute", "NaviConnection_NetworkRoute");
	        throw ex;
	    }
	    return value;
	}

	/**
	 * A failed read propagates its exception, so false is returned only when the model reports
	 * false.
	 */
	public boolean isPersistent() throws Exception
	{
	    boolean value = false;
	    testProperty("isPersistent");
	    try
	    {
	        value = _naviObject.getPropertyByName("isPersistent").getValue().getAsBool();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property isPersistent in class NaviConnection_NetworkRoute", "NaviConnection_NetworkRoute");
	        throw ex;
	    }
	    return value;
	}


	/**
	 * Invokes deleteRoute on the model with an empty parameter array; returns null when the call
	 * yields no value, and otherwise returns that value copied as a Navi_Error object and wrapped
	 * by JNavi_ErrorFactory.
	 */
	public JNavi_Error  deleteRoute( ) throws Exception
	{
	    INaviActualParameter[] actualParams = new INaviActualParameter[0];
	    ParamArrayList retParamList = new ParamArrayList();
	    JNavi_Error return_val = null;
	        INaviValue v = _naviObject.executeMethod("deleteRoute",actualParams,retParamList);
	    if(v != null)
	    {
	        // Only the conversion of the result is guarded, so an exception from executeMethod
	        // itself reaches the caller without this log entry.
	        try
	        {
	            return_val = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v,"Navi_Error"),true);
	        }
	        catch(Exception ex)
	        {
	            JNfxLog.ERROR("Exception generated in method deleteRouteobtaining return result", "deleteRoute");
	            throw ex;
	        }
	    }
	    return return_val;
	}

	/**
	 * Sends gateway and metric as named parameters at fixed positions 0 and 1; for example,
	 * modifyRoute(g, 10) builds [Param("gateway", g), Param("metric", 10L)] before executeMethod
	 * runs.
	 */
	public JNavi_Error  modifyRoute( String gateway, long metric ) throws Exception
	{
	    Param gateway_actualParam = new Param("gateway",gateway);
	    Param metric_actualParam = new Param("metric",metric);
	    INaviActualParameter[] actualParams = new INaviActualParameter[2];
	    actualParams[0] = gateway_actualParam;
	    actualParams[1] = metric_actualParam;
	    ParamArrayList retParamList = new ParamArrayList();
	    JNavi_Error return_val = null;
	        INaviValue v = _naviObject.executeMethod("modifyRoute",actualParams,retParamList);
	    if(v != null)
	    {
	        try
	        {
	            return_val = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v,"Navi_Error"),true);
	        }
	        catch(Exception ex)
	        {
	            JNfxLog.ERROR("Exception generated in method modifyRouteobtaining return result", "modifyRoute");
	            throw ex;
	        }
	    }
	    return return_val;
	}

	/**
	 * Returns null, not an empty array, when the association yields no objects, so callers must
	 * check for null before iterating.
	 */
	public JNaviConnection_Feature[] 
	NaviConnection_FeatureHasNetworkRoute( String[] propList )
	{
	    INaviObject[] naviArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_FeatureHasNetworkRoute",
	                                                   	              "NaviConnection_Feature",
	    		                                                      propList));
	
	    JNaviConnection_Feature[] retArray = null;
	
	    if((naviArray != null) && (naviArray.length != 0))
	    {
	        retArray = new JNaviConnection_Feature[naviArray.length];
	        for(int i=0; i<retArray.length; i++)
	        {
	            // Each related object is wrapped with the same propList that was used for the
	            // query, and the array keeps the order the association returned.
	            retArray[i] = JNaviConnection_FeatureFactory.Create(naviArray[i],propList);
	        }
	    }
	    
	    return retArray;
	}

}
