/*
 * Two getters read FeatureID and NeedsRegistration from the inherited _naviObject. Two methods
 * call FlagRegistration and ClearRegistrationFlag by name with no arguments and return the boolean
 * the call yields. Read and conversion failures are logged under the feature's name and rethrown.
 * Exceptions from testProperty or executeMethod pass through without being logged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviArrayReg_FeatureAuto extends JEV_Feature
{
	// Instance constructors
	public JNaviArrayReg_FeatureAuto(INaviObject naviObject)
	{
	   super(naviObject);
	}
	public JNaviArrayReg_FeatureAuto(INaviObject naviObject,
	                             boolean supportsWeakInstanceLinks)
	{
	   super(naviObject, supportsWeakInstanceLinks);
	}
	public JNaviArrayReg_FeatureAuto(INaviObject naviObject, 
	                             String[] associatedClasses)
	{
	   super(naviObject, associatedClasses);
	}
	public JNaviArrayReg_FeatureAuto(INaviObject naviObject, 
	                             boolean supportsWeakInstanceLinks,
	                             String[] associatedClasses)
	{
	   super(naviObject, supportsWeakInstanceLinks, associatedClasses);
	}
	
	// Property accessors
	public String FeatureID() throws Exception
	{
		String str1 = "unavailable";
		// testProperty runs before the try, so anything it throws skips the log below.
		testProperty("FeatureID");
		try
		{
			str1 = _naviObject.getPropertyByName(
				"FeatureID").getValue().getAsString();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property FeatureID in class " + "NaviArrayReg_Feature", 
				"NaviArrayReg_Feature");
			throw Ex1;
		}
		return str1;
	}
	
	/**
	 * Same read, log and rethrow pattern as FeatureID, converting the value with getAsBool.
	 */
	public boolean NeedsRegistration() throws Exception
	{
		boolean fRetVal = false;
		testProperty("NeedsRegistration");
		try
		{
			fRetVal = _naviObject.getPropertyByName(
				"NeedsRegistration").getValue().getAsBool();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property NeedsRegistration in class " + "NaviArrayReg_Feature"
				, "NaviArrayReg_Feature");
			throw Ex1;
		}
		return fRetVal;
	}
	
	// Method accessors
	public boolean FlagRegistration() throws Exception
	{
		// false is returned both when the call yields no value and when it yields false, so the
		// result alone cannot tell these two cases apart.
		boolean retObj = false;
		INaviValue naviRetVal;

	   INaviActualParameter[] params = new INaviActualParameter[0];

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("FlagRegistration",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         // The return value itself is the boolean result. A getAsBool failure is logged under
	         // FlagRegistration and rethrown.
	         retObj = 
	         	naviRetVal .getAsBool();
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method FlagRegistration obtaining return result", "FlagRegistration");
	         throw Ex;
	      }
	   }
		return retObj;
	}
	
	/**
	 * Works like FlagRegistration but calls ClearRegistrationFlag; a null return value likewise
	 * yields false.
	 */
	public boolean ClearRegistrationFlag() throws Exception
	{
		boolean retObj = false;
		INaviValue naviRetVal;

	   INaviActualParameter[] params = new INaviActualParameter[0];

		ParamArrayList outputParams = new ParamArrayList();
		naviRetVal = _naviObject.executeMethod("ClearRegistrationFlag",
	                                          params,
	                                          outputParams);
	   if (naviRetVal != null)
	   {
	      try
	      {
	         retObj = 
	         	naviRetVal .getAsBool();
	      }
	      catch (Exception Ex)
	      {
	         JNfxLog.ERROR("Exception generated in method ClearRegistrationFlag obtaining return result", "ClearRegistrationFlag");
	         throw Ex;
	      }
	   }
		return retObj;
	}
}
