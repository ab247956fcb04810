/*
 * Wraps a management object as a NaviiSNS_Server: it reads its address and two status flags,
 * invokes setPrimary or deleteServer, and finds the features linked to it. Each getter reads a
 * named property from _naviObject and logs and rethrows any conversion failure. Each action
 * invokes a no-argument remote method and wraps any returned value with JNavi_ErrorFactory. The
 * feature lookup follows NaviiSNS_FeatureHasServer in the opposite direction from the feature side
 * and builds wrappers through JNaviiSNS_FeatureFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JEV_BASE directly; the constructors only forward their arguments to it.
 */
public class JNaviiSNS_ServerAuto extends JEV_BASE
{
public JNaviiSNS_ServerAuto(INaviObject aBaseObject)
        {
                super(aBaseObject);
        }
public JNaviiSNS_ServerAuto(INaviObject aBaseObject,
                        boolean instanceExists)
        {
                super(aBaseObject, instanceExists);
        }
public JNaviiSNS_ServerAuto(INaviObject aBaseObject,
                        String[] aModularProps)
        {
                super(aBaseObject, aModularProps);
        }
public JNaviiSNS_ServerAuto(INaviObject aBaseObject,
                        boolean instanceExists, String[] aModularProps)
        {
                super(aBaseObject, instanceExists, aModularProps);
        }
/**
 * Reads IPAddress as a string; the unavailable text is only a starting value, since a failure
 * rethrows instead of returning it.
 */
public String      IPAddress()	throws Exception  
{
		String   aPropVal                = "unavailable";
        	testProperty("IPAddress");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("IPAddress").getValue().getAsString();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property IPAddress in class "+
                                        "NaviiSNS_Server",
                                       "NaviiSNS_Server");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Reads isPrimary as a boolean, which setPrimary is the method for changing; a failed read throws
 * rather than reporting false.
 */
public boolean      isPrimary()	throws Exception  
{
		boolean   aPropVal                = false;
        	testProperty("isPrimary");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("isPrimary").getValue().getAsBool();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property isPrimary in class "+
                                        "NaviiSNS_Server",
                                       "NaviiSNS_Server");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Reads isConnected as a boolean with the same read, log and rethrow sequence.
 */
public boolean      isConnected()	throws Exception  
{
		boolean   aPropVal                = false;
        	testProperty("isConnected");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("isConnected").getValue().getAsBool();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property isConnected in class "+
                                        "NaviiSNS_Server",
                                       "NaviiSNS_Server");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Invokes setPrimary with no arguments and returns the wrapped Navi_Error, or null when nothing
 * comes back.
 */
public JNavi_Error setPrimary() throws Exception
        {
        JNavi_Error anObj             = null;
        INaviActualParameter[] paramsArray = null;
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
                executeMethod("setPrimary",
                        paramsArray, outROParams);

        // Only converting the result is inside the try; an exception from executeMethod propagates
        // unlogged.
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
                                        "setPrimary" +
                                        "obtaining return result",
                                        "setPrimary");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Invokes deleteServer with no arguments; after a successful call this wrapper still holds the
 * same _naviObject, since nothing here clears it.
 */
public JNavi_Error deleteServer() throws Exception
        {
        JNavi_Error anObj             = null;
        INaviActualParameter[] paramsArray = null;
        paramsArray = new INaviActualParameter[0];
        ParamArrayList outROParams       = new ParamArrayList();

        INaviValue  anOutputValue = _naviObject.
                executeMethod("deleteServer",
                        paramsArray, outROParams);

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
                                        "deleteServer" +
                                        "obtaining return result",
                                        "deleteServer");
                                throw ex;
                                }
                        }

        return anObj;
        }
/**
 * Returns JNaviiSNS_Feature wrappers for objects linked through NaviiSNS_FeatureHasServer, passing
 * propNames to the query and to each wrapper.
 */
public JNaviiSNS_Feature[] NaviiSNS_FeatureHasServer(String[] propNames)
        {
        JNaviiSNS_Feature[] anObjects = null;
        INaviValue aValue = _naviObject.associators
            ("NaviiSNS_FeatureHasServer", "NaviiSNS_Feature", propNames);

        INaviObject[] anArrayOfNaviObjects =  CIMAPI.
                                NaviValuesToNaviObjects(aValue);

        // An empty or null conversion result gives null rather than a zero-length array.
        if(anArrayOfNaviObjects == null ||
           anArrayOfNaviObjects.length == 0)
                anObjects = null;
        else
                {

                int num = anArrayOfNaviObjects.length;
                anObjects = new JNaviiSNS_Feature[num];
                // JNaviiSNS_FeatureFactory returns null for any class other than NaviiSNS_Feature,
                // so single elements may be null.
                for(int i =0;i<num;i++)
                        anObjects[i] = (JNaviiSNS_Feature)
                            JNaviiSNS_FeatureFactory.
                                Create(anArrayOfNaviObjects[i], propNames);
                }
        return anObjects;
        }
}
