/*
 * Wraps a remote Navi_ConfigCaptureFeature object on top of JEV_Feature, exposing one string
 * property and two remote method calls. Each member works through the inherited _naviObject
 * handle. The property reader looks its value up by name. Perform and GetCaptureStatus invoke a
 * named method through executeMethod and turn any returned value into a JNavi_Error wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class wraps a INaviObject of type Navi_ConfigCaptureFeature
 */

public class JNavi_ConfigCaptureFeatureAuto extends JEV_Feature

{

	public JNavi_ConfigCaptureFeatureAuto(INaviObject obj) {
		super(obj);
	}
	
	public JNavi_ConfigCaptureFeatureAuto(INaviObject obj, boolean get) {
		super(obj,get);
	}
	
	public JNavi_ConfigCaptureFeatureAuto (INaviObject instance, String[] props) {
		super(instance,props);
	}
	
	public JNavi_ConfigCaptureFeatureAuto (INaviObject instance, boolean get, String[] props) {
		super(instance,get,props);
	}
	// accessor methods for property FeatureKey
	
	public String FeatureKey()
		throws Exception
	{
		// The placeholder is overwritten when the read succeeds, and a failed read is logged and
		// rethrown, so callers get either the property value or an exception.
		String prop = "unavailable";

		testProperty("FeatureKey"); 
		try
		{
			INaviProperty t = _naviObject.getPropertyByName("FeatureKey");
			INaviValue tV = t.getValue();
			prop = tV.getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_ConfigCaptureFeature","Navi_ConfigCaptureFeature");
			throw e;
	   }
	    		return prop;
	} 

	/**
	 * Arguments travel as named parameters in the fixed order inputFileName, outputFileName,
	 * outputFormat. A null result from the call yields null; otherwise the value is copied as a
	 * Navi_Error object and wrapped with the get flag set to true.
	 */
	public JNavi_Error Perform(String inputFileName, String outputFileName, long outputFormat)
		throws Exception
	{
		// Declare method parameters_
		JNavi_Error theReturn = null;
		ParamArrayList paramList = new ParamArrayList();
		Param param0 = new Param("inputFileName",inputFileName);
		Param param1 = new Param("outputFileName",outputFileName);
		Param param2 = new Param("outputFormat",outputFormat);
		INaviActualParameter parameters[] = {param0,param1,param2};

		// This calls the commAPI method on the object
		INaviValue value = _naviObject.executeMethod("Perform",parameters,paramList);

		//  Set the return value, if we were sent a return value.
		if (value != null)
		{
			try
			{
				theReturn = (JNavi_Error)JNavi_ErrorFactory.Create(
								WrapperUtility.CopyObjectFromValue(
								value,"Navi_Error"),
								true);
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Performobtaining return result","Perform");
				throw e;
			}
		}

		return(theReturn);
	} 

	/**
	 * Follows the same call-and-wrap sequence as Perform but sends an empty argument array, so a
	 * null return means no value came back.
	 */
	public JNavi_Error GetCaptureStatus()
		throws Exception
	{
		// Declare method parameters_
		JNavi_Error theReturn = null;
		INaviActualParameter parameters[] = {};
		ParamArrayList paramList = new ParamArrayList();

		// This calls the commAPI method on the object
		INaviValue value = _naviObject.executeMethod("GetCaptureStatus",parameters,paramList);

		//  Set the return value, if we were sent a return value.
		if (value != null)
		{
			try
			{
				theReturn = (JNavi_Error)JNavi_ErrorFactory.Create(
								WrapperUtility.CopyObjectFromValue(
								value,"Navi_Error"),
								true);
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetCaptureStatusobtaining return result","GetCaptureStatus");
				throw e;
			}
		}

		return(theReturn);
	} 

	}
