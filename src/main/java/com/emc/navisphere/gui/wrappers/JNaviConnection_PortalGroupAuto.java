/*
 * Wraps a portal-group model object. Two string getters read portalGroupID and portalGroupName
 * through testProperty and _naviObject, logging and rethrowing on failure. destroyPortalGroup runs
 * the model method of the same name with no parameters and wraps any returned value as a
 * JNavi_Error. The association query lists the network portals linked through
 * NaviConnection_PortalGroupHasPortal and wraps each one with
 * JNaviConnection_NetworkPortalFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviConnection_PortalGroupAuto extends JEV_BASE
{
	public JNaviConnection_PortalGroupAuto(INaviObject obj)
	{
		super(obj);
	}
	
	public JNaviConnection_PortalGroupAuto(INaviObject obj, boolean getLatestFromModel)
	{
		super(obj, getLatestFromModel);
	}
	
	public JNaviConnection_PortalGroupAuto(INaviObject obj, String[] propertyList)
	{
		super(obj, propertyList);
	}
	
	public JNaviConnection_PortalGroupAuto(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		super(obj, getLatestFromModel, propertyList);
	}

	/**
	 * portalGroupID is read as a string, not a number; the starting text is replaced on success,
	 * and a failed read throws instead of returning it.
	 */
	public String portalGroupID() throws Exception
	{
	    String value = "unavailable";
	    testProperty("portalGroupID");
	    try
	    {
	        value = _naviObject.getPropertyByName("portalGroupID").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property portalGroupID in class NaviConnection_PortalGroup", "NaviConnection_PortalGroup");
	        throw ex;
	    }
	    return value;
	}

	public String portalGroupName() throws Exception
	{
	    String value = "unavailable";
	    testProperty("portalGroupName");
	    try
	    {
	        value = _naviObject.getPropertyByName("portalGroupName").getValue().getAsString();
	    }
	    catch(Exception ex)
	    {
	        JNfxLog.ERROR("Exception detected obtaining property portalGroupName in class NaviConnection_PortalGroup", "NaviConnection_PortalGroup");
	        throw ex;
	    }
	    return value;
	}


	/**
	 * Returns null when executeMethod yields no value. Only the conversion of a non-null result
	 * sits inside the logging try block, so a failure inside executeMethod propagates without a
	 * log entry.
	 */
	public JNavi_Error  destroyPortalGroup( ) throws Exception
	{
	    INaviActualParameter[] actualParams = new INaviActualParameter[0];
	    ParamArrayList retParamList = new ParamArrayList();
	    JNavi_Error return_val = null;
	        INaviValue v = _naviObject.executeMethod("destroyPortalGroup",actualParams,retParamList);
	    if(v != null)
	    {
	        try
	        {
	            return_val = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v,"Navi_Error"),true);
	        }
	        catch(Exception ex)
	        {
	            JNfxLog.ERROR("Exception generated in method destroyPortalGroupobtaining return result", "destroyPortalGroup");
	            throw ex;
	        }
	    }
	    return return_val;
	}

	/**
	 * Yields null rather than an empty array when no portals are associated; otherwise it returns
	 * one wrapper per associated object, in the order returned, each built with the same propList.
	 */
	public JNaviConnection_NetworkPortal[] 
	NaviConnection_PortalGroupHasPortal( String[] propList )
	{
	    INaviObject[] naviArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_PortalGroupHasPortal",
	                                                   	              "NaviConnection_NetworkPortal",
	    		                                                      propList));
	
	    JNaviConnection_NetworkPortal[] retArray = null;
	
	    if((naviArray != null) && (naviArray.length != 0))
	    {
	        retArray = new JNaviConnection_NetworkPortal[naviArray.length];
	        for(int i=0; i<retArray.length; i++)
	        {
	            retArray[i] = JNaviConnection_NetworkPortalFactory.Create(naviArray[i],propList);
	        }
	    }
	    
	    return retArray;
	}

}
