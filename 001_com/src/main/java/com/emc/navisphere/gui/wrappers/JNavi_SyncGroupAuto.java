package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Generated wrapper for the sync group's remote methods. Each method calls executeMethod by name
 * on the wrapped object and turns any returned value into a JNavi_Error.
 */
public class JNavi_SyncGroupAuto extends JNavi_MirrorGroup
{
	
	public JNavi_SyncGroupAuto(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JNavi_SyncGroupAuto(INaviObject naviObject, boolean isInitialized)
	{
		super(naviObject,isInitialized);
	}
	public JNavi_SyncGroupAuto(INaviObject naviObject, String[] _fieldNames )
	{
		super(naviObject,_fieldNames);
	}
	public JNavi_SyncGroupAuto(INaviObject naviObject, boolean isInitialized, String[] _fieldNames )
	{
		super(naviObject,isInitialized,_fieldNames);
	}
	/**
	 * Takes no arguments, so an empty array rather than null is passed. Returns null when
	 * executeMethod returns null.
	 */
	public JNavi_Error Synchronize() throws Exception
	{
		JNavi_Error returnVal = null;
		INaviActualParameter[] paramsArray;
	
		// create array parameters for passing to executeMethod
		paramsArray = new INaviActualParameter[0];
	
		// create array object for IN/OUT parameters
		ParamArrayList paramsList = new ParamArrayList();
	
		// call executeMethod
		INaviValue retVal = _naviObject.executeMethod("Synchronize",
				paramsArray,
				paramsList);
	
		// copy return value to the new JNavi object
		if (retVal != null)
		{
			// Only the conversion step is inside the try. Exceptions from executeMethod itself
			// propagate without being logged here.
			try
			{
				// obtain an INaviObject from the return value
				INaviObject miObject = WrapperUtility.CopyObjectFromValue(
						retVal, "Navi_Error");
	
				// generate the new JNavi_Error object
				returnVal = JNavi_ErrorFactory.Create(miObject, true);
	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method Synchronize"
						+ "obtaining return result", "Synchronize");
				// Rethrowing keeps the original exception type for the caller; the log entry only
				// records which method failed.
				throw ex;
			}
		}
		// Callers must handle null, which is returned whenever executeMethod gives back no value.
		return returnVal;
		}
	/**
	 * promoteType is sent unchanged as a long named "promoteType"; its value is not checked here.
	 */
	public JNavi_Error Promote(long promoteType) throws Exception
	{
		JNavi_Error returnVal = null;
		Param  promoteTypeParam = new Param("promoteType", promoteType);
		INaviActualParameter[] paramsArray = {promoteTypeParam};
	
		// create array object for IN/OUT parameters
		ParamArrayList paramsList = new ParamArrayList();
	
		// call executeMethod
		INaviValue retVal = _naviObject.executeMethod("Promote",
				paramsArray,
				paramsList);
	
		// copy return value to the new JNavi object
		if (retVal != null)
		{
			try
			{
				// obtain an INaviObject from the return value
				INaviObject miObject = WrapperUtility.CopyObjectFromValue(
						retVal, "Navi_Error");
	
				// generate the new JNavi_Error object
				returnVal = JNavi_ErrorFactory.Create(miObject, true);
	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method Promote"
						+ "obtaining return result", "Promote");
				throw ex;
			}
		}
		return returnVal;
		}
	/**
	 * Same shape as Synchronize: no arguments, and a null result when the call returns nothing.
	 */
	public JNavi_Error Fracture() throws Exception
	{
		JNavi_Error returnVal = null;
		INaviActualParameter[] paramsArray;
	
		// create array parameters for passing to executeMethod
		paramsArray = new INaviActualParameter[0];
	
		// create array object for IN/OUT parameters
		ParamArrayList paramsList = new ParamArrayList();
	
		// call executeMethod
		INaviValue retVal = _naviObject.executeMethod("Fracture",
				paramsArray,
				paramsList);
	
		// copy return value to the new JNavi object
		if (retVal != null)
		{
			try
			{
				// obtain an INaviObject from the return value
				INaviObject miObject = WrapperUtility.CopyObjectFromValue(
						retVal, "Navi_Error");
	
				// generate the new JNavi_Error object
				returnVal = JNavi_ErrorFactory.Create(miObject, true);
	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method Fracture"
						+ "obtaining return result", "Fracture");
				throw ex;
			}
		}
		return returnVal;	
	}
	/**
	 * All three values go out as named parameters in this order; null strings are not checked
	 * here.
	 */
	public JNavi_Error SetProperties(String name, String description, long recoveryPolicy)
	throws Exception
	{
		JNavi_Error returnVal = null;
		Param  nameParam = new Param("name", name);
		Param  descriptionParam = new Param("description", description);
		Param  recoveryPolicyParam = new Param("recoveryPolicy", recoveryPolicy);
		INaviActualParameter[] paramsArray = {nameParam, descriptionParam, recoveryPolicyParam};
	
		// create array object for IN/OUT parameters
		ParamArrayList paramsList = new ParamArrayList();
	
		// call executeMethod
		INaviValue retVal = _naviObject.executeMethod("SetProperties",
				paramsArray,
				paramsList);
	
		// copy return value to the new JNavi object
		if (retVal != null)
		{
			try
			{
				// obtain an INaviObject from the return value
				INaviObject miObject = WrapperUtility.CopyObjectFromValue(
						retVal, "Navi_Error");
	
				// generate the new JNavi_Error object
				returnVal = JNavi_ErrorFactory.Create(miObject, true);
	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method SetProperties"
						+ "obtaining return result", "SetProperties");
				throw ex;
			}
		}
		return returnVal;
		}
	
	/**
	 * Overrides the parent. overrideChecks is passed unchanged as a long, and the result is
	 * converted as in the other methods.
	 */
	@Override
	public JNavi_Error DestroyMirrorGroup(long overrideChecks) throws Exception
	{
		JNavi_Error returnVal = null;
		Param  overrideChecksParam = new Param("overrideChecks", overrideChecks);
		INaviActualParameter[] paramsArray = {overrideChecksParam};
	
		// create array object for IN/OUT parameters
		ParamArrayList paramsList = new ParamArrayList();
	
		// call executeMethod
		INaviValue retVal = _naviObject.executeMethod("DestroyMirrorGroup",
				paramsArray,
				paramsList);
	
		// copy return value to the new JNavi object
		if (retVal != null)
		{
			try
			{
				// obtain an INaviObject from the return value
				INaviObject miObject = WrapperUtility.CopyObjectFromValue(
						retVal, "Navi_Error");
	
				// generate the new JNavi_Error object
				returnVal = JNavi_ErrorFactory.Create(miObject, true);
	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method DestroyMirrorGroup"
						+ "obtaining return result", "DestroyMirrorGroup");
				throw ex;
			}
		}
		return returnVal;
		}
	/**
	 * The three WWN strings are sent as given, with no format or null check here.
	 */
	@Override
	public JNavi_Error AddMember(String mirrorWWN, String imageWWN, String luWWN)
	throws Exception
	{
		JNavi_Error returnVal = null;
		Param  mirrorWWNParam = new Param("mirrorWWN", mirrorWWN);
		Param  imageWWNParam = new Param("imageWWN", imageWWN);
		Param  luWWNParam = new Param("luWWN", luWWN);
		INaviActualParameter[] paramsArray = {mirrorWWNParam, imageWWNParam, luWWNParam};
	
		// create array object for IN/OUT parameters
		ParamArrayList paramsList = new ParamArrayList();
	
		// call executeMethod
		INaviValue retVal = _naviObject.executeMethod("AddMember",
				paramsArray,
				paramsList);
	
		// copy return value to the new JNavi object
		if (retVal != null)
		{
			try
			{
				// obtain an INaviObject from the return value
				INaviObject miObject = WrapperUtility.CopyObjectFromValue(
						retVal, "Navi_Error");
	
				// generate the new JNavi_Error object
				returnVal = JNavi_ErrorFactory.Create(miObject, true);
	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method AddMember"
						+ "obtaining return result", "AddMember");
				throw ex;
			}
		}
		return returnVal;
		}
	/**
	 * Like AddMember, with overrideChecks appended as a fourth, long parameter.
	 */
	@Override
	public JNavi_Error RemoveMember(String mirrorWWN, String imageWWN, String luWWN,
			long overrideChecks)
	throws Exception
	{
		JNavi_Error returnVal = null;
		Param  mirrorWWNParam = new Param("mirrorWWN", mirrorWWN);
		Param  imageWWNParam = new Param("imageWWN", imageWWN);
		Param  luWWNParam = new Param("luWWN", luWWN);
		Param  overrideChecksParam = new Param("overrideChecks", overrideChecks);
		INaviActualParameter[] paramsArray = {mirrorWWNParam, imageWWNParam, luWWNParam, overrideChecksParam};
	
		// create array object for IN/OUT parameters
		ParamArrayList paramsList = new ParamArrayList();
	
		// call executeMethod
		INaviValue retVal = _naviObject.executeMethod("RemoveMember",
				paramsArray,
				paramsList);
	
		// copy return value to the new JNavi object
		if (retVal != null)
		{
			try
			{
				// obtain an INaviObject from the return value
				INaviObject miObject = WrapperUtility.CopyObjectFromValue(
						retVal, "Navi_Error");
	
				// generate the new JNavi_Error object
				returnVal = JNavi_ErrorFactory.Create(miObject, true);
	
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method RemoveMember"
						+ "obtaining return result", "RemoveMember");
				throw ex;
			}
		}
		return returnVal;
		}
}
