/*
 * Wraps a management object as a NaviiSNS_Feature: two property getters, three remote actions that
 * return a JNavi_Error, and a lookup of the servers linked to the feature. The getters and actions
 * follow the same pattern of reading or invoking, converting, then logging and rethrowing on a
 * conversion failure. The server lookup asks _naviObject for associators over
 * NaviiSNS_FeatureHasServer, converts them with CIMAPI and builds each wrapper with
 * JNaviiSNS_ServerFactory, passing the caller's property names through.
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
 * Extends JEV_Feature; the constructors only forward, so the parent keeps the base object and the
 * property list.
 */
public class JNaviiSNS_FeatureAuto extends JEV_Feature
{
public JNaviiSNS_FeatureAuto(INaviObject aBaseObject)
        {
                super(aBaseObject);
        }
public JNaviiSNS_FeatureAuto(INaviObject aBaseObject,
                        boolean instanceExists)
        {
                super(aBaseObject, instanceExists);
        }
public JNaviiSNS_FeatureAuto(INaviObject aBaseObject,
                        String[] aModularProps)
        {
                super(aBaseObject, aModularProps);
        }
public JNaviiSNS_FeatureAuto(INaviObject aBaseObject,
                        boolean instanceExists, String[] aModularProps)
        {
                super(aBaseObject, instanceExists, aModularProps);
        }
/**
 * The string starts as unavailable, but that text is never returned: success overwrites it and
 * failure rethrows.
 */
public String      featureID()	throws Exception  
{
		String   aPropVal                = "unavailable";
        	// testProperty sits outside the try, so an exception from it is not logged by this
        	// method.
        	testProperty("featureID");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("featureID").getValue().getAsString();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property featureID in class "+
                                        "NaviiSNS_Feature",
                                       "NaviiSNS_Feature");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Reads IsClientRunning as a boolean; false is only the starting value and is never returned on
 * failure, because the catch rethrows.
 */
public boolean      IsClientRunning()	throws Exception  
{
		boolean   aPropVal                = false;
        	testProperty("IsClientRunning");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("IsClientRunning").getValue().getAsBool();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property IsClientRunning in class "+
                                        "NaviiSNS_Feature",
                                       "NaviiSNS_Feature");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Invokes updateNow with no arguments. It returns null when the call yields no value, and
 * otherwise a JNavi_Error wrapped around the Navi_Error copy.
 */
public JNavi_Error updateNow() throws Exception
        {
        JNavi_Error anObj             = null;
        INaviActualParameter[] paramsArray = null;
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
                executeMethod("updateNow",
                        paramsArray, outROParams);

        // Only converting the result is guarded; an exception from executeMethod above reaches the
        // caller unlogged.
        if (anOutputValue != null)
                        {
                        try
                                {
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "updateNow" +
                                        "obtaining return result",
                                        "updateNow");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Sends one argument named IPaddress that carries the given string; the result is wrapped the same
 * way as in updateNow.
 */
public JNavi_Error addServer(String IPaddress) throws Exception
        {
        JNavi_Error anObj             = null;
        Param params0   = new Param("IPaddress",        IPaddress);
        INaviActualParameter[] paramsArray = {params0};
        ParamArrayList outROParams         = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
        executeMethod("addServer", paramsArray, outROParams);

        if (anOutputValue != null)
                        {
                        try
                                {
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "addServer" +
                                        "obtaining return result",
                                        "addServer");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Sends two arguments. The first goes out under the name IPaddress even though the Java parameter
 * is IpAddress, so the string in the Param decides the remote argument name.
 */
public JNavi_Error validateServer(String IpAddress, long PortNumber) throws Exception
        {
        JNavi_Error anObj             = null;
        Param params0   = new Param("IPaddress",        IpAddress);
        // PortNumber is sent as a long with no range check here; 3205 goes out as PortNumber=3205.
        Param params1   = new Param("PortNumber",        PortNumber);
        INaviActualParameter[] paramsArray = {params0, params1};
        ParamArrayList outROParams         = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
        executeMethod("validateServer", paramsArray, outROParams);

        if (anOutputValue != null)
                        {
                        try
                                {
                        anObj = (JNavi_Error)
                                JNavi_ErrorFactory.Create(
                                        WrapperUtility.CopyObjectFromValue(anOutputValue,
                                                "Navi_Error"),
                  true);
                                }
                        catch (Exception ex)
                                {
                                JNfxLog.ERROR("Exception generated in method "+
                                        "validateServer" +
                                        "obtaining return result",
                                        "validateServer");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Returns wrappers for the NaviiSNS_Server objects linked through NaviiSNS_FeatureHasServer;
 * propNames goes both to the associators query and to every wrapper built.
 */
public JNaviiSNS_Server[] NaviiSNS_FeatureHasServer(String[] propNames)
        {
        JNaviiSNS_Server[] anObjects = null;
        INaviValue aValue = _naviObject.associators
            ("NaviiSNS_FeatureHasServer", "NaviiSNS_Server", propNames);

        INaviObject[] anArrayOfNaviObjects =  CIMAPI.
                                NaviValuesToNaviObjects(aValue);

        // No linked servers gives null, not an empty array, so callers must test for null before
        // looping.
        if(anArrayOfNaviObjects == null ||
           anArrayOfNaviObjects.length == 0)
                anObjects = null;
        else
                {

                int num = anArrayOfNaviObjects.length;
                anObjects = new JNaviiSNS_Server[num];
                // JNaviiSNS_ServerFactory returns null when an object's class name is not
                // NaviiSNS_Server, so single entries can be null even when the array itself is
                // not.
                for(int i =0;i<num;i++)
                        anObjects[i] = (JNaviiSNS_Server)
                            JNaviiSNS_ServerFactory.
                                Create(anArrayOfNaviObjects[i], propNames);
                }
        return anObjects;
        }
}
