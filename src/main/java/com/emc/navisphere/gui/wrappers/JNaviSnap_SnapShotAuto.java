/*
 * Wraps one remote NaviSnap_SnapShot object, held in the inherited _naviObject, as typed Java
 * calls. Property getters call testProperty with the property name and then read the value from
 * the property of that name. Any exception in that read is logged and rethrown. Remote operations
 * pack their arguments into named Param entries, run executeMethod, and turn a non-null result
 * into a JNavi_Error. Association readers ask associators for related objects by association and
 * result class name, then build one wrapper per object with the same property list.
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
 *	Class for using the one to one mapping onto the class NaviSnap_SnapShot in the EV
 *  Snapview agent.
 */
public class JNaviSnap_SnapShotAuto extends JEV_Object 
{
	/**
	 * All four constructors only forward to JEV_Object, so what the IoError flag and the property
	 * list do is decided by the base class.
	 */
	public JNaviSnap_SnapShotAuto(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JNaviSnap_SnapShotAuto(INaviObject naviObject, boolean IoError)
	{
		super(naviObject, IoError);
	}
	public JNaviSnap_SnapShotAuto(INaviObject naviObject, String[] PropertyList)
	{
		super(naviObject, PropertyList);
	}
	public JNaviSnap_SnapShotAuto(INaviObject naviObject, boolean IoError, String[] PropertyList)
	{
		super(naviObject, IoError, PropertyList);
	}
	
		
	/**	Access method for property SnapShotNumber
	 */
	public long SnapShotNumber() throws Exception
	{
		// This zero is only a placeholder for definite assignment, because a failed read rethrows
		// instead of returning it.
		long ret_val = (long)0;
		// testProperty runs before the try block, so an exception it raises reaches the caller
		// without the log entry below.
		testProperty("SnapShotNumber");
		try{
			INaviValue val = _naviObject.getPropertyByName("SnapShotNumber").getValue();
			ret_val = val.getAsUInt();
		}catch(Exception e){
			// The error is logged and then the same exception is rethrown, so callers still get
			// the original failure and its type.
			JNfxLog.ERROR("Exception detected obtaining property SnapShotNumber in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Access method for property SnapShotWWN
	 */
	public String SnapShotWWN() throws Exception
	{
		// The "unavailable" text is replaced on success and is never returned on failure, since
		// the catch rethrows.
		String ret_val = "unavailable";
		testProperty("SnapShotWWN");
		try{
			INaviValue val = _naviObject.getPropertyByName("SnapShotWWN").getValue();
			ret_val = val.getAsString();
		}catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property SnapShotWWN in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Access method for property SourceLUWWN
	 */
	public String SourceLUWWN() throws Exception
	{
		String ret_val = "unavailable";
		testProperty("SourceLUWWN");
		try{
			INaviValue val = _naviObject.getPropertyByName("SourceLUWWN").getValue();
			ret_val = val.getAsString();
		}catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property SourceLUWWN in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Access method for property AreSessionsActive
	 */
	public boolean AreSessionsActive() throws Exception
	{
		// False is only an initial value; a failed read rethrows rather than reporting false.
		boolean ret_val = false;
		testProperty("AreSessionsActive");
		try{
			INaviValue val = _naviObject.getPropertyByName("AreSessionsActive").getValue();
			ret_val = val.getAsBool();
		}catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property AreSessionsActive in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Access method for property IsActive
	 */
	public boolean IsActive() throws Exception
	{
		boolean ret_val = false;
		testProperty("IsActive");
		try{
			INaviValue val = _naviObject.getPropertyByName("IsActive").getValue();
			ret_val = val.getAsBool();
		}catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property IsActive in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Access method for property IsIncremental
	 */
	public boolean IsIncremental() throws Exception
	{
		boolean ret_val = false;
		testProperty("IsIncremental");
		try{
			INaviValue val = _naviObject.getPropertyByName("IsIncremental").getValue();
			ret_val = val.getAsBool();
		}catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property IsIncremental in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Access method for property NumberOfSessions
	 */
	public long NumberOfSessions() throws Exception
	{
		long ret_val = (long)0;
		testProperty("NumberOfSessions");
		try{
			INaviValue val = _naviObject.getPropertyByName("NumberOfSessions").getValue();
			// The count is read the same way as SnapShotNumber, through getAsUInt into a long.
			ret_val = val.getAsUInt();
		}catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Access method for property SessionNameList
	 */
	public String[] SessionNameList() throws Exception
	{
		// On success this null is always replaced by an array with one slot per remote element, so
		// an empty remote list yields a zero-length array, not null.
		String[] ret_val = null;
		testProperty("SessionNameList");
		try{
			INaviValue val = _naviObject.getPropertyByName("SessionNameList").getValue();
			INaviValue[] vals = val.getAsArray();
			ret_val = new String[vals.length];
			// Each element is converted in order; if any one fails getAsString, the whole call
			// throws and no partial array is returned.
			for(int i = 0; i < vals.length; i++)
			{
				ret_val[i] = vals[i].getAsString();
			}
		}catch(Exception e){
			JNfxLog.ERROR("Exception detected obtaining property SessionNameList in class NaviSnap_SnapShot", "NaviSnap_SnapShot");
			throw e;
		}
		
		return ret_val;
	}

		
	/**	Method Access for Activate(String sessionName)
	 * @param sessionName
	 */
	public JNavi_Error Activate(String sessionName) throws Exception
	{
		// This stays null when executeMethod returns null, so callers must null-check before
		// inspecting the error.
		JNavi_Error ret_val = null;

		// The name "sessionName" is how the argument is labelled for the remote method, so it has
		// to match that method's parameter name.
		Param _sessionName = new Param("sessionName", sessionName);
		INaviActualParameter[] params = new INaviActualParameter[]
		{
			_sessionName
		};
		// An empty ParamArrayList is handed to executeMethod and is not read afterwards in this
		// method.
		ParamArrayList paramArrayList = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("Activate", params, paramArrayList);
		if(val != null)
		{
			try
			{
				// The returned value is copied into an object of class Navi_Error and then wrapped
				// by the error factory, with true as its flag argument.
				ret_val = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(val, "Navi_Error"), true);
			}catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Activate" + "obtaining return result", "Activate");
				throw e;
			}
		}
		
		return ret_val;
	}

		
	/**	Method Access for Deactivate()
	 */
	public JNavi_Error Deactivate() throws Exception
	{
		JNavi_Error ret_val = null;

		// Deactivate takes no arguments, so an empty array is sent rather than null.
		INaviActualParameter[] params = new INaviActualParameter[]
		{
		};
		ParamArrayList paramArrayList = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("Deactivate", params, paramArrayList);
		if(val != null)
		{
			try
			{
				ret_val = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(val, "Navi_Error"), true);
			}catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Deactivate" + "obtaining return result", "Deactivate");
				throw e;
			}
		}
		
		return ret_val;
	}

		
	/**	Method Access for Destroy(boolean removeDriver)
	 * @param removeDriver
	 */
	public JNavi_Error Destroy(boolean removeDriver) throws Exception
	{
		JNavi_Error ret_val = null;

		// The boolean is sent under the name "removeDriver", in the same way Activate sends its
		// session name.
		Param _removeDriver = new Param("removeDriver", removeDriver);
		INaviActualParameter[] params = new INaviActualParameter[]
		{
			_removeDriver
		};
		ParamArrayList paramArrayList = new ParamArrayList();
		INaviValue val = _naviObject.executeMethod("Destroy", params, paramArrayList);
		if(val != null)
		{
			try
			{
				ret_val = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(val, "Navi_Error"), true);
			}catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method Destroy" + "obtaining return result", "Destroy");
				throw e;
			}
		}
		
		return ret_val;
	}

		
	/**
	 * Returns null, not an empty array, when NaviValuesToNaviObjects gives null or no objects.
	 * With two associated features the result has length 2, and each element is built by the
	 * feature factory.
	 */
	public JNaviSnap_SnapViewFeature[] NaviSnap_FeatureHasSnapShot(String[] propertyList)
	{
		JNaviSnap_SnapViewFeature[] assoc_list = null;
		// The same propertyList is used for the query here and again for each wrapper built below.
		INaviValue[] value = _naviObject.associators("NaviSnap_FeatureHasSnapShot", "NaviSnap_SnapViewFeature", propertyList);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(value);
		if(objs != null && objs.length != 0)
		{
			assoc_list = new JNaviSnap_SnapViewFeature[objs.length];
			for(int i = 0; i < assoc_list.length; i++)
			{
				assoc_list[i] = JNaviSnap_SnapViewFeatureFactory.Create(objs[i], propertyList);
			}
		}
		return assoc_list;
	}
		
	public JEV_LU[] NaviSnap_SnapShotHasSourceLU(String[] propertyList)
	{
		JEV_LU[] assoc_list = null;
		// Follows the NaviSnap_SnapShotHasSourceLU association to objects of class EV_LU; the null
		// and empty rules match NaviSnap_FeatureHasSnapShot.
		INaviValue[] value = _naviObject.associators("NaviSnap_SnapShotHasSourceLU", "EV_LU", propertyList);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(value);
		if(objs != null && objs.length != 0)
		{
			assoc_list = new JEV_LU[objs.length];
			for(int i = 0; i < assoc_list.length; i++)
			{
				assoc_list[i] = JEV_LUFactory.Create(objs[i], propertyList);
			}
		}
		return assoc_list;
	}
		
	public JEV_SLU[] NaviSnap_SnapShotHasEV_SLUInfo(String[] propertyList)
	{
		JEV_SLU[] assoc_list = null;
		// Queries NaviSnap_SnapShotHasEV_SLUInfo for EV_SLU objects; no matches gives null.
		INaviValue[] value = _naviObject.associators("NaviSnap_SnapShotHasEV_SLUInfo", "EV_SLU", propertyList);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(value);
		if(objs != null && objs.length != 0)
		{
			assoc_list = new JEV_SLU[objs.length];
			for(int i = 0; i < assoc_list.length; i++)
			{
				assoc_list[i] = JEV_SLUFactory.Create(objs[i], propertyList);
			}
		}
		return assoc_list;
	}
		
	public JNaviSnap_SourceLURegion[] NaviSnap_SourceLURegionHasSnapShot(String[] propertyList)
	{
		JNaviSnap_SourceLURegion[] assoc_list = null;
		// The association NaviSnap_SourceLURegionHasSnapShot is followed from this snapshot toward
		// NaviSnap_SourceLURegion objects.
		INaviValue[] value = _naviObject.associators("NaviSnap_SourceLURegionHasSnapShot", "NaviSnap_SourceLURegion", propertyList);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(value);
		if(objs != null && objs.length != 0)
		{
			assoc_list = new JNaviSnap_SourceLURegion[objs.length];
			for(int i = 0; i < assoc_list.length; i++)
			{
				// Array positions keep the order returned by associators, because index i of objs
				// fills index i of the result.
				assoc_list[i] = JNaviSnap_SourceLURegionFactory.Create(objs[i], propertyList);
			}
		}
		return assoc_list;
	}
		


}
