/*
 * Wraps a Navi_LUNCompressionFeature management object, held in the inherited _naviObject, so the
 * GUI can read its properties as typed values and call its remote methods. Each getter passes the
 * property name to testProperty, reads the value by name and converts it; any failure in the read
 * is logged and rethrown. Each method packs its arguments into named Param objects and runs
 * executeMethod on the object, then turns a non-null return value into a JNavi_Error.
 * GetTotalFeatureSavedSpace also copies an output parameter back into the caller's array. The
 * association method builds session wrappers for the Navi_LUNCompressionSession objects linked to
 * this feature.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//******************************************************************************
public class JNavi_LUNCompressionFeatureAuto extends JEV_Feature
{
	/**
	 * The four constructors only forward to JEV_Feature, passing the copyParams and properties
	 * arguments through unchanged.
	 */
	public JNavi_LUNCompressionFeatureAuto(INaviObject navi)
	{
		super(navi);
	}
	//------------------------------------------------------------------------------
	public JNavi_LUNCompressionFeatureAuto(INaviObject navi, boolean copyParams)
	{
		super(navi,copyParams);
	}
	//------------------------------------------------------------------------------
	public JNavi_LUNCompressionFeatureAuto(INaviObject navi, String[] properties)
	{
		super(navi,properties);
	}
	//------------------------------------------------------------------------------
	public JNavi_LUNCompressionFeatureAuto(INaviObject navi, boolean copyParams, String[] properties)
	{
		super(navi,copyParams, properties);
	}
	//------------------------------------------------------------------------------
	public String FeatureKey() throws Exception
	{
		final String METHOD_NAME  = "FeatureKey";
		String ret = "unavailable";
		// testProperty runs before the try block, so anything it throws reaches the caller without
		// the error log below.
		testProperty(METHOD_NAME);
		try{
			// The property is looked up by the same string as the method name, so renaming
			// METHOD_NAME changes which remote property is read.
			ret = _naviObject.getPropertyByName(METHOD_NAME).getValue().getAsString();}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_LUNCompressionFeature", "Navi_LUNCompressionFeature");
			throw e;}
		return ret;
	}
	//------------------------------------------------------------------------------
	public long NumberOfTotalCompressionSessions() throws Exception
	{
		final String METHOD_NAME  = "NumberOfTotalCompressionSessions";
		long ret = 0;
		testProperty(METHOD_NAME);
		try{
			// The session count is read with getAsUInt, and the value is stored in a long.
			ret = _naviObject.getPropertyByName(METHOD_NAME).getValue().getAsUInt();}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfTotalCompressionSessions in class Navi_LUNCompressionFeature", "Navi_LUNCompressionFeature");
			throw e;}
		return ret;
	}
	//------------------------------------------------------------------------------
	public boolean IsFeaturePaused() throws Exception
	{
		final String METHOD_NAME  = "IsFeaturePaused";
		boolean ret = false;
		testProperty(METHOD_NAME);
		try{
			ret = _naviObject.getPropertyByName(METHOD_NAME).getValue().getAsBool();}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsFeaturePaused in class Navi_LUNCompressionFeature", "Navi_LUNCompressionFeature");
			throw e;}
		return ret;
	}
	//------------------------------------------------------------------------------
	public long MaxConcurrentCompressionSessions() throws Exception
	{
		final String METHOD_NAME  = "MaxConcurrentCompressionSessions";
		long ret = 0;
		testProperty(METHOD_NAME);
		try{
			ret = _naviObject.getPropertyByName(METHOD_NAME).getValue().getAsUInt();}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxConcurrentCompressionSessions in class Navi_LUNCompressionFeature", "Navi_LUNCompressionFeature");
			throw e;}
		return ret;
	}
	//------------------------------------------------------------------------------
	public long MaxAllowedCompressionSessions() throws Exception
	{
		final String METHOD_NAME  = "MaxAllowedCompressionSessions";
		long ret = 0;
		testProperty(METHOD_NAME);
		try{
			ret = _naviObject.getPropertyByName(METHOD_NAME).getValue().getAsUInt();}
		catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxAllowedCompressionSessions in class Navi_LUNCompressionFeature", "Navi_LUNCompressionFeature");
			throw e;}
		return ret;
	}
	//-------------------------------------------------------------------------------
	public JNavi_Error StartCompression(String SourceWWN ,long DestinationPoolID ,long CompressionRate)throws Exception
	{
		final String METHOD_NAME = "StartCompression";
		JNavi_Error ret = null;
		// Each argument travels as a Param that carries the parameter name next to its value, so
		// the name strings here must stay as they are.
		Param prms_SourceWWN = new Param("SourceWWN",SourceWWN); 
		Param prms_DestinationPoolID = new Param("DestinationPoolID",DestinationPoolID); 
		Param prms_CompressionRate = new Param("CompressionRate",CompressionRate); 
		INaviActualParameter[] inParams = new INaviActualParameter[]{prms_SourceWWN,prms_DestinationPoolID,prms_CompressionRate}; 
		// executeMethod gets an empty list that it can fill with output parameters; this method
		// never reads that list afterwards.
		ParamArrayList params = new ParamArrayList(); 
		INaviValue value = _naviObject.executeMethod(METHOD_NAME, inParams, params);
		// When executeMethod returns null, ret stays null, so callers must handle a null result as
		// well as a JNavi_Error.
		if(value != null)
		{
			// The return value is copied as a Navi_Error object and wrapped through
			// JNavi_ErrorFactory; any failure in that conversion is logged under this method's
			// name and rethrown.
			try{ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true); }
			catch(Exception e){ JNfxLog.ERROR("Exception generated in method StartCompression obtaining return result", "StartCompression");throw e;}
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	public JNavi_Error StartCompressionInyo(String SourceWWN ,long DestinationPoolID ,long CompressionRate ,boolean IgnoreThresholds)throws Exception
	{
		// Same call pattern as StartCompression, with IgnoreThresholds sent as a fourth named
		// parameter after the other three.
		final String METHOD_NAME = "StartCompressionInyo";
		JNavi_Error ret = null;
		Param prms_SourceWWN = new Param("SourceWWN",SourceWWN); 
		Param prms_DestinationPoolID = new Param("DestinationPoolID",DestinationPoolID); 
		Param prms_CompressionRate = new Param("CompressionRate",CompressionRate); 
		Param prms_IgnoreThresholds = new Param("IgnoreThresholds",IgnoreThresholds); 
		INaviActualParameter[] inParams = new INaviActualParameter[]{prms_SourceWWN,prms_DestinationPoolID,prms_CompressionRate,prms_IgnoreThresholds}; 
		ParamArrayList params = new ParamArrayList(); 
		INaviValue value = _naviObject.executeMethod(METHOD_NAME, inParams, params);
		if(value != null)
		{
			try{ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true); }
			catch(Exception e){ JNfxLog.ERROR("Exception generated in method StartCompressionInyo obtaining return result", "StartCompressionInyo");throw e;}
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	public JNavi_Error PauseCompressionFeature() throws Exception
	{
		final String METHOD_NAME = "PauseCompressionFeature";
		JNavi_Error ret = null;
		// The remote method takes no arguments, so an empty parameter array is sent.
		INaviActualParameter[] inParams = new INaviActualParameter[] {};
		ParamArrayList params = new ParamArrayList(); 
		INaviValue value = _naviObject.executeMethod(METHOD_NAME, inParams, params);
		if(value != null)
		{
			try{ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true); }
			catch(Exception e){ JNfxLog.ERROR("Exception generated in method PauseCompressionFeature obtaining return result", "PauseCompressionFeature");throw e;}
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	public JNavi_Error ResumeCompressionFeature() throws Exception
	{
		final String METHOD_NAME = "ResumeCompressionFeature";
		JNavi_Error ret = null;
		INaviActualParameter[] inParams = new INaviActualParameter[] {};
		ParamArrayList params = new ParamArrayList(); 
		INaviValue value = _naviObject.executeMethod(METHOD_NAME, inParams, params);
		if(value != null)
		{
			try{ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true); }
			catch(Exception e){ JNfxLog.ERROR("Exception generated in method ResumeCompressionFeature obtaining return result", "ResumeCompressionFeature");throw e;}
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	public JNavi_Error GetTotalFeatureSavedSpace(long[] SavedSpace)throws Exception
	{
		final String METHOD_NAME = "GetTotalFeatureSavedSpace";
		JNavi_Error ret = null;
		// SavedSpace works as an in/out holder: it needs at least one element, or indexing it here
		// throws ArrayIndexOutOfBoundsException before any remote call. Element 0 is sent in the
		// call, and the result overwrites it further down.
		Param prms_SavedSpace = new Param("SavedSpace",SavedSpace[0],true); 
		INaviActualParameter[] inParams = new INaviActualParameter[]{prms_SavedSpace}; 
		ParamArrayList params = new ParamArrayList(); 
		INaviValue value = _naviObject.executeMethod(METHOD_NAME, inParams, params);
		if(value != null)
		{
			try{ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true); }
			catch(Exception e){ JNfxLog.ERROR("Exception generated in method GetTotalFeatureSavedSpace obtaining return result", "GetTotalFeatureSavedSpace");throw e;}
		}
		// Output parameters come back in params; every entry named SavedSpace is copied into
		// SavedSpace[0], so if several match, the last one wins. If none match, the caller's array
		// keeps whatever it held before the call.
		INaviActualParameter[] outPrs = (INaviActualParameter[])params.toArray(new INaviActualParameter[params.size()]);
		for(int i =0; i< outPrs.length; ++i)
		{
			if(outPrs[i] != null)
			{
				if(outPrs[i].getName().compareTo("SavedSpace")== 0)
				{
					// If reading the value fails, including the case of an empty returned array,
					// SavedSpace[0] is set to 0 before the exception is rethrown.
					try {
						// An array-typed value is read from its first element, and a scalar is
						// read directly; both use getAsUInt64.
						if(outPrs[i].getValue().getType().isArray())
						{
							INaviValue temp[] = outPrs[i].getValue().getAsArray();
							SavedSpace[0] = temp[0].getAsUInt64(); 
						}else{
							SavedSpace[0] = outPrs[i].getValue().getAsUInt64(); }
					}
					catch(Exception e) { JNfxLog.ERROR("Exception retrieving output parameter SavedSpace in method GetTotalFeatureSavedSpace", "GetTotalFeatureSavedSpace");SavedSpace[0] = 0; throw e;}
				}
			}
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	public JNavi_Error Poll(boolean waitTillComplete, boolean deltaPoll)throws Exception
	{
		final String METHOD_NAME = "Poll";
		JNavi_Error ret = null;
		// Both flags are sent unchanged to the remote Poll method, which decides what they do.
		Param prms_waitTillComplete = new Param("waitTillComplete",waitTillComplete); 
		Param prms_deltaPoll = new Param("deltaPoll",deltaPoll); 
		INaviActualParameter[] inParams = new INaviActualParameter[]{prms_waitTillComplete,prms_deltaPoll}; 
		ParamArrayList params = new ParamArrayList(); 
		INaviValue value = _naviObject.executeMethod(METHOD_NAME, inParams, params);
		if(value != null)
		{
			try{ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true); }
			catch(Exception e){ JNfxLog.ERROR("Exception generated in method Poll obtaining return result", "Poll");throw e;}
		}
		return ret;
	}
	//-------------------------------------------------------------------------------
	public JNavi_LUNCompressionSession[] Navi_LUNCompressionFeatureHasSessions(String[] properties)
	{
		JNavi_LUNCompressionSession[] ret = null;
		// associators follows the Navi_LUNCompressionFeatureHasSessions association to
		// Navi_LUNCompressionSession objects and requests only the given properties. The returned
		// values are then turned into INaviObject instances.
		INaviObject[] pObj = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNCompressionFeatureHasSessions","Navi_LUNCompressionSession",properties));
		// A null or empty result makes this method return null rather than an empty array, so
		// callers must check for null before iterating.
		if(pObj!= null && pObj.length != 0)
		{
			ret = new JNavi_LUNCompressionSession[pObj.length];
			for(int i = 0; i<pObj.length; i ++)
			{
				// Each session wrapper comes from JNavi_LUNCompressionSessionFactory, which
				// receives the same property list used for the query.
				ret[i]= JNavi_LUNCompressionSessionFactory.Create(pObj[i],properties);
			}
		}
		return ret;
	}
	//*******************************************************************************
}
