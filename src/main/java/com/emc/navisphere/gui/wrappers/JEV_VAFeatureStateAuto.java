/*
 * Exposes two remote methods on a virtual array feature state object. UpdateVAFeatureState passes
 * another feature state's instance name as updateSource and returns the boolean reply.
 * ConvertVirtualArrayType sends a numeric array type and returns the unsigned result. Both build a
 * one-element parameter array, run the method by name, and log then rethrow any error raised while
 * reading the reply.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_VAFeatureStateAuto extends JEV_Object 
{
	public JEV_VAFeatureStateAuto(final INaviObject naviObject) 
	{
		super(naviObject);
	}

	public JEV_VAFeatureStateAuto(final INaviObject naviObject, final boolean getProperties) 
	{
		super(naviObject, getProperties);
	}

	public JEV_VAFeatureStateAuto(final INaviObject naviObject,
			                      final String[] requiredProperties) 
	{
		super(naviObject, requiredProperties);
	}

	public JEV_VAFeatureStateAuto(final INaviObject naviObject, final boolean getProperties,
			                      final String[] requiredProperties) 
	{
		super(naviObject, getProperties, requiredProperties);
	}

	public boolean UpdateVAFeatureState(JEV_VAFeatureState updateSource) throws Exception
	{
		boolean boolResultsValue = false;
        // A null updateSource throws NullPointerException here, before the remote call is made.
        INaviActualParameter inParam1 = new Param("updateSource", 
                                                  updateSource.getNaviObject().getInstanceName());
    	INaviActualParameter[] inParams = new INaviActualParameter[1];
     	inParams[0] = inParam1;
    	ParamArrayList outParams = new ParamArrayList();
		INaviValue resultsArray = _naviObject.executeMethod("UpdateVAFeatureState", inParams, outParams);
		// No reply yields false, which cannot be told apart from a false reply.
		if (resultsArray != null) 
		{
			try
		    {
		        boolResultsValue = resultsArray.getAsBool();
		    }
		    catch (Exception exception)
		    {
			    JNfxLog.ERROR("Exception generated in method UpdateVAFeatureState obtaining return result", "UpdateVAFeatureState");
			    throw exception;
		    }
	    }
		return boolResultsValue;
	}

	public long ConvertVirtualArrayType(long arrayType) throws Exception
	{
		// Returns 0 when the call gives back no value, so that case cannot be told apart from a
		// real zero result.
		long uintResultsValue = 0;
	    // The long array type is wrapped directly as the single arrayType argument.
	    INaviActualParameter inParam1 = new Param("arrayType", arrayType);
    	INaviActualParameter[] inParams = new INaviActualParameter[1];
    	inParams[0] = inParam1;
    	ParamArrayList outParams = new ParamArrayList();
		INaviValue resultsArray = _naviObject.executeMethod("ConvertVirtualArrayType", inParams, outParams);
		if (resultsArray != null) 
		{
			try
		    {
		        uintResultsValue = resultsArray.getAsUInt();
		    }
		    catch (Exception exception)
		    {
			    JNfxLog.ERROR("Exception generated in method ConvertVirtualArrayType obtaining return result", "ConvertVirtualArrayType");
			    throw exception;
		    }
	    }
		return uintResultsValue;
	}

}
